/*
 * Static helpers that convert between epoch values, Date and Calendar objects and date strings in
 * a few fixed patterns, and build relative-time, countdown and weekday labels. Epoch inputs come
 * in two units: getTime, convertTimeToFormat and getOrderTime take seconds, while formatTime,
 * formatDate, getDateByMillis, getWeek and getWeekDays take milliseconds. Most formatting goes
 * through getFormatDateTime, which builds a new SimpleDateFormat per call, whereas getTime(long)
 * uses the shared DEFAULT_DATE_FORMAT instance. The parsing helpers catch the parse failure, print
 * the stack trace and return a fallback (current time, empty string, null, 0 or -1) instead of
 * throwing.
 */
package com.evsalor.propertycrm.rebulidcommonutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * yyyy年MM月dd日
     */
    public static final String DATE_FORMAT_YEAR_MONTH_DAY = "yyyy年MM月dd日";

    public final static String dateFormatYMD = "yyyy-MM-dd";

    public final static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    public final static String dateFormatYMD_Hm = "yyyy-MM-dd HH:mm";

    /**
     * Shared formatter that separates the date parts with dots; getTime(long) uses it.
     */
    public static SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat DATE_FORMAT_DATE_DAY = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    /**
     * Takes seconds, not milliseconds: an input of 1 becomes 1000 ms past the epoch before it is
     * formatted.
     */
    public static String getTime(long timeInSeconds) {
        String format = getTime(timeInSeconds, DEFAULT_DATE_FORMAT);
        return format;
    }

    public static String getTime(long timeInSeconds, SimpleDateFormat dateFormat) {
        // Multiplying by 1000 turns seconds into the milliseconds that Date expects; the product
        // is a long, so ordinary timestamps do not overflow.
        return dateFormat.format(new Date(timeInSeconds * 1000));
    }

    /**
     * Unlike getTime, this takes milliseconds directly.
     */
    public static String formatTime(long time, String pattern) {
        return getFormatDateTime(new Date(time), pattern);
    }

    public static String formatTime(long time) {
        return getFormatDateTime(new Date(time), dateFormatYMDHMS);
    }

    public static String formatDate(long time) {
        return getFormatDateTime(new Date(time), dateFormatYMD);
    }

    public static String formatDate(Date time) {
        return getFormatDateTime(time, dateFormatYMD);
    }

    /**
     * A fresh formatter is built on each call, so it uses the default locale and time zone at the
     * moment of the call.
     */
    public static String getFormatDateTime(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String getFormatDateTime(Calendar calendar, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(calendar.getTime());
    }

    /**
     * Parses a yyyy-MM-dd string into a Calendar at local midnight of that day; when parsing
     * fails, a Calendar set to the current moment is returned, so the result is never null.
     */
    public static Calendar getParseTimeString(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar;
        try {
            Date time2 = sdf.parse(date);
            calendar = Calendar.getInstance();
            calendar.setTime(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public static String getYMDDate(String dateString) {
        // Null or empty input returns an empty string; otherwise the text is parsed and
        // reformatted, so "2020-3-5" becomes "2020-03-05", and any text after the leading date,
        // such as a time, is dropped.
        if (dateString == null || "".equals(dateString))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(dateString);
            return getFormatDateTime(date, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取Date格式
     *
     * @param date yyyy-MM-dd格式
     * @return Date数据
     */
    public static Date getDateFormFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Returns null, not an exception, when the text does not begin with a yyyy-MM-dd date.
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将传递的String类型的标准日期转换成给定类型的日期字符串
     */
    public static String getStringByFormat(String date, String format) {
        // The input must be in yyyy-MM-dd HH:mm:ss form; any failure, including a bad output
        // pattern, leaves this null.
        String strTime = null;

        try {
            Calendar myCalendar = new GregorianCalendar();
            SimpleDateFormat TFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            myCalendar.setTime(TFormat.parse(date));
            // The parsed instant is rendered in the caller's pattern, for example "2020-03-05
            // 08:09:10" with "MM/dd" gives "03/05".
            TFormat = new SimpleDateFormat(format, Locale.getDefault());
            strTime = TFormat.format(myCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strTime;
    }

    /**
     * 获取年、月、日
     */
    public static int[] getYMByFormat(String date) {
        // Null is returned both for null or empty input and when parsing fails.
        int[] strs = null;
        if (date == null || date.equals("")) {
            return strs;
        }
        try {
            Calendar myCalendar = new GregorianCalendar();
            SimpleDateFormat TFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            myCalendar.setTime(TFormat.parse(date));
            strs = new int[3];
            strs[0] = myCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March is stored here as 2, unlike getMonth, which
            // adds 1.
            strs[1] = myCalendar.get(Calendar.MONTH);
            strs[2] = myCalendar.get(Calendar.DATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strs;
    }

    /**
     * 获取时间的long
     */
    public static long getLongByFormat(String date) {
        // 0 is the result on failure, which is also the value of the epoch itself.
        long time = 0;
        try {
            Calendar myCalendar = new GregorianCalendar();
            SimpleDateFormat TFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            myCalendar.setTime(TFormat.parse(date));
            time = myCalendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取今天的日期
     *
     * @return yyyy-M-d格式
     */
    public static String getTodayYMDDate() {
        Calendar calendar = Calendar.getInstance();
        // The fields are not padded and MONTH needs +1 because it starts at 0, so 5 March 2020
        // gives "2020-3-5".
        return String.format(Locale.getDefault(), "%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取一周日期的方法
     */
    public static long[] getWeekDays(int add) {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


        // Builds the Monday-to-Sunday week that contains now, shifted by add weeks (0 is this
        // week, -1 is last week), as seven epoch-millisecond values one day apart; the time of day
        // is kept from now, not set to midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday first, a Sunday belongs to the week that ends with it; stepping back to
        // Saturday (7) makes the offset below 2 - 7 = -5, which reaches that week's Monday,
        // whereas Sunday (1) would give +1, the next Monday.
        if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            //因为按中国礼拜一作为第一天所以这里减1
            calendar.add(Calendar.DATE, -1);
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Both adds count in days, so it does not matter whether the week shift comes before or
        // after the Monday offset.
        calendar.add(Calendar.DATE, add * 7);
        // MONDAY is 2, so from Wednesday (4) the calendar moves back 2 - 4 = -2 days to Monday.
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
        sf.format(calendar.getTime());
        long longDate[] = new long[7];
        // Index 0 is Monday; each later slot advances the calendar one day before reading it, so
        // index 6 is Sunday.
        for (int j = 0; j < 7; j++) {
            if (j == 0) {
                longDate[0] = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, 1);
                longDate[j] = calendar.getTimeInMillis();
            }
        }

        return longDate;
    }

    /**
     * 获取一周日期的方法
     */
    public static long[] getWeekDays(int add, long time) {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


        Calendar calendar = Calendar.getInstance();
        // Same computation as getWeekDays(int), but anchored at the given millisecond time instead
        // of now.
        calendar.setTimeInMillis(time);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            //因为按中国礼拜一作为第一天所以这里减1
            calendar.add(Calendar.DATE, -1);
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, add * 7);
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
        sf.format(calendar.getTime());
        long longDate[] = new long[7];
        for (int j = 0; j < 7; j++) {
            if (j == 0) {
                longDate[0] = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, 1);
                longDate[j] = calendar.getTimeInMillis();
            }
        }

        return longDate;
    }

    /**
     * 订单关闭时间
     */
    public static String getOrderTime(long secondsUntil) {

        // Splits the seconds into whole hours and a remainder: 3725 gives 1 hour and 125 seconds,
        // then 2 minutes and 5 seconds; hours are not capped at 24.
        int hour = (int) (secondsUntil / 3600);

        int d = (int) (secondsUntil % 3600);

        int min = d / 60;

        int seconds = d % 60;

        String time = "剩" + hour + "小时" + min + "分" + seconds + "秒关闭订单";

        return time;

    }

    /**
     * 根据long返回具体的String格式日期
     */
    public static String getDateByMillis(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // -1 means today: the calendar keeps the current time, so the current date is formatted.
        if (date != -1)
            calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    /**
     * 时间差
     */
    public static long getDays(String dateStart, String dateEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // Each side is parsed as yyyy-MM-dd through date2Long, so an unparseable string counts as
        // epoch 0.
        Long timeStart = date2Long(sdf, dateStart);
        Long timeEnd = date2Long(sdf, dateEnd);
        // Integer division drops any partial day: 2020-03-01 to 2020-03-05 gives 4, and an end
        // date before the start gives a negative count.
        return (timeEnd - timeStart) / (1000 * 60 * 60 * 24);
    }

    /**
     * 获取long类型时间
     */
    public static long date2Long(SimpleDateFormat sdf, String time) {
        long millSeconds = 0;
        try {
            // A failed parse leaves millSeconds at 0, so callers get the epoch value instead of an
            // error.
            millSeconds = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millSeconds;
    }

    /**
     * 获取up_date的日期
     */
    public static String convertTimeToFormat(long timeInLong) {
        // timeInLong must be in seconds, the same unit as getCurrentTimeInLong.
        long currentTime = getCurrentTimeInLong();
        long intevalTime = currentTime - timeInLong;
        // The buckets use 30-day months and 360-day years: a gap of 90000 seconds is past 86400,
        // so it falls in the day bucket as 90000/86400 = 1; a negative gap (a future time) reaches
        // the final else and reads as just now.
        if (intevalTime < 60 && intevalTime >= 0) {// 1分钟内
            return "刚刚";
        } else if (intevalTime >= 60 && intevalTime < 3600) {// 1小时内
            return intevalTime / 60 + "分钟前";
        } else if (intevalTime >= 3600 && intevalTime < 3600 * 24) {// 1天内
            return intevalTime / 3600 + "小时前";
        } else if (intevalTime >= 3600 * 24 && intevalTime < 3600 * 24 * 30) {// 1月内
            return intevalTime / 3600 / 24 + "天前";
        } else if (intevalTime >= 3600 * 24 * 30 && intevalTime < 3600 * 24 * 30 * 12) {// 1年内
            return intevalTime / 3600 / 24 / 30 + "个月前";
        } else if (intevalTime >= 3600 * 24 * 30 * 12) {
            return intevalTime / 3600 / 24 / 30 / 12 + "年前";
        } else {
            return "刚刚";
        }
    }
    /**
     * 获取当前时间的Long（秒）
     */
    public static long getCurrentTimeInLong() {
        // Seconds since the epoch, with the milliseconds truncated.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取周几
     */
    public static String getWeek(long mark) {

        Calendar calendar = Calendar.getInstance();
        // mark is in milliseconds; exactly one DAY_OF_WEEK check below matches, so str ends up
        // holding a single label.
        calendar.setTime(new Date(mark));

        String str = "";
// 获取日期是周几

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
            str += "周天";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
            str += "周一";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY){
            str += "周二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY){
            str += "周三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY){
            str += "周四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
            str += "周五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){
            str += "周六";
        }


        return str;
    }

    //计算日期相差天数
    public static int daysBetween(Date date1,Date date2) {// yyyy-mm-dd
        try {
            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Formatting and re-parsing both dates as yyyy-MM-dd drops the time of day, so only
            // calendar dates are compared.
            Date d1 = data.parse(data.format(date1));
            Date d2 = data.parse(data.format(date2));
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            long time1 = cal.getTimeInMillis();
            cal.setTime(d2);
            long time2 = cal.getTimeInMillis();
            // The +1 makes the count inclusive: the same day gives 1 and 2020-03-01 to 2020-03-03
            // gives 3, while date2 earlier than date1 gives zero or less.
            long between_days = (time2 - time1) / (1000 * 3600 * 24) +1;
            // A value outside the int range makes parseInt throw, and the catch then returns -1.
            return Integer.parseInt(String.valueOf(between_days));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     *
     * @param date
     * @return 某年
     */
    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
    /**
     *
     * @param date
     * @return 某月
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding 1 gives the month as 1 to 12.
        return calendar.get(Calendar.MONTH) +1;
    }
    /**
     *
     * @param date
     * @return 某天
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE);
    }
}
