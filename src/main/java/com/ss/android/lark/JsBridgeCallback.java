/*
 * A JS bridge callback type that adds nothing to JSCallback, so it can be passed wherever a
 * JSCallback is expected.
 */
package com.ss.android.lark;

public interface JsBridgeCallback extends JSCallback {
}
