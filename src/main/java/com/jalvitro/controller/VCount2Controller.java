/*
 * Serves the vCountList2 page and two JSON lists that V_CountService builds from the bound
 * V_Count2 filter. One list comes from selByDept and one from selByCharge, and each is returned
 * directly as the response body.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.V_Count2;
import com.jalvitro.service.V_CountService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("vCount2")
public class VCount2Controller {
	@Autowired
	private V_CountService v_countService;
	/**
	 * 页面跳转
	 * @param model
	 * @return
	 */
	@RequestMapping("/vCounts")
	public String vCounts(Model model)
	{
		return "vCountDir/vCountList2";
	}
	
	/**
	 * 住院单列表
	 * @param response
	 * @param vCount2
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/selByDept")
	public List<V_Count2> selByDept(HttpServletResponse response, V_Count2 vCount2) throws Exception
	{
		// Request fields bound into vCount2 are the query criteria, and the resulting list becomes
		// the JSON body.
		return v_countService.selByDept(vCount2);
		
	}
	/**
	 * 主任工作量
	 * @param response
	 * @param vCount2
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/selByCharge")
	public List<V_Count2> selByCharge(HttpServletResponse response, V_Count2 vCount2) throws Exception
	{
		
		// Binds the same way as selByDept, but the service's selByCharge query supplies the rows.
		return v_countService.selByCharge(vCount2);
		
	}
}
