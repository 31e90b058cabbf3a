/*
 * Keeps the doc server address in the private "settings" preferences. The resource default applies
 * until setDomain stores a value. HttpNetService prefixes every request path with this address.
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ee.feishu.docs.R;

/**
 * The doc server's address, a setting of the app (default in the resources).
 */
public class DomainService {
    private final SharedPreferences settings;
    private final String defaultDomain;

    public DomainService(Context context) {
        this.settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.defaultDomain = context.getString(R.string.doc_server_domain);
    }

    public String getDomain() {
        return settings.getString("doc_server_domain", defaultDomain);
    }

    public void setDomain(String domain) {
        // apply writes to disk in the background, but getDomain sees the new value at once.
        settings.edit().putString("doc_server_domain", domain).apply();
    }
}
