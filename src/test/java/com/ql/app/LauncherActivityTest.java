/*
 * Checks that start-up stores the four page links of the stub server's reply and opens login,
 * then, with the login flag set, the main screen.
 */
package com.ql.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ql.app.framework.utils.SpsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends TestSupport {

    @Test
    public void startStoresLinksThenOpensLoginOrMainByLoginFlag() throws Exception {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        for (String page : new String[]{"login_protocol", "share", "feedback", "about_us"}) {
            assertEquals(server + "/page/" + page, SpsUtil.getString("loan_" + page + "_url", ""));
        }

        // Setting the flag directly and launching again reaches the other branch without a real
        // login.
        SpsUtil.put("login", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
