/*
 * Serves the in-hospital browsing screens: listing and Excel export of archive master records, a
 * department lookup, and upkeep of archive detail rows along with the image and PDF files on disk
 * that they point to. Handlers take request-bound beans, call the master, detail, dictionary,
 * picture and log services, and read or write files under the folders injected from the
 * pictureUrl, pdfUrl, autoPdfUrl and pdfErrorUrl properties. Image uploads save a picture row,
 * then rebuild a per-category PDF through PrintToPdfUtil.toPdf, registering a detail row for it if
 * none matches. Merge endpoints check each stored PDF path, merge the good ones into a
 * timestamp-named file and list the bad ones in a text file.
 */
package com.jalvitro.controller;

import com.jalvitro.annotation.OptionalLog;
import com.jalvitro.entity.Archive_Detail;
import com.jalvitro.entity.Archive_Detail_Vo;
import com.jalvitro.entity.Archive_Master;
import com.jalvitro.entity.Archive_Master_Vo;
import com.jalvitro.entity.Emr_Dictionary;
import com.jalvitro.entity.Emr_Log;
import com.jalvitro.entity.Emr_Picture;
import com.jalvitro.entity.OffsetLimitPage;
import com.jalvitro.service.Archive_DetailService;
import com.jalvitro.service.Archive_MasterService;
import com.jalvitro.service.Emr_DictionaryService;
import com.jalvitro.service.Emr_PictureService;
import com.jalvitro.service.LogService;
import com.jalvitro.util.ExportExcelUtil;
import com.jalvitro.util.ExportTxtPaper;
import com.jalvitro.util.PrintToPdfUtil;
import com.jalvitro.util.pdfDelPageTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/inHosp")
public class inHospitalController {
	/**
	 * Services are injected by Spring. The controller keeps no request data in fields, so handlers
	 * share only these beans and the configured folder paths.
	 */
	@Autowired
	private Archive_MasterService archiveMasterService;
	@Autowired
	private Emr_DictionaryService emrDictionaryService;
	@Autowired
	private Archive_DetailService archiveDetailService;
	@Autowired
	private Emr_PictureService emrPictureService;
	@Resource
	private LogService logService;

	/**
	 * Root folder for uploaded images. getPdf, delPdf, delImg and uploadImgS also build pdfFiles
	 * and per-master category paths beneath it.
	 */
	@Value("${pictureUrl}")
	private String pictureUrl;
	/**
	 * Root for PDFs uploaded through uploadPdf2, laid out as pdfUrl/masterID/assortID/.
	 */
	@Value("${pdfUrl}")
	private String pdfUrl;
	/**
	 * Target folder for the merged PDFs of getPdfToPdf and getPdfById. It is trimmed before use.
	 */
	@Value("${autoPdfUrl}")
	private String autoPdfUrl;
	/**
	 * Folder where the merge handlers write text lists of PDFs that failed checkPdfFile.
	 */
	@Value("${pdfErrorUrl}")
	private String pdfErrorUrl;
	/**
	 * The same four folders as an array, since Spring splits the comma-joined value into elements.
	 * The streaming and page-delete handlers pass it to keepInFolders.
	 */
	@Value("${pictureUrl},${pdfUrl},${autoPdfUrl},${pdfErrorUrl}")
	private String[] fileFolders;

	/***
	 * 获得在院浏览页面
	 * 
	 * @param model model
	 * @return
	 */
	@RequestMapping("/inHospitals")
	public String inHospitals(Model model) {
		// Only the view name is returned; nothing is added to the model.
		return "inHospitalDir/inHositalList";
	}

	/***
	 * 获得在院浏览数据
	 * 
	 * @param request         请求
	 * @param response        回应
	 * @param archiveMasterVo 查询条件
	 * @param offset          页码
	 * @param limit           每页条数
	 * @return
	 */

	@ResponseBody
	@RequestMapping("/inHospitalList")
	public OffsetLimitPage inHospitalList(HttpServletRequest request, HttpServletResponse response,
			Archive_Master_Vo archiveMasterVo, Integer offset, Integer limit) {
		// offset and limit are bound from request parameters and stay null when absent. They are
		// passed to the service unchanged.
		return archiveMasterService.selectByCol(archiveMasterVo, offset, limit);
	}

