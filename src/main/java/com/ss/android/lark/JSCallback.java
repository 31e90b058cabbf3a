/*
 * Adds nothing to SelectImageCallback; JsBridge passes a lambda of this type to every handler.
 */
package com.ss.android.lark;

public interface JSCallback extends SelectImageCallback {
}
