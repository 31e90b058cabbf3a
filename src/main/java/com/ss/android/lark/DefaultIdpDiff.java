package com.ss.android.lark;

/**
 * The identity-provider login without flavour differences.
 */
public class DefaultIdpDiff implements IdpDiff {
}
