/*
 * Limits a decimal number typed into a text field to maxInteger digits before the point and
 * maxPoint digits after it. Android calls filter for each edit: returning null accepts the edit,
 * an empty string rejects it, and a subsequence keeps only its leading part.
 */
package com.belrevik.acn.business.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputNumLengthFilter implements InputFilter {

    private int maxPoint;
    private int maxInteger;

    public InputNumLengthFilter(int maxPoint, int maxInteger) {
        this.maxPoint = maxPoint;
        this.maxInteger = maxInteger;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Total length including the point; with maxInteger 6 and maxPoint 2 this is 9, and i -
        // maxPoint - 1 gives back 6.
        int i = maxInteger + maxPoint + 1;
        //空输入不做处理
        if (nullFilter(source)) return null;
        //已输入的字符串
        String destText = dest.toString();
        // The -1 limit keeps a trailing empty piece, so 12. splits into two parts and the decimal
        // check below still runs.
        String[] split = destText.split("\\.", -1);
        if (split.length > 0) {
            String splitOne = split[0];//取出已经输入的整数部分
            int indexOf = destText.indexOf(".");
            if (indexOf == -1) {//没有小数
                indexOf = destText.length();
            }
            //整数部分已满时，在小数点前只允许输入小数点
            if (splitOne.length() >= i - maxPoint - 1 && dstart <= indexOf) {
                if (".".equals(source.toString())) {
                    return null;
                }
                return "";
            }
        }
        // 验证小数位精度是否正确
        if (split.length > 1 && dstart > destText.indexOf(".")) {
            //取出已经输入的小数部分
            String splitOne = split[1];
            // Decimals after the edit minus the limit; typing 345 after 1.2 with maxPoint 2 gives
            // 1 - 0 + 3 - 2 = 2, so only 3 is kept.
            int diff = splitOne.length() - (dend - dstart) + (end - start) - maxPoint;
            if (diff > 0) {
                //如果加上新输入内容超过maxPoint，则从后向前截掉多余部分
                int t = end - diff;
                try {
                    CharSequence charSequence = source.subSequence(start, t);
                    return charSequence;
                } catch (IndexOutOfBoundsException e) {
                    return source;
                }
            }
        }
        //长度只差一位到上限时不允许再输入小数点
        if (dest.length() == i - 1 && ".".equals(source.toString())) {
            return "";
        }
        //限制长度
        if (dest.length() >= i) {
            return "";
        }
        return null;
    }

    private boolean nullFilter(CharSequence charSequence) {
        return charSequence.toString().isEmpty();
    }
}
