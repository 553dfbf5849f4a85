/*
 * Declares data access for Emr_Fault_Detail records keyed by an Integer fault id. Deletes can go
 * by id, by archive or by example columns. List queries return either the Emr_Fault_Vo form or the
 * plain entity, and most single lookups take an example record.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Vo;

import java.util.List;

public interface Emr_Fault_DetailMapper {
    int deleteById(Integer fault_Id);

    int delByArchiveId(Emr_Fault_Detail record);

    int delbyCol(Emr_Fault_Detail record);

    int insert(Emr_Fault_Detail record);

    int insertSel(Emr_Fault_Detail record);

    /**
     * Both selectByPrimaryKey and selectById take an Integer id and return one record, but only
     * selectById is exposed by Emr_Fault_DetailService.
     */
    Emr_Fault_Detail selectByPrimaryKey(Integer fault_Id);

    int updateCloByPrimaryKey(Emr_Fault_Detail record);

    int updateByPrimaryKey(Emr_Fault_Detail record);

    /**
     * Filters with the entity but returns Emr_Fault_Vo rows, while selectByCol below takes a Vo as
     * its filter.
     */
    List<Emr_Fault_Vo> selectByColumn(Emr_Fault_Detail record);

    /*根据列明 查询病历缺陷信息*/
    List<Emr_Fault_Vo> selectByCol(Emr_Fault_Vo record);

    Emr_Fault_Detail selectById(Integer fault_id);
    //根据归档病历ID和缺陷部门ID查询缺陷登记信息
    Emr_Fault_Detail selectByArchiveDetailId(Emr_Fault_Detail record);

    Emr_Fault_Detail selectByDept(Emr_Fault_Detail record);

    List<Emr_Fault_Detail> selectByArchiveId(Emr_Fault_Detail record);
}
