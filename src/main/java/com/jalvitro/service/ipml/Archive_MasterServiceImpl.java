/*
 * Spring service for archive master records that delegates each call to Archive_MasterMapper. Most
 * queries come in two forms: a plain one that returns every matching row, and an overload taking
 * offset and limit. The overload sets PageHelper just before the same mapper query and wraps the
 * resulting Page in OffsetLimitPage. Both forms share one mapper statement, so a filtering change
 * in the mapper affects both. Updates return the mapper's affected-row count.
 */
package com.jalvitro.service.ipml;

import com.jalvitro.dao.Archive_MasterMapper;
import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Archive_MasterServiceImpl implements Archive_MasterService {

  @Autowired
  private Archive_MasterMapper archiveMasterMapper;

  @Autowired
  private Emr_DictionaryService emrDictionaryService;

  @Override
  public Archive_Master selectById(String id) {
    return archiveMasterMapper.selectById(id);
  }

  @Override
  public OffsetLimitPage selectByCol(Archive_Master_Vo archiveMasterVo, Integer offset, Integer limit) {
    // PageHelper keeps the offset and limit in a thread-local and applies them to the next query
    // only, so any other query placed between these two lines would take the paging instead.
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.selectByCol(archiveMasterVo);
    // The list is PageHelper's Page, which holds the requested slice plus the total match count
    // that OffsetLimitPage receives.
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public List<Archive_Master> selectByCol(Archive_Master_Vo archiveMasterVo) {
    return archiveMasterMapper.selectByCol(archiveMasterVo);
  }

  @Override
  public List<Archive_Master> selectByColumn(Archive_Master_Vo archiveMasterVo) {
    return archiveMasterMapper.selectByColumn(archiveMasterVo);
  }
  
  @Override
  public List<Archive_Master> selectByUnfile(Archive_Master_Vo archiveMasterVo) {
	return archiveMasterMapper.selectByUnfile(archiveMasterVo);
  }

  @Override
  public List<Archive_Master> selectByUnfile2(Archive_Master_Vo archiveMasterVo) {
		return archiveMasterMapper.selectByUnfile2(archiveMasterVo);
  }
  

  @Override
  public List<Archive_Master> sel7DayByCol(Archive_Master_Vo archiveMasterVo) {
    return archiveMasterMapper.sel7DayByCol(archiveMasterVo);
  }

  @Override
  public List<Archive_Master> selectByCmtCol(Archive_Master_Vo archiveMasterVo) {
    return archiveMasterMapper.selectByCmtCol(archiveMasterVo);
  }

  @Override
  public List<Archive_Master> selectByLast(Archive_Master_Vo archiveMasterVo) {
    return archiveMasterMapper.selectByLast(archiveMasterVo);
  }

  @Override
  public OffsetLimitPage selectByColumn(Archive_Master_Vo archiveMasterVo, Integer offset,
      Integer limit) {
    // Same pattern as the other paged methods: offset counts the skipped rows and limit sets the
    // page size, so offset 0 with limit 15 gives the first fifteen matches of selectByColumn.
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.selectByColumn(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }
  
  @Override
  public OffsetLimitPage selectByUnfile(Archive_Master_Vo archiveMasterVo, Integer offset,
      Integer limit) {
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.selectByUnfile(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public OffsetLimitPage selectByLast(Archive_Master_Vo archiveMasterVo, Integer offset,
      Integer limit) {
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.selectByLast(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public OffsetLimitPage selectByCmtCol(Archive_Master_Vo archiveMasterVo, Integer offset,
      Integer limit) {
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.selectByCmtCol(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public int updateByClo(Archive_Master record) {
    // Returns the number of rows the mapper reports as updated; zero means no row matched.
    return archiveMasterMapper.updateByClo(record);
  }

  @Override
  public int updateById(Archive_Master archiveMaster) {
    return archiveMasterMapper.updateById(archiveMaster);
  }

  @Override
  public List<Archive_Master> getDoctorInCharge(Archive_Master record) {
    return archiveMasterMapper.getDoctorInCharge(record);
  }

  @Override
  public List<Archive_Master> bbSel(Archive_Master_Vo record) {
    return archiveMasterMapper.bbSel(record);
  }

  @Override
  public OffsetLimitPage bbSel(Archive_Master_Vo archiveMasterVo, Integer offset, Integer limit) {
    // Paged form of bbSel above; both forms go through archiveMasterMapper.bbSel with the same
    // filter object.
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.bbSel(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public List<Archive_Master> bbSel2(Archive_Master_Vo record) {
    return archiveMasterMapper.bbSel2(record);
  }

  @Override
  public OffsetLimitPage bbSel2(Archive_Master_Vo archiveMasterVo, Integer offset, Integer limit) {
    PageHelper.offsetPage(offset, limit);
    List<Archive_Master> list = archiveMasterMapper.bbSel2(archiveMasterVo);
    return new OffsetLimitPage((Page) list);
  }

  @Override
  public String getFullName(String userName) {
    // Resolves the user name through the mapper's getFName statement and returns its string result
    // as is.
    return archiveMasterMapper.getFName(userName);
  }

}
