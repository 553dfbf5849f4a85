<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>缺陷类型维护</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>缺陷类型维护</h1>
<form class="q" data-list="faultTypeList" data-table="t">
  类型名称 <input name="typeName">
  有效 <select name="effective"><option value="">全部</option><option value="1">有效</option><option value="0">无效</option></select>
  <button>查询</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:ID,typeName:类型名称,effective:有效"></table>
<h2>新增/修改（勾选一行带出；id 为空则新增）</h2>
<form class="act" action="updateByClo">
  id <input name="id" data-f="t.id" size="4"> 类型名称 <input name="typeName" data-f="t.typeName">
  有效 <input name="effective" data-f="t.effective" value="1" size="2"> <button>保存</button>
</form>
<form class="act" action="delById">id <input name="id" data-f="t.id" size="4"> <button>删除</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
