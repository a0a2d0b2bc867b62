// Stand-in for the maker's in-house library com.xc.* (not public).
package com.xc.xccomponent.widget.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Stand-in for the maker's in-house widget library (com.xc.xccomponent, not public): an input
 * filter that keeps the text a number no greater than {@code max}, with at most {@code digits}
 * decimals. A value below {@code min} is refused, except while it can still grow into range
 * (a positive {@code min}); a minus sign is taken only when {@code min} is negative. A refused
 * change leaves the text as it was.
 */
public class MaxMinFilter implements InputFilter {

    private final double min;
    private final double max;
    private final int digits;

    public MaxMinFilter(double min, double max, int digits) {
        this.min = min;
        this.max = max;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
            + source.subSequence(start, end)
            + dest.subSequence(dend, dest.length());
        return accepts(result) ? null : dest.subSequence(dstart, dend);
    }

    private boolean accepts(String text) {
        if (text.isEmpty()) {
            return true;
        }
        String number = text;
        if (number.startsWith("-")) {
            if (min >= 0) {
                return false;
            }
            number = number.substring(1);
            if (number.isEmpty()) {
                return true;
            }
        }
        int point = number.indexOf('.');
        if (point >= 0) {
            if (digits <= 0 || number.indexOf('.', point + 1) >= 0 || number.length() - point - 1 > digits) {
                return false;
            }
        }
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return false;
            }
        }
        if (number.equals(".")) {
            return false;
        }
        double value = Double.parseDouble(text.startsWith("-") ? "-" + number : number);
        if (value > max) {
            return false;
        }
        return value >= min || (min > 0 && value >= 0);
    }
}
