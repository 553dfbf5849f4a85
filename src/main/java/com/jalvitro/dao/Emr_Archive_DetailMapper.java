/*
 * Declares create, read, update and delete for Emr_Archive_Detail records keyed by an Integer id,
 * while Emr_Archive_DetailService declares no methods over them.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Archive_Detail;

public interface Emr_Archive_DetailMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Emr_Archive_Detail record);

    int insertSelective(Emr_Archive_Detail record);

    Emr_Archive_Detail selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Emr_Archive_Detail record);

    int updateByPrimaryKey(Emr_Archive_Detail record);
}
