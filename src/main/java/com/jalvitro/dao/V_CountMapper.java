/*
 * Declares three list queries for statistics: one returns V_Count rows and two return V_Count2
 * rows, each filtered by an example object of the same type.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.V_Count;
import com.jalvitro.entity.V_Count2;

import java.util.List;

public interface V_CountMapper {

    /*11.1 按科室归档统计*/
    List<V_Count> selectByCol(V_Count col);

    /*11.2 科室缺陷情况统计*/
    List<V_Count2> selByDept(V_Count2 dept);

    /*11.3 医师在管病历统计*/
    List<V_Count2> selByCharge(V_Count2 col);

}
