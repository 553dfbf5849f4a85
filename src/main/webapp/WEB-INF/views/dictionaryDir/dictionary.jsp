<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>字典维护</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>字典维护</h1>
<form class="q" data-list="dicList" data-table="t">
  类型编码 <input name="typecode"> 上级id <input name="parentId" size="6"> 代码 <input name="code" size="8"> 名称 <input name="name">
  有效 <select name="effective"><option value="">全部</option><option value="1">有效</option><option value="0">无效</option></select>
  <button>查询</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:ID,typecode:类型编码,parentId:上级id,code:代码,name:名称,effective:有效,creater:创建人,createTime:创建时间,updater:修改人,updateTime:修改时间"></table>
<h2>新增/修改（勾选一行带出；id 为空则新增）</h2>
<form class="act" action="saveInfo">
  id <input name="id" data-f="t.id" size="4"> 类型编码 <input name="typecode" data-f="t.typecode" value="dept_code">
  上级id <input name="parentId" data-f="t.parentId" size="6"> 代码 <input name="code" data-f="t.code" size="8">
  名称 <input name="name" data-f="t.name"> 有效 <input name="effective" data-f="t.effective" value="1" size="2">
  <button>保存</button>
</form>
<form class="act" action="delById">id <input name="id" data-f="t.id" size="4"> <button>删除</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
