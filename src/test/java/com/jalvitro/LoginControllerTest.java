/*
 * Checks the sign-in gate through MockMvc with the filters WebTestBase installs: with no session,
 * /index redirects to /toLogin, which redirects on to /login.jsp. Once login("doctor1") has built
 * a session, /index renders the index view and the session holds the user name.
 */
package com.jalvitro;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginControllerTest extends WebTestBase {

    @Test
    public void pagesAskForLoginUntilTheUserSignsIn() throws Exception {
        mvc.perform(get("/index")).andExpect(status().is3xxRedirection()).andExpect(redirectedUrl("/toLogin"));
        mvc.perform(get("/toLogin")).andExpect(redirectedUrl("/login.jsp"));

        // The same session object has to go with the next request, because a bare get("/index") is
        // redirected, as the first request shows.
        MockHttpSession session = login("doctor1");
        mvc.perform(get("/index").session(session)).andExpect(view().name("index"))
                .andExpect(request().sessionAttribute("userSession", "doctor1"));
    }
}
