/*
 * Static factory that returns a new DefaultIdpDiff as the IdpDiff, unless PatchProxy reports the
 * call as supported, in which case its result is returned; @Keep retains the class and method
 * through code shrinking.
 */
package com.ss.android.lark.passport.idp;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.DefaultIdpDiff;
import com.ss.android.lark.IdpDiff;

@Keep
public class Creator {

    @Keep
    public static IdpDiff newIdpDiff() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51157);
        if (proxy.isSupported) {
            return (IdpDiff) proxy.result;
        }
        return new DefaultIdpDiff();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
