/*
 * Declares data access for Emr_Log entries keyed by an Integer id, with a list query that filters
 * on an Emr_Log_Vo.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Log;
import com.jalvitro.entity.Emr_Log_Vo;

import java.util.List;

public interface Emr_LogMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Emr_Log record);

    int insertSelective(Emr_Log record);

    /**
     * Returns one Emr_Log for a title rather than a list.
     */
    Emr_Log lastBylogTitle(String title);

    int updateByPrimaryKeySelective(Emr_Log record);

    int updateByPrimaryKey(Emr_Log record);

    List<Emr_Log_Vo> selectByCol(Emr_Log_Vo record);

}
