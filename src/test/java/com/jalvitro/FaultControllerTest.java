/*
 * Exercises the fault-detail endpoints: adding faults to a record, listing them by department or
 * by record, exporting them to a spreadsheet, totalling their amounts, and toggling or deleting
 * single rows. Setup inserts an archived master under a new department code, registers that code
 * in the dept_code dictionary, and creates two fault types whose database ids, t1 and t2, are sent
 * as assortId. Results are checked both through the endpoints and directly in emr_fault_detail
 * through rows(), so a test pins down what is stored as well as what is shown. dept and master are
 * new in every test, so department filters and archive_detail_id lookups see only this test's
 * faults.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

public class FaultControllerTest extends WebTestBase {
    private MockHttpSession session;
    private String dept, master;
    /**
     * Database ids of the two fault types, read back by faultType from their unique names.
     */
    private int t1, t2;

    @Before
    public void data() throws Exception {
        session = login("doctor1");
        dept = newId();
        master = newId();
        // The record must exist beforehand, because addFaultList refuses a request that has no
        // archiveDetailId.
        insertMaster(master, dept, "2026-01-05 10:00:00", "已归档");
        // Registering the department code lets the list and export show the name "科"+dept in place
        // of the code.
        mvc.perform(post("/dictionary/saveInfo").session(session).param("code", dept).param("name", "科" + dept)
                .param("typecode", "dept_code")).andExpect(content().string("添加成功！"));
        t1 = faultType("甲" + dept);
        t2 = faultType("乙" + dept);
    }

    private int faultType(String name) throws Exception {
        // updateByClo answers only a count, so its answer is ignored and the id is looked up by
        // the new type's name.
        mvc.perform(post("/faultType/updateByClo").session(session).param("typeName", name));
        return jdbc.queryForObject("SELECT id FROM emr_fault_type WHERE type_name = ?", Integer.class, name);
    }

    /**
     * p holds, in order, archiveDetailId, backFlag, assortId and backContent; the last three take
     * comma lists, and content is always "缺页".
     */
    private ResultActions add(String... p) throws Exception {
        return mvc.perform(post("/fault/addFaultList").session(session).param("archiveDetailId", p[0])
                .param("backFlag", p[1]).param("assortId", p[2]).param("backContent", p[3]).param("content", "缺页"));
    }

    private JsonNode json(ResultActions r) throws Exception {
        return new ObjectMapper().readTree(r.andReturn().getResponse().getContentAsString());
    }

    /**
     * Renders each stored row of this record as backFlag:assortId:price:creater in id order, with
     * '-' for a null price and the price as numeric text such as 10.00, so one string comparison
     * checks a whole batch of inserts.
     */
    private String rows() {
        return jdbc.queryForList("SELECT back_flag || ':' || assort_id || ':' || coalesce(price::text, '-') || ':' || creater"
                + " FROM emr_fault_detail WHERE archive_detail_id = ? ORDER BY id", String.class, master).toString();
    }

    @Test
    public void faultsAreAddedListedExportedAndTotalled() throws Exception {
        // Two roles times two types gives four rows: amounts pair with types by position, so t1
        // gets 10 and t2 gets 20.5, and that pairing repeats for each role in the order sent.
        add(master, "医生,护士", t1 + "," + t2, "10,20.5").andExpect(content().string("保存成功！"));
        assertEquals(Arrays.asList("医生:" + t1 + ":10.00:doctor1", "医生:" + t2 + ":20.50:doctor1",
                "护士:" + t1 + ":10.00:doctor1", "护士:" + t2 + ":20.50:doctor1").toString(), rows());

        JsonNode page = json(mvc.perform(get("/fault/faultList").session(session).param("deptName", dept)
                .param("offset", "0").param("limit", "3")));
        // With limit 3 the page holds 3 rows, while total still counts all 4.
        assertEquals(4, page.get("total").asInt());
        assertEquals(3, page.get("rows").size());
        JsonNode first = page.get("rows").get(0);
        // The first row shows the department name, the type name in place of its id, and the
        // amount as score; it is a t2 row, so the list does not begin with the first row inserted.
        assertEquals("科" + dept + ":乙" + dept + ":20.50", first.get("deptName").asText() + ":"
                + first.get("assortId").asText() + ":" + first.get("score").asText());

        byte[] xls = mvc.perform(get("/fault/exportExcel").session(session).param("deptName", dept))
                .andReturn().getResponse().getContentAsByteArray();
        HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
        // Column 5 holds the department and column 10 the fault type; row 0 is the header, so a
        // last row index of 4 means four data rows.
        assertEquals("出院科室", sheet.getRow(0).getCell(5).getStringCellValue());
        assertEquals(4, sheet.getLastRowNum());
        assertEquals("科" + dept, sheet.getRow(1).getCell(5).getStringCellValue());
        assertEquals("乙" + dept, sheet.getRow(1).getCell(10).getStringCellValue());

        JsonNode list = json(mvc.perform(get("/fault/getFaultList").session(session).param("archiveDetailId", master)));
        assertEquals(4, list.size());
        // getFaultList returns all four rows, and its first entry is 护士:t2, the last row inserted.
        assertEquals("护士:" + t2, list.get(0).get("backFlag").asText() + ":" + list.get(0).get("assortId").asText());
        page = json(mvc.perform(get("/fault/getFaultPage").session(session).param("archiveDetailId", master)
                .param("offset", "2").param("limit", "2")));
        assertEquals(4, page.get("total").asInt());
        assertEquals(2, page.get("rows").size());
        // At offset 2 in that same order, the page starts at 医生:t2, the second row inserted, while
        // total still reports all four.
        assertEquals("医生:" + t2, page.get("rows").get(0).get("backFlag").asText() + ":" + page.get("rows").get(0).get("assortId").asText());
        // The department total sums every amount: 10 + 20.5 + 10 + 20.5 = 61.
        assertEquals(61.0, json(mvc.perform(get("/fault/getTotal").session(session).param("deptName", dept))).get("price").asDouble(), 0.001);

        // only whole ids become names: an id of no type that contains t1 stays as it is
        String other = t1 + "00000000000", named = "甲" + dept + "," + other;
        // Only the 医生/t1 row changes, to the list "t1,t100000000000"; the second id begins with
        // t1's digits, yet the expected text below keeps it unchanged while t1 alone becomes its
        // type name.
        jdbc.update("UPDATE emr_fault_detail SET assort_id = ? WHERE archive_detail_id = ? AND back_flag = '医生' AND assort_id = ?",
                t1 + "," + other, master, "" + t1);
        // With limit 10 all four rows fit; the edited row appears at index 3 here and on sheet row
        // 4, the last data row, of the export.
        assertEquals(named, json(mvc.perform(get("/fault/faultList").session(session).param("deptName", dept)
                .param("offset", "0").param("limit", "10"))).at("/rows/3/assortId").asText());
        xls = mvc.perform(get("/fault/exportExcel").session(session).param("deptName", dept)).andReturn().getResponse().getContentAsByteArray();
        assertEquals(named, new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(4).getCell(10).getStringCellValue());
    }

    @Test
    public void addingChecksRecordRoleAndItemsAndAnEditReplacesTheRow() throws Exception {
        // Sent with no archiveDetailId at all, the request is refused before any role or type is
        // looked at.
        mvc.perform(post("/fault/addFaultList").session(session).param("backFlag", "医生").param("assortId", "" + t1))
                .andExpect(content().string("病案不存在！"));
        add(master, "", "" + t1, "5").andExpect(content().string("退回角色不为空！"));
        add(master, "医生", "", "5").andExpect(content().string("无缺陷项！"));
        add(master, "医生,护士", "", "5").andExpect(content().string("无缺陷项！"));
        // None of the refused requests stored a row.
        assertEquals("[]", rows());

        add(master, "医生", "" + t1, "5").andExpect(content().string("保存成功！"));
        // Exactly one row exists for the record at this point, so queryForObject finds its id.
        int id = jdbc.queryForObject("SELECT id FROM emr_fault_detail WHERE archive_detail_id = ?", Integer.class, master);
        // Edits are checked too: an empty role is refused, and the row keeps its old values.
        mvc.perform(post("/fault/addFaultList").session(session).param("id", "" + id).param("archiveDetailId", master)
                .param("backFlag", "").param("assortId", "" + t2)).andExpect(content().string("退回角色不为空！"));
        assertEquals("[医生:" + t1 + ":5.00:doctor1]", rows());
        // An edit with an id replaces the role, type and amount of that one row instead of adding
        // rows; creater stays doctor1.
        mvc.perform(post("/fault/addFaultList").session(session).param("id", "" + id).param("archiveDetailId", master)
                .param("backFlag", "护士").param("assortId", "" + t2).param("backContent", "7.5"))
                .andExpect(content().string("保存成功！"));
        assertEquals("[护士:" + t2 + ":7.50:doctor1]", rows());

        // amounts left empty, fewer than the types, or not sent leave those types without an amount
        add(master, "医生", t1 + "," + t2 + "," + t1, "3,,4").andExpect(content().string("保存成功！"));
        // One amount for two types: t1 takes 6 and t2 gets none, for each of the two roles.
        add(master, "医生,护士", t1 + "," + t2, "6").andExpect(content().string("保存成功！"));
        // With no backContent at all, both rows stay without an amount.
        mvc.perform(post("/fault/addFaultList").session(session).param("archiveDetailId", master).param("backFlag", "护士")
                .param("assortId", t1 + "," + t2)).andExpect(content().string("保存成功！"));
        // The edited 护士:t2 row comes first, followed by the new rows in the order they were
        // inserted; the creater part is removed before comparing.
        assertEquals(Arrays.asList("护士:" + t2 + ":7.50", "医生:" + t1 + ":3.00", "医生:" + t2 + ":-", "医生:" + t1 + ":4.00",
                "医生:" + t1 + ":6.00", "医生:" + t2 + ":-", "护士:" + t1 + ":6.00", "护士:" + t2 + ":-", "护士:" + t1 + ":-",
                "护士:" + t2 + ":-").toString(), rows().replace(":doctor1", ""));
    }

    @Test
    public void dealingTogglesTheHandledStateAndDeletingRemovesTheRow() throws Exception {
        add(master, "医生", "" + t1, "5");
        int id = jdbc.queryForObject("SELECT id FROM emr_fault_detail WHERE archive_detail_id = ?", Integer.class, master);
        // Shows deal_flag and deal_person, with '-' standing for a null deal_person.
        String state = "SELECT deal_flag || ':' || coalesce(deal_person, '-') FROM emr_fault_detail WHERE id = ?";
        // The first dealFault marks the row as handled by the signed-in user.
        mvc.perform(post("/fault/dealFault").session(session).param("id", "" + id)).andExpect(content().string("操作成功！"));
        assertEquals("1:doctor1", jdbc.queryForObject(state, String.class, id));
        mvc.perform(post("/fault/dealFault").session(session).param("id", "" + id)).andExpect(content().string("操作成功！"));
        // The second call toggles the row back; it reads "0:" and not "0:-", so deal_person is
        // then an empty string, not null.
        assertEquals("0:", jdbc.queryForObject(state, String.class, id));

        mvc.perform(post("/fault/delFault").session(session).param("id", "" + id)).andExpect(content().string("删除成功！"));
        assertEquals("[]", rows());
        // Deleting the same id a second time fails, and dealFault on the now-missing row answers
        // its own message.
        mvc.perform(post("/fault/delFault").session(session).param("id", "" + id)).andExpect(content().string("删除失败！"));
        mvc.perform(post("/fault/dealFault").session(session).param("id", "" + id)).andExpect(content().string("不存在该缺陷记录！"));

        // rows of the first review start unhandled too
        mvc.perform(post("/beHosp/forceWZ").session(session).param("archiveDetailId", master).param("content", "强制"));
        // The earlier row was deleted, so only rows written by forceWZ remain and min(id) takes
        // the first; a single toggle reaching 1 shows it began at 0.
        id = jdbc.queryForObject("SELECT min(id) FROM emr_fault_detail WHERE archive_detail_id = ?", Integer.class, master);
        mvc.perform(post("/fault/dealFault").session(session).param("id", "" + id)).andExpect(content().string("操作成功！"));
        assertEquals("1:doctor1", jdbc.queryForObject(state, String.class, id));
    }
}
