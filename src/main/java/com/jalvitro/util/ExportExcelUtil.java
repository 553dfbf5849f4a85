/*
 * Writes a list of entities as an .xls (HSSF) download: the first row holds the comma separated
 * column titles, then one row per item with the values of the comma separated property names,
 * read through Spring's BeanWrapper. A property the item does not have throws, so a wrong field
 * list shows up instead of an empty column.
 */
package com.jalvitro.util;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.BeanWrapperImpl;

public class ExportExcelUtil {
	// .xls 每个工作表最多 65536 行, 超出后另起一个工作表
	private static final int MAX_ROWS = 65536;

	/***
	 * 导出excel
	 * 
	 * @param tableThNames 表头, 逗号分隔
	 * @param fieldCns     属性名, 逗号分隔, 与表头一一对应
	 * @param list         数据
	 * @param fileName     下载的文件名
	 * @param response     回应
	 * @throws Exception 抛出异常
	 */
	public void expordExcel(String tableThNames, String fieldCns, List<?> list, String fileName,
			HttpServletResponse response) throws Exception {
		String[] titles = tableThNames.split(",");
		String[] fields = fieldCns.split(",");
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			HSSFCellStyle titleStyle = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			font.setBold(true);
			titleStyle.setFont(font);

			HSSFSheet sheet = newSheet(workbook, titles, titleStyle);
			int rowNum = 1;
			for (Object item : list == null ? List.of() : list) {
				if (rowNum >= MAX_ROWS) {
					sheet = newSheet(workbook, titles, titleStyle);
					rowNum = 1;
				}
				HSSFRow row = sheet.createRow(rowNum++);
				if (item == null) {
					continue;
				}
				BeanWrapperImpl bean = new BeanWrapperImpl(item);
				for (int c = 0; c < fields.length; c++) {
					Object value = bean.getPropertyValue(fields[c].trim());
					row.createCell(c).setCellValue(value == null ? "" : value.toString());
				}
			}

			// 文件名按 UTF-8 编码, 避免中文名乱码
			String encoded = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
			response.setHeader("Content-Disposition",
					"attachment; filename=\"" + encoded + "\"; filename*=UTF-8''" + encoded);
			if (response.getContentType() == null) {
				response.setContentType("application/vnd.ms-excel");
			}
			OutputStream out = response.getOutputStream();
			workbook.write(out);
			out.flush();
		}
	}

	// 新工作表, 先写表头
	private static HSSFSheet newSheet(HSSFWorkbook workbook, String[] titles, HSSFCellStyle titleStyle) {
		HSSFSheet sheet = workbook.createSheet("Sheet" + (workbook.getNumberOfSheets() + 1));
		sheet.setDefaultColumnWidth(20);
		HSSFRow titleRow = sheet.createRow(0);
		for (int c = 0; c < titles.length; c++) {
			titleRow.createCell(c).setCellValue(titles[c].trim());
			titleRow.getCell(c).setCellStyle(titleStyle);
		}
		return sheet;
	}
}
