/*
 * The screens (issue 5): each page handler answers its view name through the program's handler
 * mappings (MockMvc), and each view's JSP compiles and renders through the program's own view
 * resolution, in an embedded Jetty that serves target/webapp (made at process-resources) with the
 * test classpath, for a user signed in through /login.
 */
package com.jalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class ScreensTest extends WebTestBase {

    /** page URL, view name, heading of the page */
    private static final String[][] SCREENS = {
            {"/inHosp/inHospitals", "inHospitalDir/inHositalList", "在院浏览"},
            {"/beHosp/beHosps", "beHospitaledDir/beHospList", "出院浏览"},
            {"/commCtr/commList", "commitDir/commitList", "科主任审核"},
            {"/dictionary/dictionarys", "dictionaryDir/dictionary", "字典维护"},
            {"/fault/faults", "faultDir/faultList", "病案缺陷"},
            {"/faultType/faultTypes", "faultTypeDir/faultTypeList", "缺陷类型维护"},
            {"/medicalRecall/recall", "medicalRecallDir/medicalRecallList", "病案召回"},
            {"/vCount/vCounts", "vCountDir/vCountList", "归档统计"},
            {"/vCount2/vCounts", "vCountDir/vCountList2", "科室缺陷与主任工作量统计"},
    };

    @Test
    public void eachScreenAnswersItsViewAndItsJspRenders() throws Exception {
        MockHttpSession session = login("tester");
        for (String[] s : SCREENS) {
            mvc.perform(get(s[0]).session(session)).andExpect(status().isOk())
                    .andExpect(view().name(s[1])).andExpect(forwardedUrl("/WEB-INF/views/" + s[1] + ".jsp"));
        }

        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setPort(0);
        server.addConnector(connector);
        // runs the JSP engine's initializer, as a container does
        Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(),
                AnnotationConfiguration.class.getName());
        WebAppContext app = new WebAppContext();
        app.setContextPath("/emr");
        app.setResourceBase("target/webapp");
        app.setDescriptor("target/webapp/WEB-INF/web.xml");
        app.setParentLoaderPriority(true);
        // the test classpath's own loader, so that Spring's CGLIB proxies of the controllers are
        // defined where the controllers are
        app.setClassLoader(ScreensTest.class.getClassLoader());
        server.setHandler(app);
        server.start();
        try {
            String base = "http://127.0.0.1:" + connector.getLocalPort() + "/emr";
            // a first visit, without a session cookie, is led to the login page
            HttpResponse<String> first = fetch(HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build(),
                    base + "/index");
            assertEquals(base + "/login.jsp 200", first.uri() + " " + first.statusCode());
            HttpClient http = HttpClient.newBuilder()
                    .cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();

            HttpResponse<String> index = fetch(http, base + "/login?userName=tester&token=t");
            assertEquals(200, index.statusCode());
            assertTrue(index.body(), index.body().contains("当前用户：tester"));
            for (String[] s : SCREENS) {
                assertTrue("index links to " + s[0], index.body().contains("href=\"" + s[0].substring(1) + "\""));
                HttpResponse<String> page = fetch(http, base + s[0]);
                assertEquals(s[0], 200, page.statusCode());
                assertTrue(s[0] + " shows " + s[2], page.body().contains("<h1>" + s[2] + "</h1>"));
                assertTrue(s[0] + " uses app.js", page.body().contains("../static/js/app.js"));
            }
            HttpResponse<String> js = fetch(http, base + "/static/js/app.js");
            assertEquals(200, js.statusCode());
            assertTrue(js.body().contains("form.q"));
        } finally {
            server.stop();
        }
    }

    private static HttpResponse<String> fetch(HttpClient http, String url) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }
}
