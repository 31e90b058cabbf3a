/*
 * Offers one shared instance that forwards to SignInService. getCurrentId returns that service's
 * current id, and request asks it for the content of a given id, answering through the callback.
 */
package com.ss.android.lark;

import com.ss.android.lark.stub.SignInService;

/**
 * The current account and its content, from the sign-in service.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentId() {
        return SignInService.getInstance().getCurrentId();
    }

    public void request(String id, SignInService.ContentCallback callback) {
        SignInService.getInstance().requestContent(id, callback);
    }
}
