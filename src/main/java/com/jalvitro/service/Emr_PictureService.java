/*
 * Declares the picture operations callers use, each matching an Emr_PictureMapper method by name
 * and signature.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Emr_Picture;

import java.util.List;

public interface Emr_PictureService {
    Emr_Picture selectByid(String or_id);

    int insertSel(Emr_Picture record);

    int updateCloByIdOrFlay(Emr_Picture record);

    List<Emr_Picture> selectByClo(Emr_Picture record);

    int deleteById(String or_id);
}
