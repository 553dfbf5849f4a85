/*
 * Writes a UTF-8 text file listing Archive_Detail rows whose PDF is missing or broken, one line per
 * row: id, masterid, assortid, title and pdfPath separated by tabs. The folder is created if it
 * does not exist; a failure is only logged so it never breaks the caller's PDF merge.
 */
package com.jalvitro.util;

import com.jalvitro.entity.Archive_Detail;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.log4j.Logger;

public class ExportTxtPaper {
	private static Logger logger = Logger.getLogger(ExportTxtPaper.class);

	/***
	 * 记录不存在或损坏的PDF文件
	 * 
	 * @param folder   存放目录
	 * @param fileName 文件名
	 * @param list     PDF有问题的记录
	 */
	public static void exportTxtPaper(String folder, String fileName, List<Archive_Detail> list) {
		File dir = new File(folder);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, fileName);
		try (BufferedWriter writer = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
			if (list != null) {
				for (Archive_Detail detail : list) {
					if (detail == null) {
						continue;
					}
					writer.write(clean(detail.getId()) + "\t" + clean(detail.getMasterid()) + "\t"
							+ clean(detail.getAssortid()) + "\t" + clean(detail.getTitle()) + "\t"
							+ clean(detail.getPdfPath()));
					writer.newLine();
				}
			}
		} catch (IOException e) {
			logger.error("写入不存在或损坏PDF文件列表失败: " + file.getPath(), e);
		}
	}

	// null 写成空, 去掉会打乱行列的制表符和换行
	private static String clean(String value) {
		return value == null ? "" : value.replaceAll("[\\t\\r\\n]", " ");
	}
}
