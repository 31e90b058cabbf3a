package com.ss.android.lark.stub;

import com.bytedance.ee.bear.contract.AccountService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sign-in service (outside: a sign-in service is not rebuilt). One account is
 * signed in; content is answered for a known account and refused for an unknown one.
 */
public class SignInService {
    private static final SignInService INSTANCE = new SignInService();
    private final Map<String, AccountService.Account> accounts = new ConcurrentHashMap<>();
    private volatile String currentId = "user1";

    private SignInService() {
        accounts.put("user1", new AccountService.Account("tenant1", "user1"));
    }

    public static SignInService getInstance() {
        return INSTANCE;
    }

    public String getCurrentId() {
        return currentId;
    }

    /** Switches to another account, which the service may not know. */
    public void switchTo(String id) {
        currentId = id;
    }

    public AccountService.Account getAccount(String id) {
        return accounts.get(id);
    }

    public interface ContentCallback {
        void onSuccess(String content);

        void onError(String message);
    }

    /** Answers the account's content: its tenant, or a refusal for an unknown account. */
    public void requestContent(String id, ContentCallback callback) {
        AccountService.Account account = accounts.get(id);
        if (account == null) {
            callback.onError("unknown account " + id);
        } else {
            callback.onSuccess("{\"tenant_id\":\"" + account.tenantId + "\",\"user_id\":\"" + account.userId + "\"}");
        }
    }
}
