/*
 * Adds nothing to CollectionUtils; the same isEmpty is reached under this name.
 */
package com.ss.android.lark;

public class CollectionHelper extends CollectionUtils {
}
