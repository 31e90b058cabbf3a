/*
 * Builds wiki urls on the current domain and compares two urls by the token each one parses to.
 */
package com.ss.android.lark;

import android.text.TextUtils;

import com.bytedance.ee.bear.contract.domain.BearUrl;

public class WikiUrlHelper {
    public static String buildWikiUrl(ServiceContext serviceContext, String wikiToken) {
        return serviceContext.getService(DomainService.class).getDomain() + "/wiki/" + wikiToken;
    }

    /** Whether both urls lead to the same node. */
    public static boolean isSameTarget(String url, String otherUrl, BearUrlParser parser) {
        BearUrl target = parser.parse(url);
        BearUrl other = parser.parse(otherUrl);
        // If either url fails to parse, the result is false, even when both strings are equal.
        return target != null && other != null && TextUtils.equals(target.token, other.token);
    }
}
