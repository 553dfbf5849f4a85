/*
 * Declares data access for Emr_Picture records keyed by a String id, with an example-based list
 * query; Emr_PictureService exposes five of these methods unchanged.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Emr_Picture;

import java.util.List;

public interface Emr_PictureMapper {
    int deleteById(String or_id);

    int insert(Emr_Picture record);

    int insertSel(Emr_Picture record);

    Emr_Picture selectByid(String or_id);

    int updateCloByIdOrFlay(Emr_Picture record);

    int updateByPrimaryKey(Emr_Picture record);

    List<Emr_Picture> selectByClo(Emr_Picture record);
}
