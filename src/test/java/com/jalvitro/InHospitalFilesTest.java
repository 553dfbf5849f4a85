/*
 * Tests the /inHosp endpoints that store, merge, cut and stream the PDF and image files of a
 * record's catalogue. Helpers build their inputs on the fly: a blank 20x30 PNG, PDFs with one page
 * per given width, and catalogue details added through saveInfo and found again by a unique title.
 * Since the widths differ, a test can tell which source file a merged page came from by the width
 * of its media box. Files the server writes are checked on disk under target/webapp or
 * archive-files, and their paths are matched against archive_detail and emr_picture rows.
 */
package com.jalvitro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.RequestBuilder;

/** /inHosp: the PDFs and pictures of a record's archive catalogue. */
public class InHospitalFilesTest extends WebTestBase {

    /**
     * A blank 20x30 RGB image encoded as PNG, used wherever a picture upload is needed.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Writes a PDF with one page of each given width, and answers its path. */
    private static String pdf(float... widths) throws Exception {
        // Every call writes a new file, so several details can point at distinct PDFs.
        File file = new File("archive-files/pdf/test/" + newId() + ".pdf");
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (float w : widths) {
                // Every page is 100 high and only the width varies, so a page's width tells which
                // file and page it is.
                doc.addPage(new PDPage(new PDRectangle(w, 100)));
            }
            doc.save(file);
        }
        return file.getPath();
    }

    /**
     * Bytes of a one-page, 100-wide PDF for multipart uploads; the file it was written to stays on
     * disk.
     */
    private static byte[] pdfBytes() throws Exception {
        return Files.readAllBytes(new File(pdf(100)).toPath());
    }

    /**
     * Opens the file with PDFBox, counts its pages and closes it again.
     */
    private static int pages(String path) throws Exception {
        try (PDDocument doc = PDDocument.load(new File(path))) {
            return doc.getNumberOfPages();
        }
    }

    private String text(RequestBuilder request) throws Exception {
        // Decodes the body with UTF-8 when the response names no charset of its own, so the
        // Chinese answers compare as text.
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /**
     * Same as the helper of the controller tests: the new title is used to read back the id of the
     * added detail.
     */
    private String addDetail(MockHttpSession s, String master, String assort, String flag, String pdf) throws Exception {
        String title = newId();
        mvc.perform(post("/inHosp/saveInfo").session(s).param("masterid", master).param("assortid", assort)
                .param("flag", flag).param("title", title).param("pdfPath", pdf)).andExpect(content().string("添加成功！"));
        return jdbc.queryForObject("SELECT id FROM archive_detail WHERE title = ?", String.class, title);
    }

    private String uploadTwoPictures(MockHttpSession s, String master) throws Exception {
        // Sends two PNGs under the one part name imgs, with a JSON list holding one entry per
        // picture; both entries carry id -1 and selectVal 1, and both pictures end up under
        // category 1.
        return text(multipart("/inHosp/uploadImgS").file(new MockMultipartFile("imgs", "a.png", "image/png", png()))
                .file(new MockMultipartFile("imgs", "b.png", "image/png", png())).session(s)
                .param("list", "[{\"id\":\"-1\",\"selectVal\":\"1\"},{\"id\":\"-1\",\"selectVal\":\"1\"}]")
                .param("masterID", master).param("fileName", "scan"));
    }

    @Test
    public void batchUploadMakesATwoPageCategoryPdfThatMerges() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId();
        insertMaster(m, newId(), null, null);
        // Both pictures go into one PDF at target/webapp/<master>/1/1.pdf, one page each, and that
        // path is stored on the category's detail.
        assertEquals("批量上传成功！", uploadTwoPictures(s, m));
        assertEquals("target/webapp/" + m + "/1/1.pdf", jdbc.queryForObject(
                "SELECT pdf_path FROM archive_detail WHERE masterid = ? AND assortid = '1' AND flag = '0'", String.class, m));
        assertEquals(2, pages("target/webapp/" + m + "/1/1.pdf"));
        // Each picture also gets an emr_picture row whose max_picture names a file that exists.
        List<String> pics = jdbc.queryForList("SELECT max_picture FROM emr_picture WHERE relation_id = ?", String.class, m);
        assertEquals(2, pics.size());
        assertTrue(new File(pics.get(0)).isFile());
        // getPicList for the record includes these paths.
        assertTrue(text(get("/inHosp/getPicList").session(s).param("relationId", m)).contains(pics.get(1)));

        // getPdfToPdf merges the record's catalogue into a new file under archive-files/autoPdf
        // and answers that file's path.
        String merged = text(get("/inHosp/getPdfToPdf").session(s).param("masterId", m));
        assertTrue(merged.startsWith("archive-files/autoPdf/"));
        assertEquals(2, pages(merged));

        // getPdf with imgStr 1 writes the merge under target/webapp/pdfFiles and answers only the
        // file name; delPdf takes that name without ".pdf".
        String name = text(get("/inHosp/getPdf").session(s).param("masterId", m).param("imgStr", "1"));
        assertEquals(2, pages("target/webapp/pdfFiles/" + name));
        assertEquals("删除成功", text(get("/inHosp/delPdf").session(s).param("pdfName", name.replace(".pdf", ""))));
        assertFalse(new File("target/webapp/pdfFiles/" + name).exists());
    }

    @Test
    public void delImgDropsTheCategoryEntryWithItsLastPicture() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId();
        uploadTwoPictures(s, m);
        // Ordered by id, so ids.get(0) is the first picture uploaded.
        List<String> ids = jdbc.queryForList("SELECT id FROM emr_picture WHERE relation_id = ? ORDER BY id", String.class, m);
        String file = jdbc.queryForObject("SELECT max_picture FROM emr_picture WHERE id = ?", String.class, ids.get(0));
        String sql = "SELECT count(*) FROM archive_detail WHERE masterid = ?";
        // Deleting the first picture removes its file and one page of the category PDF, while the
        // detail row stays.
        assertEquals("删除成功!", text(post("/inHosp/delImg").session(s).param("id", ids.get(0))));
        assertFalse(new File(file).exists());
        assertEquals(1, (int) jdbc.queryForObject(sql, Integer.class, m));
        assertEquals(1, pages("target/webapp/" + m + "/1/1.pdf"));
        // Deleting the last picture also drops the detail row and the PDF; a second delete of the
        // same id fails.
        assertEquals("删除成功!", text(post("/inHosp/delImg").session(s).param("id", ids.get(1))));
        assertEquals(0, (int) jdbc.queryForObject(sql, Integer.class, m));
        assertFalse(new File("target/webapp/" + m + "/1/1.pdf").exists());
        assertEquals("删除失败!", text(post("/inHosp/delImg").session(s).param("id", ids.get(1))));
    }

    @Test
    public void getPdfToPdfMergesValidPdfsAndListsBrokenOnes() throws Exception {
        MockHttpSession s = login("doctor1");
        // missing is a path that no file was written to.
        String m = newId(), missing = "archive-files/pdf/test/" + newId() + ".pdf";
        // Category 2 gets two 100-wide pages, category 1 one 200-wide page, category 3 the missing
        // path, and category 4 a readable PDF that is voided with flag 1.
        addDetail(s, m, "2", "0", pdf(100, 100));
        addDetail(s, m, "1", "0", pdf(200));
        addDetail(s, m, "3", "0", missing);
        addDetail(s, m, "4", "1", pdf(100)); // void
        String merged = text(get("/inHosp/getPdfToPdf").session(s).param("masterId", m));
        try (PDDocument doc = PDDocument.load(new File(merged))) {
            // 3 pages means 1 + 2 from the readable valid files, with the missing file skipped and
            // the voided detail left out.
            assertEquals(3, doc.getNumberOfPages());
            // Page 0 is 200 wide, so category 1 comes first although it was added after category
            // 2.
            assertEquals(200, doc.getPage(0).getMediaBox().getWidth(), 0.1); // catalogue order
        }
        // Takes the digits between the last slash and ".pdf" of the merged path; the error list
        // carries the same number in its name.
        String stamp = merged.replaceAll(".*/(\\d+)\\.pdf", "$1");
        String list = new String(Files.readAllBytes(new File("archive-files/pdfError/不存在或损坏PDF文件列表" + stamp + ".txt")
                .toPath()), StandardCharsets.UTF_8);
        // The skipped path is written into that list.
        assertTrue(list.contains(missing));
        // imgStr limits the merge to one category: 1 gives its single page, and 3, whose only
        // detail is missing, answers an empty string.
        assertEquals(1, pages(text(get("/inHosp/getPdfToPdf").session(s).param("masterId", m).param("imgStr", "1"))));
        assertEquals("", text(get("/inHosp/getPdfToPdf").session(s).param("masterId", m).param("imgStr", "3")));
    }

    @Test
    public void getPdfByIdMergesTheListedDetailsInListOrder() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId();
        // a is category 1 with one 100-wide page and b is category 2 with two 300-wide pages; the
        // third detail is not listed in the request.
        String a = addDetail(s, m, "1", "0", pdf(100)), b = addDetail(s, m, "2", "0", pdf(300, 300));
        addDetail(s, m, "3", "0", pdf(100));
        // Ids are sent as "b,a": the merge has 3 pages and starts with a 300-wide page, so list
        // order wins over category order.
        String merged = text(get("/inHosp/getPdfById").session(s).param("id", b + "," + a));
        try (PDDocument doc = PDDocument.load(new File(merged))) {
            assertEquals(3, doc.getNumberOfPages());
            assertEquals(300, doc.getPage(0).getMediaBox().getWidth(), 0.1);
        }
    }

    @Test
    public void delPdfPageRemovesOnePageAndAnswers2ForAMissingFile() throws Exception {
        MockHttpSession s = login("doctor1");
        // Page widths are 100, 200 and 300.
        String path = pdf(100, 200, 300);
        // title is the page number to delete, counting from 1: title 2 removes the 200-wide page
        // and leaves 100 and 300, so index 1 is now 300 wide.
        assertEquals("1", text(post("/inHosp/delPdfPage").session(s).param("pdfPath", path).param("title", "2")));
        try (PDDocument doc = PDDocument.load(new File(path))) {
            assertEquals(2, doc.getNumberOfPages());
            assertEquals(300, doc.getPage(1).getMediaBox().getWidth(), 0.1);
        }
        // A path with no file behind it answers 2.
        assertEquals("2", text(post("/inHosp/delPdfPage").session(s).param("pdfPath", path + "x").param("title", "2")));
    }

    @Test
    public void filesAreStreamedBack() throws Exception {
        MockHttpSession s = login("doctor1");
        String path = pdf(100);
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // pdfStreamHandeler returns the file named by url with a PDF content type, and getImg2
        // returns the same bytes for path.
        assertArrayEquals(bytes, mvc.perform(get("/inHosp/pdfStreamHandeler").session(s).param("url", path))
                .andExpect(content().contentTypeCompatibleWith("application/pdf")).andReturn().getResponse().getContentAsByteArray());
        assertArrayEquals(bytes, mvc.perform(get("/inHosp/getImg2").session(s).param("path", path))
                .andReturn().getResponse().getContentAsByteArray());
    }

    @Test
    public void uploadImgStoresAPictureAndReplacesOneOfTheSameType() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId(), type = newId();
        // uploadImg answers a path like ../static/img/uploads/<master>/<assort>/<id>/p...png,
        // which begins with fileName and keeps the extension; ".." maps to target/webapp on disk.
        String first = text(multipart("/inHosp/uploadImg").file(new MockMultipartFile("file", "a.png", "image/png", png()))
                .session(s).param("masterID", m).param("assortID", "1").param("id", type).param("fileName", "p"));
        assertTrue(first.startsWith("../static/img/uploads/" + m + "/1/" + type + "/p") && first.endsWith(".png"));
        File firstFile = new File(first.replace("..", "target/webapp"));
        assertTrue(firstFile.isFile());
        // Only time separates the two uploads, and the checks below need their stored paths to
        // differ.
        Thread.sleep(5);
        String second = text(multipart("/inHosp/uploadImg").file(new MockMultipartFile("file", "b.png", "image/png", png()))
                .session(s).param("masterID", m).param("assortID", "1").param("id", type).param("fileName", "p"));
        // The same id again deletes the earlier file; the id is stored as type_flag, whose
        // max_picture now points at the new file.
        assertFalse(firstFile.exists());
        assertTrue(new File(second.replace("..", "target/webapp")).isFile());
        assertEquals(second, jdbc.queryForObject("SELECT max_picture FROM emr_picture WHERE type_flag = ?", String.class, type));
        // A text file is refused even when only masterID is sent.
        assertEquals("文件类型有误,请重新上传！", text(multipart("/inHosp/uploadImg")
                .file(new MockMultipartFile("file", "a.txt", "text/plain", new byte[] {1})).session(s).param("masterID", m)));
    }

    @Test
    public void uploadPdfSavesNewOrReplacesAndRefusesAnUnknownId() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId(), name = newId();
        // Without an id, uploadPdf adds a detail and answers the entity's text form, from which
        // the regex below cuts the id.
        String saved = text(multipart("/inHosp/uploadPdf").file(new MockMultipartFile("file", "a.pdf", "application/pdf",
                pdfBytes())).session(s).param("masterID", m).param("assortID", "1").param("fileName", name));
        assertTrue(saved, saved.startsWith("Archive_Detail [id="));
        String id = saved.replaceAll("^Archive_Detail \\[id=([^,]+),.*", "$1");
        // The file is saved as uploads/<fileName><original name>, here name + "a.pdf".
        File a = new File("target/webapp/static/img/uploads/" + name + "a.pdf");
        assertTrue(a.isFile());
        // Uploading with that id replaces the file: a.pdf is deleted, and pdf_path now ends in
        // name + "b.pdf".
        assertTrue(text(multipart("/inHosp/uploadPdf").file(new MockMultipartFile("file", "b.pdf", "application/pdf",
                pdfBytes())).session(s).param("id", id).param("masterID", m).param("assortID", "2").param("fileName", name))
                .startsWith("Archive_Detail [id=" + id));
        assertFalse(a.exists());
        String path = jdbc.queryForObject("SELECT pdf_path FROM archive_detail WHERE id = ?", String.class, id);
        assertTrue(path, path.endsWith("target/webapp/static/img/uploads/" + name + "b.pdf") && new File(path).isFile());
        // The record still merges to one page, so the replacement added no second detail.
        assertEquals(1, pages(text(get("/inHosp/getPdfToPdf").session(s).param("masterId", m))));
        // An id with no row is refused.
        assertEquals("保存文件信息失败！", text(multipart("/inHosp/uploadPdf").file(new MockMultipartFile("file", "c.pdf",
                "application/pdf", pdfBytes())).session(s).param("id", newId()).param("fileName", name)));
    }

    @Test
    public void uploadPdf2SavesReplacesAndCopiesOnACategoryChange() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId();
        // With an empty id, uploadPdf2 adds a detail and stores the file under
        // archive-files/pdf/<master>/<assort>/.
        String saved = text(multipart("/inHosp/uploadPdf2").file(new MockMultipartFile("file", "a.pdf", "application/pdf",
                pdfBytes())).session(s).param("id", "").param("masterID", m).param("assortID", "1").param("title", "t")
                .param("flag", "0"));
        assertTrue(saved, saved.startsWith("Archive_Detail [id="));
        String id = saved.replaceAll("^Archive_Detail \\[id=([^,]+),.*", "$1");
        String oldPath = jdbc.queryForObject("SELECT pdf_path FROM archive_detail WHERE id = ?", String.class, id);
        assertTrue(oldPath.startsWith("archive-files/pdf/" + m + "/1/") && new File(oldPath).isFile());

        // With no file but a new assortID, the stored path moves from /1/ to /2/, and a file
        // exists at the new path.
        text(multipart("/inHosp/uploadPdf2").session(s).param("id", id).param("masterID", m).param("assortID", "2"));
        String moved = jdbc.queryForObject("SELECT pdf_path FROM archive_detail WHERE id = ?", String.class, id);
        assertEquals(oldPath.replace("/1/", "/2/"), moved);
        assertTrue(new File(moved).isFile());

        // A new file for the same id replaces it: the /2/ file is deleted, and the newly stored
        // path exists.
        assertTrue(text(multipart("/inHosp/uploadPdf2").file(new MockMultipartFile("file", "b.pdf", "application/pdf",
                pdfBytes())).session(s).param("id", id).param("masterID", m).param("assortID", "2"))
                .startsWith("Archive_Detail [id=" + id));
        assertFalse(new File(moved).exists());
        assertTrue(new File(jdbc.queryForObject("SELECT pdf_path FROM archive_detail WHERE id = ?", String.class, id)).isFile());

        // A text upload is refused and adds no category-3 detail, as the count on the next line
        // confirms.
        assertEquals("文件类型有误,请重新上传！", text(multipart("/inHosp/uploadPdf2").file(new MockMultipartFile("file", "c.txt",
                "text/plain", new byte[] {1})).session(s).param("id", "").param("masterID", m).param("assortID", "3")));
        assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM archive_detail WHERE masterid = ? AND assortid = '3'",
                Integer.class, m));
    }
}
