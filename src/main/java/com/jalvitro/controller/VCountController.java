/*
 * Serves the statistics pages under vCount: per-department count rows from V_CountService,
 * returned paged or whole, and three Excel exports written through ExportExcelUtil. The two
 * archive exports load Archive_Master rows and replace their department codes with names from the
 * effective dept_code entries of Emr_DictionaryService before writing. HomepageDic makes a SOAP
 * call to the address in the HomepageDictionary property. Handlers share no mutable state beyond
 * the injected services and that property.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.entity.V_Count;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.V_CountService;
import com.jalvitro.util.ExportExcelUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("vCount")
public class VCountController {
	@Autowired
	private V_CountService v_countService;
	@Autowired
	private Archive_MasterService archiveMasterService;	
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	/**
	 * Endpoint address for the Axis call in HomepageDic.
	 */
	@Value("${HomepageDictionary}")
	private String HomepageDictionary;
	@RequestMapping("/vCounts")
	public String vCounts(Model model){
      return "vCountDir/vCountList";
	}
	/**
	 * offset and limit go straight to the service, which builds the OffsetLimitPage; vCount
	 * carries the filter fields bound from request parameters.
	 */
	@ResponseBody
	@RequestMapping("/vCountList")
	public OffsetLimitPage vCountList(HttpServletRequest request, HttpServletResponse response,
			V_Count vCount,Integer offset, Integer limit){
		 return v_countService.selectPageByClo(vCount,offset,limit);
	}
	/**
	 * Same filter as vCountList but unpaged, so every matching row comes back; exportExcel runs
	 * the same query.
	 */
	@ResponseBody
	@RequestMapping("/vCountNumList")
	public List<V_Count> vCountNumList(HttpServletResponse response, V_Count vCount) throws Exception{
		return v_countService.selectByCol(vCount);
	}
	@ResponseBody
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response,V_Count vCount) throws Exception{
		// Headers and field names are parallel comma-separated lists, ten entries each, in the
		// same order; a new column must go into both at the same position.
		String tableThNames = "科室代码,科室名称,出院人数,已归档,未归档,死亡人数,归档率(%),2日率(%),3日率(%),7日率(%)";
		String fieldCns = "deptCode,deptName,outNum,fileNum,unfileNum,deathNum,fileRate,day2Rate,day3Rate,day7Rate";
		List<V_Count> list= v_countService.selectByCol(vCount);
		// The pattern yields fourteen digits, year through second, so two exports started in the
		// same second get the same file name.
		String fileName = "统计数据" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		// The content type and gbk charset are set before expordExcel writes, since headers cannot
		// change once the response is committed.
		response.setContentType("application/ms-excel;charset=gbk");
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);
	}
	@ResponseBody
	@RequestMapping("/exportExcel2")
	public void exportExcel2(HttpServletResponse response,Archive_Master_Vo archiveMasterVo) throws Exception{
		String tableThNames = "名字,入院科室,入院日期,出院科室,出院日期,主管医生";
		String fieldCns = "name,deptAdmissionTo,admissionDateTime,deptName,dischargeDateTime,doctorInCharge";
		List<Archive_Master> list= archiveMasterService.selectByUnfile2(archiveMasterVo);
            Emr_Dictionary dic = new Emr_Dictionary();
            dic.setEffective(1);
            dic.setTypecode("dept_code");
            // Only dictionary rows with effective 1 and typecode dept_code are loaded, once per
            // export, and every record is checked against every entry.
            List<Emr_Dictionary> dicList = emrDictionaryService.dicByTypeCode(dic);
            // replace department codes with their dictionary names
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < dicList.size(); k++) {
                    // Both values are re-read from the record on each dictionary pass, so after a
                    // code is replaced, later passes compare the name; a name equal to another
                    // entry's code would be replaced again. Unmatched codes stay as they are.
                    String deptName = list.get(i).getDeptName();
                    String deptAdmissionTo = list.get(i).getDeptAdmissionTo();
                    		if(deptName!=null&&deptName.equals(dicList.get(k).getCode())){
                    			 // Replacing the whole string within itself yields just the
                    			 // dictionary name, e.g. a deptName of 0101 becomes that entry's
                    			 // name.
                    			 deptName = deptName.replace(deptName, dicList.get(k).getName());
                                 list.get(i).setDeptName(deptName);
                    		}
                    		if(deptAdmissionTo!=null&&deptAdmissionTo.equals(dicList.get(k).getCode())){
                                deptAdmissionTo = deptAdmissionTo.replace(deptAdmissionTo, dicList.get(k).getName());
                                list.get(i).setDeptAdmissionTo(deptAdmissionTo);
                    		}
                }
            }
		String fileName = "未归档病历列表" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		response.setContentType("application/ms-excel;charset=gbk");
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);
	}
	@ResponseBody
	@RequestMapping("/exportExcel3")
	public void exportExcel3(HttpServletResponse response,Archive_Master_Vo archiveMasterVo) throws Exception{
		// Seven columns; the last header, a delay in days, is filled from the cmtNurse field of
		// each row returned by sel7DayByCol.
		String tableThNames = "名字,入院科室,入院日期,出院科室,出院日期,主管医生,推迟天数";
		String fieldCns = "name,deptAdmissionTo,admissionDateTime,deptName,dischargeDateTime,doctorInCharge,cmtNurse";
		List<Archive_Master> list= archiveMasterService.sel7DayByCol(archiveMasterVo);
            Emr_Dictionary dic = new Emr_Dictionary();
            dic.setEffective(1);
            dic.setTypecode("dept_code");
            List<Emr_Dictionary> dicList = emrDictionaryService.dicByTypeCode(dic);
            // replace department codes with their dictionary names
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < dicList.size(); k++) {
                    String deptName = list.get(i).getDeptName();
                    String deptAdmissionTo = list.get(i).getDeptAdmissionTo();
                    	 if(deptName!=null&&deptName.equals(dicList.get(k).getCode())){
                        	deptName = deptName.replace(deptName, dicList.get(k).getName());
                        	list.get(i).setDeptName(deptName);
                    	 }
                    	 if(deptAdmissionTo!=null&&deptAdmissionTo.equals(dicList.get(k).getCode())){
                            deptAdmissionTo = deptAdmissionTo.replace(deptAdmissionTo, dicList.get(k).getName());
                            list.get(i).setDeptAdmissionTo(deptAdmissionTo);
                    	 }
                }
            }

		String fileName = "超过7天的初审和已归档列表" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();
		response.setContentType("application/ms-excel;charset=gbk");
		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);
	}
	
	 @ResponseBody
	 @RequestMapping(value = "/HomepageDic")
	 public String HomepageDic(HttpServletRequest request, HttpServletResponse response){
		  String result = "";
		  try{
		     // A fresh Axis client is built per request: operation CheckData in the shown
		     // namespace, one string input masterId, string result.
		     Service service = new Service();
		     Call call = (Call) service.createCall();
		     call.setTargetEndpointAddress(HomepageDictionary);
		     call.setOperationName(new QName("http://interfaces.ann.com/","CheckData"));
	         call.addParameter("masterId",XMLType.XSD_STRING, ParameterMode.IN);
	         call.setReturnType(XMLType.XSD_STRING);
	         // The argument is a fixed literal, so every call sends the same masterId whatever the
	         // request holds.
	         result = (String) call.invoke(new Object[]{"02e4ba46662327995711"});
	  }catch(Exception e){
		  // Any failure, remote or in the String cast, leaves result empty and sets status 502, so
		  // the caller gets an empty body with a gateway error.
		  response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
      }
		 return result;
	 }
	
}
