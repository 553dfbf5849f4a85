/*
 * Declares log operations over Emr_Log. selectByCol comes as a list form and as an offset and
 * limit form that returns an OffsetLimitPage.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Log;
import com.jalvitro.entity.Emr_Log_Vo;
import com.jalvitro.entity.OffsetLimitPage;

import java.util.List;

public interface LogService {

    int insert(Emr_Log record);

    int insertSelective(Emr_Log record);

    /**
     * Returns nothing, unlike the mapper's deleteByPrimaryKey, which returns an int.
     */
    void deleteLogById(Integer id);

    OffsetLimitPage  selectByCol (Emr_Log_Vo record,Integer offset,Integer limit);

    List<Emr_Log_Vo> selectByCol(Emr_Log_Vo log);

    Emr_Log lastBylogTitle(String title);


}
