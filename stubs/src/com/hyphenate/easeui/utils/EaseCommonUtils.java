// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

/**
 * Stand-in for the EaseIM kit's EaseCommonUtils (it rests on hyphenate-chat, which fails Java
 * 17's verifier).
 */
public class EaseCommonUtils {

    private EaseCommonUtils() {
    }

    /** Whether the text is a millisecond time: digits only, a positive long. */
    public static boolean isTimestamp(String text) {
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
            return false;
        }
        try {
            return Long.parseLong(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
