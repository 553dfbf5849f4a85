<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案召回</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>病案召回</h1>
<form class="q" data-list="recallList" data-table="t" data-limit="10">
  住院号 <input name="inpNo" size="10"> 姓名 <input name="name" size="8"> 出院科室 <input name="deptName" size="8">
  召回状态 <select name="state"><option value="">全部</option><option>未召回</option><option>已召回</option></select>
  归档状态 <input name="archivestate" size="6"> 日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:ID,archiveDetailId:病历清单id,inpNo:住院号,visitId:住院次数,name:名字,sex:性别,deptAdmissionTo:入院科室,admissionDateTime:入院日期,deptName:出院科室,dischargeDateTime:出院日期,state:状态,archivestate:归档状态,recallReason:召回原因,createTime:创建时间"></table>
<h2>召回（勾选一行带出病历id）</h2>
<form class="act" action="updateState">病历id <input name="archiveDetailId" data-f="t.archiveDetailId">
  召回原因（空则默认） <input name="recallReason"> 状态 <input name="state" value="已召回" size="6"> <button>召回</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
