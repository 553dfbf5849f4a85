/*
 * Spring service that hands picture record lookups, inserts, updates and deletes to
 * Emr_PictureMapper without changing arguments or results. Ids here are strings, unlike the
 * integer ids of the fault and dictionary services.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_PictureMapper;
import com.jalvitro.entity.Emr_Picture;
import com.jalvitro.service.Emr_PictureService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Emr_PictureServiceImpl implements Emr_PictureService {

    @Autowired
    private Emr_PictureMapper emrPictureMapper;

    @Override
    public Emr_Picture selectByid(String id) {
        return emrPictureMapper.selectByid(id);
    }

    @Override
    public int insertSel(Emr_Picture record) {
        return emrPictureMapper.insertSel(record);
    }

    @Override
    public int updateCloByIdOrFlay(Emr_Picture record) {
        // The mapper statement decides which rows are updated; this method only returns the count
        // it reports.
        return emrPictureMapper.updateCloByIdOrFlay(record);
    }

    @Override
    public List<Emr_Picture> selectByClo(Emr_Picture record) {
        return emrPictureMapper.selectByClo(record);
    }

    @Override
    public int deleteById(String id) {
        return emrPictureMapper.deleteById(id);
    }
}
