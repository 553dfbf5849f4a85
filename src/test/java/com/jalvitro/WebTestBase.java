/*
 * Base of the handler tests: loads the program's own Spring configuration (root and
 * DispatcherServlet contexts) against the PostgreSQL database, puts the encoding and Shiro filters
 * in front of MockMvc as web.xml does, and signs in through /login.
 */
package com.jalvitro;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.UUID;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

import javax.sql.DataSource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("target/webapp")
@ContextHierarchy({
        @ContextConfiguration("classpath:spring/applicationContext.xml"),
        @ContextConfiguration("classpath:spring/spring-mvc.xml")})
public abstract class WebTestBase {
    @Autowired
    protected WebApplicationContext wac;
    @Autowired
    private DataSource dataSource;
    protected MockMvc mvc;
    protected JdbcTemplate jdbc;
    /** The signed-in session that call and json use. */
    protected MockHttpSession s;

    @Before
    public void setUpMvc() {
        Filter shiro = wac.getBean("shiroFilter", Filter.class);
        mvc = MockMvcBuilders.webAppContextSetup(wac)
                .addFilters(new CharacterEncodingFilter("UTF-8", true), shiro).build();
        jdbc = new JdbcTemplate(dataSource);
    }

    /** Signs the user in as the permission system does, and answers the signed-in session. */
    protected MockHttpSession login(String userName) throws Exception {
        return (MockHttpSession) mvc.perform(get("/login").param("userName", userName).param("token", "t1"))
                .andReturn().getRequest().getSession();
    }

    /** Posts the parameters (name, value, ...) in the session s; answers the response, read as UTF-8. */
    protected MockHttpServletResponse call(String path, String... kv) throws Exception {
        MockHttpServletRequestBuilder b = post(path).session(s);
        for (int i = 0; i < kv.length; i += 2) b.param(kv[i], kv[i + 1]);
        MockHttpServletResponse r = mvc.perform(b).andReturn().getResponse();
        r.setCharacterEncoding("UTF-8");
        return r;
    }

    protected JsonNode json(String path, String... kv) throws Exception {
        return new ObjectMapper().readTree(call(path, kv).getContentAsByteArray());
    }

    /** A new id for the rows a test writes. */
    protected static String newId() {
        return "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 15);
    }

    /** Writes an archive_master row, as the hospital's system does. */
    protected void insertMaster(String id, String dept, String discharge, String state) {
        jdbc.update("INSERT INTO archive_master (id, inp_no, visit_id, name, sex, dept_admission_to, admission_date_time,"
                + " dept_name, discharge_date_time, doctor_in_charge, archivestate) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                id, "INP" + id, "1", "张三", "男", dept, "2026-01-01 08:00:00", dept, discharge, "李医生", state);
    }
}
