/*
 * Declares the statistics queries of V_CountMapper and adds selectPageByClo, which takes offset
 * and limit and returns an OffsetLimitPage instead of the list that selectByCol returns.
 */
package com.jalvitro.service;

import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.entity.V_Count;
import com.jalvitro.entity.V_Count2;

import java.util.List;

public interface V_CountService {

    /*11.1 按科室归档统计*/
    List<V_Count> selectByCol (V_Count record);

    //分页
    OffsetLimitPage selectPageByClo(V_Count record,Integer offset,Integer limit);

    /*11.2 科室缺陷情况统计*/
    List<V_Count2> selByDept(V_Count2 record);

    /*11.3 医师在管病历统计*/
    List<V_Count2> selByCharge(V_Count2 record);

}
