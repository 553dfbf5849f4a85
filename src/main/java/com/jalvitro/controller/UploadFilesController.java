/*
 * Accepts multipart uploads and saves them under the web application's deployed root. Both
 * handlers read the optional "file" part and take the text after the last dot of the original name
 * as its type. They store the file as the current milliseconds followed by its base name.
 * uploadImg accepts only PDF into static/img/uploads and writes error text to the response, while
 * upload accepts GIF, PNG or JPG into uploads and returns "success" or "error".
 */
package com.jalvitro.controller;

import com.jalvitro.service.Archive_DetailService;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/Upload")
public class UploadFilesController {
	@Autowired
	private Archive_DetailService archiveDetailService;
	private Logger logger=Logger.getLogger(UploadFilesController.class);
	@RequestMapping(value = "/uploadImg", method = RequestMethod.POST)
    public void uploadImg(HttpServletResponse resp,HttpServletRequest request,@RequestParam(
            value = "file",required = false) MultipartFile file) throws IOException {
		// Only failures write a message to the body; a successful upload sends an empty response.
		resp.setContentType("text/json");
        resp.setCharacterEncoding("utf-8");
       
        PrintWriter pw = resp.getWriter();
        if (file != null && !file.isEmpty()) {
        	logger.info("成功获取照片");
            String fileName = file.getOriginalFilename();//原文件名称
            // A name with no dot yields null. Otherwise only the last suffix counts: report.v2.pdf
            // gives pdf and archive.tar.gz gives gz.
            String type = fileName.indexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1,                       fileName.length()) : null;
            logger.info("图片初始名称为：" + fileName + " 类型为：" + type);
            if (type != null) {
                // toUpperCase makes the check case-insensitive, so pdf, Pdf and PDF all pass.
                if ("PDF".equals(type.toUpperCase())) {
                    //项目在容器中实际发布运行的根路径
                    String realPath = request.getSession().
                            getServletContext().getRealPath("/");
                    //自定义的文件名称，只取原名称的文件名部分
                    String trueFileName = String.valueOf(System.currentTimeMillis()) + new File(fileName).getName();
                    //设置存放图片文件的路径
                    String path = realPath + "/static/img/uploads/"+ trueFileName;
                    // The stored name puts the millisecond time before the base name, so 1234 and
                    // a.pdf give 1234a.pdf. The target directory is not created here and must
                    // already exist.
                    logger.info("存放图片文件的路径:" + path);
                    //转存文件到指定的路径
                    file.transferTo(new File(path));
                    logger.info("文件成功上传到指定目录下");
                } else {
                	logger.info("不是PDF文件类型,请按要求重新上传");
                    pw.print("文件类型有误,请重新上传");
                }
            } else {
            	logger.info("文件类型为空");
                pw.print("文件类型为空");
            }
        } else {
        	logger.info("没有找到相对应的文件");
            pw.print("没有找到相对应的文件");
        }
        pw.flush();
    }
    @ResponseBody
    @RequestMapping("upload")
    public String upload (HttpServletRequest request,@RequestParam(value = "file",required = false) MultipartFile file) throws IOException{
    	request.setCharacterEncoding("UTF-8");
    	logger.info("执行图片上传");
        // userId is read only to be logged.
        String userId=request.getParameter("userId");
        logger.info("userId:"+userId);
        if(file != null && !file.isEmpty()){
        	logger.info("成功获取照片");
            String fileName = file.getOriginalFilename();//原文件名称
            String type = fileName.indexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1,fileName.length()) : null;
            logger.info("图片初始名称为：" + fileName + " 类型为：" + type);
            if (type != null) {
                // Uses the same case-insensitive suffix test as uploadImg, for the three image
                // types; jpeg is not among them.
                if ("GIF".equals(type.toUpperCase())||"PNG".equals(type.toUpperCase())||"JPG".equals(type.toUpperCase())) {
                    //项目在容器中实际发布运行的根路径
                    String realPath = request.getSession().
                            getServletContext().getRealPath("/");
                    //自定义的文件名称，只取原名称的文件名部分
                    String trueFileName = String.valueOf(System.currentTimeMillis()) + new File(fileName).getName();
                    //设置存放图片文件的路径
                    String path = realPath + "/uploads/"+ trueFileName;
                    // Files go to uploads under the deployed root with the same
                    // millisecond-plus-base-name naming, and "success" is returned only after
                    // transferTo completes.
                    logger.info("存放图片文件的路径:" + path);
                    //转存文件到指定的路径
                    file.transferTo(new File(path));
                    logger.info("文件成功上传到指定目录下");
                    
                    return "success";
                    
                } else {
                	logger.info("不是我们想要的文件类型,请按要求重新上传");
                    // Every rejection returns the same "error" string, whether the type is wrong,
                    // there is no suffix or there is no file; only the log tells them apart.
                    return "error";
                }
            } else {
            	logger.info("文件类型为空");
                return "error";
            }
        }else{
        	logger.info("没有找到相对应的文件");
            return "error";
        }
    }
	

}
