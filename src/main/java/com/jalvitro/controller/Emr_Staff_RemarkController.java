/*
 * Exposes JSON endpoints that list, save and delete staff remark records through
 * Emr_Staff_RemarkService. updateByClo either inserts or updates, depending on whether an id is
 * bound. Each handler returns the service result directly, and 0 when nothing is done.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Emr_Staff_Remark;
import com.jalvitro.service.Emr_Staff_RemarkService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/staffRemark")
public class Emr_Staff_RemarkController {
	
	@Autowired
	private Emr_Staff_RemarkService emrStaffRemarkService;
	
	@ResponseBody
	@RequestMapping("/staffRemarkList")
	public List<Emr_Staff_Remark> staffRemarkList(HttpServletRequest request, HttpServletResponse response,Emr_Staff_Remark emrStaffRemark)
	{
		// Bound request fields form the query filter for the returned list.
		return emrStaffRemarkService.selectByCol(emrStaffRemark);
	}
	
	@ResponseBody
	@RequestMapping("/updateByClo")
	public int updateByClo(HttpServletRequest request, HttpServletResponse response,Emr_Staff_Remark emrStaffRemark)
	{
		int bol = 0;
		// With an id, the record is updated only if selectById finds it, so an unknown id returns
		// 0. Without an id, a new record is inserted.
		if(emrStaffRemark.getId() != null  )
		{
			Emr_Staff_Remark staffRemark = emrStaffRemarkService.selectById(emrStaffRemark.getId());
			if(staffRemark != null)
			{
				bol = emrStaffRemarkService.updateByClo(emrStaffRemark);			
			}
		}
		else
		{
			bol = emrStaffRemarkService.insertClo(emrStaffRemark);
		}
		return bol;
	}
	
	@ResponseBody
	@RequestMapping("/delById")
	public int delById(HttpServletRequest request, HttpServletResponse response, Integer id)
	{
		int bol = 0;
		// A missing id returns 0 without calling the service.
		if(id !=null)
		{
			bol = emrStaffRemarkService.delById(id);
		}
		return bol;
	}
	
	
}