	/***
	 * 导出excel 功能
	 * 
	 * @param response        回应
	 * @param archiveMasterVo 查询条件
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response, Archive_Master_Vo archiveMasterVo) throws Exception {

		// Both comma lists hold ten entries in matching order, so caption 住院号 sits beside field
		// inpNo and 状态 beside archivestate. Adding a column means adding to both lists at the same
		// position.
		String tableThNames = "病历清单id,住院号,住院次数,名字,性别,身份证,入院科室,入院日期,主管医生,状态";
		String fieldCns = "id,inpNo,visitId,name,sex,idNo,deptAdmissionTo,admissionDateTime,doctorInCharge,archivestate";

		// The overload without offset or limit is used, so the export is not cut to one page as
		// inHospitalList is.
		List<Archive_Master> list = archiveMasterService.selectByCol(archiveMasterVo);

		// The pattern gives fourteen digits, year down to second, so two exports in the same
		// second get the same file name.
		String fileName = "在院浏览" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";

		ExportExcelUtil exportExcelUtil = new ExportExcelUtil();

		// The content type is set before the utility writes the workbook, because headers can no
		// longer change once the body has started.
		response.setContentType("application/ms-excel;charset=gbk");

		exportExcelUtil.expordExcel(tableThNames, fieldCns, list, fileName, response);
	}

	/***
	 * 下拉科室查询
	 * 
	 * @param response      回应
	 * @param emrDictionary 查询参数
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getDept")
	public List<Emr_Dictionary> getDept(HttpServletResponse response, Emr_Dictionary emrDictionary) throws Exception {
		// These two fields are always overwritten, so the lookup is limited to effective entries
		// of type dept_code whatever the client sent for them.
		emrDictionary.setEffective(1);
		emrDictionary.setTypecode("dept_code");
		return emrDictionaryService.dicByTypeCode(emrDictionary);
	}

	/**
	 * 查询归档目录
	 * 
	 * @param response        回应
	 * @param archiveDetailVo 归档目录id
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getAssort")
	public List<Archive_Detail_Vo> getAssort(HttpServletResponse response, Archive_Detail_Vo archiveDetailVo)
			throws Exception {
		return archiveDetailService.selectByClo(archiveDetailVo);
	}

	/**
	 * 查询归档目录明细
	 * 
	 * @param response        回应
	 * @param archiveDetailVo 归档目录id
	 * @param offset          页码
	 * @param limit           每页条数
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getAssortdetail")
	public OffsetLimitPage getAssortdetail(HttpServletResponse response, Archive_Detail_Vo archiveDetailVo,
			Integer offset, Integer limit) throws Exception {
		return archiveDetailService.detailByClo(archiveDetailVo, offset, limit);
	}

	/**
	 * 作废
	 * 
	 * @param archiveDetail 归档信息
	 */
	@OptionalLog(methods = "调用单个作废")
	@ResponseBody
	@RequestMapping("/updateState")
	public int updateState(HttpServletRequest request, HttpServletResponse response, Archive_Detail archiveDetail)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		// Voiding is a flag update, not a delete: flag becomes "1" and updateCloById writes the
		// row, returning its affected count.
		archiveDetail.setFlag("1");
		return archiveDetailService.updateCloById(archiveDetail);
	}

	/**
	 * 删除PDF
	 * 
	 * @param archiveDetail 归档信息
	 */
	@ResponseBody
	@RequestMapping("/delPdfInfo")
	public int delPdfInfo(HttpServletRequest request, HttpServletResponse response, Archive_Detail archiveDetail)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		// The row is read first so that its stored pdfPath can be removed from disk. A missing row
		// or a null path skips the file step, and delById still runs.
		Archive_Detail detail = archiveDetailService.selectByid(archiveDetail.getId());
		// 删除pdf文件
		if (detail != null && detail.getPdfPath() != null) {
			File file2 = new File(detail.getPdfPath());
			if (file2.exists() && file2.isFile()) {
				file2.delete();
			}
		}

		// The returned count comes from delById alone, whatever happened to the file.
		return archiveDetailService.delById(archiveDetail.getId());
	}

	/**
	 * 多个作废
	 * 
	 * @param archiveDetail 归档信息
	 */
	@OptionalLog(methods = "调用多个作废")
	@ResponseBody
	@RequestMapping("/updateStateAll")
	public int updateStateAll(HttpServletRequest request, HttpServletResponse response, Archive_Detail archiveDetail)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		// Only the last update's count is returned: for ids "a,b,c" three updates run, and bol
		// holds the result for c.
		int bol = 0;
		String idStr = archiveDetail.getId();
		// An empty id string skips all updates and returns 0. The same bean is reused, with its id
		// replaced on each pass, while its other fields, including flag as the client sent it,
		// stay the same.
		if (idStr.length() > 0) {
			String[] idArr = idStr.split(",");
			for (int i = 0; i < idArr.length; i++) {
				archiveDetail.setId(idArr[i]);
				bol = archiveDetailService.updateCloById(archiveDetail);
			}
		}
		return bol;
	}

	/**
	 * 保存归档明细表的数据
	 * 
	 * @param request       请求
	 * @param response      回应
	 * @param archiveDetail 数据
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/saveInfo")
	public String saveInfo(HttpServletRequest request, HttpServletResponse response, Archive_Detail archiveDetail)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		String result = "";
		// A present id means updating an existing row. selectByid runs first, so a missing row
		// reports 该记录不存在 instead of a zero-count update. No id means insert.
		if ((archiveDetail.getId() != null && archiveDetail.getId() != "")) {
			Archive_Detail entity = archiveDetailService.selectByid(archiveDetail.getId());
			if (entity != null) {
				int bol = archiveDetailService.updateCloById(archiveDetail);
				// Success is judged by exactly one affected row, for updates and inserts alike.
				if (1 == bol) {
					result = "修改成功！";
				} else {
					result = "修改失败！";
				}
			} else {
				result = "该记录不存在！";
			}
		} else {
			int bol = archiveDetailService.insertSel(archiveDetail);
			if (1 == bol) {
				result = "添加成功！";
			} else {
				result = "添加失败！";
			}
		}
		return result;
	}

	/***
	 * 根据PDF/图片得到PDF(图片不转PDF)
	 * 
	 * @param response 回应
	 * @param request  请求
	 * @param imgStr   图片连接
	 * @param masterId 目录id
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getPdfToPdf")
	public String getPdfToPdf(HttpServletResponse response, HttpServletRequest request, String imgStr, String masterId)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		String result = "";
		String realPath = request.getSession().getServletContext().getRealPath("/");
		// Relative stored paths are resolved against pictureUrl/static/img/ in this method.
		realPath = pictureUrl + "/static/img/";
		// The millisecond timestamp names both the merged PDF and the error list, so the two files
		// from one call share a suffix.
		String pdfFileName = String.valueOf(System.currentTimeMillis());
		// Without a masterId nothing is merged and the empty string is returned.
		if (masterId != "" && masterId != null) {
			File fileDic = new File(realPath + masterId + "/");
			if (!fileDic.exists() && !fileDic.isDirectory()) {
				fileDic.mkdirs();
			}
			List<String> imgList = new ArrayList<String>();
			if (imgStr != "" && imgStr != null) {
				String[] imgArr = imgStr.split(",");
				if (imgArr.length > 0) {
					for (int i = 0; i < imgArr.length; i++) {
						imgList.add(imgArr[i]);
					}
				}
			}
			// The merged file is written to autoPdfUrl/<timestamp>.pdf, and that full path is what
			// the caller receives.
			String pdfPath = autoPdfUrl.trim() + "/" + pdfFileName + ".pdf";

			List<String> pdfList = new ArrayList<String>();
			// Only non-voided rows (flag "0") of this master are queried. The image string is put
			// in title on the query bean.
			Archive_Detail archiveDetail = new Archive_Detail();
			archiveDetail.setFlag("0");
			archiveDetail.setMasterid(masterId.trim());
			archiveDetail.setTitle(imgStr);
			List<Archive_Detail> arList = archiveDetailService.selectByCol(archiveDetail);
			List<Archive_Detail> errorPdfList = new ArrayList<>();
			if (arList != null) {
				for (int m = 0; m < arList.size(); m++) {
					String str = arList.get(m).getPdfPath();
					if (str != "" && str != null) {
						// Stored paths containing ../static/img/pdfFiles/ are mapped to disk. For
						// "../static/img/pdfFiles/a.pdf" the part after pdfFiles is "/a.pdf",
						// giving pictureUrl/static/img/pdfFiles/a.pdf.
						if (str.indexOf("../static/img/pdfFiles/") != -1) {
							str = str.split("pdfFiles")[1];
							str = realPath + "pdfFiles" + str;
						}
						// Rows whose file fails checkPdfFile are set aside with their resolved
						// path, so the error list shows where each file was looked for. The rest
						// are merged in query order.
						boolean b = PrintToPdfUtil.checkPdfFile(str);
						if (!b) {
							arList.get(m).setPdfPath(str);
							errorPdfList.add(arList.get(m));
						} else {
							pdfList.add(str);
						}
					}
				}
			}
			// If no file passes the check, no merge runs and the result stays empty. The error
			// list is then not written either, even when some files failed.
			if (pdfList.size() > 0) {
				PrintToPdfUtil.mergePdfFiles(pdfList, pdfPath);
				result = pdfPath;
				// 记录不存在或损坏的PDF文件
				if (errorPdfList.size() > 0) {
					ExportTxtPaper.exportTxtPaper(pdfErrorUrl, "不存在或损坏PDF文件列表" + pdfFileName + ".txt", errorPdfList);
				}
			}
		} else {
			result = "";
		}
		return result;
	}

	/***
	 * 根据PDF/图片得到PDF
	 * 
	 * @param response 回应
	 * @param request  请求
	 * @param imgStr   图片连接
	 * @param masterId 目录id
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getPdf")
	public String getPdf(HttpServletResponse response, HttpServletRequest request, String imgStr, String masterId)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		String result = "";
		String realPath = request.getSession().getServletContext().getRealPath("/");
		// The output goes to pictureUrl/pdfFiles/<timestamp>.pdf, while images are read from
		// pictureUrl/<masterId>/, which is created if missing.
		realPath = pictureUrl + "/";
		String pdfFile = String.valueOf(System.currentTimeMillis());
		String pdfPath = realPath + "pdfFiles/" + pdfFile + ".pdf";
		if (masterId != "" && masterId != null) {
			realPath = realPath + masterId + "/";
			File fileDic = new File(realPath);
			if (!fileDic.exists() && !fileDic.isDirectory()) {
				fileDic.mkdirs();
			}
			List<String> imgList = new ArrayList<String>();
			if (imgStr != "" && imgStr != null) {
				String[] imgArr = imgStr.split(",");
				if (imgArr.length > 0) {
					for (int i = 0; i < imgArr.length; i++) {
						imgList.add(imgArr[i]);
					}
				}
			}
			// toPdf gets the master folder and the image names split from imgStr, in the order
			// given. Only the file name, not the full path, is returned.
			PrintToPdfUtil.toPdf(realPath, pdfPath, imgList);
			result = pdfFile + ".pdf";
		} else {
			// Without masterId the fixed name a000000.pdf is returned and no file is produced
			// here.
			result = "a000000.pdf";
		}
		return result;
	}

	/***
	 * 根据PDF/图片id得到PDF
	 * 
	 * @param response 回应
	 * @param request  请求
	 * @param idStr    id串
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getPdfById")
	public String getPdfById(HttpServletResponse response, HttpServletRequest request, @RequestParam(value = "id") String idStr)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		String result = "";
		String realPath = request.getSession().getServletContext().getRealPath("/");
		realPath = pictureUrl + "/";
		String pdfFile = String.valueOf(System.currentTimeMillis());
		String pdfPath = autoPdfUrl.trim() + "/" + pdfFile + ".pdf";
		Archive_Detail detail = new Archive_Detail();
		// The comma-joined id string is carried in title for selectByIdStr.
		detail.setTitle(idStr);
		List<Archive_Detail> arList = archiveDetailService.selectByIdStr(detail);
		List<String> pdfList = new ArrayList<String>();
		List<Archive_Detail> errorPdfList = new ArrayList<>();
		// The resolve, check and merge steps match getPdfToPdf, but relative paths resolve against
		// pictureUrl/ without static/img/. So "../static/img/pdfFiles/a.pdf" maps to
		// pictureUrl/pdfFiles/a.pdf here. An empty row list returns the empty string.
		if (arList != null && arList.size() > 0) {
			for (int m = 0; m < arList.size(); m++) {
				String str = arList.get(m).getPdfPath();
				if (str != "" && str != null) {
					if (str.indexOf("../static/img/pdfFiles/") != -1) {
						str = str.split("pdfFiles")[1];
						str = realPath + "pdfFiles" + str;
					}
					boolean b = PrintToPdfUtil.checkPdfFile(str);
					if (!b) {
						arList.get(m).setPdfPath(str);
						errorPdfList.add(arList.get(m));
					} else {
						pdfList.add(str);
					}
				}
			}
			if (pdfList.size() > 0) {
				PrintToPdfUtil.mergePdfFiles(pdfList, pdfPath);
				result = pdfPath;
				// 记录不存在或损坏的PDF文件
				if (errorPdfList.size() > 0) {
					ExportTxtPaper.exportTxtPaper(pdfErrorUrl, "不存在或损坏PDF文件列表" + pdfFile + ".txt", errorPdfList);
				}
			}
		} else {
			result = "";
		}
		return result;
	}

	/***
	 * 删除指定文件名的PDF文件
	 * 
	 * @param response 回应
	 * @param request  请求
	 * @param pdfName  PDF文件名
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/delPdf")
	public String delPdf(HttpServletResponse response, HttpServletRequest request, String pdfName) throws Exception {
		String msg = "";
		String realPath = request.getSession().getServletContext().getRealPath("/");
		realPath = pictureUrl + "/";
		// The target is pictureUrl/pdfFiles/<pdfName>.pdf. It is passed to keepInFolders with the
		// pdfFiles folder, and the returned path is the one deleted.
		realPath = PrintToPdfUtil.keepInFolders(realPath + "pdfFiles/" + pdfName + ".pdf", realPath + "pdfFiles");
		// 删除pdf
		File file1 = new File(realPath);
		// If no such file exists the message stays empty, which is how the client can tell that
		// nothing was removed.
		if (file1.exists() && file1.isFile()) {
			file1.delete();
			msg = "删除成功";
		}
		return msg;
	}

	/***
	 * 删除指定文件名的图片
	 * 
	 * @param response   回应
	 * @param request    请求
	 * @param emrPicture 图片信息
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/delImg")
	public String delImg(HttpServletResponse response, HttpServletRequest request, Emr_Picture emrPicture)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		String msg = "";
		// bol changes only when deleteById runs, so every early exit ends with 删除失败.
		int bol = 0;
		if (emrPicture.getId() != null && emrPicture.getId() != ""&& emrPicture.getId() != "-1") {
			Emr_Picture entity = emrPictureService.selectByid(emrPicture.getId());
			if (entity != null) {
				String realPath = pictureUrl + "/";
				// Paths saved by uploadImg begin with "..", which becomes pictureUrl plus a slash.
				// Paths saved by uploadImgS are absolute and pass unchanged unless they contain
				// "..".
				String imgPath = entity.getMaxPicture().replace("..", realPath);
				// 删除旧的图片文件
				File file1 = new File(imgPath);
				if (file1.exists() && file1.isFile()) {
					file1.delete();
				}
				String path2 = "";
				if (entity.getRelationId() != null && entity.getRelationId() != "")
					path2 += entity.getRelationId() + "/";
				if (entity.getAssortId() != null && entity.getAssortId() != "")
					path2 += entity.getAssortId() + "/";
				// The category PDF pictureUrl/<relationId>/<assortId>/<assortId>.pdf is deleted
				// and then rebuilt from the folder, so it no longer contains the removed image.
				String pdfPath = realPath + entity.getRelationId() + "/" + entity.getAssortId() + "/"
						+ entity.getAssortId() + ".pdf";
				File file2 = new File(pdfPath);
				if (file2.exists() && file2.isFile()) {
					file2.delete();
				}
				List<String> arr = new ArrayList<String>();
				arr.add(entity.getAssortId());
				if (arr.size() > 0) {
					msg = PrintToPdfUtil.toPdf(realPath + path2, pdfPath, arr);
				}
				// The picture row is deleted after the PDF rebuild, and its count decides the
				// message returned at the end.
				bol = emrPictureService.deleteById(emrPicture.getId());
				// 判断目录下有图片
				Emr_Picture obj = new Emr_Picture();
				obj.setRelationId(entity.getRelationId());
				obj.setAssortId(entity.getAssortId());
				List<Emr_Picture> picL = emrPictureService.selectByClo(obj);
				if (picL.size() == 0) {
					Archive_Detail detailObj = new Archive_Detail();
					detailObj.setMasterid(entity.getRelationId());
					detailObj.setAssortid(entity.getAssortId());
					String detailPdfPath = pictureUrl + "/" + entity.getRelationId() + "/" + entity.getAssortId() + "/"
							+ entity.getAssortId() + ".pdf";
					detailObj.setPdfPath(detailPdfPath);
					List<Archive_Detail> detailsL = archiveDetailService.selectByColm(detailObj);
					if (detailsL.size() > 0) {
						archiveDetailService.delById(detailsL.get(0).getId());
						File file3 = new File(detailPdfPath);
						if (file3.exists() && file3.isFile()) {
							file3.delete();
						}
					}
				}
			}
		}
		if (bol == 1) {
			msg = "删除成功!";
		} else {
			msg = "删除失败!";
		}

		return msg;
	}

	/***
	 * 查询图片列表
	 * 
	 * @param response   回应
	 * @param emrPicture 查询条件
	 * @throws Exception 抛出异常
	 */
	@ResponseBody
	@RequestMapping("/getPicList")
	public List<Emr_Picture> getPicList(HttpServletResponse response, Emr_Picture emrPicture) throws Exception {
		return emrPictureService.selectByClo(emrPicture);
	}

	/**
	 * 批量图片上传
	 * @param resp      回应
	 * @param request   请求
	 * @param imgs  imgs多的图片
	 */
	@Transactional
	@ResponseBody
	@RequestMapping(value = "/uploadImgS", method = RequestMethod.POST)
	public String uploadImgS(HttpServletResponse resp, HttpServletRequest request,
			@RequestParam MultipartFile[] imgs) throws Exception {
		// The method runs in a Spring transaction, so database writes roll back on a runtime
		// exception. Files that were moved, written or deleted are not restored.
		resp.setContentType("text/json");
		resp.setCharacterEncoding("utf-8");
		request.setCharacterEncoding("utf-8");
		// fileName is a prefix for stored names. list is a JSON array with one object per entry,
		// holding id and selectVal. masterID names the master folder.
		String firstFile = request.getParameter("fileName");
		// 图片信息列表
		String list = request.getParameter("list");
		String masterID = request.getParameter("masterID");
		// t indexes imgs and advances only for entries that take a new file. Entries that reassign
		// an existing picture don't, so the files in imgs must follow the order of the new entries
		// in list.
		int t = 0;
		JSONArray fileObj = JSONArray.fromObject(list);
		String result = "";
		// masterID must be non-empty; otherwise the empty result is returned and nothing is
		// stored.
		if (!masterID.isEmpty()) {
			String realPath = pictureUrl + "/";
			String path2 = "";
			if (masterID != null && masterID != "")
				path2 += masterID + "/";
			Subject currentUser = SecurityUtils.getSubject();
			Session session = currentUser.getSession();
			// Uploads are attributed to the user name kept in the Shiro session under userSession.
			String username = (String) session.getAttribute("userSession");
			if (fileObj != null && fileObj.size() > 0) {
				// result is overwritten on each pass, so the response reports only the last entry.
				// If the first of three entries fails and the last succeeds, it reads 批量上传成功.
				for (int x = 0; x < fileObj.size(); x++) {
					JSONObject obj = fileObj.getJSONObject(x);
					String pathType = "";
					// selectVal is the category id and becomes the subfolder
					// pictureUrl/<masterID>/<selectVal>/, created if missing. An entry without it
					// only sets the 没有找到相对应的文件 message.
					if (obj.get("selectVal") != null && obj.get("selectVal") != "") {
						pathType = obj.get("selectVal") + "/";
						File fileDic = new File(PrintToPdfUtil.keepInFolders(realPath + path2 + pathType, pictureUrl));
						if (!fileDic.exists() && !fileDic.isDirectory()) {
							// 递归生成文件夹
							fileDic.mkdirs();
						}
						SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String nowTime = format1.format(new Date());
						// The millisecond timestamp serves both as a new picture's id and as part
						// of its file name, between the prefix and the original name.
						String idTime = String.valueOf(System.currentTimeMillis());
						String trueFileName = "";
						Emr_Picture entity = new Emr_Picture();
						entity.setRelationId(masterID);
						entity.setAssortId(obj.get("selectVal").toString());
						entity.setUpdateTime(nowTime);

						entity.setUpdater(username);
						int bol = 0;
						String id = obj.get("id").toString();
						// An id other than -1 that resolves to a stored row means reassigning that
						// picture: its file is moved instead of a new one being uploaded.
						if ((id != null && id != "") && !id.equals("-1")) {
							// 根据id查询是否存在图片信息
							Emr_Picture oldPicture = emrPictureService.selectByid(id);
							if (oldPicture != null) {
								entity.setId(id);
								// The file moves into the new category folder unless its stored
								// path already contains that folder, and maxPicture then points at
								// the new place.
								if(oldPicture.getAssortId() != entity.getAssortId() || oldPicture.getRelationId() !=  entity.getRelationId()) {
									//先移动图片位置
									if(oldPicture.getMaxPicture().indexOf(path2 + pathType)==-1) {
										String startPath = oldPicture.getMaxPicture().trim();
										String endPath = realPath + path2 + pathType;
										PrintToPdfUtil.moveTotherFolders(startPath, endPath);
										// The last path segment keeps the file name, so moving
										// /p/m/old/x.png to category new gives
										// <pictureUrl>/m/new/x.png.
										String[] oldName = oldPicture.getMaxPicture().split("/");
										entity.setMaxPicture(realPath + path2 + pathType + oldName[oldName.length - 1]);
									}									
									//先删除PDF
									Archive_Detail detail=new Archive_Detail();
									detail.setMasterid(masterID);
									detail.setAssortid(oldPicture.getAssortId());
									 List<String> arr = new ArrayList<String>();
									 arr.add(oldPicture.getAssortId());
									 // The old category's PDF is regenerated from its folder,
									 // which no longer holds the moved image.
									 PrintToPdfUtil.toPdf(realPath + path2 + oldPicture.getAssortId(), realPath + detail.getMasterid() + "/" + oldPicture.getAssortId() + "/"
											+ oldPicture.getAssortId() + ".pdf", arr);

									 File file = new File(realPath + detail.getMasterid() + "/" + oldPicture.getAssortId() + "/"
												+ oldPicture.getAssortId() + ".pdf");//PDF文件夹
										// A zero-length result means the old category is empty.
										// Its detail row is deleted by master, category and path,
										// and then the file is deleted. If that fails, the file is
										// opened and closed with a FileWriter and deleted again.
										if (file.exists() && file.isFile()&&(file.length()==0l)) {
											String pdfPathVal = realPath + detail.getMasterid() + "/" + oldPicture.getAssortId() + "/"
											+ oldPicture.getAssortId() + ".pdf";
									    	detail.setPdfPath(pdfPathVal);
									    	archiveDetailService.deleteByClo(detail);
											boolean b = file.delete();
									        if (!b) {
									            FileWriter fw = new FileWriter(file);
									          fw.close();
									          file.delete();
									        }
									        System.out.println("文件已经被成功删除");
									        detail.setPdfPath("");
										}
									// The picture row is updated with the new category, updater
									// and time. Its count also drives the PDF rebuild for the new
									// category below.
									bol = emrPictureService.updateCloByIdOrFlay(entity);
									if (bol == 1) {
										result = "批量上传成功！";
									} else {
										result = "批量上传失败！";
									}
								}
							} else {
								// An id with no stored row is handled like a new image.
								String oldName = imgs[t].getOriginalFilename();
								// The suffix is the text after the last dot, compared
								// case-insensitively against GIF, JPEG, PNG and JPG. A name
								// without a dot uses the whole name as suffix. A rejected file
								// still advances t and leaves bol at 0.
								String suffix = oldName.substring(oldName.lastIndexOf(".") + 1);
								if ("GIF".equals(suffix.toUpperCase()) || "JPEG".equals(suffix.toUpperCase())
										|| "PNG".equals(suffix.toUpperCase()) || "JPG".equals(suffix.toUpperCase())) {
									// getName() keeps only the text after the last separator, so
									// for the prefix "a/b" the stored name starts with "b".
									trueFileName = new File(firstFile + idTime + oldName).getName();
									// 上传图片
									imgs[t].transferTo(new File(realPath + path2 + pathType + trueFileName));
									// 保存图片数据
									entity.setId(idTime);
									entity.setCreater(username);
									entity.setCreateTime(nowTime);
									entity.setEffective(1);
									entity.setMaxPicture(realPath + path2 + pathType + trueFileName);
									bol = emrPictureService.insertSel(entity);
								}
								t++;
							}
						} else {
							String oldName = imgs[t].getOriginalFilename();
							String suffix = oldName.substring(oldName.lastIndexOf(".") + 1);
							if ("GIF".equals(suffix.toUpperCase()) || "JPEG".equals(suffix.toUpperCase())
									|| "PNG".equals(suffix.toUpperCase()) || "JPG".equals(suffix.toUpperCase())) {
								trueFileName = new File(firstFile + idTime + oldName).getName();
								// 上传图片
								imgs[t].transferTo(new File(realPath + path2 + pathType + trueFileName));
								// 保存图片数据
								entity.setMaxPicture(realPath + path2 + pathType + trueFileName);
								entity.setId(idTime);
								entity.setCreater(username);
								entity.setCreateTime(nowTime);
								entity.setEffective(1);
								bol = emrPictureService.insertSel(entity);
							}
							t++;
						}
						// After a successful write the category PDF is rebuilt. A detail row is
						// inserted if none matches, the old PDF file is deleted, and toPdf writes
						// it afresh from the category folder.
						if (bol == 1) {
							// 生成PDF信息
							String pdfFile = pathType.replace("/", "") + ".pdf";
							Archive_Detail detail = new Archive_Detail();
							detail.setMasterid(masterID);
							detail.setAssortid(pathType.replace("/", ""));
							// For category c, replacing "/" in "c/" with ".pdf" gives "c.pdf". The
							// lookup path and the inserted path are therefore both
							// <pictureUrl>/<masterID>/c/c.pdf.
							detail.setPdfPath(realPath + masterID + "/" + pathType.replace("/", "") + "/"
									+ pathType.replace("/", ".pdf"));
							List<Archive_Detail> voList = archiveDetailService.selectByColm(detail);
							// A new row gets flag 0, source 后台, sys emr_medical_record and a fixed
							// title. It is created once per category and then matched by later
							// uploads.
							if (voList.size() <= 0) {
								detail.setFlag("0");
								detail.setSource("后台");
								detail.setSys("emr_medical_record");
								detail.setTitle("自动生成分段类PDF");
								detail.setUploaddatetime(nowTime);
								detail.setPdfPath(realPath + masterID + "/" + pathType + pdfFile);
								archiveDetailService.insertSel(detail);
							}
							// 删除旧的pdf
							File file1 = new File(realPath + masterID + "/" + pathType + pdfFile);
							if (file1.exists() && file1.isFile()) {
								file1.delete();
							}
							List<String> arr = new ArrayList<String>();
							arr.add(pathType.replace("/", ""));
							PrintToPdfUtil.toPdf(realPath + path2 + pathType, realPath + masterID + "/" + pathType+ pdfFile, arr);
							// 设置成功
							result = "批量上传成功！";
						} else {
							result = "批量上传失败！";
						}
					} else {
						result = "没有找到相对应的文件！";
					}
				}
			}
		}
		return result;
	}

	/**
	 * 图片上传
	 * 
	 * @param resp    回应
	 * @param request 请求
	 * @param file    图片
	 */
	@ResponseBody
	@RequestMapping(value = "/uploadImg", method = RequestMethod.POST)
	public String uploadImg(HttpServletResponse resp, HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
		resp.setContentType("text/json");
		resp.setCharacterEncoding("utf-8");
		request.setCharacterEncoding("utf-8");
		String firstFile = request.getParameter("fileName");
		String id = request.getParameter("id");
		String masterID = request.getParameter("masterID");
		String assortID = request.getParameter("assortID");
		String result = "";
		if (file != null && !file.isEmpty()) {
			String fileName = file.getOriginalFilename();
			// type is the text after the last dot, or null when the name has no dot.
			String type = fileName.indexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
					: null;
			if (type != null) {
				if ("GIF".equals(type.toUpperCase()) || "JPEG".equals(type.toUpperCase())
						|| "PNG".equals(type.toUpperCase()) || "JPG".equals(type.toUpperCase())) {
					String realPath = request.getSession().getServletContext().getRealPath("/");
					// 项目在容器中实际发布运行的根路径
					realPath = realPath.split("target")[0] + pictureUrl;
					// 自定义的文件名称
					String idTime = String.valueOf(System.currentTimeMillis());
					// The stored name is prefix + timestamp + "." + the text between the first and
					// second dot of the original, so "scan.png" ends in ".png". getName() drops
					// any folders in the prefix.
					String trueFileName = new File(firstFile + idTime + "." + fileName.split("\\.")[1]).getName();
					// 设置存放图片文件的路径
					String path2 = "/static/img/uploads/";
					// The folder is /static/img/uploads/, then masterID, assortID, and either id
					// or the timestamp, each followed by a slash when present.
					if (masterID != null && masterID != "")
						path2 += masterID + "/";
					if (assortID != null && assortID != "")
						path2 += assortID + "/";
					if (id != null && id != "")
						path2 += id + "/";
					else
						path2 += idTime + "/";
					File fileDic = new File(PrintToPdfUtil.keepInFolders(realPath + path2, realPath + "/static/img/uploads"));
					if (!fileDic.exists() && !fileDic.isDirectory()) {
						// 递归生成文件夹
						fileDic.mkdirs();
					}
					String path = realPath + path2 + trueFileName;
					// 上传文件的时间
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String nowTime = format1.format(new Date());
					// 要保存到数据库的信息
					Emr_Picture entity = new Emr_Picture();
					entity.setRelationId(masterID);
					entity.setAssortId(assortID);
					entity.setUpdateTime(nowTime);
					// maxPicture is stored relative, as ".." + folder + name. delImg later maps it
					// back under pictureUrl.
					entity.setMaxPicture(".." + path2 + trueFileName);
					Subject currentUser = SecurityUtils.getSubject();
					Session session = currentUser.getSession();
					String username = (String) session.getAttribute("userSession");
					entity.setUpdater(username);
					int bol = 0;
					// A given id acts as typeFlag. An existing picture with that typeFlag has its
					// old file deleted and its row updated. Otherwise a new row is inserted under
					// the timestamp id.
					if (id != null && id != "") {
						Emr_Picture pic = new Emr_Picture();
						pic.setTypeFlag(id);
						List<Emr_Picture> list = emrPictureService.selectByClo(pic);
						entity.setTypeFlag(id);
						if (list.size() > 0) {
							// 删除旧的文件
							File file1 = new File(realPath + "/static" + (list.get(0).getMaxPicture().split("static"))[1]);
							if (file1.exists() && file1.isFile()) {
								file1.delete();
							}
							bol = emrPictureService.updateCloByIdOrFlay(entity);
						} else {
							entity.setId(idTime);
							entity.setCreater(username);
							entity.setCreateTime(nowTime);
							entity.setEffective(1);
							bol = emrPictureService.insertSel(entity);
						}
					} else {
						// 设置为文件id
						entity.setId(idTime);
						entity.setCreater(username);
						entity.setCreateTime(nowTime);
						entity.setEffective(1);
						bol = emrPictureService.insertSel(entity);
					}
					// The file is written only after the row is saved, so a failed save leaves no
					// file. On success the relative stored path is returned.
					if (bol == 1) {
						file.transferTo(new File(path));
						result = entity.getMaxPicture();
					} else {
						result = "保存文件信息失败！";
					}

				} else {
					result = "文件类型有误,请重新上传！";
				}
			} else {
				result = "文件类型为空！";
			}
		} else {
			result = "没有找到相对应的文件！";
		}
		return result;
	}

	/**
	 * pdf上传
	 * 
	 * @param resp    回应
	 * @param request 请求
	 * @param file    pdf文件
	 */
	@ResponseBody
	@RequestMapping(value = "/uploadPdf", method = RequestMethod.POST)
	public String uploadPdf(HttpServletResponse resp, HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
		resp.setContentType("text/json");
		resp.setCharacterEncoding("utf-8");
		request.setCharacterEncoding("utf-8");
		String firstFile = request.getParameter("fileName");
		String id = request.getParameter("id");
		String masterID = request.getParameter("masterID");
		String assortID = request.getParameter("assortID");
		String result = "";
		if (file != null && !file.isEmpty()) {
			String fileName = file.getOriginalFilename();
			String type = fileName.indexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
					: null;
			if (type != null) {
				if ("PDF".equals(type.toUpperCase())) {
					String realPath = request.getSession().getServletContext().getRealPath("/");
					// 项目在容器中实际发布运行的根路径
					realPath = realPath.split("target")[0] + pictureUrl;
					// 自定义的文件名称
					String trueFileName = new File(firstFile + fileName).getName();
					// 设置存放文件的路径
					String path = realPath + "/static/img/uploads/" + trueFileName;
					// 上传文件的时间
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String nowTime = format1.format(new Date());
					// 要保存到数据库的信息
					Archive_Detail entity = new Archive_Detail();
					entity.setMasterid(masterID);
					entity.setAssortid(assortID);
					entity.setUploaddatetime(nowTime);
					entity.setPdfPath(path);
					Archive_Detail detail = new Archive_Detail();
					int bol = 0;
					// With an id, the row is updated only if it exists. Otherwise bol stays 0 and
					// 保存文件信息失败 is returned.
					if (id != null && id != "") {
						entity.setId(id);
						detail = archiveDetailService.selectByid(id);
						if (detail != null) {
							bol = archiveDetailService.updateCloById(entity);
						}
					} else {
						bol = archiveDetailService.insertSel(entity);
					}
					if (bol == 1) {
						// 删除旧的文件
						if (detail.getPdfPath() != null) {
							File file1 = new File(detail.getPdfPath());
							if (file1.exists() && file1.isFile()) {
								file1.delete();
							}
						}
						file.transferTo(new File(path));
						// The reply is the saved bean's toString.
						result = entity.toString();
					} else {
						result = "保存文件信息失败！";
					}
				} else {
					result = "文件类型有误,请重新上传！";
				}
			} else {
				result = "文件类型为空！";
			}
		} else {
			result = "没有找到相对应的文件！";
		}
		return result;
	}

	/**
	 * pdf上传2
	 * 
	 * @param resp    回应
	 * @param request 请求
	 * @param file    pdf文件
	 */
	@Transactional
	@ResponseBody
	@RequestMapping(value = "/uploadPdf2", method = RequestMethod.POST)
	public String uploadPdf2(HttpServletResponse resp, HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
		// The method runs in a Spring transaction, so row changes roll back on a runtime
		// exception. Copied, deleted or written files stay.
		resp.setContentType("text/json");
		resp.setCharacterEncoding("utf-8");
		request.setCharacterEncoding("utf-8");
		String id = request.getParameter("id");
		String masterID = request.getParameter("masterID");
		String assortID = request.getParameter("assortID");
		String title = request.getParameter("title");
		String source = request.getParameter("source");
		String flag = request.getParameter("flag");
		String sys = request.getParameter("sys");
		String result = "";
		String fileName = null;

		// The target folder pdfUrl/<masterID>/<assortID>/ is passed through keepInFolders with
		// pdfUrl. It is created if missing, even when no file is sent.
		String path = PrintToPdfUtil.keepInFolders(pdfUrl + "/" + masterID + "/" + assortID + "/", pdfUrl); // pdf存放的路径
		// 判断目录路径是否存在
		File fileE = new File(path);
		if (!fileE.exists()) {
			File file1 = new File(path);
			if (!file1.exists()) {
				file1.mkdirs();
			}
		}
		// 属性信息
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddHHmmss");
		String nowTime = format1.format(new Date());
		Archive_Detail entity = new Archive_Detail();
		entity.setMasterid(masterID);
		entity.setAssortid(assortID);
		entity.setUploaddatetime(nowTime);
		if (file != null) {
			// The stored name is a fourteen-digit timestamp followed by the original name. Double
			// slashes in the folder are collapsed in the stored path.
			fileName = format2.format(new Date()) + file.getOriginalFilename();
			entity.setPdfPath(path.replace("//", "/") + fileName);
		}
		// isPdf holds when no file is sent, which is a metadata-only edit, or when the name ends
		// in .PDF in any letter case.
		boolean isPdf = file == null || fileName.toUpperCase().endsWith(".PDF");
		entity.setTitle(title);
		entity.setFlag(flag);
		entity.setSource(source);
		entity.setSys(sys);

		Archive_Detail detail = new Archive_Detail();
		int bol = 0;
		// An update needs an existing row and either a PDF or no file. When the category changes
		// and no file is sent, the old file is copied into the new category folder under the same
		// name, and the row is pointed there.
		if (!id.equals("")) {
			entity.setId(id);
			detail = archiveDetailService.selectByid(id);
			if (detail != null && isPdf) {
				// 分类变更且未上传新文件时, 复制原文件到新分类目录
				if (!assortID.equals(detail.getAssortid())) {
					if ((file == null) && (detail.getPdfPath() != null)) {
						String newFileName = detail.getPdfPath().substring(detail.getPdfPath().lastIndexOf("/") + 1);
						entity.setPdfPath(path.replace("//", "/") + newFileName);
						PrintToPdfUtil.copyFile(detail.getPdfPath(), entity.getPdfPath());
					}
				}
				bol = archiveDetailService.updateCloById(entity);
			}

		} else {
			// An insert requires a PDF file; without one nothing is stored.
			if (file != null && isPdf) {
				bol = archiveDetailService.insertSel(entity);
			} else {
				result = "没有找到相对应的文件！";
			}

		}
		// Without a file the reply is always 没有找到相对应的文件, even after a successful metadata update.
		if (file != null) {
			String type = fileName.indexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length())
					: null;
			if (type != null) {
				if ("PDF".equals(type.toUpperCase())) {
					// The old file is deleted only when detail came from the database and so has
					// an id. The new file is written to path + fileName.
					if (bol == 1) {
						// 删除旧的文件
						if (detail.getId() != null) {
							File file2 = new File(detail.getPdfPath());
							if (file2.exists() && file2.isFile()) {
								file2.delete();
							}
						}

						file.transferTo(new File(path + fileName));
						result = entity.toString();
					} else {
						result = "保存文件信息失败！";
					}
				} else {
					result = "文件类型有误,请重新上传！";
				}
			} else {
				result = "文件类型为空！";
			}
		} else {
			result = "没有找到相对应的文件！";
		}
		return result;
	}

	@RequestMapping("/pdfStreamHandeler")
	public void pdfStreamHandeler(HttpServletRequest request, HttpServletResponse response) {
		// url is a file path. It goes through keepInFolders with the four configured folders, and
		// the returned path is the one opened.
		String filePath = request.getParameter("url");
		File file = new File(filePath);
		byte[] data = null;
		try {
			// Any origin may load the PDF, because of this header.
			response.setHeader("Access-Control-Allow-Origin", "*");
			// 设置类型，这里是指pdf格式的文件
			response.setContentType("application/pdf");
			// 获得文件输入流
			try (FileInputStream in = new FileInputStream(PrintToPdfUtil.keepInFolders(file.getPath(), fileFolders))) {
				// The file is read into one array sized by available() and written to the response
				// whole, so it is held in memory.
				data = new byte[in.available()];
				in.read(data);
				response.getOutputStream().write(data);
				// 读出流到输出流中，就浏览器就可以直接读pdf文件了
			}
		} catch (Exception e) {
			// Any exception from keepInFolders, opening or reading sets status 404 with no body.
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		}
	}


	@RequestMapping("getImg2")
	public void getImg2(HttpServletRequest request, HttpServletResponse response, String path) throws IOException {
		FileInputStream fis = null;
		OutputStream os = null;
		try {
			// The same folder check as pdfStreamHandeler applies. The file is then copied in 8 KB
			// chunks with a flush after each, so large files aren't held in memory.
			fis = new FileInputStream(PrintToPdfUtil.keepInFolders(path, fileFolders));
			os = response.getOutputStream();
			int count = 0;
			byte[] buffer = new byte[1024 * 8];
			while ((count = fis.read(buffer)) != -1) {
				os.write(buffer, 0, count);
				os.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 404 is sent only if nothing has been committed yet. Once bytes are out, the error is
			// just printed.
			if (!response.isCommitted()) response.sendError(HttpServletResponse.SC_NOT_FOUND);
		} finally {
			// Each stream is closed in finally only if it was opened, and a close failure is
			// printed, not thrown.
			try {
				if (fis != null) {
					fis.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@RequestMapping("insertLog")
	public void insertLog(HttpServletRequest request, HttpServletResponse response, Emr_Log logBo) throws IOException {
		// 设置日志添加人
		Subject currentUser = SecurityUtils.getSubject();
		Session session = currentUser.getSession();
		// Each entry carries the Shiro session user, the current time and the fixed system flag
		// EMR_Medical_Record.
		String username = (String) session.getAttribute("userSession");
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format1.format(new Date());
		logBo.setCreateDate(nowTime);
		logBo.setCreater(username);
		logBo.setSysFlag("EMR_Medical_Record");
		// logContent arrives as a comma list of ids. Each id gets its own entry with content
		// 调用手动作废., so "a,b" inserts two rows. A single id gives one entry with 调用单手动作废.. The same
		// bean is reused, with only title and content changing.
		String idStr = logBo.getLogContent();
		logBo.setIp("10.10.01.1");
		if (idStr != null && idStr != "") {
			if (idStr.indexOf(",") != -1) {
				String[] idArr = idStr.split(",");
				for (int i = 0; i < idArr.length; i++) {
					logBo.setLogTitle(idArr[i]);
					logBo.setLogContent("调用手动作废.");
					logService.insert(logBo);
				}
			} else {
				logBo.setLogTitle(idStr);
				logBo.setLogContent("调用单手动作废.");
				logService.insert(logBo);
			}
		}
	}
	
	@ResponseBody
	@RequestMapping("/delPdfPage")
	public int delPdfPage(HttpServletResponse response, HttpServletRequest request, Archive_Detail archiveDetail)
			throws Exception {
		request.setCharacterEncoding("utf-8");
		response.setCharacterEncoding("utf-8");
		// 页码0与1互换
		int pageNum=Integer.parseInt(archiveDetail.getTitle());
		 if(pageNum==0){
			 pageNum=1;
		 }else if (pageNum==1){
			 pageNum=0;

		 }
		// 删除pdf页
		File file = new File(PrintToPdfUtil.keepInFolders(archiveDetail.getPdfPath(), fileFolders));
		int bol=0;
		if (file.exists()) {
			bol=pdfDelPageTest.cutPdf(archiveDetail.getPdfPath(), archiveDetail.getPdfPath(), pageNum);
		} else {
			// 2 marks a missing file; otherwise the value returned is cutPdf's.
			bol=2;
		}
		return bol;
	}
}
