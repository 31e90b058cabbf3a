/*
 * Robolectric tests of the document page's image bridge calls against a local stub server. Each
 * test opens a DocContainerFragment for a fixed doc token and drives the JS bridge the way page
 * script would. It then reads the answer back from the last JavaScript the WebView evaluated. The
 * tests cover: picked images come back as thumbs in pick order; picking still works after the page
 * is replaced twice; an inserted image uploads once and then reuses its key; and a drive image
 * copy needs an active network.
 */
package com.bytedance.ee.bear.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.stub.DocServer;
import com.ss.android.lark.CommentImageRegistry;
import com.ss.android.lark.DocContainerFragment;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.JsBridge;
import com.ss.android.lark.ServiceContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DocumentImagesTest {
    private static final String DOC_TOKEN = "doccnImages";
    private DocServer server;
    private FragmentActivity activity;
    private DocContainerFragment fragment;
    /**
     * Counter giving each call its own callback id, so an earlier call's answer can't be taken for
     * the current one.
     */
    private int calls;

    @Before
    public void openDocument() throws IOException {
        server = new DocServer();
        // Points the app's domain at the stub server so uploads reach it.
        ServiceContext.getService(DomainService.class).setDomain(server.getDomain());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = DocContainerFragment.newInstance("doc", "https://docs.local/docx/" + DOC_TOKEN, null);
        // commitNow attaches the fragment at once, so its webView exists before any test calls the
        // bridge.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void stopServer() {
        // Stopped after each test, so every test starts with a new server and file count.
        server.stop();
    }

    /** Calls the bridge as the page's JS does and waits for the answer to reach the page. */
    private JSONObject call(String name, Object params, Runnable meanwhile) throws InterruptedException {
        // For example, the third call in a test uses "cb3".
        String callbackId = "cb" + (++calls);
        ((JsBridge) shadowOf(fragment.webView).getJavascriptInterface(JsBridge.NAME)).call(name, JSON.toJSONString(params), callbackId);
        // Running queued main-thread work first lets the bridge start things such as the picker
        // before meanwhile inspects them.
        ShadowLooper.idleMainLooper();
        meanwhile.run();
        // The answer looks like window.NAME.onResult("cbN",json) with one closing character;
        // cutting the prefix and that last character leaves the JSON.
        String prefix = "window." + JsBridge.NAME + ".onResult(\"" + callbackId + "\",";
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, because the answer may come
        // from another thread.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            String js = shadowOf(fragment.webView).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(prefix)) {
                return JSON.parseObject(js.substring(prefix.length(), js.length() - 1));
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer to " + name);
    }

    private JSONObject upload(JSONObject params) throws InterruptedException {
        // Every upload carries the document's token, and the meanwhile step does nothing.
        return call(DocContainerFragment.UPLOAD_IMAGE, params.fluentPut("token", DOC_TOKEN), () -> {
        });
    }

    private Uri image(String name, int width, int height) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the given size is saved as PNG, so each picked file has known
            // pixel dimensions.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** selectImage opens the picker, and the two picked images come back as thumbs. */
    private JSONArray selectTwoImages() throws Exception {
        Uri first = image("first.png", 30, 20);
        Uri second = image("second.png", 8, 4);
        // maxCount 2 must reach the picker as EXTRA_PICK_IMAGES_MAX.
        JSONObject answer = call("biz.util.selectImage", new JSONObject().fluentPut("maxCount", 2), () -> {
            // The meanwhile step plays the system picker: it checks the started intent, then
            // returns both uris in ClipData, first then second.
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
            assertEquals(2, picker.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
            ClipData picked = ClipData.newRawUri("images", first);
            picked.addItem(new ClipData.Item(second));
            Intent result = new Intent();
            result.setClipData(picked);
            // Delivers RESULT_OK to the bridge call that is still waiting.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        });
        assertEquals(0, answer.getIntValue("code"));
        return answer.getJSONArray("thumbs");
    }

    @Test
    public void selectedImagesAreInsertedAndAnsweredInPickOrder() throws Exception {
        JSONArray thumbs = selectTwoImages();
        assertEquals(2, thumbs.size());
        JSONObject first = thumbs.getJSONObject(0);
        // The first thumb carries the first image's 30 by 20 size, and its src is a docsource url
        // built from its uuid plus .png.
        assertEquals(30, first.getIntValue("width"));
        assertEquals(20, first.getIntValue("height"));
        assertEquals("docsource://com.bytedance.net/file/f/" + first.getString("uuid") + ".png", first.getString("src"));
        // The second thumb is the 8-pixel-wide image, which shows the pick order is kept.
        assertEquals(8, thumbs.getJSONObject(1).getIntValue("width"));
    }

    @Test
    public void pageShownAfterSwitchesStillPicksImages() throws Exception {
        // Each replacement is committed and idled, so selectTwoImages then calls the bridge of the
        // third page shown.
        for (String token : new String[]{"doccnSecond", "doccnThird"}) {
            fragment = DocContainerFragment.newInstance("doc", "https://docs.local/docx/" + token, null);
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, selectTwoImages().size());
    }

    @Test
    public void insertedImageUploadsOnceThenReusesItsKey() throws Exception {
        JSONObject thumb = selectTwoImages().getJSONObject(0);
        // uuids lists the thumb's own uuid and one unknown uuid.
        JSONObject params = new JSONObject().fluentPut("file_url", thumb.getString("src")).fluentPut("uploadType", 0)
                .fluentPut("from", "comment").fluentPut("uuids", new String[]{thumb.getString("uuid"), "other"});
        JSONObject answer = upload(params);
        assertEquals(0, answer.getIntValue("code"));
        String key = answer.getJSONObject("data").getString("key");
        assertTrue(key.startsWith("doc"));
        assertEquals(1, server.getFileCount());
        // The registry maps the uuid to the key and the key back to the local src.
        assertEquals(key, CommentImageRegistry.getKey(thumb.getString("uuid")));
        assertEquals(thumb.getString("src"), CommentImageRegistry.getUrl(key));

        // The same parameters answer the same key again, and the server still holds one file.
        JSONObject again = upload(params);
        assertEquals(0, again.getIntValue("code"));
        assertEquals(key, again.getJSONObject("data").getString("key"));
        assertEquals(1, server.getFileCount());

        // A src that was never inserted answers without a code field, which the test treats as
        // failure.
        JSONObject unknown = upload(new JSONObject().fluentPut("file_url", "docsource://com.bytedance.net/file/f/none.png"));
        assertFalse(unknown.containsKey("code"));
    }

    @Test
    public void pastedDriveImageIsCopiedAndNeedsNetwork() throws Exception {
        JSONObject thumb = selectTwoImages().getJSONObject(1);
        String driveToken = upload(new JSONObject().fluentPut("file_url", thumb.getString("src")).fluentPut("uploadType", 1))
                .getJSONObject("data").getString("key");
        // uploadType 1 stores to drive and answers a key starting with box, unlike the doc prefix
        // of type 0.
        assertTrue(driveToken.startsWith("box"));

        // uploadType 2 asks for a copy of the drive file named by driveToken.
        JSONObject copy = new JSONObject().fluentPut("uploadType", 2).fluentPut("driveToken", driveToken).fluentPut("objType", 22);
        JSONObject answer = upload(copy);
        assertEquals(0, answer.getIntValue("code"));
        String copied = answer.getJSONObject("data").getString("token");
        // The copy gets a new token, and the server now holds two files.
        assertNotEquals(driveToken, copied);
        assertEquals(2, server.getFileCount());

        // With no active network, the same copy request answers without a code.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(upload(copy).containsKey("code"));
    }
}
