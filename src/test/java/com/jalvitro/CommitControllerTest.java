/*
 * Checks the director's /commCtr handlers and their reports with a fresh user and department per
 * test instance, preparing records through /beHosp, /faultType, /fault and /dictionary calls and
 * reading results back from responses, exported sheets and archive_master.
 */
package com.jalvitro;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.file.*;
import java.time.LocalDate;

import org.apache.poi.hssf.usermodel.*;
import org.junit.*;
import org.springframework.mock.web.*;

import com.fasterxml.jackson.databind.JsonNode;

public class CommitControllerTest extends WebTestBase {
    private final String user = newId(), dept = newId();

    @Before
    public void signIn() throws Exception {
        s = login(user);
    }

    /**
     * Always filters by this test's department and reads only the first sheet of the .xls body.
     */
    private HSSFSheet xls(String path) throws Exception {
        return new HSSFWorkbook(new ByteArrayInputStream(call(path, "deptName", dept).getContentAsByteArray())).getSheetAt(0);
    }

    /**
     * getStringCellValue works on every data cell because ExportExcelUtil writes each value as its
     * toString text.
     */
    private static String cell(HSSFSheet sheet, int row, int col) {
        return sheet.getRow(row).getCell(col).getStringCellValue();
    }

    private String col(String id, String expr) {
        return jdbc.queryForObject("SELECT " + expr + " FROM archive_master WHERE id = ?", String.class, id);
    }

    @Test
    public void directorListsExportsReturnsAndFilesSubmittedRecords() throws Exception {
        String id = newId(), type = newId();
        insertMaster(id, dept, "2026-01-05 10:00:00", null);
        // Only the first record gets both submissions, so only it is listed as 提交 and exported,
        // giving total 1 and a last row index of 1.
        insertMaster(newId(), dept, "2026-01-05 10:00:00", null);
        call("/beHosp/cmtDoctorOrNurs", "id", id, "cmtDoctor", "0", "cmtNurse", "1", "content", "n");
        call("/beHosp/cmtDoctorOrNurs", "id", id, "cmtDoctor", "1", "cmtNurse", "0", "content", "d");

        JsonNode page = json("/commCtr/commitList", "deptName", dept, "offset", "0", "limit", "10");
        assertEquals(1, page.get("total").asInt());
        assertEquals("提交", page.at("/rows/0/archivestate").asText());
        HSSFSheet sheet = xls("/commCtr/exportExcel");
        assertEquals("护士提交日期", cell(sheet, 0, 15));
        assertEquals(col(id, "cmt_nurse_date"), cell(sheet, 1, 15));
        assertEquals(1, sheet.getLastRowNum());

        assertEquals("1", call("/faultType/updateByClo", "typeName", type, "effective", "1").getContentAsString());
        // A fault type is created under a random name and its id read back by that name, so
        // assortId can be checked against it.
        String typeId = json("/commCtr/getFaultType", "typeName", type).at("/0/id").asText();
        assertEquals("保存成功！", call("/fault/addFaultList", "archiveDetailId", id, "backFlag", "1",
                "assortId", typeId, "backContent", "5", "content", "缺首页").getContentAsString());
        JsonNode fault = json("/commCtr/getDetailByArchId", "archiveDetailId", id);
        assertEquals("缺首页 " + typeId, fault.get("content").asText() + " " + fault.get("assortId").asText());

        assertEquals("1", call("/commCtr/updateDetailByArchivId", "archiveDetailId", id,
                "id", fault.get("id").asText(), "content", "请补首页").getContentAsString());
        // Sending the fault back sets 主任退回, resets both submit flags to 0 and overwrites the
        // fault's content, stamping the user as updater.
        assertEquals("主任退回 0 0", col(id, "concat_ws(' ', archivestate, cmt_doctor, cmt_nurse)"));
        assertEquals("请补首页 " + user, jdbc.queryForObject("SELECT content || ' ' || updater FROM emr_fault_detail"
                + " WHERE id = ?", String.class, fault.get("id").asInt()));

        assertEquals("1", call("/commCtr/updateStateByArchivId", "archiveDetailId", id).getContentAsString());
        assertEquals("已归档", col(id, "archivestate"));
        // An unknown id answers 0 instead of failing.
        assertEquals("0", call("/commCtr/updateStateByArchivId", "archiveDetailId", newId()).getContentAsString());
    }

    @Test
    public void reportsShowFilingAndOverdueRecordsPerDepartment() throws Exception {
        // Both 10-day-old records share the date but differ in state; only the 提交 one must show up
        // as overdue in bbSelPage2.
        String overdue = newId(), old = LocalDate.now().minusDays(10) + " 10:00:00";
        insertMaster(overdue, dept, old, "提交");
        insertMaster(newId(), dept, old, "初审");
        insertMaster(newId(), dept, LocalDate.now().minusDays(1) + " 10:00:00", null);
        insertMaster(newId(), dept, null, null);
        // The dictionary entry maps the department code to 報表科's name 报表科, which the reports show
        // beside the code.
        assertEquals("添加成功！", call("/dictionary/saveInfo", "code", dept, "name", "报表科",
                "typecode", "dept_code", "effective", "1").getContentAsString());

        JsonNode row = json("/commCtr/bbSelPage", "deptName", dept, "offset", "0", "limit", "10").at("/rows/0");
        // The per-department figures come back in fields named checkDoctor, lockinfo, inpNo and
        // visitId, here 3 1 2 1 after the code and name.
        assertEquals(dept + " 报表科 3 1 2 1", String.join(" ", row.get("deptName").asText(), row.get("name").asText(),
                row.get("checkDoctor").asText(),
                row.get("lockinfo").asText(), row.get("inpNo").asText(), row.get("visitId").asText()));
        HSSFSheet sheet = xls("/commCtr/exportBbSelExcel");
        assertEquals("科室编码", cell(sheet, 0, 0));
        assertEquals(dept + " 报表科 3", cell(sheet, 1, 0) + " " + cell(sheet, 1, 1) + " " + cell(sheet, 1, 2));

        JsonNode page = json("/commCtr/bbSelPage2", "deptName", dept, "offset", "0", "limit", "10");
        assertEquals(1, page.get("total").asInt());
        // The overdue days (3) come back in nurseName and in column 10 of the export.
        assertEquals(overdue + " 3", page.at("/rows/0/id").asText() + " " + page.at("/rows/0/nurseName").asText());
        sheet = xls("/commCtr/exportBbSel2Excel");
        assertEquals("超期天数", cell(sheet, 0, 10));
        assertEquals(overdue + " " + dept + " 报表科 3", String.join(" ", cell(sheet, 1, 0), cell(sheet, 1, 4),
                cell(sheet, 1, 5), cell(sheet, 1, 10)));
        assertEquals(1, sheet.getLastRowNum());

        // The file lies under archive-files/pdfError, whose folder is created first since it may
        // not exist, and getImg2 must return its bytes unchanged.
        Path file = Paths.get("archive-files", "pdfError", newId() + ".txt");
        Files.createDirectories(file.getParent());
        Files.write(file, "图片内容".getBytes("UTF-8"));
        assertEquals("图片内容", call("/commCtr/getImg2", "path", file.toString()).getContentAsString());
    }
}
