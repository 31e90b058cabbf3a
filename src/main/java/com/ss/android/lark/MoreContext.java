package com.ss.android.lark;

/**
 * What the "more" menu hands to its items.
 */
public class MoreContext {
}
