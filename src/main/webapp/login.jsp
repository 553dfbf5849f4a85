<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案归档 - 登录</title></head>
<body>
<h1>病案归档系统</h1>
<p>请从医院权限系统进入本系统。</p>
<form action="${pageContext.request.contextPath}/login" method="get">
    <label>用户名 <input name="userName"></label>
    <label>令牌 <input name="token"></label>
    <button type="submit">进入</button>
</form>
</body>
</html>
