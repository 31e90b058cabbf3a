/*
 * Adds nothing to ActivityHooks; it offers the same hooks under this name.
 */
package com.ss.android.lark;

public class ConfigurationContextHelper extends ActivityHooks {
}
