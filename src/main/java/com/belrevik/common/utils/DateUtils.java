/*
 * Formats and parses dates with fixed patterns, converts between dates, millisecond values and
 * strings, and does calendar arithmetic for month boundaries, start of day and adding days. Most
 * formatting and parsing goes through shared static SimpleDateFormat instances. The methods that
 * use them are static synchronized, so they lock the DateUtils class and run one at a time.
 * Failures become fallback values instead of exceptions: an empty string for formatting, null for
 * parsing to a Date, and 0 for parsing to milliseconds.
 */
package com.belrevik.common.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    /**
     * Returns a new formatter on each call, so the caller gets one that is not shared with the
     * static fields below.
     */
    public static  SimpleDateFormat getYMD(){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * SimpleDateFormat keeps mutable state while formatting and parsing. Inside this class the
     * shared instances are used from synchronized methods, while the public ones can also be
     * reached directly from outside it.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormatYearMonth = new SimpleDateFormat(
            "yyyy-MM", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormatEndYearMonth = new SimpleDateFormat(
            "yy/MM", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormatYEAR = new SimpleDateFormat("yy", Locale.CHINA);
    private static SimpleDateFormat simpleDateFormatYearMonth1 = new SimpleDateFormat(
            "yyyy/MM", Locale.CHINA);

    private static SimpleDateFormat simpleDateFormatMonthDay = new SimpleDateFormat(
            "MM/dd", Locale.CHINA);

    public static SimpleDateFormat SIMPLE_DATE_FORMAT_SEC = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat SIMPLE_DATE_FORMAT_MINI = new SimpleDateFormat(
            "HH:mm", Locale.CHINA);
    public static SimpleDateFormat SIMPLE_DATE_FORMAT_SEC_2 = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    /* 格式化时间 */
    public static synchronized String formartDate(Date date) {
        // Any exception raised while formatting is reported as an empty string.
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static synchronized String formatDateDetailMinue(Date date){
        try {
            return SIMPLE_DATE_FORMAT_MINI.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static synchronized String formatDateDetail(Date date){
        try {
            return SIMPLE_DATE_FORMAT_SEC.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Any failure, including null, returns null.
     */
    public static synchronized Date parserDateDetail(String time) {
        try {
            return SIMPLE_DATE_FORMAT_SEC.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the compact yyyyMMdd form; text that does not match gives null.
     */
    public static synchronized Date parserDateDetail2(String time) {
        try {
            return simpleDateFormat2.parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized String formatDateDetail2(Date time) {
        try {
            return simpleDateFormat2.format(time);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Only the day field changes, so the time of day of the input is kept.
     */
    public static Date getFirstDayDateOfMonth(final Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }
    /* 获取月/日 */
    public static synchronized String formartDateDay(Date date) {
        try {
            return simpleDateFormatMonthDay.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    /* 获取年月 */
    public static synchronized String formartDateMonth(Date date) {
        try {
            return simpleDateFormatYearMonth.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    /* 获取年 */
    public static synchronized String formartDateYear(Date date) {
        try {
            return simpleDateFormatYEAR.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static synchronized String formartDateMonth1(Date date) {
        try {
            return simpleDateFormatYearMonth1.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static synchronized String formartDateEndYearMonth1(Date date) {
        try {
            return simpleDateFormatEndYearMonth.format(date);
        } catch (Exception e) {
            return "";
        }
    }
    public static String formatDateToMD(String date){
        // Fresh formatters are made on each call, so no locking is needed; they use the default
        // locale, unlike the shared ones fixed to Locale.CHINA.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("MM-dd");
        String result="";
        try {
            // Input in yyyyMMdd form is re-rendered as MM-dd; a parse failure prints the trace and
            // returns the empty string set above.
            result = simpleDateFormat1.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }
    public static synchronized String formartDateEndYearMonth1(String date){
        try {
            // Converts a yyyy/MM string to yy/MM by parsing with one shared formatter and
            // formatting with another.
            return simpleDateFormatEndYearMonth.format(simpleDateFormatYearMonth1.parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDaysInWeek(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7, in the default time zone. The switch
        // maps each value to its Chinese numeral, and the result is prefixed with 星期.
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        String dayOfWeek = "一";
        switch (weekday) {
            case Calendar.SUNDAY:
                dayOfWeek = "日";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "一";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "三";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "四";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "五";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "六";
                break;
        }
     return "星期"+dayOfWeek;
    }

    /**
     * 毫秒转为String时间
     */
    public static synchronized String string2Date(String millis) {
        try {
            // Non-numeric text makes parseLong throw, which is caught and yields an empty string.
            Date date = new Date(Long.parseLong(millis));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 毫秒转为String时间
     */
    public static synchronized String long2Date(long millis) {
        try {
            Date date = new Date(millis);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 毫秒转为String时间
     */
    public static synchronized String long2DateYearMonth(long millis) {
        try {
            Date date = new Date(millis);
            return simpleDateFormatYearMonth.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 毫秒转为String时间
     */
    public static String long2Date(long millis, SimpleDateFormat dateFormat) {
        // Not synchronized: the supplied formatter is used directly, so any locking is left to
        // whoever shares it.
        try {
            return dateFormat.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 毫秒转为String时间
     */
    public static String long2Date(long millis, String format) {
        try {
            // An invalid pattern makes the constructor throw, which is caught like a formatting
            // error.
            return new SimpleDateFormat(format).format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * String时间转为毫秒
     */
    public static synchronized long date2DetailLong(String data) {
        long time = 0;
        try {
            // A parse failure leaves time at 0, the same value as the epoch instant, so callers
            // cannot tell the two apart from the result.
            time = SIMPLE_DATE_FORMAT_SEC.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * String时间转为毫秒
     */
    public static synchronized long date2Long(String data) {
        long time = 0;
        try {
            time = simpleDateFormat.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * String时间转为毫秒
     */
    public static long date2Long(String data, SimpleDateFormat dateFormat) {
        long time = 0;
        try {
            time = dateFormat.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 字符串时期转为毫秒数
     */
    public static String date2String(String data) {
        // A failed parse comes back as the string "0".
        return date2Long(data) + "";
    }

    /*
     * 判断两个日期是否为同一天
     */

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares only the calendar day in the default time zone, so any two times within the
        // same day match.
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String format1 = simpleDateFormat.format(date1);
        String format2 = simpleDateFormat.format(date2);
        if (format1.equals(format2)) {
            return true;
        }
        return false;
    }
    /**
     * 判断字符串是否满足指定的日期格式
     */
    public static boolean isValidDate(String sDate,String format) {
        boolean convertSuccess=true;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
            // over. DateFormat.parse may stop before the end of the text, so trailing characters
            // after a valid prefix still count as valid.
            dateFormat.setLenient(false);
            dateFormat.parse(sDate);

        } catch (ParseException e) {
            convertSuccess=false;
        }
        return convertSuccess;
    }

    /**
     * 获取指定日期所在月的最后一天
     */
    public static Date getLastDayOfMonth(final Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum follows the real month length, giving 28, 29, 30 or 31, and the time of
        // day is kept.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * 获取该日期中的年份
     */
    public  static  int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);   // 此处date即为需要解析的日期
       return calendar.get(Calendar.YEAR);              // 获取年份
    }

    /**
     * 获取该日期中的月份
     */

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
       return calendar.get(Calendar.MONTH) + 1;         // 获取月份，0表示1月份
    }

    /**
     * 获取该日期是几号
     */

    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
       return calendar.get(Calendar.DATE);              // 获取日
    }

    /**
     * 根据指定日期的字符串，指定格式，返回该月的下个月的1号
     */

    public static String getFirstDayOfNextMonth(String date,String format) {
        // The result is rendered with the same pattern, so a pattern without a day field shows
        // only the next month. December rolls into January of the following year, because
        // Calendar.add carries into the year. Returns null if the text does not match the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date sdate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();  //默认为当前系统时间
            calendar.setTime(sdate);
            calendar.set(Calendar.DAY_OF_MONTH, 1); //设为某月的1号
            calendar.add(Calendar.MONTH, 1);    //加一个月
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static Date getBeginDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // The month is passed 0-based, hence the minus one. getDayStartTime then clears the time
        // to give midnight on day 1 of the current month.
        calendar.set(getNowYear(), (getNowMonth() - 1), 1);
        return getDayStartTime(calendar.getTime());
    }
    public static Integer getNowYear() {
        Date date=new Date();
        GregorianCalendar gc = null;

        gc = (GregorianCalendar) Calendar.getInstance();

        gc.setTime(date);

        // Field 1 is Calendar.YEAR.
        return Integer.valueOf(gc.get(1));

    }

    public static int getNowMonth() {

        Date date = new Date();

        GregorianCalendar gc = null;

        gc = (GregorianCalendar) Calendar.getInstance();

        gc.setTime(date);

        // Field 2 is Calendar.MONTH, which is 0-based, so 1 is added to give 1 to 12.
        return gc.get(2) + 1;

    }

    /**
     * if date == null return current system 00:00:00 time.
     */

    public static Timestamp getDayStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // This set call covers year through second, with HOUR_OF_DAY set to 0, but not
        // milliseconds, so the next line is needed for an exact midnight.
        calendar.set(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 获得指定日期的前（后）几天
     */
    public static String addDays(long date, int n,String format){
        // A day is a fixed 86,400,000 ms, computed in int, which fits. The product with n is long,
        // so n = 3 adds 259,200,000 ms and n = -1 subtracts one day. Elapsed time is added, not
        // calendar days.
        long oneDay = 24 * 60 * 60 * 1000 ;
        long addDay=oneDay*n;
        return long2Date(date+addDay,new SimpleDateFormat(format));
    }

    /**
     * Same arithmetic, returning the raw millisecond value.
     */
    public static long addDays(long date, int n){
        long oneDay = 24 * 60 * 60 * 1000 ;
        long addDay=oneDay*n;
        return date+addDay;
    }

}
