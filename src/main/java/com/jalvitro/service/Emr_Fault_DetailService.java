/*
 * Declares operations over Emr_Fault_Detail records that mostly mirror Emr_Fault_DetailMapper.
 * selectByCol and selectByColumn each come as a list form and as an overload taking offset and
 * limit that returns an OffsetLimitPage.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Vo;
import com.jalvitro.entity.OffsetLimitPage;

import java.util.List;

public interface Emr_Fault_DetailService {

    /*分页查询病例缺陷*/
    OffsetLimitPage selectByCol(Emr_Fault_Vo record,Integer offset,Integer limit);

    /*按科室统计/按缺陷列表查询*/
    List<Emr_Fault_Vo> selectByCol(Emr_Fault_Vo record);

    int updateCloByPrimaryKey(Emr_Fault_Detail record);

    /**
     * Looks up one record using an example record rather than an id. Only selectById below takes a
     * bare Integer.
     */
    Emr_Fault_Detail selectByArchiveDetailId(Emr_Fault_Detail record);

    int insertSel(Emr_Fault_Detail record);

    List<Emr_Fault_Vo> selectByColumn(Emr_Fault_Detail record);

    OffsetLimitPage selectByColumn(Emr_Fault_Detail record,Integer offset,Integer limit);

    int deleteById(Integer fault_Id);

    int delByArchiveId(Emr_Fault_Detail record);

    int delbyCol(Emr_Fault_Detail record);

    Emr_Fault_Detail selectById(Integer fault_id);

    Emr_Fault_Detail selectByDept(Emr_Fault_Detail record);

    List<Emr_Fault_Detail> selectByArchiveId(Emr_Fault_Detail record);
}
