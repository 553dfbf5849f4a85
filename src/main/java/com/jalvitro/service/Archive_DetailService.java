/*
 * Declares the operations callers use for Archive_Detail records, matching Archive_DetailMapper
 * method for method except for the paged detailByClo.
 */
package com.jalvitro.service;

import com.jalvitro.entity.Archive_Detail;
import com.jalvitro.entity.Archive_Detail_Vo;
import com.jalvitro.entity.OffsetLimitPage;

import java.util.List;

public interface Archive_DetailService {
    List<Archive_Detail_Vo> selectByClo(Archive_Detail_Vo record);

    /**
     * Whereas the mapper's detailByClo returns a list, this form takes offset and limit and
     * returns an OffsetLimitPage.
     */
    OffsetLimitPage detailByClo(Archive_Detail_Vo record, Integer offset, Integer limit);

    int updateCloById(Archive_Detail record);

    int insertSel(Archive_Detail record);

    Archive_Detail selectByid(String or_Id);

    int deleteByClo(Archive_Detail record);

    int delById(String or_Id);

    List<Archive_Detail> selectByColm(Archive_Detail record);

    List<Archive_Detail> selectByCol(Archive_Detail record);

    List<Archive_Detail> selectByIdStr(Archive_Detail record);
}
