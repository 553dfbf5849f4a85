/*
 * Spring service that forwards fault type queries and changes to Emr_Fault_TypeMapper.
 * Emr_Fault_DetailServiceImpl calls its selectByCol, with effective set to 1, to get the type
 * names that replace assort ids in fault listings.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_Fault_TypeMapper;
import com.jalvitro.entity.Emr_Fault_Type;
import com.jalvitro.service.Emr_Fault_TypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Emr_Fault_TypeServiceImpl implements Emr_Fault_TypeService {

    @Autowired
    private Emr_Fault_TypeMapper emrFaultTypeMapper;

    @Override
    public List<Emr_Fault_Type> selectByCol(Emr_Fault_Type record) {
        return emrFaultTypeMapper.selectByCol(record);
    }

    @Override
    public int updateByClo(Emr_Fault_Type record) {
        // Returns the mapper's updated-row count unchanged.
        return emrFaultTypeMapper.updateByClo(record);
    }

    @Override
    public int insertClo(Emr_Fault_Type record) {
        return emrFaultTypeMapper.insertClo(record);
    }

    @Override
    public int delById(Integer id) {
        return emrFaultTypeMapper.delById(id);
    }

    @Override
    public Emr_Fault_Type selectById(Integer id) {
        return emrFaultTypeMapper.selectById(id);
    }
}
