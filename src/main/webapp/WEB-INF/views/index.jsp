<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案归档</title></head>
<body>
<h1>病案归档系统</h1>
<p>当前用户：<%= org.apache.shiro.SecurityUtils.getSubject().getSession().getAttribute("userSession") %></p>
<ul>
  <li><a href="inHosp/inHospitals">在院浏览</a></li>
  <li><a href="beHosp/beHosps">出院浏览</a></li>
  <li><a href="commCtr/commList">科主任审核</a></li>
  <li><a href="fault/faults">病案缺陷</a></li>
  <li><a href="faultType/faultTypes">缺陷类型维护</a></li>
  <li><a href="medicalRecall/recall">病案召回</a></li>
  <li><a href="dictionary/dictionarys">字典维护</a></li>
  <li><a href="vCount/vCounts">归档统计</a></li>
  <li><a href="vCount2/vCounts">科室缺陷与主任工作量统计</a></li>
</ul>
</body>
</html>
