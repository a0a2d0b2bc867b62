/*
 * Converts between Unix timestamps, Date and Calendar values and formatted strings, and builds
 * Chinese relative-time and weekday labels. getTime, getCurrentTimeInLong and convertTimeToFormat
 * work in seconds. getWeek, diffDaysWithNow and the date2Long parsers work in milliseconds. The
 * shared static SimpleDateFormat constants act as formatters for getTime and as parsers for
 * date2Long and date2Long2. Parse failures are printed and then reported as 0 or -1 instead of
 * being thrown.
 */
package com.belrevik.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * No one shall instantiate this class.
     */
    private TimeUtils() {
        // Throwing here also blocks creation through reflection, which can get past the private
        // modifier.
        throw new AssertionError();
    }

    /**
     * 定义常量
     **/
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH_DAY = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH_DAY2 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_YEAR_MONTH_DAY6 = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Format a UNIX Time Stamp (Unit in Second) with the default format
     *
     * @return formatted time
     */
    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }

    public static String getTime(long time, SimpleDateFormat dateFormat) {
        // time is in seconds, and multiplying by 1000L in long arithmetic gives the milliseconds
        // Date expects, so 1 becomes 1000 ms after the epoch.
        return dateFormat.format(new Date(time * 1000L));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 将时间戳（单位：秒）转换为距今的描述
     *
     * @param time
     * @return 如“刚刚”、“3分钟前”
     */
    public static String convertTimeToFormat(long time) {
        // cts is the age in seconds. A negative value, from a future timestamp, matches no branch
        // and keeps the initial label.
        long cts = getCurrentTimeInLong() - time;
        String format = "刚刚";

        if (cts < 60L && cts >= 0L) {
            format = "刚刚";
        } else if (cts >= 60L && cts < 3600L) {
            format = (cts / 60L) + "分钟前";
        } else if (cts >= 3600L && cts < 86400L) {
            format = (cts / 3600L) + "小时前";
        } else if (cts >= 86400L && cts < 86400L * 30) {
            format = (cts / 3600L / 24L) + "天前";
        } else if (cts >= 86400L * 30 && cts < 86400 * 30 * 12) {
            // A month counts as 30 days and a year as 12 such months, or 360 days. So 400 days
            // gives 400/30 = 13, then 13/12 = 1 year.
            format = (cts / 3600L / 24L / 30L) + "个月前";
        } else if (cts >= 86400 * 30 * 12) {
            format = (cts / 3600L / 24L / 30L / 12L) + "年前";
        }

        return format;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param lessStr  开始时间
     * @param largeStr 结束时间
     * @return
     */
    public static int daysBetween(Date lessStr, Date largeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so only calendar
            // dates are compared.
            Date lessDate = sdf.parse(sdf.format(lessStr));  // 开始时间
            Date largeDate = sdf.parse(sdf.format(largeStr));
            Calendar lessCal = Calendar.getInstance();
            lessCal.setTime(lessDate);
            long time1 = lessCal.getTimeInMillis();
            Calendar largeCal = Calendar.getInstance();
            largeCal.setTime(largeDate);
            long time2 = largeCal.getTimeInMillis();
            // Math.round absorbs a 23- or 25-hour day across a daylight-saving shift. The +1
            // counts both ends, so the same day gives 1 and consecutive days give 2.
            long betweenDays = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
            return Integer.parseInt(String.valueOf(betweenDays + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param cal 开始时间
     * @return
     */
    public static int daysBetween(Calendar cal, Calendar cal2) {
        try {

            long time1 = cal.getTimeInMillis();
            long time2 = cal2.getTimeInMillis();
            // Unlike the Date overload, this keeps the time of day, truncates toward zero and adds
            // no 1. So 36 hours gives 1, and a later first argument gives a negative count.
            long betweenDays = (time2 - time1) / (1000 * 3600 * 24);
            return Integer.parseInt(String.valueOf(betweenDays));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 根据时间戳（单位：毫秒）取得星期几
     */
    public static String getWeek(long timeStr) {
        String week = "";

        Calendar cal = Calendar.getInstance();
        Date date = new Date(timeStr);
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch appends a
        // label.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "周天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "周一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "周二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "周三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "周四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "周五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "周六";
        }
        return week;
    }

    /**
     * 判断所给字符串是否符合所给格式
     *
     * @param dateStr 被判别字符串
     * @param format  所给格式
     * @return 如果符合返回true, 否则返回false
     */
    public static boolean isValidDate(String dateStr, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            formatter.setLenient(false);
            formatter.parse(dateStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }


    /**
     * 据时间获取时间戳
     *
     * @return 时间戳（单位：毫秒）
     */
    public static long date2Long(String dataStr) {
        long timestamp = 0;
        try {
            // Expects the yyyy年MM月dd日 pattern. A string that does not parse leaves timestamp at 0,
            // and that 0 is returned.
            Date date = DATE_FORMAT_YEAR_MONTH_DAY.parse(dataStr);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 据时间获取时间戳
     *
     * @return 时间戳（单位：毫秒）
     */
    public static long date2Long2(String dataStr) {
        long timestamp = 0;
        try {
            // Works the same way as date2Long, but for the dash-separated yyyy-MM-dd pattern.
            Date date = DATE_FORMAT_YEAR_MONTH_DAY2.parse(dataStr);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    /**
     * 根据时间获取时间戳
     *
     * @return 时间戳（单位：毫秒）
     */
    public static long date2Long(SimpleDateFormat sdf, String dataStr) {
        long timestamp = 0;
        try {
            // The caller supplies the pattern, and 0 again means the text did not parse.
            Date date = sdf.parse(dataStr);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static String diffDaysWithNow(long time) {
        // time is in milliseconds, and the difference is truncated to whole days. So anything
        // under 24 hours old, or in the future, gets the today label.
        long days = (System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24);
        if(days > 0){
            return days + "天前";
        }else {
            return "今天";
        }
    }
}
