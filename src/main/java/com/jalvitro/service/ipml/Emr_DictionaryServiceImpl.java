/*
 * Spring service that passes dictionary lookups, inserts, updates and deletes to
 * Emr_DictionaryMapper unchanged. Callers build a filter Emr_Dictionary and call dicByTypeCode to
 * get entries whose code and name pairs they use for display, as Emr_Fault_DetailServiceImpl does
 * for department codes.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_DictionaryMapper;
import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.service.Emr_DictionaryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Emr_DictionaryServiceImpl implements Emr_DictionaryService {

    @Autowired
    private Emr_DictionaryMapper emrDictionaryMapper;

    @Override
    public List<Emr_Dictionary> dicByTypeCode(Emr_Dictionary emrDictionary) {
        return emrDictionaryMapper.dicByTypeCode(emrDictionary);
    }

    @Override
    public List<Emr_Dictionary> dicByClo(Emr_Dictionary emrDictionary) {
        return emrDictionaryMapper.dicByClo(emrDictionary);
    }

    @Override
    public int insertSel(Emr_Dictionary emrDictionary) {
        return emrDictionaryMapper.insertSel(emrDictionary);
    }

    @Override
    public int delById(Integer id) {
        // Returns the mapper's deleted-row count, which is zero when no entry has that id.
        return emrDictionaryMapper.delById(id);
    }

    @Override
    public int updateCloById(Emr_Dictionary emrDictionary) {
        return emrDictionaryMapper.updateCloById(emrDictionary);
    }
}
