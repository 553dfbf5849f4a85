/*
 * Spring service that forwards staff remark queries and changes to Emr_Staff_RemarkMapper. The
 * class-level @Transactional wraps every public method in a Spring transaction, so each mapper
 * call commits on return and rolls back if it throws a runtime exception.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_Staff_RemarkMapper;
import com.jalvitro.entity.Emr_Staff_Remark;
import com.jalvitro.service.Emr_Staff_RemarkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class Emr_Staff_RemarkServiceImpl implements Emr_Staff_RemarkService {
    @Autowired
    private Emr_Staff_RemarkMapper emrStaffRemarkMapper;

    @Override
    public List<Emr_Staff_Remark> selectByCol(Emr_Staff_Remark record) {
        return emrStaffRemarkMapper.selectByCol(record);
    }

    @Override
    public int updateByClo(Emr_Staff_Remark record) {
        // Returns the updated-row count from the mapper; zero means nothing matched.
        return emrStaffRemarkMapper.updateByClo(record);

    }

    @Override
    public int insertClo(Emr_Staff_Remark record) {
        return emrStaffRemarkMapper.insertClo(record);
    }

    @Override
    public int delById(Integer id) {
        return emrStaffRemarkMapper.delById(id);
    }

    @Override
    public Emr_Staff_Remark selectById(Integer id) {
        return emrStaffRemarkMapper.selectById(id);
    }
}
