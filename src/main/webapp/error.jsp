<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案归档 - 错误</title></head>
<body>
<h1>出错了</h1>
<p>没有权限或页面不存在。</p>
<p><a href="${pageContext.request.contextPath}/toLogin">返回登录</a></p>
</body>
</html>
