/*
 * Content provider that takes a JSON payload from the "transferDataInner" query parameter and
 * passes its call type and data to CallDataHandler. It returns the result as a one-column, one-row
 * cursor. buildCallUri builds such URIs on the authority that initAuthority derives once from the
 * package name. Each method first asks PatchProxy whether a patch handles the call and returns the
 * patched result if so. Insert, delete and update change nothing.
 */
package com.ss.android.lark.applink.bridge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.CallDataHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinkProvider extends ContentProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both stay null until initAuthority gets a non-null context.
     */
    public static String authority;
    public static Uri contentUri;

    public static void initAuthority(Context context) {
        // When a patch supports this call, it replaces the whole body.
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 37627).isSupported) {
            return;
        }
        if (contentUri == null && context != null) {
            authority = context.getApplicationContext().getPackageName() + ".applink";
            contentUri = Uri.parse("content://" + authority);
        }
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 37628);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        initAuthority(getContext());
        // Creation counts as successful only if the authority could be set up.
        return contentUri != null;
    }

    @Nullable
    @Override // android.content.ContentProvider
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, patchRedirect, false, 37629);
        if (proxy.isSupported) {
            return (Cursor) proxy.result;
        }
        return queryCallResult(uri);
    }

    public final Cursor queryCallResult(Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 37630);
        if (proxy.isSupported) {
            return (Cursor) proxy.result;
        }
        // A URI without the parameter yields a null cursor.
        String queryParameter = uri.getQueryParameter("transferDataInner");
        if (queryParameter == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(queryParameter);
            // optString returns "" for missing keys, so handleCall gets empty strings rather than
            // null.
            String callType = json.optString("ma_callType");
            String callData = json.optString("ma_callData");
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"CALL_RESULT"});
            matrixCursor.newRow().add(CallDataHandler.handleCall(callType, callData));
            return matrixCursor;
        } catch (JSONException e) {
            return null;
        }
    }

    @Nullable
    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 37631);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With the authority above, this gives
        // "vnd.android.cursor.item/vnd.com.example.app.applink.item"; before setup, the text
        // "null" stands in for the authority.
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }

    public static synchronized Uri buildCallUri(Context context, String queryParameter) {
        Uri callUri;
        synchronized (AppLinkProvider.class) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, queryParameter}, null, patchRedirect, true, 37632);
            if (proxy.isSupported) {
                return (Uri) proxy.result;
            }
            // Returns null if the authority is still unset, for example when the first call passes
            // a null context. Uri.Builder encodes the payload and getQueryParameter decodes it on
            // the query side.
            initAuthority(context);
            if (contentUri == null) {
                return null;
            }
            callUri = contentUri.buildUpon().appendQueryParameter("transferDataInner", queryParameter).build();
        }
        return callUri;
    }
}
