<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案归档</title></head>
<body>
<h1>病案归档系统</h1>
<p>当前用户：<%= org.apache.shiro.SecurityUtils.getSubject().getSession().getAttribute("userSession") %></p>
</body>
</html>
