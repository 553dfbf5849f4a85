/*
 * Spring service for fault detail records that mostly delegates to Emr_Fault_DetailMapper. The
 * paged selectByCol also turns codes into display text. After the paged fault query it loads
 * effective department entries from Emr_DictionaryService and effective fault types from
 * Emr_Fault_TypeService, then rewrites each row's department fields and assort ids in place before
 * wrapping the Page. The unpaged selectByCol returns the raw codes.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Emr_Fault_DetailMapper;
import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Type;
import com.jalvitro.entity.Emr_Fault_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_Fault_DetailService;
import com.jalvitro.service.Emr_Fault_TypeService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Emr_Fault_DetailServiceImpl implements Emr_Fault_DetailService {

    @Autowired
    private Emr_Fault_DetailMapper emrFaultDetailMapper;
    @Autowired
    private Emr_Fault_TypeService emrFaultTypeService;
    @Autowired
    private Emr_DictionaryService emrDictionaryService;

    @Override
    public OffsetLimitPage selectByCol(Emr_Fault_Vo emrFaultVo, Integer offset, Integer limit) {
        // The fault query must directly follow offsetPage so that only it is paged; the dictionary
        // and fault type lookups below run afterwards and so return all their rows.
        PageHelper.offsetPage(offset, limit);
        List<Emr_Fault_Vo> list = emrFaultDetailMapper.selectByCol(emrFaultVo);
        Emr_Dictionary dic = new Emr_Dictionary();
        // Only entries with effective 1 and type code dept_code are used to translate department
        // codes.
        dic.setEffective(1);
        dic.setTypecode("dept_code");
        List<Emr_Dictionary> dicList = emrDictionaryService.dicByTypeCode(dic);
        Emr_Fault_Type obj=new Emr_Fault_Type();
        obj.setEffective(1);
        List<Emr_Fault_Type> typeList=emrFaultTypeService.selectByCol(obj);
        // replace department codes and fault type ids with their display names
        for (int i = 0; i < list.size(); i++) {
            // Each row is compared against every department entry, and deptName and
            // deptAdmissionTo are checked independently, so a field equal to an entry's code
            // receives that entry's name.
            for (int k = 0; k < dicList.size(); k++){
                String deptName = list.get(i).getDeptName();
                String deptAdmissionTo=list.get(i).getDeptAdmissionTo();
                if (deptName != null && deptName.equals(dicList.get(k).getCode())){
                    // Because deptName equals the code at this point, replacing the whole string
                    // has the same effect as assigning the name.
                    deptName = deptName.replace(deptName,dicList.get(k).getName());
                    list.get(i).setDeptName(deptName);
                }
                if (deptAdmissionTo != null && deptAdmissionTo.equals(dicList.get(k).getCode())){
                    deptAdmissionTo = deptAdmissionTo.replace(deptAdmissionTo,dicList.get(k).getName());
                    list.get(i).setDeptAdmissionTo(deptAdmissionTo);
                }
            }
            String assortId = list.get(i).getAssortId();
            if(assortId!="" && assortId!=null) {
                // The split keeps the original ids, so a fault type matches only when its id is a
                // whole element, and only whole elements are replaced; for example, "3,5" with types
                // 3 and 5 named A and B becomes "A,5" and then "A,B", and "3,13" keeps 13 for type 13.
                String[] assortArr=assortId.split(",");
                for(int j=0;j<typeList.size();j++){
                    String id=String.valueOf(typeList.get(j).getId());
                    if (Arrays.asList(assortArr).contains(id)) {
                        assortId = assortId.replaceAll("(?<![^,])" + id + "(?![^,])", Matcher.quoteReplacement(typeList.get(j).getTypeName()));
                        // assortId accumulates each replacement, so the row ends with every
                        // matched id replaced; if no type matches, the row keeps its original ids.
                        list.get(i).setAssortId(assortId);
                    }
                }


            }
        }
        // list is still the Page from the fault query, so the rewritten rows keep its total count.
        return new OffsetLimitPage((Page) list);
    }

    @Override
    public List<Emr_Fault_Vo> selectByCol(Emr_Fault_Vo emrFaultVo) {
        return emrFaultDetailMapper.selectByCol(emrFaultVo);
    }

    @Override
    public int updateCloByPrimaryKey(Emr_Fault_Detail emrFaultDetail) {
        return emrFaultDetailMapper.updateCloByPrimaryKey(emrFaultDetail);
    }

    @Override
    public Emr_Fault_Detail selectByArchiveDetailId(Emr_Fault_Detail emrFaultDetail) {
        return emrFaultDetailMapper.selectByArchiveDetailId(emrFaultDetail);
    }

    @Override
    public int insertSel(Emr_Fault_Detail record) {
        return emrFaultDetailMapper.insertSel(record);
    }

    @Override
    public List<Emr_Fault_Vo> selectByColumn(Emr_Fault_Detail emrFaultDetail) {
        return emrFaultDetailMapper.selectByColumn(emrFaultDetail);
    }

    @Override
    public OffsetLimitPage selectByColumn(Emr_Fault_Detail emrFaultDetail, Integer offset, Integer limit) {
        PageHelper.offsetPage(offset, limit);
        List<Emr_Fault_Vo> list = emrFaultDetailMapper.selectByColumn(emrFaultDetail);
        return new OffsetLimitPage((Page) list);
    }

    @Override
    public int deleteById(Integer id) {
        return emrFaultDetailMapper.deleteById(id);
    }

    @Override
    public int delByArchiveId(Emr_Fault_Detail record) {
        return emrFaultDetailMapper.delByArchiveId(record);
    }

    @Override
    public int delbyCol(Emr_Fault_Detail record) {
        return emrFaultDetailMapper.delbyCol(record);
    }

    @Override
    public Emr_Fault_Detail selectById(Integer id) {
        return emrFaultDetailMapper.selectById(id);
    }

    @Override
    public Emr_Fault_Detail selectByDept(Emr_Fault_Detail emrFaultDetail) {
        return emrFaultDetailMapper.selectByDept(emrFaultDetail);
    }

	@Override
	public List<Emr_Fault_Detail> selectByArchiveId(Emr_Fault_Detail emrFaultDetail) {
		return emrFaultDetailMapper.selectByArchiveId(emrFaultDetail);
	}
}
