<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>在院浏览</title></head>
<body>
<p><a href="../index">首页</a></p>
<h1>在院浏览</h1>
<form class="q" data-list="inHospitalList" data-table="t" data-limit="10">
  住院号 <input name="inpNo" size="10"> 姓名 <input name="name" size="8">
  入院科室 <select name="deptAdmissionTo" data-opts="getDept" data-v="code" data-t="name"><option value="">全部</option></select>
  入院日期 <input name="startDate" type="date"> 至 <input name="endDate" type="date"> 状态 <input name="archivestate" size="6">
  <button>查询</button> <button formaction="exportExcel" formmethod="get">导出Excel</button>
  <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="t" border="1" data-cols="id:病历清单id,inpNo:住院号,visitId:住院次数,name:名字,sex:性别,idNo:身份证,deptAdmissionTo:入院科室,admissionDateTime:入院日期,doctorInCharge:主管医生,archivestate:状态"></table>

<h2>归档目录（勾选上面一行带出病历id）</h2>
<form class="q" data-list="getAssort" data-table="a">病历id <input name="masterid" data-f="t.id"> <button>查询目录</button> <span class="info"></span></form>
<table id="a" border="1" data-cols="masterid:病历id,assortid:分类id,assortName:分类"></table>
<h3>目录明细</h3>
<form class="q" data-list="getAssortdetail" data-table="d" data-limit="10">
  病历id <input name="masterid" data-f="t.id"> 分类id <input name="assortid" data-f="a.assortid" size="4">
  作废标志 <select name="flag"><option value="">全部</option><option value="0">有效</option><option value="1">作废</option></select>
  <button>查询明细</button> <button value="prev">上一页</button> <button value="next">下一页</button> <span class="info"></span>
</form>
<table id="d" border="1" data-cols="id:明细id,masterid:病历id,assortid:分类id,assortName:分类,title:标题,pdfPath:PDF路径,flag:作废标志,source:来源,sys:系统,uploaddatetime:上传时间"></table>

<h3>明细操作（勾选明细行带出）</h3>
<form class="act" action="updateState">明细id <input name="id" data-f="d.id"> <button>作废</button></form>
<form class="act" action="updateStateAll">明细id（逗号分隔） <input name="id" data-f="d.id" data-multi size="40"><input type="hidden" name="flag" value="1"> <button>批量作废</button></form>
<form class="act" action="insertLog">明细id（逗号分隔） <input name="logContent" data-f="d.id" data-multi size="40"> <button>记作废日志</button></form>
<form class="act" action="delPdfInfo">明细id <input name="id" data-f="d.id"> <button>删除PDF及明细</button></form>
<form class="act" action="saveInfo">
  保存明细（id 为空则新增）：id <input name="id" data-f="d.id" size="8"> 病历id <input name="masterid" data-f="t.id" size="8">
  分类id <input name="assortid" data-f="d.assortid" size="3"> 标题 <input name="title" data-f="d.title"> PDF路径 <input name="pdfPath" data-f="d.pdfPath">
  标志 <input name="flag" data-f="d.flag" value="0" size="2"> 来源 <input name="source" data-f="d.source" size="6"> 系统 <input name="sys" data-f="d.sys" size="6">
  <button>保存</button>
</form>

<h3>PDF</h3>
<form class="act" action="getPdfToPdf">合并病历PDF：病历id <input name="masterId" data-f="t.id"> 分类id（逗号分隔，空为全部） <input name="imgStr" data-f="a.assortid" data-multi> <button>合并</button></form>
<form class="act" action="getPdfById">按明细合并PDF：明细id（逗号分隔） <input name="id" data-f="d.id" data-multi size="40"> <button>合并</button></form>
<form class="act" action="getPdf">图片转PDF：病历id <input name="masterId" data-f="t.id"> 分类id（逗号分隔） <input name="imgStr"> <button>生成</button></form>
<form class="act" action="delPdf">删除生成的PDF：文件名（不含 .pdf） <input name="pdfName"> <button>删除</button></form>
<form class="act" action="delPdfPage">删除PDF页：PDF路径 <input name="pdfPath" data-f="d.pdfPath" size="40"> 页码（第一页填 0，其余按页码） <input name="title" value="0" size="3"> <button>删除该页</button></form>
<form action="pdfStreamHandeler" target="_blank">查看PDF：路径 <input name="url" data-f="d.pdfPath" size="40"> <button>打开</button></form>

<h3>图片</h3>
<form class="q" data-list="getPicList" data-table="p">病历id <input name="relationId" data-f="t.id"> 分类id <input name="assortId" data-f="a.assortid" size="4"> <button>查询图片</button> <span class="info"></span></form>
<table id="p" border="1" data-cols="id:图片id,relationId:病历id,assortId:分类id,maxPicture:路径,creater:上传人,createTime:上传时间"></table>
<form class="act" action="delImg">图片id <input name="id" data-f="p.id"> <button>删除图片</button></form>
<form action="getImg2" target="_blank">查看图片：路径 <input name="path" data-f="p.maxPicture" size="40"> <button>打开</button></form>

<h3>上传</h3>
<form class="act" action="uploadImg" method="post" enctype="multipart/form-data">图片 <input type="file" name="file">
  病历id <input name="masterID" data-f="t.id"> 分类 <select name="assortID" data-opts="../zdAssort/getAssort" data-v="id" data-t="name"></select>
  替换图片标记 <input name="id" size="6"> 文件名前缀 <input name="fileName" size="6"> <button>上传图片</button></form>
<form class="act" action="uploadImgS" method="post" enctype="multipart/form-data">多张图片 <input type="file" name="imgs" multiple>
  病历id <input name="masterID" data-f="t.id"> 分类 <select name="selectVal" data-opts="../zdAssort/getAssort" data-v="id" data-t="name"></select>
  文件名前缀 <input name="fileName" size="6"><input type="hidden" name="list"> <button>批量上传</button></form>
<form class="act" action="uploadPdf" method="post" enctype="multipart/form-data">PDF <input type="file" name="file" accept=".pdf">
  病历id <input name="masterID" data-f="t.id"> 分类 <select name="assortID" data-opts="../zdAssort/getAssort" data-v="id" data-t="name"></select>
  替换明细id <input name="id" size="8"> 文件名前缀 <input name="fileName" size="6"> <button>上传PDF</button></form>
<form class="act" action="uploadPdf2" method="post" enctype="multipart/form-data">PDF <input type="file" name="file" accept=".pdf">
  病历id <input name="masterID" data-f="t.id"> 分类 <select name="assortID" data-opts="../zdAssort/getAssort" data-v="id" data-t="name"></select>
  明细id（空为新增） <input name="id" data-f="d.id" size="8"> 标题 <input name="title" size="10"> 来源 <input name="source" value="后台" size="4">
  标志 <input name="flag" value="0" size="2"> 系统 <input name="sys" value="emr_medical_record" size="14"> <button>上传PDF(2)</button></form>
<pre id="out"></pre>
<script src="../static/js/app.js"></script>
</body>
</html>
