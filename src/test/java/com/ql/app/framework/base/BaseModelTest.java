/*
 * Exercises BaseObserver and BaseModel directly: the tip shows only when the observer has a word,
 * a reply lacking the encrypted field sets no data, and file paths become form parts keyed by
 * field name, with missing files or no paths refused.
 */
package com.ql.app.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.ProtocolActivity;
import com.ql.app.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;
import okhttp3.MultipartBody;

@RunWith(RobolectricTestRunner.class)
public class BaseModelTest extends TestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void observerShowsLoadingTipOnlyWithAWordAndDismissesIt() {
        // An activity must exist first, since TipUtil builds the dialog on App.activity.
        Robolectric.buildActivity(ProtocolActivity.class).setup();
        // A null word shows no dialog at subscribe.
        new BaseObserver<>(null).onSubscribe(Disposables.empty());
        assertNull(ShadowDialog.getLatestDialog());

        BaseObserver<Object> observer = new BaseObserver<>("Memuat");
        observer.onSubscribe(Disposables.empty());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The first item dismisses the tip.
        observer.onNext("reply");
        assertFalse(tip.isShowing());
    }

    @Test
    public void replyWithoutEncryptedKeyIsReportedAsAnError() throws Exception {
        BaseModel model = new BaseModel();
        // This reply lacks the encrypted field, so there is nothing to decrypt; the wait ends once
        // something is logged under the OkHttp tag, and idling the looper then lets any data
        // update land before data is checked.
        model.observer(null, Observable.just(JSONObject.parseObject("{\"code\":500,\"message\":\"busy\"}")));
        await(() -> ShadowLog.getLogsForTag("OkHttp").size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(model.data.getValue());
    }

    @Test
    public void filePartsCarryKeyAndFileName() throws Exception {
        File a = folder.newFile("a.jpg");
        File b = folder.newFile("b.png");
        BaseModel model = new BaseModel();
        // One path gives one part whose Content-Disposition carries the key and the file's name,
        // not its full path.
        MultipartBody.Part part = model.getRequestBody("photo", a.getPath());
        assertEquals("form-data; name=\"photo\"; filename=\"a.jpg\"", part.headers().get("Content-Disposition"));
        // Several paths give one part each, in order, under the same key.
        List<MultipartBody.Part> parts = model.getRequestBody("photos", a.getPath(), b.getPath());
        assertEquals(2, parts.size());
        assertEquals("form-data; name=\"photos\"; filename=\"b.png\"", parts.get(1).headers().get("Content-Disposition"));
    }

    @Test
    public void missingFilesAndNoPathsAreRefused() throws Exception {
        BaseModel model = new BaseModel();
        String missing = new File(folder.getRoot(), "missing.jpg").getPath();
        String present = folder.newFile("a.jpg").getPath();
        assertThrows(IllegalArgumentException.class, () -> model.getRequestBody("photo", missing));
        // One missing file among several refuses the whole call.
        assertThrows(IllegalArgumentException.class, () -> model.getRequestBody("photos", present, missing));
        // An empty path array is refused too.
        assertThrows(IllegalArgumentException.class, () -> model.getRequestBody("photos", new String[0]));
    }
}
