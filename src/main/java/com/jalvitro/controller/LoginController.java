/*
 * Handles login and page navigation. login authenticates the user named in the request through
 * Shiro, stores the request's token in the HTTP session and renders the index view. The other
 * mappings redirect to static JSP pages or render index directly. The three fields are injected
 * from configuration properties.
 */
package com.jalvitro.controller;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class LoginController {
	
	@Value("${POWER_URLHEAD}")
	private String POWER_URLHEAD;
	
	@Value("${POWER_JSP}")
	private String POWER_JSP;
	
	@Value("${powerUrl}")
	private String powerUrl;
	
	/**
	 * nginx反向代理页面
	 * @param model
	 * @return
	 */
	@RequestMapping("/toLogin")
	public String toLogin(Model model)
	 {	
		// The "redirect:" prefix makes the client request login.jsp anew instead of rendering it
		// in this request.
		return "redirect:/login.jsp";
	}
	
	
	/**
	 * 跳转系统
	 * @param model
	 * @param request
	 * @return
	 */
   @RequestMapping("/login")
	public String login(Model model,HttpServletRequest request)
	{   
	   
	   String token = request.getParameter("token");
       String userName = request.getParameter("userName");
       UsernamePasswordToken userToken = new UsernamePasswordToken(userName,"123456");
       //获取当前的Subject  
       Subject subject = SecurityUtils.getSubject();  
       //在调用了login方法后,SecurityManager会收到AuthenticationToken,并将其发送给已配置的Realm执行必须的认证检查  
       subject.login(userToken);  
       // The view receives the POWER_JSP property under the attribute name POWER_URLHEAD.
       model.addAttribute("POWER_URLHEAD",POWER_JSP); 
       // This runs only after subject.login returns; a failed Shiro authentication throws, so the
       // token is never stored.
       request.getSession().setAttribute("token", token);
		return "index";
	}
	
	/**
	 * 跳转主页
	 * @param response
	 * @param request
	 * @param model
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/index")
	public String index(HttpServletResponse response, HttpServletRequest request, Model model) throws IOException
	{
		return "index";
	}
	
	@RequestMapping("/toError")
	public String error(Model model)
	{
		return "redirect:/error.jsp";
	}
}
