<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>科主任审核</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>科主任审核</h1>
<form class="q" data-list="commitList" data-table="t" data-limit="10">
  住院号 <input name="inpNo" size="10"> 姓名 <input name="name" size="8"> 出院科室 <input name="deptName" size="8">
  主管医生 <input name="doctorInCharge" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:病历清单id,inpNo:住院号,visitId:住院次数,name:名字,sex:性别,deptName:出院科室,dischargeDateTime:出院日期,doctorInCharge:主管医生,archivestate:状态,doctorName:医生,cmtDoctorDate:医生提交日期,nurseName:护士,cmtNurseDate:护士提交日期"></table>
<h2>审核（勾选一行带出病历id）</h2>
<form class="act" action="getDetailByArchId">病历id <input name="archiveDetailId" data-f="t.id"> <button>查看缺陷详情</button></form>
<form class="act" action="updateDetailByArchivId">病历id <input name="archiveDetailId" data-f="t.id"> 缺陷记录id <input name="id" size="4">
  缺陷类型 <select name="assortId" data-opts="getFaultType" data-v="id" data-t="typeName"></select>
  退回角色 <select name="backFlag"><option>医生</option><option>护士</option></select> 退回原因 <input name="content"> <button>退回</button></form>
<form class="act" action="updateStateByArchivId">病历id <input name="archiveDetailId" data-f="t.id"> <button>归档</button></form>
<form action="getImg2" target="_blank">查看文件：路径 <input name="path" size="40"> <button>打开</button></form>

<h2>科室归档情况报表</h2>
<form class="q" data-list="bbSelPage" data-table="b" data-limit="10">
  科室编码 <input name="deptName" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportBbSelExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="b" border="1" data-cols="deptName:科室编码,name:科室名称,checkDoctor:出院人数,lockinfo:已初审,inpNo:未初审,visitId:超期未初审"></table>
<h2>超期病历详情</h2>
<form class="q" data-list="bbSelPage2" data-table="c" data-limit="10">
  科室编码 <input name="deptName" size="8"> 出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportBbSel2Excel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="c" border="1" data-cols="id:病历清单id,inpNo:住院号,visitId:住院次数,name:名字,deptName:科室编码,doctorName:科室名称,doctorInCharge:主管医生,archivestate:状态,admissionDateTime:入院日期,dischargeDateTime:出院日期,nurseName:超期天数"></table>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
