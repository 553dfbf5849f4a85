/*
 * Declares data access for Archive_Master records keyed by a String id. Most queries take an
 * Archive_Master_Vo whose fields act as filter columns and return a list. Archive_MasterService
 * repeats each query and adds an offset and limit overload for several of them.
 */
package com.jalvitro.dao;

import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;

import java.util.List;

public interface Archive_MasterMapper {
    int deleteByPrimaryKey(String ar_Id);

    int insert(Archive_Master record);

    int insertSelective(Archive_Master record);

    /**
     * Returns one record for the String id, unlike the list queries below, which all return lists
     * even when they filter by id.
     */
    Archive_Master selectById(String ar_Id);

    /*4.1·根据id或卡号查询病例 */
    List<Archive_Master> selectByCol(Archive_Master_Vo archiveMasterVo);

    /*4.3·查询本科未归档病历*/
    List<Archive_Master> selectByColumn(Archive_Master_Vo archiveMasterVo);

    /*4..4·查询本科已出院病历信息*/
    List<Archive_Master> selectByLast(Archive_Master_Vo archiveMasterVo);

    /*4.5·查询本科未归档病例提醒信息*/
    List<Archive_Master> selectByUnfile(Archive_Master_Vo archiveMasterVo);

    /*3.6·查询本科2日未归档病历提醒信息*/
    List<Archive_Master> selectByUnfile2(Archive_Master_Vo archiveMasterVo);

    /*4.7·查询7日内已归档本科文书病历信息*/
    List<Archive_Master> sel7DayByCol(Archive_Master_Vo archiveMasterVo);

    /*5.6·条件查询已归档病例*/
    List<Archive_Master> selectByCmtCol(Archive_Master_Vo archiveMasterVo);

    /*5.6·已归档病例借阅信息*/
    List<Archive_Master> bbSel(Archive_Master_Vo archiveMasterVo);

    /*5.9·检索病历*/
    List<Archive_Master> bbSel2(Archive_Master_Vo archiveMasterVo);

    /**
     * Both update paths take a whole Archive_Master record, and the service exposes them with the
     * same signatures.
     */
    int updateByClo(Archive_Master record);
    int updateById(Archive_Master record);

    /*获取专业医师*/
    List<Archive_Master> getDoctorInCharge(Archive_Master record);

    /**
     * Returns one String for an id, and Archive_MasterService exposes this lookup under the name
     * getFullName.
     */
    String getFName(String id);

}
