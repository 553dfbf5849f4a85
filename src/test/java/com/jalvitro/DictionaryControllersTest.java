/*
 * Drives the fault-type, dictionary, staff-remark and category endpoints through MockMvc as the
 * signed-in user doctor1. Each test checks the plain-text answer of every change and then reads
 * the result back from the matching JSON list. A session from login is stored before each test,
 * and both helpers attach it to every request, so all calls in a test come from the same user.
 * Lists are filtered by a name, code, typecode or master id built from newId, so a test reads its
 * own row at index 0. The category test instead reads entries it never creates.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class DictionaryControllersTest extends WebTestBase {
    /**
     * Replaced before every test; json and answers attach it to each request, which is why creater
     * and updater come back as doctor1.
     */
    private MockHttpSession session;

    @Before
    public void signIn() throws Exception {
        session = login("doctor1");
    }

    /**
     * Runs the request in the shared session and parses the body as a JSON tree; list endpoints
     * answer arrays, so callers use get(0) or size().
     */
    private JsonNode json(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request.session(session)).andReturn().getResponse().getContentAsString());
    }

    /**
     * Compares the whole response body, which is how the update and delete endpoints report either
     * a count such as "1" or "0" or a message.
     */
    private void answers(String expected, MockHttpServletRequestBuilder request) throws Exception {
        mvc.perform(request.session(session)).andExpect(content().string(expected));
    }

    @Test
    public void faultTypesAreAddedEditedListedAndDeleted() throws Exception {
        // Both names come from one newId, so a list filtered by either name holds only this test's
        // type.
        String name = "类" + newId(), renamed = name + "改";
        // Without an id, updateByClo inserts and answers 1; it gives no id, so the id is read back
        // from the list.
        answers("1", post("/faultType/updateByClo").param("typeName", name));
        JsonNode type = json(get("/faultType/faultTypeList").param("typeName", name)).get(0);
        // A new type starts effective, with the value 1.
        assertEquals(1, type.get("effective").asInt());
        String id = type.get("id").asText();
        // With an id, the same endpoint renames in place: listing by the new name gives back the
        // same id, not a second row.
        answers("1", post("/faultType/updateByClo").param("id", id).param("typeName", renamed));
        assertEquals(id, json(get("/faultType/faultTypeList").param("typeName", renamed)).get(0).get("id").asText());
        // An id that matches no row answers 0 and creates nothing.
        answers("0", post("/faultType/updateByClo").param("id", "-1").param("typeName", name));
        answers("1", post("/faultType/delById").param("id", id));
        assertEquals(0, json(get("/faultType/faultTypeList").param("id", id)).size());
        // delById with no id at all answers 0.
        answers("0", post("/faultType/delById"));
    }

    @Test
    public void dictionaryEntriesAreAddedEditedListedAndDeleted() throws Exception {
        String code = newId(), type = newId();
        // saveInfo without an id adds an entry; its typecode is fresh, so the typecode filter
        // finds just this one.
        answers("添加成功！", post("/dictionary/saveInfo").param("code", code).param("name", "内科").param("typecode", type).param("parentId", "P"));
        JsonNode entry = json(get("/dictionary/dicList").param("typecode", type)).get(0);
        // Joining the fields with ':' checks four of them in one assertion, e.g.
        // <code>:内科:P:doctor1, with creater taken from the session.
        assertEquals(code + ":内科:P:doctor1", entry.get("code").asText() + ":" + entry.get("name").asText() + ":"
                + entry.get("parentId").asText() + ":" + entry.get("creater").asText());
        String id = entry.get("id").asText();
        // With an id, saveInfo edits only the sent name: the code stays the same, and updater
        // becomes the signed-in user.
        answers("修改成功！", post("/dictionary/saveInfo").param("id", id).param("name", "外科"));
        entry = json(get("/dictionary/dicList").param("id", id)).get(0);
        assertEquals(code + ":外科:doctor1", entry.get("code").asText() + ":" + entry.get("name").asText() + ":" + entry.get("updater").asText());
        answers("1", post("/dictionary/delById").param("id", id));
        // After delById the typecode list is empty again.
        assertEquals(0, json(get("/dictionary/dicList").param("typecode", type)).size());
    }

    @Test
    public void aCodeIsTakenOnlyWithinItsParentAndATypecodeOnlyOnce() throws Exception {
        String code = newId(), type = newId();
        // Codes clash only under the same parentId: a second entry with this code under P1 is
        // refused, while P2 is accepted.
        answers("添加成功！", post("/dictionary/saveInfo").param("code", code).param("name", "甲").param("typecode", type).param("parentId", "P1"));
        answers("代码已存在！", post("/dictionary/saveInfo").param("code", code).param("name", "乙").param("typecode", type).param("parentId", "P1"));
        answers("添加成功！", post("/dictionary/saveInfo").param("code", code).param("name", "丙").param("typecode", type).param("parentId", "P2"));
        // Sent without a code, the entry is refused when its typecode is already in use, but
        // accepted with a fresh typecode.
        answers("代码已存在！", post("/dictionary/saveInfo").param("name", "丁").param("typecode", type));
        answers("添加成功！", post("/dictionary/saveInfo").param("name", "戊").param("typecode", newId()));
        // Two rows share the code: 甲 under P1 and 丙 under P2, the refused one having stored
        // nothing.
        assertEquals(2, json(get("/dictionary/dicList").param("code", code)).size());
        // Editing an id that has no row is refused with its own message.
        answers("修改失败！", post("/dictionary/saveInfo").param("id", "-1").param("name", "己"));
    }

    @Test
    public void staffRemarksAreAddedEditedListedAndDeleted() throws Exception {
        String master = newId();
        // The remark is stored with typeFlag 0 and starts effective, which the joined string
        // "请补签:0:1" checks in one assertion.
        answers("1", post("/staffRemark/updateByClo").param("masterId", master).param("content", "请补签").param("typeFlag", "0"));
        JsonNode remark = json(get("/staffRemark/staffRemarkList").param("masterId", master)).get(0);
        assertEquals("请补签:0:1", remark.get("content").asText() + ":" + remark.get("typeFlag").asText() + ":" + remark.get("effective").asText());
        String id = remark.get("id").asText();
        // An edit with an id changes the content only; the typeFlag filter on the next line still
        // finds the row.
        answers("1", post("/staffRemark/updateByClo").param("id", id).param("content", "已补签"));
        assertEquals("已补签", json(get("/staffRemark/staffRemarkList").param("masterId", master).param("typeFlag", "0")).get(0).get("content").asText());
        // An unknown id answers 0.
        answers("0", post("/staffRemark/updateByClo").param("id", "-1").param("content", "x"));
        answers("1", post("/staffRemark/delById").param("id", id));
        assertEquals(0, json(get("/staffRemark/staffRemarkList").param("masterId", master)).size());
    }

    @Test
    public void theShippedCategoriesAreListed() throws Exception {
        // Category id 1 is the first of these entries; the unfiltered list must contain all six
        // names, in any order and possibly among others.
        assertEquals("病案首页", json(get("/zdAssort/getAssort").param("id", "1")).get(0).get("name").asText());
        List<String> names = new ArrayList<>();
        json(get("/zdAssort/getAssort")).forEach(a -> names.add(a.get("name").asText()));
        assertTrue(names.containsAll(Arrays.asList("病案首页", "入院记录", "病程记录", "手术记录", "检查报告", "出院记录")));
    }
}
