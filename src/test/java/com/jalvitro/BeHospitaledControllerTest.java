/*
 * Drives the /beHosp handlers through WebTestBase's call and json helpers as a user signed in
 * under a fresh random name before each test, then checks the responses and the rows in
 * archive_master, emr_staff_remark and emr_fault_detail through jdbc. Because that name is random,
 * finding it in doctor_name, nurse_name, creater or updater shows the handler took the acting user
 * from the session.
 */
package com.jalvitro;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.*;
import org.junit.*;
import org.springframework.mock.web.*;

import com.fasterxml.jackson.databind.JsonNode;

public class BeHospitaledControllerTest extends WebTestBase {
    private final String user = newId();

    @Before
    public void signIn() throws Exception {
        s = login(user);
    }

    private String text(String path, String... kv) throws Exception {
        return call(path, kv).getContentAsString();
    }

    /**
     * doctor 1 submits as doctor (cmtDoctor=1, cmtNurse=0) and doctor 0 as nurse, since 1 - doctor
     * flips the flag; isscaned is always sent as 1.
     */
    private String submit(String id, int doctor, String content) throws Exception {
        return text("/beHosp/cmtDoctorOrNurs", "id", id, "cmtDoctor", "" + doctor, "cmtNurse", "" + (1 - doctor),
                "content", content, "isscaned", "1");
    }

    /**
     * expr is pasted into the select list, so callers can pass concat_ws or || expressions; only
     * the id is bound as a parameter.
     */
    private String col(String id, String expr) {
        return jdbc.queryForObject("SELECT " + expr + " FROM archive_master WHERE id = ?", String.class, id);
    }

    /**
     * Returns the list's toString, e.g. [a, b], or [] when no row matches, so assertions compare
     * plain text.
     */
    private String rows(String sql, String id) {
        return jdbc.queryForList(sql, String.class, id).toString();
    }

    @Test
    public void listsExportsAndLooksUpDischargedRecords() throws Exception {
        String dept = newId(), id = newId();
        insertMaster(id, dept, "2026-01-05 10:00:00", null);
        // This record has a null third argument and must not appear in the list or the export,
        // which total 1 and getLastRowNum 1 (title row plus one data row) check.
        insertMaster(newId(), dept, null, null);
        assertEquals("成功", submit(id, 0, "护士备注"));

        JsonNode page = json("/beHosp/beHospList", "deptName", dept, "offset", "0", "limit", "10");
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.at("/rows/0/id").asText());
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(
                call("/beHosp/exportExcel", "deptName", dept).getContentAsByteArray())).getSheetAt(0);
        assertEquals("护士提交日期", sheet.getRow(0).getCell(15).getStringCellValue());
        String date = col(id, "cmt_nurse_date");
        assertTrue(date.startsWith("20"));
        assertEquals(date, sheet.getRow(1).getCell(15).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
        assertEquals(user, json("/beHosp/getMaster", "id", id).get("nurseName").asText());
        JsonNode doctors = json("/beHosp/getDoctorInCharge", "deptName", dept);
        assertEquals(1, doctors.size());
        assertEquals("李医生", doctors.at("/0/doctorInCharge").asText());
    }

    @Test
    public void recordIsSubmittedOnceDoctorAndNurseHaveSubmitted() throws Exception {
        String id = newId();
        insertMaster(id, newId(), "2026-01-05 10:00:00", null);
        assertEquals("成功", submit(id, 1, "医生备注"));
        assertNull(col(id, "archivestate"));
        assertEquals("成功", submit(id, 0, "护士备注"));
        // Only the second submission sets archivestate to 提交, with both flags, isscaned and both
        // names set to the signed-in user.
        assertEquals("提交 1 1 1 " + user + " " + user,
                col(id, "concat_ws(' ', archivestate, cmt_doctor, cmt_nurse, isscaned, doctor_name, nurse_name)"));
        assertEquals("[0 医生备注 " + user + ", 1 护士备注 " + user + "]", remarks(id));
    }

    /**
     * type_flag 0 holds the doctor's remark and 1 the nurse's; coalesce shows the updater once a
     * remark was edited, else its creator.
     */
    private String remarks(String id) {
        return rows("SELECT concat_ws(' ', type_flag, content, coalesce(updater, creater)) FROM emr_staff_remark"
                + " WHERE master_id = ? ORDER BY type_flag, id", id);
    }

    @Test
    public void secondSubmitUpdatesTheRemarkAndUnknownRecordsAreRefused() throws Exception {
        String id = newId();
        insertMaster(id, newId(), "2026-01-05 10:00:00", null);
        submit(id, 1, "第一次");
        // Resubmitting as doctor replaces the remark text rather than adding a row, and does not
        // submit the record while the nurse has not.
        assertEquals("成功", submit(id, 1, "第二次"));
        assertEquals("[0 第二次 " + user + "]", remarks(id));
        assertNull(col(id, "archivestate"));
        assertEquals("病案不存在！", submit(newId(), 1, "x"));
        assertEquals("病案不存在！", submit("", 0, "x"));
    }

    @Test
    public void homepageCheckFilesCompleteRecordsAndForcesTheRest() throws Exception {
        String ok = "HP-COMPLETE-1", bad = "HP-INCOMPLETE-1", missing = "缺少：主要诊断,出院情况";
        // The fixed ids are cleared before the run, in case an aborted run left them, and again in
        // finally.
        Runnable clean = () -> {
            jdbc.update("DELETE FROM archive_master WHERE id IN (?, ?)", ok, bad);
            jdbc.update("DELETE FROM emr_fault_detail WHERE archive_detail_id IN (?, ?)", ok, bad);
        };
        clean.run();
        try {
            insertMaster(ok, newId(), "2026-01-05 10:00:00", "提交");
            insertMaster(bad, newId(), "2026-01-05 10:00:00", "提交");
            assertEquals("完整", text("/beHosp/wzByArchivId", "archiveDetailId", ok));
            assertEquals(missing, text("/beHosp/wzByArchivId", "archiveDetailId", bad));

            assertEquals("完整", text("/beHosp/updateStateByArchivId", "archiveDetailId", ok, "state", "已归档"));
            assertEquals("已归档 完整 " + user, col(ok, "archivestate || ' ' || lockinfo || ' ' || first_instance"));
            String faults = "SELECT concat_ws(' ', state, archive_state, content, creater) FROM emr_fault_detail"
                    + " WHERE archive_detail_id = ? ORDER BY id";
            // concat_ws skips nulls, so this single new fault row carries only 未召回 and the user.
            assertEquals("[未召回 " + user + "]", rows(faults, ok));

            assertEquals(missing, text("/beHosp/updateStateByArchivId", "archiveDetailId", bad, "state", "已归档"));
            // An incomplete record is not filed: it stays 提交, lockinfo records the forced-submit
            // note with the missing items, and no fault row is made.
            assertEquals("提交 强制提交，" + missing, col(bad, "archivestate || ' ' || lockinfo"));
            assertEquals("[]", rows(faults, bad));

            assertEquals("1", text("/beHosp/forceWZ", "archiveDetailId", bad, "content", "强制"));
            // Forcing moves it to 初审 with the given content as lockinfo and both flags set, and
            // adds two fault rows in the order shown.
            assertEquals("初审 强制 1 1", col(bad, "concat_ws(' ', archivestate, lockinfo, cmt_doctor, cmt_nurse)"));
            assertEquals("[初审 强制 " + user + ", 未召回 强制 " + user + "]", rows(faults, bad));
        } finally {
            clean.run();
        }
    }
}
