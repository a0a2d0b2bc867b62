/*
 * Builds SpannableStrings that join a value and a fixed suffix and restyle only the suffix, so the
 * value keeps its normal size.
 */
package com.evsalor.propertycrm.rebulidcommonutils.view.text;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.evsalor.propertycrm.rebulidcommonutils.util.StringUtils;

public class SpannableStringUtils {

    /**
     * The span runs from str.length() to the end. For "45" and "%" the text is "45%", and index 2
     * to 3 gets 0.8 size and the fixed color. INCLUSIVE_EXCLUSIVE means text inserted at the span
     * start joins the span.
     */
    public static SpannableString getDescriptionStringForContractRatio(String str, String static_str) {
        String text1 = str + static_str;
        SpannableString distanceSpannable = new SpannableString(text1);
        int start = str.length();

        RelativeSizeSpan distance_span = new RelativeSizeSpan(0.8f);
        ForegroundColorSpan foreground = new ForegroundColorSpan(Color.parseColor("#E60044"));

        distanceSpannable.setSpan(distance_span, start, text1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        distanceSpannable.setSpan(foreground, start, text1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return distanceSpannable;
    }

    /**
     * An empty number is shown as "0". For "12" and " sets" the text is "12 sets", and index 2 to
     * 7 shrinks to 0.6 size, so the number stands out.
     */
    public static SpannableString getDescriptionStringWithHomeAchievement(String number, String static_str) {
        if (StringUtils.isEmpty(number)) {
            number = "0";
        }

        String text1 = (!TextUtils.isEmpty(number) ? number : "0") + static_str;
        SpannableString spannableString = new SpannableString(text1);
        int startNumber = !TextUtils.isEmpty(number) ? number.length() : "0".length();

        RelativeSizeSpan distance_span = new RelativeSizeSpan(0.6f);

        spannableString.setSpan(distance_span, startNumber, text1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
