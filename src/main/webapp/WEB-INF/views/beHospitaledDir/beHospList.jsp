<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>出院浏览</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>出院浏览</h1>
<form class="q" data-list="beHospList" data-table="t" data-limit="10">
  住院号 <input name="inpNo" size="10"> 姓名 <input name="name" size="8"> 出院科室 <input name="deptName" size="8">
  主管医生 <select name="doctorInCharge" data-opts="getDoctorInCharge" data-v="doctorInCharge" data-t="doctorInCharge"><option value="">全部</option></select>
  状态 <select name="archivestate"><option value="">全部</option><option>提交</option><option>主任退回</option><option>初审</option><option>已归档</option></select>
  出院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:病历清单id,inpNo:住院号,visitId:住院次数,name:名字,sex:性别,deptName:出院科室,dischargeDateTime:出院日期,doctorInCharge:主管医生,archivestate:状态,cmtDoctor:医生提交,doctorName:医生,cmtDoctorDate:医生提交日期,cmtNurse:护士提交,nurseName:护士,cmtNurseDate:护士提交日期,lockinfo:完整性"></table>
<h2>操作（勾选一行带出病历id）</h2>
<form class="act" action="getMaster">病历id <input name="id" data-f="t.id"> <button>查看病历</button></form>
<form class="act" action="cmtDoctorOrNurs">病历id <input name="id" data-f="t.id">
  医生提交 <select name="cmtDoctor"><option>1</option><option>0</option></select> 护士提交 <select name="cmtNurse"><option>0</option><option>1</option></select>
  备注 <input name="content"> 已扫描 <input name="isscaned" size="2"> <button>提交</button></form>
<form class="act" action="wzByArchivId">病历id <input name="archiveDetailId" data-f="t.id"> <button>完整性检查</button></form>
<form class="act" action="updateStateByArchivId">病历id <input name="archiveDetailId" data-f="t.id"> 状态 <input name="state" value="初审" size="6"> <button>初审</button></form>
<form class="act" action="forceWZ">病历id <input name="archiveDetailId" data-f="t.id"> 原因 <input name="content" value="强制初审"> <button>强制初审</button></form>
<form action="getImg2" target="_blank">查看文件：路径 <input name="path" size="40"> <button>打开</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
