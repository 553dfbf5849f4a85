/*
 * Removes one page from a PDF. cutPdf takes a 1-based page number, saves the result to a temporary
 * file next to dest and then replaces dest with it, so src and dest may be the same file. It
 * returns 1 on success and 0 when the page does not exist, when it is the only page, or when
 * anything fails.
 */
package com.jalvitro.util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;

public class pdfDelPageTest {
	private static Logger logger = Logger.getLogger(pdfDelPageTest.class);

	/***
	 * 删除PDF的一页
	 * 
	 * @param src     源PDF
	 * @param dest    保存路径, 可以与源PDF相同
	 * @param pageNum 页码, 从1开始
	 * @return 成功 1, 失败 0
	 */
	public static int cutPdf(String src, String dest, int pageNum) {
		File destFile = new File(dest).getAbsoluteFile();
		File temp = null;
		try {
			try (PDDocument doc = PDDocument.load(new File(src))) {
				// 页码不存在, 或只剩一页(删掉后是空PDF)时不处理
				if (pageNum < 1 || pageNum > doc.getNumberOfPages() || doc.getNumberOfPages() == 1) {
					return 0;
				}
				doc.removePage(pageNum - 1);
				destFile.getParentFile().mkdirs();
				temp = File.createTempFile("cutPdf", ".tmp", destFile.getParentFile());
				doc.save(temp);
			}
			Files.move(temp.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return 1;
		} catch (Exception e) {
			logger.error("删除PDF页失败: " + src + " 第" + pageNum + "页", e);
			if (temp != null) {
				temp.delete();
			}
			return 0;
		}
	}
}
