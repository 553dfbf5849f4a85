/*
 * Serves the web endpoints for fault detail records. It lists and pages them through
 * Emr_Fault_DetailService, exports them to an Excel sheet, adds, deletes and toggles their handled
 * state, and returns department totals. Before ExportExcelUtil writes the export, each row is
 * matched against the effective department dictionary and the effective fault types, so codes and
 * ids become display names. Adding and toggling stamp rows with the user name from the Shiro
 * session attribute userSession and a yyyy-MM-dd HH:mm:ss timestamp. Results go back through
 * @ResponseBody as plain message strings or JSON bodies.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.entity.Emr_Fault_Detail;
import com.jalvitro.entity.Emr_Fault_Type;
import com.jalvitro.entity.Emr_Fault_Vo;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_Fault_DetailService;
import com.jalvitro.service.Emr_Fault_TypeService;
import com.jalvitro.util.ExportExcelUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("fault")
public class faultController {
	@Autowired
	private Emr_Fault_DetailService emrFaultDetailService;
	@Autowired
	private Emr_Fault_TypeService emrFaultTypeService;
	@Autowired
	private Emr_DictionaryService emrDictionaryService;

	@RequestMapping("/faults")
	public String faults(Model model) {
		// Returns the view name only; no model attributes are added here.
		return "faultDir/faultList";
	}
	/**
	 * 页面查找病案回退信息列表
	 * @param request
	 * @param response
	 * @param emrFaultVo
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/faultList")
	public OffsetLimitPage faultList(HttpServletRequest request, HttpServletResponse response, Emr_Fault_Vo emrFaultVo, Integer offset, Integer limit){
		// offset and limit are passed to the service unchecked and are null when the request omits
		// them; the service builds the OffsetLimitPage.
		return emrFaultDetailService.selectByCol(emrFaultVo,offset,limit);
	}
	/**
	 * 导出
	 * @param response
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response, Emr_Fault_Vo emrFaultVo) throws Exception {
		// Header titles and field names are paired by position, so both comma lists must keep the
		// same thirteen entries in the same order.
		String tableThNames = "ID,病历清单id,住院号,住院次数,姓名,出院科室,出院日期,归档状态,评分,回退内容,缺陷选项,缺陷内容,创建时间";
		String fieldCns = "id,archiveDetailId,inpNo,visitId,name,deptName,dischargeDateTime,archivestate,score,backContent,assortId,content,createTime";
		// The unpaged selectByCol overload is used, so the export contains every row matching the
		// filter.
		List<Emr_Fault_Vo> list = emrFaultDetailService.selectByCol(emrFaultVo);
		//科室字典
		Emr_Dictionary dic = new Emr_Dictionary();
		// Only dictionary entries with effective 1 under dept_code are loaded; a department code
		// with no such entry stays as a code in the sheet.
		dic.setEffective(1);
		dic.setTypecode("dept_code");
		List<Emr_Dictionary> dicList = emrDictionaryService.dicByTypeCode(dic);
		//缺陷选项
		Emr_Fault_Type obj = new Emr_Fault_Type();
		obj.setEffective(1);
		// Only fault types with effective 1 are used to turn ids into names.
		List<Emr_Fault_Type> typeList = emrFaultTypeService.selectByCol(obj);
		for(int i =0 ;i< list.size();i++){
			String assortId = list.get(i).getAssortId();
			// assortId holds a comma list of fault type ids, and each id that matches a loaded
			// type is replaced in the string by that type's name, as a whole item only, e.g. "3,7"
			// with type 3 named A and type 7 named B becomes "A,B", and "1,12" keeps 12 for type 12.
			if(assortId != ""&& assortId != null) {
				String[] assortArr =  assortId.split(",");
				for(int j = 0;j<typeList.size();j++) {
					String id = String.valueOf(typeList.get(j).getId());
					if(Arrays.asList(assortArr).contains(id)) {
						assortId = assortId.replaceAll("(?<![^,])" + id + "(?![^,])", Matcher.quoteReplacement(typeList.get(j).getTypeName()));
						list.get(i).setAssortId(assortId);
					}
				}
			}
			// Each dictionary entry is checked against both the discharge department and the
			// admission department, and a match rewrites that field with the entry's name. Both
			// fields are read again on every pass, so once a code is replaced, later entries are
			// compared against the name.
			for(int k = 0;k<dicList.size();k++){
				String deptName = list.get(i).getDeptName();
				String deptAdmissionTo = list.get(i).getDeptAdmissionTo();
				if(deptName != null && deptName.equals(dicList.get(k).getCode())){
					deptName = deptName.replace(deptName,dicList.get(k).getName());
					list.get(i).setDeptName(deptName);
				}
				if(deptAdmissionTo != null && deptAdmissionTo.equals(dicList.get(k).getCode())){
					deptAdmissionTo = deptAdmissionTo.replace(deptAdmissionTo,dicList.get(k).getName());
					list.get(i).setDeptAdmissionTo(deptAdmissionTo);
				}
			}
		}
		// The yyyyMMddHHmmss suffix gives each export a distinct file name down to the second.
		String fileName = "缺陷信息数据"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		// The content type is set before the exporter writes the body, with gbk as the charset for
		// the Chinese headers.
		response.setContentType("application/ms-excel;charset=gbk");
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list ,fileName,response);
	}

	/**
	 * 列表数据
	 * @param request
	 * @param response
	 * @param emrFaultDetail
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getFaultList")
	public List<Emr_Fault_Vo> getFaultList(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail){
		// Unpaged lookup filtered by the bound Emr_Fault_Detail fields, whereas faultList filters
		// by Emr_Fault_Vo.
		return emrFaultDetailService.selectByColumn(emrFaultDetail);
	}
	/**
	 * 分页列表数据
	 * @param request
	 * @param response
	 * @param emrFaultDetail
	 * @param offset
	 * @param limit
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getFaultPage")
	public OffsetLimitPage getFaultPage(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail,Integer offset,Integer limit){
		// Paged form of getFaultList; offset and limit go to the service unchanged.
		return emrFaultDetailService.selectByColumn(emrFaultDetail,offset,limit);
	}

	/**
	 * 添加/编辑病案缺陷维护
	 * @param request
	 * @param response
	 * @param emrFaultVo
	 * @return
	 */
	@Transactional
	@ResponseBody
	@RequestMapping("/addFaultList")
	public String addFaultList(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Vo emrFaultVo){
		String result = "";

		// The user name is read from the Shiro session attribute userSession and stored as the
		// creator of every row inserted below.
		Subject currentUser = SecurityUtils.getSubject();
		Session session = currentUser.getSession();
		String username = (String) session.getAttribute("userSession");
		SimpleDateFormat format1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format1.format(new Date());
		// Nothing is written without archiveDetailId. When an id is given with a role and fault
		// types, the existing row is deleted first, so an edit is a delete followed by fresh
		// inserts, not an update; without them the row stays and only the message comes back.
		if(emrFaultVo.getArchiveDetailId() != null){
			if(emrFaultVo.getId() != null && emrFaultVo.getBackFlag() != null && !emrFaultVo.getBackFlag().equals("")
					&& emrFaultVo.getAssortId() != null && !"".equals(emrFaultVo.getAssortId())){
				emrFaultDetailService.deleteById(emrFaultVo.getId());
			}

			// backFlag is a comma list of roles, and each role gets its own set of rows. An empty
			// value returns the role message.
			if(emrFaultVo.getBackFlag() != null && !emrFaultVo.getBackFlag().equals("")){
				String roleVal = emrFaultVo.getBackFlag();
				if(roleVal.indexOf(",")!=-1){
					Emr_Fault_Detail emrFaultDetail = new Emr_Fault_Detail();
					emrFaultDetail.setCreater(username);
					emrFaultDetail.setCreateTime(nowTime);
					emrFaultDetail.setArchiveDetailId(emrFaultVo.getArchiveDetailId());
					emrFaultDetail.setContent(emrFaultVo.getContent());
					emrFaultDetail.setDealFlag("0");
					// The same detail object is reused: for each role its backFlag is set, and
					// then one row is inserted per fault type.
					String[] arr=roleVal.split(",");
					for(int j =0;j<arr.length;j++){
						emrFaultDetail.setBackFlag(arr[j]);
						if(emrFaultVo.getAssortId() != null && !"".equals(emrFaultVo.getAssortId())){
							if(emrFaultVo.getAssortId().indexOf(",")!=-1){
								int bol = 0;
								int sum =0;
								// assortId and backContent are parallel comma lists, with the i-th
								// type id paired with the i-th amount, e.g. assortId "2,5" and
								// backContent "10,20.5" insert type 2 at 10 and type 5 at 20.5.
								String[] assortArr=emrFaultVo.getAssortId().split(",");
								String[] priceArr=emrFaultVo.getBackContent() == null ? new String[0] : emrFaultVo.getBackContent().split(",");
								for(int i=0;i<assortArr.length;i++){
									String assortId=assortArr[i];
									emrFaultDetail.setAssortId(assortId);
									emrFaultDetail.setPrice(null);
									if(i < priceArr.length && !"".equals(priceArr[i])){
										//金额
										BigDecimal price = new BigDecimal(priceArr[i]);
										emrFaultDetail.setPrice(price);
									}
									bol=emrFaultDetailService.insertSel(emrFaultDetail);
									if(bol==1){
										sum++;
									}
								}
								// Success is reported only if every insert of every role returned
								// one affected row.
								if(sum==assortArr.length && !result.equals("保存失败!")){
									result = "保存成功！";
								}else {
									result = "保存失败!";
								}
							}else{
								// With a single type id, the whole of backContent is parsed as its
								// amount.
								emrFaultDetail.setAssortId(emrFaultVo.getAssortId());
								if(emrFaultVo.getBackContent() != null && !"".equals(emrFaultVo.getBackContent())){
									//金额
									BigDecimal price = new BigDecimal(emrFaultVo.getBackContent());
									emrFaultDetail.setPrice(price);
								}
								int bol =emrFaultDetailService.insertSel(emrFaultDetail);
								if(bol==1 && !result.equals("保存失败!")){
									result = "保存成功！";
								}else {
									result = "保存失败!";
								}
							}
						}else{
							result = "无缺陷项！";
						}
					}
				}else{
					// With a single role, the fields are set up as above and then the same
					// per-type insertion runs without the role loop.
					Emr_Fault_Detail emrFaultDetail = new Emr_Fault_Detail();
					emrFaultDetail.setBackFlag(roleVal);
					emrFaultDetail.setCreater(username);
					emrFaultDetail.setCreateTime(nowTime);
					emrFaultDetail.setArchiveDetailId(emrFaultVo.getArchiveDetailId());
					emrFaultDetail.setContent(emrFaultVo.getContent());
					emrFaultDetail.setDealFlag("0");
					if(emrFaultVo.getAssortId() != null && !"".equals(emrFaultVo.getAssortId())){
						if(emrFaultVo.getAssortId().indexOf(",")!=-1){
							int bol = 0;
							int sum =0;
							String[] assortArr=emrFaultVo.getAssortId().split(",");
							String[] priceArr=emrFaultVo.getBackContent() == null ? new String[0] : emrFaultVo.getBackContent().split(",");
							for(int i=0;i<assortArr.length;i++){
								String assortId=assortArr[i];
								emrFaultDetail.setAssortId(assortId);
								emrFaultDetail.setPrice(null);
								if(i < priceArr.length && !"".equals(priceArr[i])){
									//金额
									BigDecimal price = new BigDecimal(priceArr[i]);
									emrFaultDetail.setPrice(price);
								}
								bol=emrFaultDetailService.insertSel(emrFaultDetail);
								if(bol==1){
									sum++;
								}
							}
							if(sum==assortArr.length){
								result = "保存成功！";
							}else {
								result = "保存失败!";
							}
						}else{
							emrFaultDetail.setAssortId(emrFaultVo.getAssortId());
							if(emrFaultVo.getBackContent() != null && !"".equals(emrFaultVo.getBackContent())){
								//金额
								BigDecimal price = new BigDecimal(emrFaultVo.getBackContent());
								emrFaultDetail.setPrice(price);
							}
							int bol =emrFaultDetailService.insertSel(emrFaultDetail);
							if(bol==1){
								result = "保存成功！";
							}else {
								result = "保存失败!";
							}
						}
					}else{
						result = "无缺陷项！";
					}
				}
			}else{
				result = "退回角色不为空！";
			}
		}else{
			result = "病案不存在！";
		}
		return result;
	}

	/**
	 * 根据id删除病案缺陷维护
	 * @param request
	 * @param response
	 * @param emrFaultVo
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/delFault")
	public String delFault(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Vo emrFaultVo){
		String result = "";
		// Without an id nothing is deleted and an empty string is returned.
		if(emrFaultVo.getId() != null){
			int bol =  emrFaultDetailService.deleteById(emrFaultVo.getId());
			if(bol == 1){
				result = "删除成功！";
			}else{
				result = "删除失败！";
			}
		}
		return result;
	}

	/**
	 * 病案缺陷 数据处理
	 * @param request
	 * @param response
	 * @param emrFaultVo
	 * @return
	 */
	@Transactional
	@ResponseBody
	@RequestMapping("/dealFault")
	public String dealFault(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Vo emrFaultVo){
		String result = "";
		int bol = 0;
		Subject currentUser = SecurityUtils.getSubject();
		Session session = currentUser.getSession();
		String username = (String) session.getAttribute("userSession");
		SimpleDateFormat format1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format1.format(new Date());
		if(emrFaultVo.getId() != null){
			// The record is loaded first so that the toggle below starts from its stored state.
			Emr_Fault_Detail entity =	emrFaultDetailService.selectById(emrFaultVo.getId());
			if(entity != null){
				// Toggles dealFlag. "0" becomes "1" and records who handled the record and when;
				// "1" becomes "0" and clears both fields. Any other value is written back
				// unchanged.
				if(entity.getDealFlag().equals("0")){
					entity.setDealFlag("1");
					entity.setDealPerson(username);
					entity.setDealTime(nowTime);
				}else if(entity.getDealFlag().equals("1")){
					entity.setDealFlag("0");
					entity.setDealPerson("");
					entity.setDealTime("");
				}

				// The whole entity is written back by primary key, and success means exactly one
				// row changed.
				bol =   emrFaultDetailService.updateCloByPrimaryKey(entity);
				if(bol == 1){
					result = "操作成功！";
				}else{
					result = "操作失败！";
				}
			}else{
				result = "不存在该缺陷记录！";
			}
		}else{
			result = "不存在该缺陷记录！";
		}

		return result;
	}

	/**
	 * 缺陷金额统计显示
	 * @param request
	 * @param response
	 * @param emrFaultDetail
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getTotal")
	public Emr_Fault_Detail getTotal(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Detail emrFaultDetail){
		// The service's department total for the bound filter is returned as JSON.
		return emrFaultDetailService.selectByDept(emrFaultDetail);
	}

}
