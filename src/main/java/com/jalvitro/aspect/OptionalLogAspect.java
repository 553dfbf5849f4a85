/*
 * Writes an Emr_Log row after each run of a handler marked @OptionalLog: the annotation's methods
 * text as title, the acting user from the Shiro session attribute userSession, the time, the
 * system flag that insertLog writes, and the caller's address.
 */
package com.jalvitro.aspect;

import com.jalvitro.annotation.OptionalLog;
import com.jalvitro.entity.Emr_Log;
import com.jalvitro.service.LogService;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
public class OptionalLogAspect {
	@Autowired
	private LogService logService;

	@After("@annotation(optionalLog)")
	public void log(OptionalLog optionalLog) {
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
		Emr_Log log = new Emr_Log();
		log.setLogTitle(optionalLog.methods());
		log.setCreater((String) SecurityUtils.getSubject().getSession().getAttribute("userSession"));
		log.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		log.setSysFlag("EMR_Medical_Record");
		log.setIp(request.getRemoteAddr());
		logService.insert(log);
	}
}
