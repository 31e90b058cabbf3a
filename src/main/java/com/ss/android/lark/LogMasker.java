package com.ss.android.lark;

/**
 * Hides most of a token or text in the logs.
 */
public class LogMasker {
    public static String mask(String text) {
        // Four characters or fewer show nothing; longer text keeps two at each end, e.g. "abcdef"
        // gives "ab***ef".
        if (text == null || text.length() <= 4) {
            return "***";
        }
        return text.substring(0, 2) + "***" + text.substring(text.length() - 2);
    }
}
