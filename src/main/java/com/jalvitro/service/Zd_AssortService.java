/*
 * Exposes only Zd_AssortMapper's example-based selectByColm query, without its inserts.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Zd_Assort;

import java.util.List;

public interface Zd_AssortService {
    /*10.1·根据科室编码查询科室字典信息*/
    List<Zd_Assort> selectByColm(Zd_Assort record);

}
