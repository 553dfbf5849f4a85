<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>病案缺陷</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>病案缺陷</h1>
<form class="q" data-list="faultList" data-table="t" data-limit="10">
  住院号 <input name="inpNo" size="10"> 姓名 <input name="name" size="8"> 出院科室 <input name="deptName" size="8">
  退回角色 <input name="backFlag" size="4"> 处理 <select name="dealFlag"><option value="">全部</option><option value="0">未处理</option><option value="1">已处理</option></select>
  创建日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:ID,archiveDetailId:病历清单id,inpNo:住院号,visitId:住院次数,name:姓名,deptName:出院科室,dischargeDateTime:出院日期,archivestate:归档状态,backFlag:退回角色,assortId:缺陷选项,score:金额,content:缺陷内容,state:状态,dealFlag:处理,createTime:创建时间"></table>
<h2>操作（勾选一行带出）</h2>
<form class="act" action="addFaultList">
  添加/编辑（有 id 则替换）：id <input name="id" data-f="t.id" size="4"> 病历id <input name="archiveDetailId" data-f="t.archiveDetailId">
  退回角色 <input name="backFlag" data-f="t.backFlag" value="医生" size="6">
  缺陷类型 <select name="assortId" multiple size="2" data-opts="../faultType/faultTypeList" data-v="id" data-t="typeName"></select>
  金额（逗号分隔，与类型对应） <input name="backContent" size="8"> 内容 <input name="content" data-f="t.content"> <button>保存</button>
</form>
<form class="act" action="delFault">id <input name="id" data-f="t.id" size="4"> <button>删除</button></form>
<form class="act" action="dealFault">id <input name="id" data-f="t.id" size="4"> <button>处理/取消处理</button></form>
<form class="act" action="getFaultList">病历id <input name="archiveDetailId" data-f="t.archiveDetailId"> <button>该病历缺陷（全部）</button></form>
<h2>单个病历的缺陷</h2>
<form class="q" data-list="getFaultPage" data-table="f" data-limit="5">
  病历id <input name="archiveDetailId" data-f="t.archiveDetailId"> <button>查询</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="f" border="1" data-cols="id:ID,archiveDetailId:病历清单id,name:姓名,deptName:出院科室代码,backFlag:退回角色,assortId:缺陷选项,score:金额,content:缺陷内容,dealFlag:处理,createTime:创建时间"></table>
<form class="act" action="getTotal">出院科室代码（勾选上表一行带出） <input name="deptName" data-f="f.deptName" size="8"> <button>缺陷金额统计</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
