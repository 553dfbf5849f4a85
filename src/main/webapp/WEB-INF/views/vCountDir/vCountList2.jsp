<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>科室缺陷与主任工作量统计</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>科室缺陷与主任工作量统计</h1>
<h2>科室缺陷统计</h2>
<form class="q" data-list="selByDept" data-table="t">
  科室代码 <input name="deptCode" size="8"> 缺陷日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="deptCode:科室代码,deptName:科室名称,num:缺陷数,total:缺陷金额"></table>
<h2>主任工作量</h2>
<form class="q" data-list="selByCharge" data-table="c">
  科室代码 <input name="deptCode" data-f="t.deptCode" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <span class="info"></span>
</form>
<table id="c" border="1" data-cols="doctorInCharge:主管医生,num:病历数"></table>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
