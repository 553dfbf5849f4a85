/*
 * Declares two example-based queries and single-row insert, delete and update for Emr_Dictionary
 * entries, and Emr_DictionaryService repeats all five signatures.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Dictionary;

import java.util.List;

public interface Emr_DictionaryMapper {
    /*1.5·根据字典类型代码查询字典表信息：*/
    List<Emr_Dictionary> dicByTypeCode(Emr_Dictionary dic);
    /*通过列明查询信息*/
    List<Emr_Dictionary> dicByClo(Emr_Dictionary dic);

    int insertSel(Emr_Dictionary dic);

    int delById(Integer or_id);

    int updateCloById(Emr_Dictionary dic);
}
