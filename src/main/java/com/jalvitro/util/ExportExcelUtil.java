/*
 * Writes a list of entities as an .xls (HSSF) download: the first row holds the comma separated
 * column titles, then one row per item with the values of the comma separated property names,
 * read through the item's getters. A property the item does not have throws
 * IllegalArgumentException, so a wrong field list shows up instead of an empty column.
 */
package com.jalvitro.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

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
		for (int i = 0; i < fields.length; i++) {
			fields[i] = fields[i].trim();
		}
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			HSSFCellStyle titleStyle = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			font.setBold(true);
			titleStyle.setFont(font);

			HSSFSheet sheet = null;
			int rowNum = 0;
			Map<Class<?>, Map<String, Method>> getterCache = new HashMap<Class<?>, Map<String, Method>>();
			int total = list == null ? 0 : list.size();
			for (int i = -1; i < total; i++) {
				if (sheet == null || rowNum >= MAX_ROWS) {
					// 新工作表, 先写表头
					sheet = workbook.createSheet("Sheet" + (workbook.getNumberOfSheets() + 1));
					sheet.setDefaultColumnWidth(20);
					HSSFRow titleRow = sheet.createRow(0);
					for (int c = 0; c < titles.length; c++) {
						titleRow.createCell(c).setCellValue(titles[c].trim());
						titleRow.getCell(c).setCellStyle(titleStyle);
					}
					rowNum = 1;
				}
				if (i < 0) {
					continue;
				}
				Object item = list.get(i);
				HSSFRow row = sheet.createRow(rowNum++);
				if (item == null) {
					continue;
				}
				Map<String, Method> getters = getterCache.get(item.getClass());
				if (getters == null) {
					getters = readGetters(item.getClass());
					getterCache.put(item.getClass(), getters);
				}
				for (int c = 0; c < fields.length; c++) {
					Method getter = findGetter(getters, fields[c]);
					if (getter == null) {
						throw new IllegalArgumentException(
								item.getClass().getSimpleName() + " 没有属性: " + fields[c]);
					}
					Object value = getter.invoke(item);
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

	// 属性名 -> getter
	private static Map<String, Method> readGetters(Class<?> cls) throws Exception {
		Map<String, Method> getters = new HashMap<String, Method>();
		for (PropertyDescriptor pd : Introspector.getBeanInfo(cls, Object.class).getPropertyDescriptors()) {
			if (pd.getReadMethod() != null) {
				getters.put(pd.getName(), pd.getReadMethod());
			}
		}
		return getters;
	}

	// 先按属性名精确查找, 找不到再忽略大小写 (如 getXName 对应的属性名是 XName)
	private static Method findGetter(Map<String, Method> getters, String field) {
		Method getter = getters.get(field);
		if (getter == null) {
			for (Map.Entry<String, Method> e : getters.entrySet()) {
				if (e.getKey().equalsIgnoreCase(field)) {
					return e.getValue();
				}
			}
		}
		return getter;
	}
}
