/*
 * File helpers for the archive PDFs: checks that a file opens as a PDF, merges several PDFs into
 * one, turns the pictures (jpg, jpeg, png, gif) of a folder and of its named sub-folders into a
 * PDF with one A4 page per picture, and copies or moves files, creating target folders as needed.
 * keepInFolders lets a handler read or write a path that a request names only inside the program's
 * own file folders.
 * When toPdf finds no picture it leaves a zero-length file at the PDF path, which callers read as
 * "no pictures left".
 */
package com.jalvitro.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class PrintToPdfUtil {
	private static Logger logger = Logger.getLogger(PrintToPdfUtil.class);

	/***
	 * 检查PDF文件是否存在且能打开
	 * 
	 * @param path PDF路径
	 * @return 存在且至少有一页时为 true
	 */
	public static boolean checkPdfFile(String path) {
		if (path == null || path.trim().isEmpty()) {
			return false;
		}
		File file = new File(path.trim());
		if (!file.isFile()) {
			return false;
		}
		try (PDDocument doc = PDDocument.load(file)) {
			return doc.getNumberOfPages() > 0;
		} catch (Exception e) {
			logger.warn("PDF文件无法打开: " + path + " " + e.getMessage());
			return false;
		}
	}

	/***
	 * 合并多个PDF
	 * 
	 * @param files   PDF路径, 按顺序合并
	 * @param newFile 合并后的PDF路径
	 * @throws IOException 抛出异常
	 */
	public static void mergePdfFiles(List<String> files, String newFile) throws IOException {
		File target = new File(newFile);
		makeParent(target);
		PDFMergerUtility merger = new PDFMergerUtility();
		for (String file : files) {
			merger.addSource(new File(file));
		}
		merger.setDestinationFileName(target.getPath());
		merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
	}

	/***
	 * 图片转PDF, 每张图片一页
	 * 
	 * @param imgFolder 图片目录
	 * @param pdfPath   生成的PDF路径
	 * @param names     图片目录下要一起转换的子目录名
	 * @return pdfPath, 没有图片时返回 "" 并在 pdfPath 留一个空文件
	 * @throws IOException 抛出异常
	 */
	public static String toPdf(String imgFolder, String pdfPath, List<String> names) throws IOException {
		File folder = new File(imgFolder);
		List<File> images = new ArrayList<File>();
		Set<String> seen = new HashSet<String>();
		addImages(folder, images, seen);
		if (names != null) {
			for (String name : names) {
				if (name != null && !name.trim().isEmpty()) {
					addImages(new File(folder, name.trim()), images, seen);
				}
			}
		}
		images.sort(Comparator.comparing(File::getName).thenComparing(File::getPath));

		File pdfFile = new File(pdfPath);
		makeParent(pdfFile);
		try (PDDocument doc = new PDDocument()) {
			for (File img : images) {
				PDImageXObject image;
				try {
					image = PDImageXObject.createFromFileByContent(img, doc);
				} catch (Exception e) {
					logger.warn("图片无法读取, 已跳过: " + img.getPath() + " " + e.getMessage());
					continue;
				}
				// A4 页面, 横图用横向; 图片按比例缩放并居中
				PDRectangle box = PDRectangle.A4;
				if (image.getWidth() > image.getHeight()) {
					box = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
				}
				float scale = Math.min(box.getWidth() / image.getWidth(), box.getHeight() / image.getHeight());
				float w = image.getWidth() * scale;
				float h = image.getHeight() * scale;
				PDPage page = new PDPage(box);
				doc.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
					content.drawImage(image, (box.getWidth() - w) / 2, (box.getHeight() - h) / 2, w, h);
				}
			}
			if (doc.getNumberOfPages() > 0) {
				doc.save(pdfFile);
				return pdfPath;
			}
		}
		// 没有图片: 留一个空文件
		new FileOutputStream(pdfFile).close();
		return "";
	}

	/***
	 * 复制文件, 目标已存在时覆盖
	 * 
	 * @param from 源文件
	 * @param to   目标文件
	 * @throws IOException 抛出异常
	 */
	public static void copyFile(String from, String to) throws IOException {
		File target = new File(to);
		makeParent(target);
		Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/***
	 * 把文件移到指定目录, 文件名不变
	 * 
	 * @param filePath 文件路径
	 * @param folder   目标目录
	 * @throws IOException 抛出异常
	 */
	public static void moveTotherFolders(String filePath, String folder) throws IOException {
		File source = new File(filePath);
		File dir = new File(folder);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		Files.move(source.toPath(), new File(dir, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/***
	 * 路径须在给定目录之一内
	 * 
	 * @param path    文件或目录路径
	 * @param folders 允许的目录
	 * @return path
	 * @throws IOException 路径不在这些目录内时抛出 FileNotFoundException
	 */
	public static String keepInFolders(String path, String... folders) throws IOException {
		File file = new File(path).getCanonicalFile();
		for (String folder : folders) {
			if (file.toPath().startsWith(new File(folder).getCanonicalFile().toPath())) {
				return path;
			}
		}
		throw new FileNotFoundException(path);
	}

	// 目录下的图片 (不含子目录)
	private static void addImages(File folder, List<File> images, Set<String> seen) throws IOException {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName().toLowerCase();
			if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
					|| name.endsWith(".gif")) && seen.add(file.getCanonicalPath())) {
				images.add(file);
			}
		}
	}

	private static void makeParent(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}
}
