package com.evsalor.propertycrm.rebulidcommonutils.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class StringUtils {


    /**
     * 保留两位小数点
     */
    public static String save2Point(Object a) {
        // The argument must be a floating-point or BigDecimal value; an Integer throws
        // IllegalFormatConversionException. The default locale decides the decimal mark. For
        // example 3.14159 gives "3.14".
        return String.format("%.2f", a);
    }

    /**
     * 清除字符串中，元素后面的零和点
     * 1.000->1
     */
    public static String clearEndZeroAndPoint(String value) {
        // Null or blank input is returned unchanged and untrimmed.
        if (isSpace(value))
            return value;
        value = value.trim();
        // Zeros are stripped only when a point is present, so "100" stays "100", while "1.500"
        // becomes "1.5" and "2.0" becomes "2".
        if (value.contains(".")) {
            while (value.endsWith("0")) {
                value = value.substring(0, value.length() - 1);
            }
            while (value.endsWith(".")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public static StringBuilder appendString(Object... obj) {
        // A null array gives an empty builder. Null elements are appended as "null".
        if (obj == null || obj.length <= 0)
            return new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        for (Object o : obj) {
            stringBuilder.append(o);
        }
        return stringBuilder;
    }

    /**
     * 提取字符串中汉字的个数
     * @return count 汉字的个数
     */
    public static int matchChinese(String str){
        // Counts characters in the CJK range U+4E00 to U+9FA5.
        Pattern patter = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = patter.matcher(str);
        int count = 0;
        while (matcher.find()){
            count++;
        }
        Timber.d("matchChinese str:"+str+" count:"+count);
        return count;
    }

    /**
     * 判断手机号是否合法
     */
    public static boolean matchPhone(String mobiles) {
        if (isEmptyString(mobiles)) {
            return false;
        }
        // Exactly 11 digits starting with 1.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * 判断密码合法性
     */
    public static boolean matchPassword(String password){
         if (isEmptyString(password)){
            return false;
        }
        // Exactly six digits.
        Pattern pattern = Pattern.compile("^\\d{6}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }


    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return whether the CharSequence is empty.
     *
     * @param cs The CharSequence.
     * @return <ul>
     * <li>{@code true}: yes<br>{@code false}: no</li>
     * </ul>
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Return whether the CharSequence is space.
     *
     * @param s The CharSequence.
     * @return <ul>
     * <li>{@code true}: yes<br>{@code false}: no</li>
     * </ul>
     */
    public static boolean isSpace(String s) {
        return (s == null || s.trim().length() == 0);
    }

    public static boolean isEmptyString(String str) {
        // Also treats the literal text "null" and whitespace-only strings as empty.
        return (str == null ||  "".equals(str) || "null".equals(str) ||Pattern.compile("\\s+").matcher(str).matches());
    }

    /**
     * Return whether the string is equals to other string.
     *
     * @param a The CharSequence.
     * @param b The CharSequence.
     * @return <ul>
     * <li>{@code true}: yes</li>
     * <li>{@code false}: no</li>
     * </ul>
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a == null || b == null || (length = a.length()) != b.length()) {
            return false;
        }
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        } else {
            for (int i = 0; i < length; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Return whether the string is equals to other string, ignoring case
     * considerations.
     *
     * @param a The CharSequence.
     * @param b The CharSequence.
     * @return <ul>
     * <li>{@code true}: yes</li>
     * <li>{@code false}: no</li>
     * </ul>
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        // a == b covers two nulls. A null b gives false.
        return (a == b) || (a != null) && (b != null) && (a.length() == b.length())
                && a.regionMatches(true, 0, b, 0, b.length());
    }

    /**
     * Return the length of CharSequence.
     *
     * @param s The CharSequence.
     * @return the length of CharSequence
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Upper the first letter of CharSequence.
     *
     * @param s The CharSequence.
     * @return the CharSequence with first letter upper
     */
    public static String upperFirstLetter(String s) {
        if (isEmpty(s) || !Character.isLowerCase(s.charAt(0))) return s;
        // Subtracting 32 maps ASCII lowercase to uppercase, for example 'a' (97) to 'A' (65).
        return String.valueOf((char) (s.charAt(0) - 32)) + s.substring(1);
    }

    /**
     * Lower the first letter of CharSequence.
     *
     * @param s The CharSequence.
     * @return the CharSequence with first letter lower
     */
    public static String lowerFirstLetter(String s) {
        if (isEmpty(s) || !Character.isUpperCase(s.charAt(0))) return s;
        return String.valueOf((char) (s.charAt(0) + 32)) + s.substring(1);
    }

    /**
     * Reverse the CharSequence.
     *
     * @param s The CharSequence.
     * @return the CharSequence reverse
     */
    public static String reverse(String s) {
        int len = length(s);
        if (len <= 1) return s;
        // Swaps mirrored pairs up to the middle; for odd lengths the middle character stays in
        // place.
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i]=chars[len-i-1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * Convert to half width.
     *
     * @param s The CharSequence.
     * @return half width
     */
    public static String toDBC(String s) {
        if (isEmpty(s)) return s;
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; ++i) {
            // 12288 is the ideographic space U+3000. The range 65281 to 65374 holds the full-width
            // forms of ASCII 33 to 126, offset by 65248. For example '！' (65281) becomes '!' (33).
            if (chars[i] == 12288) {
                chars[i] = ' ';
            } else if (65281 <= chars[i] && chars[i] <= 65374) {
                chars[i] = (char) (chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * Convert to full width.
     *
     * @param s The CharSequence.
     * @return full width
     */
    public static String toSBC(String s) {
        if (isEmpty(s)) return s;
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; ++i) {
            // This is the inverse of toDBC: a space becomes U+3000, and ASCII 33 to 126 is shifted
            // up by 65248.
            if (chars[i] == ' ') {
                chars[i] = (char) 12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char) (chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 转换数组成string
     */
    public static String stringArrayToString(String[] values) {
        String sRet = null;
        if (values != null && values.length > 0) {
            String sProject = Arrays.toString(values);
            // Removes the brackets and every space, including spaces inside elements: {"a", "b c"}
            // gives "a,bc". Null or empty input returns null.
            sProject = sProject.replaceAll("^\\[| |\\]$", "");
            sRet = sProject;
        }
        return sRet;
    }

    /**
     * 将字符串集合，拼接成分隔符的字符串
     */
    public static String join(final Collection collection, String delimiter) {
        return join(collection, delimiter, null);
    }

    /**
     * 将字符串集合，拼接成分隔符的字符串，开头拼上preFix
     */
    public static String join(final Collection collection, String delimiter, String preFix) {
        // A null collection gives "".
        Object[] array = collection == null ? null : collection.toArray();
        return join(array, delimiter, preFix);
    }


    /**
     * 将字符串集合，拼接成分隔符的字符串，开头拼上preFix
     */
    public static String join(final Object[] values, String delimiter, String preFix) {
        if (values == null) {
            return "";
        }
        int length = values.length;
        if (length == 0) {
            return "";
        }
        if (delimiter == null) {
            delimiter = "";
        }
        if (preFix == null) {
            preFix = "";
        }
        // The prefix is added only when there is at least one value. Null elements become empty
        // text, but their delimiters remain.
        StringBuilder result = new StringBuilder(preFix);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                result.append(delimiter);
            }
            result.append(values[i] == null ? "" : values[i]);
        }
        return result.toString();
    }

    public static String null2Length0(String input) {
        if (input == null) {
            input = "";
        }
        return input;
    }

}
