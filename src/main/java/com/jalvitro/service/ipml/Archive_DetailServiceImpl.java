/*
 * Spring service that passes archive detail queries, inserts, updates and deletes straight to
 * Archive_DetailMapper. It returns the mapper's rows or affected-row counts unchanged. Only
 * detailByClo adds behavior, paging its query through PageHelper.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Archive_DetailMapper;
import com.jalvitro.entity.Archive_Detail;
import com.jalvitro.entity.Archive_Detail_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_DetailService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Archive_DetailServiceImpl implements Archive_DetailService {

    @Autowired
    private Archive_DetailMapper archiveDetailMapper;

    @Override
    public List<Archive_Detail_Vo> selectByClo(Archive_Detail_Vo record) {
        return archiveDetailMapper.selectByClo(record);
    }

    @Override
    public OffsetLimitPage detailByClo(Archive_Detail_Vo record,Integer offset,Integer limit) {
        // offsetPage sets paging on the current thread for the next MyBatis query only, so it must
        // sit directly before the mapper call; offset 20 with limit 10 yields rows 21 to 30.
        PageHelper.offsetPage(offset, limit);
        List<Archive_Detail_Vo> list = archiveDetailMapper.detailByClo(record);
        // The cast holds because PageHelper returns a Page for the query it intercepted, and that
        // Page carries the total match count along with the current slice.
        return new OffsetLimitPage((Page) list);
    }

    @Override
    public int updateCloById(Archive_Detail record) {
        return archiveDetailMapper.updateCloById(record);
    }

    @Override
    public int insertSel(Archive_Detail record) {
        return archiveDetailMapper.insertSel(record);
    }

    @Override
    public Archive_Detail selectByid(String id) {
        return archiveDetailMapper.selectByid(id);
    }

    @Override
    public int deleteByClo(Archive_Detail record) {
        return archiveDetailMapper.deleteByClo(record);
    }

    @Override
    public int delById(String id) {
        return archiveDetailMapper.delById(id);
    }

	@Override
	public List<Archive_Detail> selectByColm(Archive_Detail record) {
		return archiveDetailMapper.selectByColm(record);
	}

	@Override
	public List<Archive_Detail> selectByCol(Archive_Detail record) {
		return archiveDetailMapper.selectByCol(record);
	}

	@Override
	public List<Archive_Detail> selectByIdStr(Archive_Detail record) {
		return archiveDetailMapper.selectByIdStr(record);
	}

}
