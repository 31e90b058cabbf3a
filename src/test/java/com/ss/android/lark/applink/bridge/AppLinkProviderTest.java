/*
 * Tests AppLinkProvider through the application's ContentResolver. A URI from buildCallUri reaches
 * the handler registered with CallDataHandler under the JSON's ma_callType. The handler's return
 * value comes back in the cursor's CALL_RESULT column.
 */
package com.ss.android.lark.applink.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ss.android.lark.CallDataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLinkProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Asserts that a row exists and reads CALL_RESULT by name, so a missing handler shows up as a
     * null string, not as an exception.
     */
    private String callResult(String transferData) {
        Cursor cursor = resolver.query(AppLinkProvider.buildCallUri(context, transferData), null, null, null, null);
        assertTrue(cursor.moveToFirst());
        return cursor.getString(cursor.getColumnIndexOrThrow("CALL_RESULT"));
    }

    @Test
    public void callsReachTheRegisteredHandlerThroughTheProvider() {
        // The registration key matches ma_callType, and the handler receives ma_callData, so "abc"
        // comes back as "cba".
        CallDataHandler.register("test.reverse", data -> new StringBuilder(data).reverse().toString());
        assertEquals("cba", callResult("{\"ma_callType\":\"test.reverse\",\"ma_callData\":\"abc\"}"));
        assertNull(callResult("{\"ma_callType\":\"test.unknown\",\"ma_callData\":\"abc\"}"));
        // A provider URI with no call data, and a body that is not JSON, give no cursor at all. An
        // unknown call type, by contrast, gives a row with a null result.
        assertNull(resolver.query(Uri.parse("content://" + context.getPackageName() + ".applink"), null, null, null, null));
        assertNull(resolver.query(AppLinkProvider.buildCallUri(context, "{not json"), null, null, null, null));
    }
}
