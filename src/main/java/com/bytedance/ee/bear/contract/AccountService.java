/*
 * Gives the signed-in account as a pair of tenant id and user id, both held in final fields.
 */
package com.bytedance.ee.bear.contract;

/**
 * The signed-in account.
 */
public interface AccountService {
    Account getAccount();

    class Account {
        public final String tenantId;
        public final String userId;

        public Account(String tenantId, String userId) {
            this.tenantId = tenantId;
            this.userId = userId;
        }
    }
}
