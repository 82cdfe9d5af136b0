/*
 * Sends the start-up request and checks that its decrypted reply lands in the model's data.
 */
package com.ql.app;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStub;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest extends TestSupport {
    @Test
    public void startUpRequestReachesServerAndDecryptedReplyLandsInData() throws Exception {
        // Setting up an activity first gives App.activity a value, which the helpers reading it
        // need while the request is built.
        Robolectric.buildActivity(ProtocolActivity.class).setup();
        LauncherModel model = new LauncherModel();
        model.init();
        // The reply is delivered on the main looper, which await keeps running until data is set.
        await(() -> model.data.getValue() != null);
        JSONObject reply = model.data.getValue();
        assertEquals(100000, reply.getIntValue("code"));
        assertEquals(server + "/page/share", reply.getJSONObject("data").getString("loan_share_url"));
        // UrlInterceptor's User-Agent, as the server received it
        assertEquals("Pinjam Uang/1.0422.0", ApiStub.userAgent);
    }
}
