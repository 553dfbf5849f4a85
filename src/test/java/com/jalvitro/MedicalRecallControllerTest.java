/*
 * Exercises the medical-recall handlers against the database. Each test signs in a fresh random
 * user and files a record carrying one fault through /fault/addFaultList. It then lists, exports
 * and recalls that record, and reads emr_fault_detail, archive_master and emr_log directly with
 * jdbc to check what the handlers wrote.
 */
package com.jalvitro;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.*;
import org.junit.*;
import org.springframework.mock.web.*;

import com.fasterxml.jackson.databind.*;

public class MedicalRecallControllerTest extends WebTestBase {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own user and
     * department, and rows left by other runs don't match the queries that filter on them.
     */
    private final String user = newId(), dept = newId();

    @Before
    public void signIn() throws Exception {
        s = login(user);
    }

    /**
     * Inserts a record already in state 已归档 and adds one fault to it with content 缺页; checking the
     * save message ensures the fault exists before a test relies on it.
     */
    private String filedRecordWithFault() throws Exception {
        String id = newId();
        insertMaster(id, dept, "2026-01-05 10:00:00", "已归档");
        assertEquals("保存成功！", call("/fault/addFaultList", "archiveDetailId", id, "backFlag", "1",
                "assortId", "1", "backContent", "5", "content", "缺页").getContentAsString());
        return id;
    }

    /**
     * Each fault becomes reason, content and creator joined by spaces, in id order. concat_ws
     * skips nulls, so a fault with no reason reads "缺页 user".
     */
    private String faults(String id) {
        return jdbc.queryForList("SELECT concat_ws(' ', recall_reason, content, creater) FROM emr_fault_detail"
                + " WHERE archive_detail_id = ? ORDER BY id", String.class, id).toString();
    }

    private String state(String id) {
        return jdbc.queryForObject("SELECT concat_ws(' ', archivestate, cmt_doctor, cmt_nurse) FROM archive_master"
                + " WHERE id = ?", String.class, id);
    }

    @Test
    public void recallListsExportsAndRecallsAFiledRecord() throws Exception {
        String id = filedRecordWithFault(), other = newId();
        call("/dictionary/saveInfo", "code", dept, "name", "出院科", "typecode", "dept_code");
        call("/dictionary/saveInfo", "code", other, "name", "入院科", "typecode", "dept_code");
        // Admission and discharge departments now differ, so the export can be checked to show
        // both names, looked up from the two dictionary entries saved above.
        jdbc.update("UPDATE archive_master SET dept_admission_to = ? WHERE id = ?", other, id);
        JsonNode page = new ObjectMapper().readTree(call("/medicalRecall/recallList", "deptName", dept,
                "offset", "0", "limit", "10").getContentAsByteArray());
        assertEquals(1, page.get("total").asInt());
        assertEquals(id + " 缺页 已归档", page.at("/rows/0/archiveDetailId").asText() + " "
                + page.at("/rows/0/content").asText() + " " + page.at("/rows/0/archivestate").asText());
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(call("/medicalRecall/exportExcel", "deptName", dept)
                .getContentAsByteArray())).getSheetAt(0);
        assertEquals("病历清单id", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals(id, sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("入院科 出院科", sheet.getRow(1).getCell(7).getStringCellValue() + " " + sheet.getRow(1).getCell(9).getStringCellValue());

        // The recall answers "1", resets the state to 初审 with both review marks set to 1, and
        // appends a fault with the default reason 科室申请召回, which the next lines check.
        assertEquals("1", call("/medicalRecall/updateState", "archiveDetailId", id).getContentAsString());
        assertEquals("初审 1 1", state(id));
        assertEquals("[缺页 " + user + ", 科室申请召回 " + user + "]", faults(id));
        assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM emr_log WHERE log_title = '病案召回' AND creater = ?",
                Integer.class, user).intValue());
    }

    @Test
    public void recallAfterForcedReviewKeepsTheFaultsAndAGivenReasonAndChangesNothingForAnUnknownRecord() throws Exception {
        String id = filedRecordWithFault();
        assertEquals("1", call("/beHosp/forceWZ", "archiveDetailId", id, "content", "强制").getContentAsString());
        assertEquals("1", call("/medicalRecall/updateState", "archiveDetailId", id, "recallReason", "补病程记录")
                .getContentAsString());
        // A forced review's content and a given recall reason are each kept as faults after the
        // original one.
        assertEquals("[缺页 " + user + ", 强制 " + user + ", 补病程记录 " + user + "]", faults(id));

        String unknown = newId();
        // An id with no archive_master row answers "0" and writes no fault.
        assertEquals("0", call("/medicalRecall/updateState", "archiveDetailId", unknown).getContentAsString());
        assertEquals("[]", faults(unknown));
    }
}
