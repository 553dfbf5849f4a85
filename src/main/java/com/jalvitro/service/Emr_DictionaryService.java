/*
 * Declares the dictionary operations callers use, with the same five signatures as
 * Emr_DictionaryMapper: two example-based list queries, an insert, a delete by Integer id and an
 * update.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Dictionary;

import java.util.List;

public interface Emr_DictionaryService {

    /*1.5·根据字典类型代码查询字典表信息：*/
    List<Emr_Dictionary> dicByTypeCode(Emr_Dictionary dic);
    /*通过列明查询信息*/
    List<Emr_Dictionary> dicByClo(Emr_Dictionary dic);

    int insertSel(Emr_Dictionary dic);

    int delById(Integer or_id);

    int updateCloById(Emr_Dictionary dic);
}
