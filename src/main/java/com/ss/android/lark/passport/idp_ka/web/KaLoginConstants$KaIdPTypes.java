/*
 * Memberless annotation, kept only in source and dropped by the compiler.
 */
package com.ss.android.lark.passport.idp_ka.web;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KaLoginConstants$KaIdPTypes {
}
