/*
 * Tests the /inHosp endpoints that page and export in-hospital records, list departments and
 * catalogue categories, add, edit, void and delete catalogue details, and write log rows. Each
 * test signs in and sets that session on every request itself. addDetail creates catalogue details
 * through saveInfo and finds them again by a unique title. Stored state is checked directly in
 * archive_detail and emr_log through jdbc, and flags() reads the flag of several details at once.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;

/** /inHosp: browsing in-hospital records, the archive catalogue and the operation log. */
public class InHospitalControllerTest extends WebTestBase {

    /**
     * Parses the raw response bytes as JSON; the caller sets the session on the request, unlike
     * the helper of the dictionary tests.
     */
    private JsonNode json(RequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsByteArray());
    }

    /** Adds a catalogue detail through saveInfo and answers its id. */
    private String addDetail(MockHttpSession s, String master, String assort, String flag, String pdf) throws Exception {
        // saveInfo answers only a message, so each detail gets a new title, and the id is read
        // back by that title.
        String title = newId();
        mvc.perform(post("/inHosp/saveInfo").session(s).param("masterid", master).param("assortid", assort)
                .param("flag", flag).param("title", title).param("pdfPath", pdf))
                .andExpect(content().string("添加成功！"));
        return jdbc.queryForObject("SELECT id FROM archive_detail WHERE title = ?", String.class, title);
    }

    @Test
    public void inHospitalRecordsArePagedAndExported() throws Exception {
        MockHttpSession s = login("doctor1");
        String dept = newId();
        String[] ids = {newId(), newId(), newId()};
        for (String id : ids) {
            // Given no discharge date, unlike the record on the next line, these three count as in
            // hospital.
            insertMaster(id, dept, null, null);
        }
        insertMaster(newId(), dept, "2026-01-05 10:00:00", null); // discharged: not in hospital
        // Sorting the ids gives the order the list is expected in, so offset 1 with limit 2 starts
        // at the second-smallest id.
        Arrays.sort(ids);
        JsonNode page = json(get("/inHosp/inHospitalList").session(s).param("deptAdmissionTo", dept)
                .param("offset", "1").param("limit", "2"));
        // total counts the three in-hospital records, not the discharged fourth.
        assertEquals(3, page.get("total").asInt());
        assertEquals(2, page.get("rows").size());
        assertEquals(ids[1], page.get("rows").get(0).get("id").asText());

        byte[] xls = mvc.perform(get("/inHosp/exportExcel").session(s).param("deptAdmissionTo", dept))
                .andReturn().getResponse().getContentAsByteArray();
        // try-with-resources closes the workbook that was read from the exported bytes.
        try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            Row head = wb.getSheetAt(0).getRow(0);
            StringBuilder names = new StringBuilder();
            // Joins the header cells with commas, so one comparison checks all ten column titles
            // and their order.
            for (int c = 0; c < head.getLastCellNum(); c++) {
                names.append(c > 0 ? "," : "").append(head.getCell(c).getStringCellValue());
            }
            assertEquals("病历清单id,住院号,住院次数,名字,性别,身份证,入院科室,入院日期,主管医生,状态", names.toString());
            // Row 0 is the header, so a last row index of 3 means three data rows.
            assertEquals(3, wb.getSheetAt(0).getLastRowNum());
            Row first = wb.getSheetAt(0).getRow(1);
            assertEquals(ids[0], first.getCell(0).getStringCellValue());
            // The first data row holds the smallest id, the same order as the page, and its second
            // column reads "INP" followed by that id.
            assertEquals("INP" + ids[0], first.getCell(1).getStringCellValue());
        }
    }

    @Test
    public void getDeptListsOnlyEffectiveDeptCodes() throws Exception {
        MockHttpSession s = login("admin");
        String on = newId(), off = newId();
        for (String code : new String[] {on, off}) {
            // Only the first code is saved with effective 1; the other is saved with 0 and must
            // not be listed.
            mvc.perform(post("/dictionary/saveInfo").session(s).param("code", code).param("name", "科" + code)
                    .param("typecode", "dept_code").param("effective", code.equals(on) ? "1" : "0"))
                    .andExpect(content().string("添加成功！"));
        }
        // findValuesAsText collects every "code" field of the answered array.
        List<String> codes = json(get("/inHosp/getDept").session(s)).findValuesAsText("code");
        assertTrue(codes.contains(on));
        assertFalse(codes.contains(off));
    }

    @Test
    public void catalogueListsValidCategoriesAndPagesDetails() throws Exception {
        MockHttpSession s = login("doctor1");
        String m = newId();
        // Details are added out of order: category 2, then 1 twice, then 3 with flag 1.
        addDetail(s, m, "2", "0", "a.pdf");
        addDetail(s, m, "1", "0", "b.pdf");
        addDetail(s, m, "1", "0", "c.pdf");
        addDetail(s, m, "3", "1", "d.pdf"); // void: not in the catalogue
        JsonNode cat = json(get("/inHosp/getAssort").session(s).param("masterid", m));
        // Each valid category appears once, in ascending order; 3 is missing because its only
        // detail has flag 1.
        assertEquals(Arrays.asList("1", "2"), cat.findValuesAsText("assortid"));
        assertEquals("病案首页", cat.get(0).get("assortName").asText());
        JsonNode page = json(get("/inHosp/getAssortdetail").session(s).param("masterid", m)
                .param("offset", "0").param("limit", "3"));
        // The detail page counts all four details, the flag-1 one included, and its first three
        // rows sort by category as 1, 1, 2.
        assertEquals(4, page.get("total").asInt());
        assertEquals(Arrays.asList("1", "1", "2"), page.get("rows").findValuesAsText("assortid"));
        assertEquals("病案首页", page.get("rows").get(0).get("assortName").asText());
    }

    @Test
    public void saveInfoEditsAnExistingDetailAndRefusesAnUnknownId() throws Exception {
        MockHttpSession s = login("doctor1");
        String id = addDetail(s, newId(), "1", "0", "a.pdf");
        // Sending only an id and a title edits that detail's title.
        mvc.perform(post("/inHosp/saveInfo").session(s).param("id", id).param("title", "新标题"))
                .andExpect(content().string("修改成功！"));
        assertEquals("新标题", jdbc.queryForObject("SELECT title FROM archive_detail WHERE id = ?", String.class, id));
        // An id with no row behind it is refused.
        mvc.perform(post("/inHosp/saveInfo").session(s).param("id", newId()).param("title", "x"))
                .andExpect(content().string("该记录不存在！"));
    }

    @Test
    public void voidingOneOrManyDetailsIsLoggedForTheSignedInUser() throws Exception {
        // A fresh user name lets the emr_log rows of this test be picked out by creater.
        String user = newId();
        MockHttpSession s = login(user);
        String m = newId();
        String a = addDetail(s, m, "1", "0", "a.pdf"), b = addDetail(s, m, "1", "0", "b.pdf"),
                c = addDetail(s, m, "2", "0", "c.pdf");
        // updateState voids one detail, setting its flag to 1 and writing one log row; MockMvc
        // requests carry a remote address, so ip is filled.
        mvc.perform(post("/inHosp/updateState").session(s).param("id", a)).andExpect(content().string("1"));
        List<Map<String, Object>> logs = jdbc.queryForList("SELECT * FROM emr_log WHERE creater = ?", user);
        assertEquals(1, logs.size());
        assertEquals("调用单个作废", logs.get(0).get("log_title"));
        assertEquals("EMR_Medical_Record", logs.get(0).get("sys_flag"));
        assertFalse(((String) logs.get(0).get("ip")).isEmpty());
        assertEquals(Arrays.asList("1", "0", "0"), flags(a, b, c));

        // updateStateAll takes a comma list of ids and the flag to set, and writes a single log
        // row for the whole batch.
        mvc.perform(post("/inHosp/updateStateAll").session(s).param("id", b + "," + c).param("flag", "1"))
                .andExpect(content().string("1"));
        assertEquals(Arrays.asList("1", "1", "1"), flags(a, b, c));
        assertEquals(1, (int) jdbc.queryForObject("SELECT count(*) FROM emr_log WHERE creater = ? AND log_title = ?",
                Integer.class, user, "调用多个作废"));
    }

    private List<String> flags(String... ids) {
        // Reads the flag of each id in turn and keeps the argument order.
        return Arrays.asList(Arrays.stream(ids).map(id -> jdbc.queryForObject(
                "SELECT flag FROM archive_detail WHERE id = ?", String.class, id)).toArray(String[]::new));
    }

    @Test
    public void delPdfInfoDeletesTheDetailAndItsFile() throws Exception {
        MockHttpSession s = login("doctor1");
        // A file name built from newId under archive-files, whose path is saved as the detail's
        // pdfPath.
        File pdf = new File("archive-files/test-" + newId() + ".pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), new byte[] {1});
        String id = addDetail(s, newId(), "1", "0", pdf.getPath());
        // The answer is 1; afterwards neither the file nor the row exists.
        mvc.perform(post("/inHosp/delPdfInfo").session(s).param("id", id)).andExpect(content().string("1"));
        assertFalse(pdf.exists());
        assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM archive_detail WHERE id = ?", Integer.class, id));
    }

    @Test
    public void insertLogWritesOneRowPerIdOfTheList() throws Exception {
        String user = newId(), a = newId(), b = newId(), c = newId();
        MockHttpSession s = login(user);
        // A list of two ids writes two rows and a single id writes one; each id becomes a
        // log_title, and the list form and the single form get different log_content.
        mvc.perform(post("/inHosp/insertLog").session(s).param("logContent", a + "," + b));
        mvc.perform(post("/inHosp/insertLog").session(s).param("logContent", c));
        List<Map<String, Object>> logs = jdbc.queryForList(
                "SELECT log_title, log_content FROM emr_log WHERE creater = ? AND sys_flag = 'EMR_Medical_Record' ORDER BY id", user);
        // Three rows, read in id order, which is the order they were written.
        assertEquals(3, logs.size());
        assertEquals(a, logs.get(0).get("log_title"));
        assertEquals(b, logs.get(1).get("log_title"));
        assertEquals("调用手动作废.", logs.get(1).get("log_content"));
        assertEquals(c, logs.get(2).get("log_title"));
        assertEquals("调用单手动作废.", logs.get(2).get("log_content"));
    }
}
