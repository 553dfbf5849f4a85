/*
 * Backs the medical record recall screen: a paged list of recall records, an Excel export of the
 * unpaged list with department codes replaced by dictionary names, and the recall action itself. A
 * recall resets the archive master to initial review, deletes earlier recall rows for that
 * archive, then inserts the new one. Each step runs only if the previous step reports the expected
 * count.
 */
package com.jalvitro.controller;

import com.jalvitro.annotation.OptionalLog;
import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_Fault_DetailService;
import com.jalvitro.util.ExportExcelUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Reads config/jdbc.properties as UTF-8, which supplies the recallReason value used as the default
 * reason.
 */
@PropertySource(value="classpath:config/jdbc.properties", encoding = "UTF-8")
@Controller
@RequestMapping("/medicalRecall")
public class MedicalRecallController {
	
	@Autowired
	private Emr_Fault_DetailService emrFaultDetailService;
	
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	
	@Autowired
	private Archive_MasterService archiveMasterService;
	
	@Value("${recallReason}")
	private String recallReason;
	
	/**
	 *页面跳转
	 * @param model
	 * @return
	 */
	
	@RequestMapping("/recall")
	public String recall(Model model)
	{
		return "medicalRecallDir/medicalRecallList";
	}
	
	/**
	 * 查询列表
	 * @param request
	 * @param response
	 * @param emrFaultVo
	 * @param offset
	 * @param limit
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/recallList")
	public OffsetLimitPage recallList(HttpServletRequest request, HttpServletResponse response,
			Emr_Fault_Vo emrFaultVo ,Integer offset, Integer limit)
	{
		return emrFaultDetailService.selectByCol(emrFaultVo,offset,limit);//列表
	}
	
	/* 导出按钮
	 * @param response
	 * @param emrFaultVo
	 * @throws Exception
	 */
	@RequestMapping(value = "/exportExcel")
	@ResponseBody
	public void exportExcel(HttpServletResponse response,Emr_Fault_Vo emrFaultVo) throws Exception 
	{
		// The two comma lists pair up by position: the nth heading labels the column filled from
		// the nth field name, so both must keep their 13 entries in the same order.
		String tableThNames = "ID,病历清单id,住院号,住院次数,名字,性别,身份证,入院科室,入院日期,出院科室,出院日期,状态,归档状态";
		String fieldCns = "id,archiveDetailId,inpNo,visitId,name,sex,idNo,deptAdmissionTo,admissionDateTime,deptName,dischargeDateTime,state,archivestate";
		// Uses the unpaged overload, so the export covers every matching record rather than the
		// current page.
		List<Emr_Fault_Vo> list = this.emrFaultDetailService.selectByCol(emrFaultVo);   //重新查询列表数据
		
		Emr_Dictionary dic = new Emr_Dictionary();
		// Only effective entries of type dept_code are fetched, and their code/name pairs drive
		// the translation below.
		dic.setEffective(1);
		dic.setTypecode("dept_code");
		List<Emr_Dictionary> dicList= emrDictionaryService.dicByTypeCode(dic);
		
		// Each record is compared with each department entry. When deptName or deptAdmissionTo
		// equals an entry's code, it is replaced by that entry's name; for example, 0101 with an
		// entry coded 0101 named Surgery becomes Surgery. Unmatched codes stay as they are.
		for(int i = 0; i < list.size(); i++)
		{
			for(int k=0; k<dicList.size(); k++)
			{
				String deptName = list.get(i).getDeptName();
				if(deptName != null && deptName.equals(dicList.get(k).getCode()))
				{
					deptName = deptName.replace(deptName, dicList.get(k).getName());
					list.get(i).setDeptName(deptName);
				}
				deptName = list.get(i).getDeptAdmissionTo();
				if(deptName != null && deptName.equals(dicList.get(k).getCode()))
				{
					deptName = deptName.replace(deptName,dicList.get(k).getName());
					list.get(i).setDeptAdmissionTo(deptName);
				}
			}
			
			
		}
			
		// The file name ends in a yyyyMMddHHmmss stamp, so exports made in different seconds get
		// distinct names.
		String fileName = "召回信息数据"+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+ ".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		response.setContentType("application/ms-excel;charset=gbk"); 
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);  // 调用默认的导出Excel表格
	}
	
	/**
	 * 病案召回
	 * @param request
	 * @param response
	 * @param emrFaultDetail
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	@Transactional
	@OptionalLog(methods = "病案召回")
	@ResponseBody
	@RequestMapping("/updateState")
	public int updateState(HttpServletRequest request, HttpServletResponse response, Emr_Fault_Detail emrFaultDetail) throws UnsupportedEncodingException
	{	
		response.setCharacterEncoding("utf-8");
		request.setCharacterEncoding("utf-8");
		
		Subject currentUser = SecurityUtils.getSubject();
		//拿到Session         
		Session session = currentUser.getSession();
		//取出session里面的值
		String username = (String)session.getAttribute("userSession");    
	
		emrFaultDetail.setUpdater(username);
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime =  format1.format(new Date());
		emrFaultDetail.setUpdateTime(nowTime);
		
		// A null or empty reason falls back to the configured recallReason.
		if(emrFaultDetail.getRecallReason() == null || "".equals(emrFaultDetail.getRecallReason()))
		{
			emrFaultDetail.setRecallReason(recallReason);	
		}
		
		// The update object carries only the id, both commit flags set to 1 and archive state 初审.
		Archive_Master archiveMaster = new Archive_Master();
		archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
		archiveMaster.setCmtNurse(1);
		archiveMaster.setCmtDoctor(1);
		archiveMaster.setArchivestate("初审");
		
		// A count other than 1 stops the recall and is returned unchanged, so no recall row is
		// touched.
		int bol = archiveMasterService.updateByClo(archiveMaster);   //修改状态
		if(bol == 1)
		{	
			bol = emrFaultDetailService.delByArchiveId(emrFaultDetail);
			// Deleting 0 or 1 rows both count as success, which covers an archive with or without
			// an earlier recall. Any other count is returned without inserting.
			if(bol == 1 || bol == 0)
			{
				emrFaultDetail.setCreater(username);
				emrFaultDetail.setCreateTime(nowTime);
				emrFaultDetail.setFirstTrial(null);
				bol = emrFaultDetailService.insertSel(emrFaultDetail);    //添加召回信息
			}
		}
		// A result of 1 means the insert succeeded; any other value is the count from the step
		// that stopped the chain.
		return bol;
	}
}
