/*
 * Declares data access for Emr_Fault_Type entries keyed by an Integer id, with an example-based
 * list query selectByCol.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Fault_Type;

import java.util.List;

public interface Emr_Fault_TypeMapper {
    int delById(Integer fault_Id);

    int insert(Emr_Fault_Type record);

    int insertClo(Emr_Fault_Type record);

    List<Emr_Fault_Type> selectByCol(Emr_Fault_Type record);

    int updateByClo(Emr_Fault_Type record);

    int updateByPrimaryKey(Emr_Fault_Type record);

    Emr_Fault_Type selectById(Integer fault_id);
}
