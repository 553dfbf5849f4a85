/*
 * Declares data access for Archive_Detail records keyed by a String id: delete, insert, select and
 * update of one record, plus several list queries that take an example record as filter columns.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Archive_Detail;
import com.jalvitro.entity.Archive_Detail_Vo;

import java.util.List;

public interface Archive_DetailMapper {
    int delById(String or_Id);

    int deleteByClo(Archive_Detail record);

    int insert(Archive_Detail record);

    int insertSel(Archive_Detail record);

    Archive_Detail selectByid(String or_Id);

    int updateCloById(Archive_Detail record);

    int updateByPrimaryKey(Archive_Detail record);

    List<Archive_Detail> selectByColm(Archive_Detail detail);

    List<Archive_Detail> selectByCol(Archive_Detail detail);

    /**
     * selectByClo and detailByClo take and return Archive_Detail_Vo rather than the entity, and
     * Archive_DetailService offers detailByClo only in a paged form.
     */
    List<Archive_Detail_Vo> selectByClo(Archive_Detail_Vo detail);

    List<Archive_Detail_Vo> detailByClo(Archive_Detail_Vo detail);

    List<Archive_Detail> selectByIdStr(Archive_Detail detail);
}
