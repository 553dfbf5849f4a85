/*
 * Serves the department-director review screens. It offers paged JSON queries of submitted records
 * and of two department reports, plus Excel exports of the same queries. It also looks up fault
 * types and fault details, returns a record and then saves its fault detail, archives a record,
 * and streams a stored file. Each paged endpoint passes offset and limit to the archive-master
 * service. Each export calls the unpaged overload of the same service method, so the sheet holds
 * every matching row. The fault-detail write runs only after the archive-master update succeeds.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Type;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_Fault_DetailService;
import com.jalvitro.service.Emr_Fault_TypeService;
import com.jalvitro.util.ExportExcelUtil;
import com.jalvitro.util.PrintToPdfUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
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
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("commCtr")
public class commitController {

	@Autowired
	private Archive_MasterService archiveMasterService;
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	@Autowired
	private Emr_Fault_TypeService emrFaultTypeService;
	@Autowired
	private Emr_Fault_DetailService emrFaultDetailService;
	/**
	 * Spring splits the joined placeholder values on commas, giving the picture, pdf, auto-pdf and
	 * pdf-error folders in that order; getImg2 hands this array to keepInFolders.
	 */
	@Value("${pictureUrl},${pdfUrl},${autoPdfUrl},${pdfErrorUrl}")
	private String[] fileFolders;
	// 科主任审核首页
	@RequestMapping("/commList")
	public String commList(Model model) {

		
		// Returns the view name only; no model attributes are set.
		return "commitDir/commitList";
	}

	// 查询提交单个主任的病历
	@ResponseBody
	@RequestMapping("/commitList")
	public OffsetLimitPage commitList(HttpServletRequest request, HttpServletResponse response, Archive_Master_Vo archiveMasterVo,
			Integer offset, Integer limit) {
      // offset and limit are bound from request parameters and are null when absent.
      return archiveMasterService.selectByCmtCol(archiveMasterVo,offset,limit);
	}
	// 主任审核导出excel
	@ResponseBody
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response, Archive_Master_Vo archiveMasterVo) throws Exception {
		// The header list and the field list line up entry by entry, 17 each; for example the
		// seventh header, the discharge department, pairs with deptName, so keep both in step when
		// changing a column.
		String tableThNames = "病历清单id,住院号,住院次数,名字,性别,身份证,出院科室,出院日期,主管医生,状态,医生是否提交,医生,医生提交日期,护士是否提交,护士,护士提交日期,是否死亡";
		String fieldCns = "id,inpNo,visitId,name,sex,idNo,deptName,dischargeDateTime,doctorInCharge,archivestate,cmtDoctor,doctorName,cmtDoctorDate,cmtNurse,nurseName,cmtNurseDate,deathFlag";
		// Uses the unpaged overload so the export holds every row matching the filter, not one
		// page.
		List<Archive_Master> list = archiveMasterService.selectByCmtCol(archiveMasterVo);
		// Gives each file a 14-digit yyyyMMddHHmmss suffix before .xls.
		String fileName = "科主任审核" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
				
     	ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		
		// The content type is set before the utility writes to the response, because headers
		// cannot change once the body is committed.
		response.setContentType("application/ms-excel;charset=gbk"); 
		   
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list,fileName, response); 
	}
	// 查询缺陷类型
	@ResponseBody
	@RequestMapping("/getFaultType")
	public List<Emr_Fault_Type> getFaultType(HttpServletRequest request, HttpServletResponse response, Emr_Fault_Type emrFaultType) {
      return emrFaultTypeService.selectByCol(emrFaultType);
	}
	// 根据病历id查询缺陷详情
	@ResponseBody
	@RequestMapping("/getDetailByArchId")
	public Emr_Fault_Detail getDetailByArchId(HttpServletRequest request, HttpServletResponse response, Emr_Fault_Detail emrFaultDetail) {
      // The lookup key is the archive id carried in the bound emrFaultDetail.
      return emrFaultDetailService.selectByArchiveDetailId(emrFaultDetail);
	}

	// 主任退回：先更新病历状态，成功后再更新详情表
		@ResponseBody
		@RequestMapping("/updateDetailByArchivId")
		public int updateDetailByArchivId(HttpServletRequest request, HttpServletResponse response,
				Emr_Fault_Detail emrFaultDetail) {
			int bol = 0;
			
			Archive_Master archiveMaster = new Archive_Master();
			// Builds a partial master record keyed by the archive id from the fault detail.
			archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
			archiveMaster.setArchivestate("主任退回");// 先将病历状态 改为主任退回
			// Both submit flags drop to 0 and the names and submit dates become empty strings, so
			// the record shows as unsubmitted by doctor and nurse.
			archiveMaster.setCmtDoctor(0);// 提交主任改为未提交状态
			archiveMaster.setCmtNurse(0);
			archiveMaster.setDoctorName("");
			archiveMaster.setNurseName("");
			archiveMaster.setCmtNurseDate("");
			archiveMaster.setCmtDoctorDate("");
			
		    bol = archiveMasterService.updateByClo(archiveMaster);
			// The detail is written only when exactly one master row changed; any other count is
			// returned as is and the detail is left untouched.
			if(bol==1) {
				Subject currentUser = SecurityUtils.getSubject();
				Session session = currentUser.getSession();
				// The updater is whatever string is stored under userSession in the Shiro session,
				// or null if it was never set.
				String username = (String) session.getAttribute("userSession");

				// SimpleDateFormat is not thread-safe, so a new one is made for each call.
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String nowTime = format1.format(new Date());

				emrFaultDetail.setUpdater(username);
				emrFaultDetail.setUpdateTime(nowTime);

             bol = emrFaultDetailService.updateCloByPrimaryKey(
						   emrFaultDetail);
			}
			// Returns the detail update count on the success path, else the master update count.
			return bol;
		}
	
   //归档
	@ResponseBody
	@RequestMapping("/updateStateByArchivId")
	public int updateStateByArchivId(HttpServletRequest request, HttpServletResponse response,
			Emr_Fault_Detail emrFaultDetail) {
		int bol = 0;
		
		Archive_Master archiveMaster = new Archive_Master();
		archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
		// Archiving sets only the id and the state here and writes no fault detail.
		archiveMaster.setArchivestate("已归档");
		bol = archiveMasterService.updateByClo(archiveMaster);
	    
	     
		return bol;
	}

	
	//查询报表
	@ResponseBody
	@RequestMapping("/bbSelPage")
	public OffsetLimitPage bbSelPage(HttpServletRequest request, HttpServletResponse response, Archive_Master_Vo archiveMasterVo,
			Integer offset, Integer limit) {
		
      return archiveMasterService.bbSel(archiveMasterVo,offset,limit);
	}
	//科室归档情况报表导出excel
	@ResponseBody
	@RequestMapping("/exportBbSelExcel")
	public void exportBbSelExcel(HttpServletResponse response, Archive_Master_Vo archiveMasterVo) throws Exception {
		String tableThNames = "科室编码,科室名称,出院人数,已初审病历数,未初审病历数,超期未初审病历数";
		// Six headers pair with six fields by position; for example the department code comes from
		// deptName and the discharge count from checkDoctor.
		String fieldCns = "deptName,name,checkDoctor,lockinfo,inpNo,visitId";
		List<Archive_Master> list = archiveMasterService.bbSel(archiveMasterVo);
		String fileName = "当前科室归档情况报表" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
				
     	ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		
		response.setContentType("application/ms-excel;charset=gbk"); 
		   
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list,fileName, response); 
	}
	
    //查询超期病历详情
    @ResponseBody
	@RequestMapping("/bbSelPage2")
	public OffsetLimitPage bbSelPage2(HttpServletRequest request, HttpServletResponse response, Archive_Master_Vo archiveMasterVo,
			Integer offset, Integer limit) {
		
      return archiveMasterService.bbSel2(archiveMasterVo,offset,limit);
	}
  //超期病历详情导出excel
	@ResponseBody
	@RequestMapping("/exportBbSel2Excel")
	public void exportBbSel2Excel(HttpServletResponse response, Archive_Master_Vo archiveMasterVo) throws Exception {
		String tableThNames = "病历清单id,住院号,住院次数,名字,科室编码,科室名称,主管医生,状态,入院日期,出院日期,超期天数";
		// Eleven headers pair with eleven fields by position; for example the overdue-days column
		// is filled from nurseName.
		String fieldCns = "id,inpNo,visitId,name,deptName,doctorName,doctorInCharge,archivestate,admissionDateTime,dischargeDateTime,nurseName";
		List<Archive_Master> list = archiveMasterService.bbSel2(archiveMasterVo);
		String fileName = "当前科室超期病历详情" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
				
     	ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		
		response.setContentType("application/ms-excel;charset=gbk"); 
		   
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list,fileName, response); 
	}
	
    // 读取指定路径的文件并写入响应
    @RequestMapping("getImg2")
	public void getImg2 (HttpServletRequest request,HttpServletResponse response,String path) throws IOException {
		
		  FileInputStream fis=null; 
		  OutputStream os=null; 
		  // The requested path and the configured folders go to keepInFolders, and its result is
		  // opened; a failure there or while reading lands in the catch.
		  try { fis=new FileInputStream(PrintToPdfUtil.keepInFolders(path, fileFolders)); 
		  os=response.getOutputStream(); 
		  
		  int count=0;
		  
		 // Copies in 8 KB chunks; read returns -1 at end of file, and only count bytes of each
		 // chunk are written.
		 byte[] buffer =new byte[8192]; 
		 
		 while((count=fis.read(buffer)) !=-1) {
		 
		  os.write(buffer,0,count); os.flush(); }
		  }
		 
	catch(Exception e){ e.printStackTrace();
		// A 404 can be sent only before any bytes have gone out; after commit, the partial body
		// stays as sent.
		if (!response.isCommitted()) response.sendError(HttpServletResponse.SC_NOT_FOUND); }
		  finally { 
		  try {
		 // Streams are closed in finally whether or not the copy succeeded.
		 if (fis != null) fis.close(); 
		 if (os != null) os.close(); } catch(IOException e) {
		  e.printStackTrace(); } 
		  }
		
		
	return ;			
	}
	
    
   
}
