/*
 * Spring service for log records that forwards inserts, deletes and queries to Emr_LogMapper
 * inside transactions set at class level. selectByCol comes in two forms: a paged form that sets
 * PageHelper before the query and wraps the resulting Page, and an unpaged form that returns every
 * match.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_LogMapper;
import com.jalvitro.entity.Emr_Log;
import com.jalvitro.entity.Emr_Log_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.LogService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LogServiceImpl implements LogService {
    @Autowired
    private Emr_LogMapper logMapper;

    @Override
    public int insert(Emr_Log log) {
        return logMapper.insert(log);
    }

    @Override
    public int insertSelective(Emr_Log log) {
        // insert and insertSelective both return the mapper's inserted-row count and differ only
        // in which mapper statement runs.
        return logMapper.insertSelective(log);
    }

    @Override
    public void deleteLogById(Integer logId) {
        // The delete count is not returned, so the method completes the same way whether or not a
        // row had that id.
        logMapper.deleteByPrimaryKey(logId);
    }

    @Override
    public OffsetLimitPage selectByCol(Emr_Log_Vo emr_log_vo, Integer offset, Integer limit) {
        PageHelper.offsetPage(offset, limit);
        List<Emr_Log_Vo> list = logMapper.selectByCol(emr_log_vo);
        return new OffsetLimitPage((Page) list);
    }

    @Override
    public List<Emr_Log_Vo> selectByCol(Emr_Log_Vo emr_log_vo) {
        return logMapper.selectByCol(emr_log_vo);
    }

    @Override
    public Emr_Log lastBylogTitle(String logTitle) {
        return logMapper.lastBylogTitle(logTitle);
    }
}
