package com.ss.android.lark;

import org.json.JSONException;
import org.json.JSONObject;

public class WikiResourceParser {
    /** The key of the resource that a wiki resource entry leads to. */
    public static String parse(JSONObject data) throws JSONException {
        // getString throws JSONException when resource_key is missing.
        return data.getString("resource_key");
    }
}
