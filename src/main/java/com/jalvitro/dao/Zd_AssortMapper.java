/*
 * Declares inserts for Zd_Assort records and one example-based list query, which Zd_AssortService
 * exposes.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Zd_Assort;

import java.util.List;

public interface Zd_AssortMapper {
    int insert(Zd_Assort record);

    int insertSelective(Zd_Assort record);
    /*10.1·根据科室编码查询科室字典信息*/
    List<Zd_Assort> selectByColm(Zd_Assort record);

}
