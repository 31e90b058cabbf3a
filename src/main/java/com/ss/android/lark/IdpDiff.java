package com.ss.android.lark;

/**
 * What differs between the identity-provider flavours of the login.
 */
public interface IdpDiff {
}
