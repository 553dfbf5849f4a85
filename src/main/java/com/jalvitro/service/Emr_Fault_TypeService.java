/*
 * Declares the fault type operations callers use, each with the same name and signature as a
 * method in Emr_Fault_TypeMapper.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Fault_Type;

import java.util.List;

public interface Emr_Fault_TypeService {

    //查询缺陷信息
    List<Emr_Fault_Type> selectByCol(Emr_Fault_Type emr_fault_type);


    //根据缺陷id修改信息
    int updateByClo(Emr_Fault_Type emr_fault_type);

    //添加信息
    int insertClo(Emr_Fault_Type emr_fault_type);

    //根据缺陷id删除信息
    int delById(Integer fault_Id);

    /**
     * Looks up one Emr_Fault_Type by its Integer id.
     */
    Emr_Fault_Type selectById(Integer fault_id);

}
