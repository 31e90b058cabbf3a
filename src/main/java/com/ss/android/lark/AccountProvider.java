/*
 * Implements AccountService by asking SignInService for its current id and then for the account
 * stored under that id.
 */
package com.ss.android.lark;

import com.bytedance.ee.bear.contract.AccountService;
import com.ss.android.lark.stub.SignInService;

/**
 * The signed-in account, from the sign-in service.
 */
public class AccountProvider implements AccountService {
    @Override
    public Account getAccount() {
        SignInService signIn = SignInService.getInstance();
        return signIn.getAccount(signIn.getCurrentId());
    }
}
