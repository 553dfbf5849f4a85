/*
 * Exposes web endpoints to list, create or update, and delete fault types through
 * Emr_Fault_TypeService, answering with the view name, a JSON list, or the affected row count.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Emr_Fault_Type;
import com.jalvitro.service.Emr_Fault_TypeService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/faultType")
public class faultTypeController {

	@Autowired
	private Emr_Fault_TypeService emrFaultTypeService;

	@RequestMapping("/faultTypes")
	public String faultTypes(Model model) {
		return "faultTypeDir/faultTypeList";
	}

	/**
	 * 查询缺陷类型
	 * @param request
	 * @param response
	 * @param emrFaultType
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/faultTypeList")
	public List<Emr_Fault_Type> faultTypeList(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Type emrFaultType){
		// The bound Emr_Fault_Type fields act as the filter for the service query.
		return emrFaultTypeService.selectByCol(emrFaultType);
	}

	/**
	 * 新增/修改缺陷类型
	 * @param request
	 * @param response
	 * @param emrFaultType
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/updateByClo")
	public int updateByClo(HttpServletRequest request, HttpServletResponse response,Emr_Fault_Type emrFaultType){
		int bol = 0;
		// With an id, the row is updated only if it still exists, and 0 is returned otherwise;
		// without an id, a new type is inserted. The returned count is the service's result.
		if(emrFaultType.getId() != null) {
			if(emrFaultTypeService.selectById(emrFaultType.getId())!= null){
				bol = emrFaultTypeService.updateByClo(emrFaultType);
			}
		}else{
			bol = emrFaultTypeService.insertClo(emrFaultType);
		}
		return bol;
	}

	/**
	 * 删除缺陷类型
	 * @param request
	 * @param response
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/delById")
	public int delById(HttpServletRequest request, HttpServletResponse response,Integer id){
		int bol = 0;
		// A missing id returns 0 without calling the service.
		if(id != null){
			bol = emrFaultTypeService.delById(id);
		}
		return bol;
	}
}
