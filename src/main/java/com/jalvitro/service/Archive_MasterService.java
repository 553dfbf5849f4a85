/*
 * Declares the operations over Archive_Master records that callers use in place of
 * Archive_MasterMapper. Most queries come in pairs: one returns the full list, and an overload
 * that takes offset and limit returns an OffsetLimitPage. This holds for selectByCol,
 * selectByColumn, selectByUnfile, selectByLast, selectByCmtCol, bbSel and bbSel2.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.OffsetLimitPage;

import java.util.List;

public interface Archive_MasterService {
    Archive_Master selectById(String ar_Id);

    OffsetLimitPage selectByCol(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    List<Archive_Master> selectByCol(Archive_Master_Vo archiveMasterVo);

    List<Archive_Master> selectByLast(Archive_Master_Vo archiveMasterVo);

    List<Archive_Master> selectByColumn(Archive_Master_Vo archiveMasterVo);

    List<Archive_Master> selectByUnfile(Archive_Master_Vo archiveMasterVo);

    /**
     * selectByUnfile2 and sel7DayByCol exist only in the list form, with no offset and limit
     * overload.
     */
    List<Archive_Master> selectByUnfile2(Archive_Master_Vo archiveMasterVo);

    List<Archive_Master> sel7DayByCol(Archive_Master_Vo archiveMasterVo);

    List<Archive_Master> selectByCmtCol(Archive_Master_Vo archiveMasterVo);

    OffsetLimitPage selectByColumn(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    OffsetLimitPage selectByUnfile(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    OffsetLimitPage selectByLast(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    OffsetLimitPage selectByCmtCol(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    int updateByClo(Archive_Master record);

    int updateById(Archive_Master record);

    List<Archive_Master> getDoctorInCharge(Archive_Master record);

    List<Archive_Master> bbSel(Archive_Master_Vo archiveMasterVo);

    OffsetLimitPage bbSel(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    List<Archive_Master> bbSel2(Archive_Master_Vo archiveMasterVo);

    OffsetLimitPage bbSel2(Archive_Master_Vo archiveMasterVo,Integer offset,Integer limit);

    /**
     * Corresponds to the mapper's getFName and returns one String for the id.
     */
    String getFullName(String id);
}
