<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>归档统计</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>归档统计</h1>
<form class="q" data-list="vCountList" data-table="t" data-limit="10">
  科室代码 <input name="deptCode" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="deptCode:科室代码,deptName:科室名称,outNum:出院人数,fileNum:已归档,unfileNum:未归档,deathNum:死亡人数,fileRate:归档率(%),day2Rate:2日率(%),day3Rate:3日率(%),day7Rate:7日率(%)"></table>
<form class="act" action="vCountNumList">科室代码 <input name="deptCode" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date"> <button>统计数据（不分页）</button></form>
<h2>病历清单导出</h2>
<form>出院科室 <input name="deptName" data-f="t.deptCode" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button formaction="exportExcel2">导出未归档病历（出院超过2日）</button> <button formaction="exportExcel3">导出超过7天的初审和已归档</button></form>
<form class="act" action="HomepageDic"><button>首页字典接口检查</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
