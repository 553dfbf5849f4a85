/*
 * Serves the dictionary page and JSON endpoints that list, delete and save dictionary entries
 * through Emr_DictionaryService. saveInfo updates when the bound entry has an id and inserts when
 * it does not, stamping the Shiro session's user name and the current time. Before an insert it
 * queries the service for a clash, either on code within the same parent or on type code. Outcomes
 * come back as counts or as Chinese result messages.
 */
package com.jalvitro.controller;

import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.service.Emr_DictionaryService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dictionary")
public class DictionaryController {
	
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	
	/**
	 *页面跳转
	 * @param model
	 * @return
	 */
	@RequestMapping("/dictionarys")
	public String dictionarys(Model model)
	{	
		return "dictionaryDir/dictionary";
	}
	
	/**
	 * 字典数据查询列表
	 * @param request
	 * @param response
	 * @param emrDictionary
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/dicList")
	public List<Emr_Dictionary> dicList(HttpServletRequest request, HttpServletResponse response, Emr_Dictionary emrDictionary)
	{
		// The form fields bound into emrDictionary act as the filter, and the returned list is
		// serialized as the JSON body.
		return emrDictionaryService.dicByClo(emrDictionary);
	}

	/**
	 * 根据id删除一条数据
	 * @param request
	 * @param response
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/delById")
	public int delById(HttpServletRequest request, HttpServletResponse response, Integer id)
	{
		// Without an id nothing is deleted and 0 is returned; otherwise the service's count is
		// passed back.
		int bol = 0;
		if(id !=null)
		{
			bol = emrDictionaryService.delById(id);
		}
		return bol;
	}
	
	/**
	 * 保存修改和添加信息
	 * @param request
	 * @param response
	 * @param emrDictionary
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/saveInfo")
	public String saveInfo(HttpServletRequest request, HttpServletResponse response, Emr_Dictionary emrDictionary)
	{
		String result = "";
		int bol = 0;
		// dic2 is a probe that holds only the fields being checked for duplicates, so other fields
		// of the new entry do not narrow the query.
		Emr_Dictionary dic2 = new Emr_Dictionary();
		// The user name comes from the Shiro session attribute "userSession" and is null if that
		// attribute was never set.
		Subject currentUser = SecurityUtils.getSubject();
		//拿到Session         
		Session session = currentUser.getSession();
		//取出session里面的值
		String username = (String)session.getAttribute("userSession");      
		// Timestamps are stored as text in yyyy-MM-dd HH:mm:ss form; a fresh SimpleDateFormat per
		// call avoids sharing that non-thread-safe class.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime =  format1.format(new Date());
		// An id means the entry already exists, so only updater and update time are set and no
		// duplicate check runs; a count of 1 is reported as success.
		if(emrDictionary.getId() != null)
		{
			emrDictionary.setUpdater(username);
			emrDictionary.setUpdateTime(nowTime);
			bol = emrDictionaryService.updateCloById(emrDictionary);
			if(bol == 1)
			{
				result ="修改成功！";
			}
			else
			{
				result ="修改失败！";
			}
		}
		else
		{
			emrDictionary.setCreater(username);
			emrDictionary.setCreateTime(nowTime);
			// With a code, uniqueness is checked on code plus parentId. For example, code A01
			// under parent 3 is rejected only if an entry under parent 3 already has A01.
			if(emrDictionary.getCode() !=null && !"".equals(emrDictionary.getCode()))    //判断是是名称+编码还是只传名称
			{
				dic2.setCode(emrDictionary.getCode());
				dic2.setParentId(emrDictionary.getParentId());
				List<Emr_Dictionary> list = emrDictionaryService.dicByClo(dic2);
				// A single match is enough to block the insert and return the "code exists"
				// message.
				if(list.size()<=0)         //判断编码是否存在
				{
					bol = emrDictionaryService.insertSel(emrDictionary);
					if(bol == 1)
					{
						result ="添加成功！";
					}
					else
					{
						result ="添加失败！";
					}
				}
				else
				{
					result ="代码已存在！";
				}
			}
			else
			{
				// Without a code the probe carries only the type code, so any existing entry with
				// that type code blocks the insert.
				dic2.setTypecode(emrDictionary.getTypecode());
				List<Emr_Dictionary> list = emrDictionaryService.dicByClo(dic2);
				if(list.size()<=0)         //判断类型编码是否存在
				{
					bol = emrDictionaryService.insertSel(emrDictionary);
					if(bol == 1)
					{
						result ="添加成功！";
					}
					else
					{
						result ="添加失败！";
					}
				}
				else
				{
					result ="代码已存在！";
				}
			}
			
		}
		return result;
	}
}
