/*
 * Adds nothing to Logger, so Logger's static methods are also reachable under this name.
 */
package com.ss.android.lark;

public class LogUtil extends Logger {
}
