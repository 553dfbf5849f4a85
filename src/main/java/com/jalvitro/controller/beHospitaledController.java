/*
 * Backs the discharged-records pages under /beHosp: listing and Excel export of Archive_Master
 * rows, a remote completeness check, submission and first-review updates, and image streaming. The
 * check routes build a CXF dynamic client from the HomepageDictionary WSDL address and invoke the
 * operation named by HomepageMethod with the record id. updateStateByArchivId and forceWZ update
 * the master row and may add Emr_Fault_Detail rows; cmtDoctorOrNurs writes an Emr_Staff_Remark
 * first and only then the master. These writes stamp the user name from the Shiro session
 * attribute userSession.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Staff_Remark;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_DetailService;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_Fault_DetailService;
import com.jalvitro.service.Emr_PictureService;
import com.jalvitro.service.Emr_Staff_RemarkService;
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

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.jaxws.endpoint.dynamic.JaxWsDynamicClientFactory;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/beHosp")
public class beHospitaledController {
	@Autowired
	private Archive_MasterService archiveMasterService;
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	@Autowired 
	private Archive_DetailService archiveDetailService;
	@Autowired
	private Emr_Fault_DetailService emrFaultDetailService;
	@Autowired
	private Emr_Staff_RemarkService emrStaffRemarkService;
	@Autowired
	private Emr_PictureService emrPictureService;
	/**
	 * Used as the WSDL address for the CXF client; HomepageMethod names the operation invoked on
	 * it.
	 */
	@Value("${HomepageDictionary}")
	private String HomepageDictionary;
	@Value("${HomepageMethod}")
	private String HomepageMethod;
	/**
	 * The four placeholders resolve into one comma-separated string that Spring splits into this
	 * array, which getImg2 passes with the requested path to keepInFolders.
	 */
	@Value("${pictureUrl},${pdfUrl},${autoPdfUrl},${pdfErrorUrl}")
	private String[] fileFolders;
	
	@RequestMapping("/beHosps")
	  public String beHosps(Model model){
	      return "beHospitaledDir/beHospList";
	}
	
	@ResponseBody
	@RequestMapping("/beHospList")
	public OffsetLimitPage beHospList(HttpServletRequest request, HttpServletResponse response,
			Archive_Master_Vo archiveMasterVo,Integer offset, Integer limit){
		 return archiveMasterService.selectByColumn(archiveMasterVo,offset,limit);
	}
	@ResponseBody
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response,Archive_Master_Vo archiveMasterVo) throws Exception{
		// Nineteen headers paired in order with nineteen fields; deptName is written as returned,
		// with no dictionary substitution as in the VCount exports.
		String tableThNames = "病历清单id,住院号,住院次数,名字,性别,身份证,出院科室,出院日期,主管医生,状态,医生是否提交,医生,医生提交日期,护士是否提交,护士,护士提交日期,电子病历医生提交,电子病历护士提交,是否死亡";
		String fieldCns = "id,inpNo,visitId,name,sex,idNo,deptName,dischargeDateTime,doctorInCharge,archivestate,cmtDoctor,doctorName,cmtDoctorDate,cmtNurse,nurseName,cmtNurseDate,emrDoctorCmt,emrNureCmt,deathFlag";
		// The unpaged selectByColumn overload, so the sheet holds every row matching the filter
		// beHospList pages through.
		List<Archive_Master> list= archiveMasterService.selectByColumn(archiveMasterVo);
		String fileName = "出院浏览" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		response.setContentType("application/ms-excel;charset=gbk");
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);
	}
	
	@ResponseBody
	@RequestMapping("/wzByArchivId")
	public String wzByArchivId(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail){
		 String result = "";
		 try {
			// A new dynamic client, and so a fresh read of the WSDL, on every request.
			JaxWsDynamicClientFactory factory = JaxWsDynamicClientFactory.newInstance();
			Client client = factory.createClient(HomepageDictionary);
			Object[] res = client.invoke(HomepageMethod, emrFaultDetail.getArchiveDetailId());
			// Only the first return value is used; if it is null, result+"" below sends the text
			// null.
			result = (String) res[0];
		} catch (Exception e) {
			System.err.println(e.toString());
			// Failures go to stderr and the reply is an empty body with status 502.
			response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
		}
		 return result+"";
	}
	
	@ResponseBody
	@RequestMapping("/updateStateByArchivId")
	public String updateStateByArchivId(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail){
		Subject currentUser = SecurityUtils.getSubject();
		Session session = currentUser.getSession();
		// The operator name is stored as first reviewer on the master and creator on the fault
		// detail.
		String username = (String)session.getAttribute("userSession");
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format1.format(new Date());
	 String result = "";
	 try {
		JaxWsDynamicClientFactory factory = JaxWsDynamicClientFactory.newInstance();
		Client client = factory.createClient(HomepageDictionary);
		Object[] res = client.invoke(HomepageMethod, emrFaultDetail.getArchiveDetailId());
		result = (String) res[0];
	} catch (Exception e) {
		System.err.println(e.toString());
		response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
		// A failed check returns before any database write.
		return result;
	}
	// Only the exact reply 完整 takes this branch: the master gets the requested state, the reply as
	// lockinfo and both submit flags at 1, and the 未召回 fault-detail row is inserted only when that
	// update reports exactly one row.
	if(result.equals("完整")){
		Archive_Master archiveMaster = new Archive_Master();
		
			archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
			archiveMaster.setArchivestate(emrFaultDetail.getState());
			archiveMaster.setLockinfo(result);
			archiveMaster.setCmtDoctor(1);
			archiveMaster.setCmtNurse(1);
			archiveMaster.setFirstInstance(username);
			
		int bol = archiveMasterService.updateByClo(archiveMaster);
		if(bol==1){
			emrFaultDetail.setCreater(username);
			emrFaultDetail.setCreateTime(nowTime);
			emrFaultDetail.setState("未召回");
			bol = emrFaultDetailService.insertSel(emrFaultDetail);
		}
			
	}else{
		// Any other reply still sets both submit flags and stores 强制提交， plus the reply as
		// lockinfo, sets no archivestate, and inserts no fault-detail row.
		Archive_Master archiveMaster = new Archive_Master();
		emrFaultDetail.setCreater(username);
		emrFaultDetail.setCreateTime(nowTime);
		archiveMaster.setFirstInstance(username);
		archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
		archiveMaster.setLockinfo("强制提交，"+result);
		archiveMaster.setCmtDoctor(1);
		archiveMaster.setCmtNurse(1);
		archiveMasterService.updateByClo(archiveMaster);
	}
	
	// The reply from the check is returned, not an update count, in both branches.
	return result;
	}
	

	
	
	@ResponseBody
	@RequestMapping("/forceWZ")
	public String forceWZ(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail){
		 Subject currentUser = SecurityUtils.getSubject();
		 Session session = currentUser.getSession();
		 String username = (String)session.getAttribute("userSession");
		 SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String nowTime = format1.format(new Date());
		// Forces first review without the remote check: the master becomes 初审, with the request's
		// content as lockinfo.
		Archive_Master archiveMaster = new Archive_Master();
		archiveMaster.setId(emrFaultDetail.getArchiveDetailId());
		archiveMaster.setArchivestate("初审");
		archiveMaster.setCmtDoctor(1);
		archiveMaster.setCmtNurse(1);
		archiveMaster.setFirstInstance(username);
		
		archiveMaster.setLockinfo(emrFaultDetail.getContent());
		
		int bol = archiveMasterService.updateByClo(archiveMaster);
		
		emrFaultDetail.setCreater(username);
		emrFaultDetail.setCreateTime(nowTime);
		emrFaultDetail.setArchiveState("初审");
		// The same emrFaultDetail is inserted twice: first with archiveState 初审, then, if that
		// insert returned 1, with state 未召回 and archiveState cleared; the returned text is the
		// last insert count, e.g. "1".
		bol = emrFaultDetailService.insertSel(emrFaultDetail);
		
		if(bol == 1){
			emrFaultDetail.setState("未召回");
			emrFaultDetail.setArchiveState(null);
			bol = emrFaultDetailService.insertSel(emrFaultDetail);
		}
		return bol+"";
	}
	@ResponseBody
	@RequestMapping("/getMaster")
	public Archive_Master selectById(HttpServletRequest request, HttpServletResponse response,Archive_Master archiveMaster){
		// With no id an empty Archive_Master is returned instead of a lookup, so the JSON reply is
		// an empty object.
		Archive_Master obj = new Archive_Master();
		if(archiveMaster.getId() != null && !archiveMaster.getId().equals("") && !archiveMaster.equals(null)){
			obj = archiveMasterService.selectById(archiveMaster.getId());
		}
		
		return obj;
	}
	@Transactional
	@ResponseBody
	@RequestMapping("/cmtDoctorOrNurs")
	public String cmtDoctorOrNurs(HttpServletRequest request, HttpServletResponse response,Archive_Master_Vo archiveMasterVo){
		 Subject currentUser = SecurityUtils.getSubject();
		 Session session = currentUser.getSession();
		 String username = (String)session.getAttribute("userSession");
		Archive_Master archiveMaster = new Archive_Master();
		archiveMaster.setId(archiveMasterVo.getId());
		archiveMaster.setCmtDoctor(archiveMasterVo.getCmtDoctor());
		archiveMaster.setCmtNurse(archiveMasterVo.getCmtNurse());
		
		Emr_Staff_Remark emrStaffRemark = new Emr_Staff_Remark();
		emrStaffRemark.setEffective(1);
		emrStaffRemark.setMasterId(archiveMasterVo.getId());
		emrStaffRemark.setContent(archiveMasterVo.getContent());
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format1.format(new Date());
		String result = "";
		int bol = 0;
		if(archiveMaster.getId() != null && !archiveMaster.getId().equals("") && !archiveMaster.equals(null)){
			Archive_Master obj = archiveMasterService.selectById(archiveMaster.getId());
			if(obj!=null){
				// The doctor branch is tested first, so a request with both flags at 1 counts as a
				// doctor submission. E.g. stored cmtNurse 1 plus request cmtDoctor 1 sets
				// archivestate 提交 with both flags 1.
				if(archiveMaster.getCmtDoctor() == 1){
					if(obj.getCmtNurse() == 1){
						archiveMaster.setArchivestate("提交");
						archiveMaster.setCmtNurse(1);
					}
					archiveMaster.setCmtDoctor(1);
					archiveMaster.setDoctorName(username);
					archiveMaster.setCmtDoctorDate(nowTime);
					// typeFlag 0 marks a doctor remark and 1 a nurse remark; the lookup by flag
					// and master id decides between updating the first match and inserting a new
					// remark.
					emrStaffRemark.setTypeFlag(0);
					List<Emr_Staff_Remark> list = emrStaffRemarkService.selectByCol(emrStaffRemark);
					if(list!=null && list.size()>0){
						list.get(0).setUpdateTime(nowTime);;
						list.get(0).setUpdater(username);
						list.get(0).setContent(archiveMasterVo.getContent());
						list.get(0).setUpdateTime(nowTime);
						bol = emrStaffRemarkService.updateByClo(list.get(0));
					}else{
					emrStaffRemark.setCreater(username);
					emrStaffRemark.setCreateTime(nowTime);
					bol = emrStaffRemarkService.insertClo(emrStaffRemark);
					}
					
			}else if(archiveMaster.getCmtNurse() == 1){
				// Mirror of the doctor branch: a stored cmtDoctor of 1 completes the pair and sets
				// 提交.
				if(obj.getCmtDoctor() == 1){
					archiveMaster.setArchivestate("提交");
					archiveMaster.setCmtDoctor(1);
				}

				archiveMaster.setCmtNurse(1);
				archiveMaster.setNurseName(username);
				archiveMaster.setCmtNurseDate(nowTime);
				emrStaffRemark.setTypeFlag(1);
				List<Emr_Staff_Remark> list = emrStaffRemarkService.selectByCol(emrStaffRemark);
				if(list!=null && list.size()>0){
					list.get(0).setUpdater(username);
					list.get(0).setUpdateTime(nowTime);
					list.get(0).setContent(archiveMasterVo.getContent());
					bol = emrStaffRemarkService.updateByClo(list.get(0));
				}else{
					emrStaffRemark.setCreater(username);
					emrStaffRemark.setCreateTime(nowTime);
					bol = emrStaffRemarkService.insertClo(emrStaffRemark);
				}
		     }
			// The master is written only after the remark write returned 1; if neither flag was 1,
			// bol stays 0 and the result is 备注失败 with no master update. The master update's own
			// count does not affect the result.
			if(bol==1){
				result = "成功";
				archiveMaster.setIsscaned(archiveMasterVo.getIsscaned());
				bol = archiveMasterService.updateByClo(archiveMaster);
			}else{
				result = "备注失败";
			}
	      }else{
		   // An id was given but no stored row matched it.
		   result = "病案不存在！";
	    }
	  }else{
		result = "病案不存在！";
	   }
		return result;
	}
	   
	
	
	@RequestMapping("getImg2")
	public void getImg2(HttpServletRequest request,HttpServletResponse response, String path) throws IOException {


		FileInputStream fis = null;
		OutputStream os = null;
        try {
            // The requested path goes with the configured folders to PrintToPdfUtil.keepInFolders,
            // and the file it returns is opened.
            fis = new FileInputStream(PrintToPdfUtil.keepInFolders(path, fileFolders));
        
		
		os = response.getOutputStream();
		int count = 0;
		// Copies in 8 KB chunks, flushing each, which commits the response on the first chunk.
		byte[] buffer = new byte[1024 * 8];
		while ((count = fis.read(buffer)) != -1) {
			os.write(buffer, 0, count);
			os.flush();
		}
        }catch (Exception e) {
            e.printStackTrace();
            // After any flush the response is committed, so a later failure cannot turn into a 404
            // and the client just gets a truncated body.
            if (!response.isCommitted()) response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
        finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	
	@ResponseBody
	@RequestMapping("/getDoctorInCharge")
	public List<Archive_Master> getDoctorInCharge(HttpServletResponse response,Archive_Master archiveMaster)throws Exception {
			// Passes the bound Archive_Master filter to getDoctorInCharge and returns its list as
			// JSON.
			return archiveMasterService.getDoctorInCharge(archiveMaster);
	}
	
	
}
