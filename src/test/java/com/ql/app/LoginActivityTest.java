/*
 * Drives the login screen against the stub server: local refusals, a login that stores the user
 * and opens the main screen, a server refusal, and the agreement link and back button.
 */
package com.ql.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.ql.app.framework.utils.SpsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStub;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    @Test
    public void checksInputAndAgreementThenLogsIn() throws Exception {
        // The stub's request counter lives for the whole test run, so each test compares with its
        // value at the start.
        int requests = ApiStub.requests.get();
        LoginActivity login = login("");
        // Neither this refusal nor the next two sends a request, as the counter check after idling
        // shows.
        assertEquals("Silakan masukkan angka 7-12digit", ShadowToast.getTextOfLatestToast());
        EditText mobile = login.findViewById(R.id.mobile);
        View agree = login.findViewById(R.id.agree);
        mobile.setText("812345");
        login.findViewById(R.id.login).performClick();
        // Six digits are one short of the 7-12 range, so a second toast appears.
        assertEquals(2, ShadowToast.shownToastCount());

        mobile.setText("81234567");
        // The agreement starts selected; one click clears it.
        assertTrue(agree.isSelected());
        agree.performClick();
        assertFalse(agree.isSelected());
        login.findViewById(R.id.login).performClick();
        assertEquals("Tidak ada perjanjian seleksi", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(requests, ApiStub.requests.get());

        agree.performClick();
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        assertEquals(requests + 1, ApiStub.requests.get());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("81234567", SpsUtil.getString("mobile", ""));
        // The stub's realName is built from the last four digits: 81234567 gives "Pengguna 4567".
        assertEquals("Pengguna 4567", SpsUtil.getString("realName", ""));
        assertFalse(SpsUtil.getString("uid", "").isEmpty());
        assertTrue(SpsUtil.getBoolean("login", false));
    }

    @Test
    public void serverRefusalShowsItsMessageAndStays() throws Exception {
        int requests = ApiStub.requests.get();
        // Thirteen digits pass the screen's own check but not the stub's 7-12 rule, so one request
        // goes out and the server's message is toasted.
        LoginActivity login = login("8123456789012");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(requests + 1, ApiStub.requests.get());
        assertEquals("Silakan masukkan angka 7-12digit", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backFinishesAndProtocolShowsStoredAgreement() throws Exception {
        // launch() stores the protocol link that the button then opens.
        launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.protocol).performClick();
        assertEquals(server + "/page/login_protocol", shownUrl(ProtocolActivity.class, shadowOf(login).getNextStartedActivity()));

        login.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(login.isFinishing());
    }
}
