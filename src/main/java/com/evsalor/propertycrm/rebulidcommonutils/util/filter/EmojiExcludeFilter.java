package com.evsalor.propertycrm.rebulidcommonutils.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji out of an input field: typed or pasted text loses its emoji (symbol characters,
 * including those outside the basic plane, and the joiners and variation selectors between them).
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // null keeps the input as typed.
        return removed ? kept : null;
    }

    private static boolean isEmoji(int codePoint) {
        return Character.getType(codePoint) == Character.OTHER_SYMBOL
                || (Character.isSupplementaryCodePoint(codePoint) && !Character.isLetterOrDigit(codePoint))
                || codePoint == 0x200D
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F);
    }
}
