/*
 * Declares data access for Emr_Staff_Remark entries keyed by an Integer id, with an example-based
 * selectByCol that Emr_Staff_RemarkService exposes with four other methods.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Staff_Remark;

import java.util.List;

public interface Emr_Staff_RemarkMapper {
    int delById(Integer staffRemark_id);

    int insert(Emr_Staff_Remark record);

    int insertClo(Emr_Staff_Remark record);

    List<Emr_Staff_Remark> selectByCol(Emr_Staff_Remark record);

    int updateByClo(Emr_Staff_Remark record);

    int updateByPrimaryKey(Emr_Staff_Remark record);

    Emr_Staff_Remark selectById(Integer staffRemark_id);
}
