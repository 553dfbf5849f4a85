/*
 * Exposes one JSON route that passes the Zd_Assort bound from request parameters to
 * Zd_AssortService.selectByColm and returns the list it gets back.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Zd_Assort;
import com.jalvitro.service.Zd_AssortService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/zdAssort")
public class ZdAssortController {
	@Autowired
	private Zd_AssortService zdAssortService;

	
	@ResponseBody
	@RequestMapping("/getAssort")
	public List<Zd_Assort> getAssort(HttpServletResponse response, Zd_Assort zdAssort)throws Exception {
		return zdAssortService.selectByColm(zdAssort);
	}
}
