/*
 * Checks the filing-statistics handlers for one fresh department. It writes archive_master rows
 * with chosen discharge days, states and review dates, adds dictionary names and faults, then
 * compares counts, rates and cells in the JSON lists and the Excel exports. Dates are counted back
 * from today, so the figures that depend on days come out the same whenever the test runs.
 */
package com.jalvitro;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import org.apache.poi.hssf.usermodel.*;
import org.junit.*;
import org.springframework.mock.web.*;

import com.fasterxml.jackson.databind.JsonNode;

public class VCountControllerTest extends WebTestBase {
    private final String dept = newId();

    @Before
    public void signIn() throws Exception {
        s = login(newId());
    }

    /**
     * Posts the department under the given parameter name and opens the first sheet of the
     * returned .xls.
     */
    private HSSFSheet xls(String path, String key) throws Exception {
        return new HSSFWorkbook(new ByteArrayInputStream(call(path, key, dept).getContentAsByteArray())).getSheetAt(0);
    }

    /**
     * Joins the string cells of one row with single spaces; for example, columns 0, 1 and 2 of row
     * 0 give "科室代码 科室名称 出院人数".
     */
    private static String cells(HSSFSheet sheet, int row, int... cols) {
        StringBuilder b = new StringBuilder();
        for (int c : cols) b.append(b.length() > 0 ? " " : "").append(sheet.getRow(row).getCell(c).getStringCellValue());
        return b.toString();
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo) + " 10:00:00";
    }

    private String record(String discharge, String state, String doctorDate, String nurseDate) {
        String id = newId();
        insertMaster(id, dept, discharge, state);
        jdbc.update("UPDATE archive_master SET cmt_doctor_date = ?, cmt_nurse_date = ? WHERE id = ?", doctorDate, nurseDate, id);
        return id;
    }

    @Test
    public void filingStatisticsAndUnfiledAndLateListsPerDepartment() throws Exception {
        String other = newId();
        call("/dictionary/saveInfo", "code", dept, "name", "统计科", "typecode", "dept_code", "effective", "1");
        call("/dictionary/saveInfo", "code", other, "name", "转入科", "typecode", "dept_code", "effective", "1");
        // Four discharges: one filed, two with no state and one in 初审 whose admission department
        // is other. The last, discharged yesterday, is marked as a death.
        record(day(10), "已归档", day(9), "");
        record(day(10), null, null, null);
        String moved = record(day(20), "初审", day(10), day(15));
        jdbc.update("UPDATE archive_master SET dept_admission_to = ? WHERE id = ?", other, moved);
        String recent = record(day(1), null, null, null);
        jdbc.update("UPDATE archive_master SET death_flag = '1' WHERE id = ?", recent);

        JsonNode page = json("/vCount/vCountList", "deptCode", dept, "offset", "0", "limit", "10");
        assertEquals(1, page.get("total").asInt());
        JsonNode row = page.at("/rows/0");
        // 4 out, 1 filed, 3 unfiled and 1 death; both rates are 25.0, which is 1 of 4 as a
        // percent.
        assertEquals("统计科 4 1 3 1 25.0 25.0", String.join(" ", row.get("deptName").asText(), row.get("outNum").asText(),
                row.get("fileNum").asText(), row.get("unfileNum").asText(), row.get("deathNum").asText(),
                "" + row.get("fileRate").asDouble(), "" + row.get("day2Rate").asDouble()));
        assertEquals(4, json("/vCount/vCountNumList", "deptCode", dept).at("/0/outNum").asInt());
        HSSFSheet sheet = xls("/vCount/exportExcel", "deptCode");
        assertEquals("科室代码 科室名称 出院人数", cells(sheet, 0, 0, 1, 2));
        assertEquals(dept + " 统计科 4 3", cells(sheet, 1, 0, 1, 2, 4));

        sheet = xls("/vCount/exportExcel2", "deptName");
        // Two data rows: the unfiled records discharged 10 and 20 days ago. The one discharged
        // yesterday is left out.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("统计科 " + day(10), cells(sheet, 1, 3, 4));
        assertEquals("转入科 统计科 " + day(20), cells(sheet, 2, 1, 3, 4));

        sheet = xls("/vCount/exportExcel3", "deptName");
        assertEquals("推迟天数", cells(sheet, 0, 6));
        // Only the record discharged 20 days ago is in the late list, with 3 in the delay column.
        assertEquals(1, sheet.getLastRowNum());
        assertEquals("转入科 统计科 " + day(20) + " 3", cells(sheet, 1, 1, 3, 4, 6));

        assertEquals("完整", call("/vCount/HomepageDic").getContentAsString());
    }

    @Test
    public void faultsPerDepartmentAndRecordsPerDoctorInCharge() throws Exception {
        String a = record(day(5), null, null, null), b = record(day(5), null, null, null);
        jdbc.update("UPDATE archive_master SET doctor_in_charge = '王医生' WHERE id = ?", b);
        record(day(5), null, null, null);
        // Record a gets two faults with back contents 10 and 20.5, and b gets one with 4, so the
        // department shows 3 faults totalling 34.5.
        call("/fault/addFaultList", "archiveDetailId", a, "backFlag", "1", "assortId", "1,2", "backContent", "10,20.5", "content", "c");
        call("/fault/addFaultList", "archiveDetailId", b, "backFlag", "1", "assortId", "3", "backContent", "4", "content", "c");

        JsonNode depts = json("/vCount2/selByDept", "deptCode", dept);
        assertEquals(1, depts.size());
        assertEquals(dept + " 3 34.5", depts.at("/0/deptCode").asText() + " " + depts.at("/0/num").asInt()
                + " " + depts.at("/0/total").asDouble());
        JsonNode doctors = json("/vCount2/selByCharge", "deptCode", dept);
        assertEquals(2, doctors.size());
        // 李医生, the default doctor from insertMaster, has a and the third record; 王医生 has b.
        assertEquals("李医生 2 王医生 1", doctors.at("/0/doctorInCharge").asText() + " " + doctors.at("/0/num").asInt()
                + " " + doctors.at("/1/doctorInCharge").asText() + " " + doctors.at("/1/num").asInt());
    }
}
