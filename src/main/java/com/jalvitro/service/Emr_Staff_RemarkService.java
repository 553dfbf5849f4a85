/*
 * Declares the staff remark operations callers use, each with the same name and signature as a
 * method in Emr_Staff_RemarkMapper.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Staff_Remark;

import java.util.List;

public interface Emr_Staff_RemarkService {

    /*根据列明查询信息*/
    List<Emr_Staff_Remark> selectByCol(Emr_Staff_Remark record);
    /*根据ID修改信息*/
    int updateByClo(Emr_Staff_Remark record);

    /*添加信息*/
    int insertClo(Emr_Staff_Remark record);

    /*根据ID删除信息*/
    int delById(Integer staffRemark_id);

    Emr_Staff_Remark selectById(Integer staffRemark_id);

}
