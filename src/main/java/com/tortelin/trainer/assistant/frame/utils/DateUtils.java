/*
 * Static helpers that turn date strings, timestamps, Date and Calendar objects into one another,
 * measure gaps between moments, and find boundary days of weeks and months relative to now or to a
 * given date. Most methods build a fresh SimpleDateFormat from a pattern argument or one of the
 * pattern constants, parse or format with it, and return the result. No state is shared between
 * calls, and a new formatter per call keeps the non-thread-safe SimpleDateFormat from being shared
 * across threads. Parse failures are usually caught and turned into null, zero, the current time,
 * or a caller-supplied placeholder, depending on the method.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Pattern strings for SimpleDateFormat, where MM is the month and mm is the minute. Some
     * values repeat: DATE_JFP_STR and DATE_JFP_STR_5 are both yyyyMM, and DATE_YEAR_STR equals
     * DATE_SMALL_STR_3. SSSS pads milliseconds to four digits.
     */
    public static final String DATE_DETAIL_STR = "yy-MM-dd-HH-mm-ss-SSSS";
    public static final String DATE_DAY_STR = "dd";
    public static final String DATE_JFP_STR = "yyyyMM";
    public static final String DATE_JFP_STR_2 = "MM月";
    public static final String DATE_JFP_STR_3 = "yyyy年MM月";
    public static final String DATE_JFP_STR_4 = "yyyy-MM";
    public static final String DATE_JFP_STR_5 = "yyyyMM";
    public static final String DATE_JFP_STR_6 = "MM";
    public static final String DATE_HOUR_STR = "HH:mm";
    public static final String DATE_HOUR_STR_2 = "HH : mm";
    public static final String DATE_HOUR_STR_4 = "HHmm";
    public static final String DATE_HOUR_STR_3 = "HH";
    public static final String DATE_YEAR_STR = "yyyy年MM月dd日";
    public static final String DATE_YEAR_STR_2 = "yyyy";
    public static final String DATE_SMALL_STR = "yyyy-MM-dd";
    public static final String DATE_SMALL_STR_2 = "yyyy/MM/dd";
    public static final String DATE_SMALL_STR_4 = "yyyy.MM.dd";
    public static final String DATE_SMALL_STR_3 = "yyyy年MM月dd日";
    public static final String DATE_SMALL_STR_5 = "yyyyMMdd";
    public static final String DATE_MON_STR = "MM/dd";
    public static final String DATE_MON_STR_2 = "MM.dd";
    public static final String DATE_MON_STR_3 = "MM月dd日";
    public static final String DATE_MON_STR_4 = "MM";
    public static final String DATE_MON_STR_5 = "MMdd";
    public static final String DATE_MIN_STR = "mm";
    public static final String DATE_MIN_STR_2 = "mm:ss";
    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FULL_STR_2 = "yyyy.MM.dd HH:mm";
    public static final String DATE_MIDDLE_STR = "yyyy-MM-dd HH:mm";
    public static final String DATE_MIDDLE_STR_2 = "yyyy/MM/dd HH:mm";
    public static final String DATE_MIDDLE_STR_4 = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_MIDDLE_STR_5 = "MM月dd日 HH:mm";
    public static final String DATE_MIDDLE_STR_3 = "yyyyMMdd HHmm";
    public static final String DATE_KEY_STR = "yyMMddHHmmss";

    /**
     * 比较两个时间的差值
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int compareDate(String date1, String date2, String formatString) {
        // Both strings are parsed with the same pattern, so the comparison is only as fine as that
        // pattern; with yyyy-MM-dd, two times on the same day compare as equal.
        Date datetime1 = DateUtils.parse(date1, formatString);
        long time1 = datetime1.getTime();
        Date datetime2 = DateUtils.parse(date2, formatString);
        long time2 = datetime2.getTime();
        // Returns 1 only when date2 is strictly later; equal times give -1, like an earlier date2.
        if (time2 > time1)
            return 1;
        else
            return -1;
    }

    public static Calendar addTime(Calendar calendar, int add) {
        // Clones the calendar so the caller's instance is left untouched. A negative add moves
        // back by that many hours, and the calendar carries any change of day.
        Calendar calendarTo = (Calendar) calendar.clone();
        calendarTo.add(Calendar.HOUR_OF_DAY, add);
        return calendarTo;
    }

    /**
     * 根据1、2、3、4、5、6、7，获取小汉字几
     *
     * @param in
     * @return
     */
    public static String getWeek2(int in) {
        // Any value other than 1 to 6 falls through to 周日, so both 0 and 7 (and out-of-range
        // input) give Sunday.
        String out = "周日";
        switch (in) {
            case 1:
                out = "周一";
                break;
            case 2:
                out = "周二";
                break;
            case 3:
                out = "周三";
                break;
            case 4:
                out = "周四";
                break;
            case 5:
                out = "周五";
                break;
            case 6:
                out = "周六";
                break;
        }
        return out;
    }

    /**
     * 根据1、2、3、4、5、6、7，获取小汉字几
     *
     * @param in
     * @return
     */
    public static String getWeek(int in) {
        // Same mapping as getWeek2: 1 to 6 give Monday to Saturday, and everything else gives 周日.
        // Callers pass DAY_OF_WEEK minus 1, so Sunday (1) arrives as 0.
        String out = "周日";
        switch (in) {
            case 1:
                out = "周一";
                break;
            case 2:
                out = "周二";
                break;
            case 3:
                out = "周三";
                break;
            case 4:
                out = "周四";
                break;
            case 5:
                out = "周五";
                break;
            case 6:
                out = "周六";
                break;
        }
        return out;
    }

    /**
     * 计算距今的小时数
     *
     * @param timestamp
     * @return
     */
    static public int compareDateDiff2(long timestamp) {
        // Whole hours since the timestamp, truncated toward zero; a future timestamp gives a
        // negative count.
        return (int) ((System.currentTimeMillis() - timestamp) / (1000 * 3600));
    }

    /**
     * 计算距今时间差中不足一天部分的小时数
     *
     * @param timestamp
     * @return
     */
    static public int compareDateDiff(long timestamp) {
        long elapsedMillis = System.currentTimeMillis() - timestamp;
        // Keeps only the part of the gap under a full day. For example, 30 hours elapsed is
        // 108,000,000 ms, the remainder modulo 86,400,000 is 21,600,000, and dividing by 3,600,000
        // gives 6.
        return (int) ((elapsedMillis % (1000 * 3600 * 24)) / (1000 * 3600));
    }

    /**
     * 转换毫秒转换为天
     *
     * @param timestamp
     * @return
     */
    static public int compareDayDiff(long timestamp) {
        // Whole days from the timestamp to now, truncated, so 47 hours counts as 1.
        return compareDayDiff(timestamp, dateToUnixTimestamp());
    }

    /**
     * 将毫秒转换为秒
     *
     * @param timestamp
     * @return
     */
    static public int compareSecsDiff(long timestamp) {
        return (int) ((dateToUnixTimestamp() - timestamp) / 1000);
    }

    /**
     * 将毫秒转换为分钟
     *
     * @param timestamp
     * @return
     */
    static public int compareMinDiff(long timestamp) {
        return (int) ((dateToUnixTimestamp() - timestamp) / 1000 / 60);
    }

    /**
     * 转换毫秒转换为天
     *
     * @param timestamp1
     * @param timestamp2
     * @return
     */
    static public int compareDayDiff(long timestamp1, long timestamp2) {
        // Whole days from timestamp1 to timestamp2. Integer division truncates toward zero, so a
        // negative gap of 1.5 days gives -1.
        return (int) ((timestamp2 - timestamp1) / (1000 * 3600 * 24));
    }

    static public int compareDateWithNow(Date sendTime) {
        // Negative if sendTime is before now, zero if equal, positive if after.
        return sendTime.compareTo(new Date());
    }

    static public int compareDateWithNow(long now) {
        // Returns 1 if the argument is later than the current time, -1 if earlier, and 0 only on
        // an exact millisecond match.
        long nowLong = dateToUnixTimestamp();
        if (now > nowLong)
            return 1;
        else if (now < nowLong)
            return -1;
        else
            return 0;
    }

    static public int compareDateWithNow(String dueTimeLong, String formatString) {
        // nowLong holds the parsed due time. The current time is formatted and reparsed with the
        // same pattern so both sides share its precision.
        long nowLong = DateUtils.parse(dueTimeLong, formatString).getTime();
        long now = DateUtils.parse(getNowTime(formatString), formatString).getTime();
        // Returns 1 only when the due time is more than one hour before now. A due time 30 minutes
        // in the past, or any future time, gives -1.
        if ((now - 60 * 60 * 1000) > nowLong)
            return 1;
        else
            return -1;
    }

    static public Date parse(String strDate) {
        // Shorthand that parses with the full yyyy-MM-dd HH:mm:ss pattern.
        return parse(strDate, DATE_FULL_STR);
    }

    static public Date parse(String strDate, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            return df.parse(strDate);
        } catch (ParseException e) {
            // 日期格式不符需要捕获异常
            e.printStackTrace();
        }
        // Reached only when parsing failed, so callers must expect null.
        return null;
    }

    static public String unixTimestampToDate(long unixTimestamp) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats in the fixed GMT+8 zone, unlike the other formatters here, which use the
        // device's default zone.
        time.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return time.format(new Date(unixTimestamp));
    }

    static public long dateToUnixTimestamp() {
        return new Date().getTime();
    }

    static public long dateToUnixTimestamp(String date) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long unixTimestamp = 0;
        try {
            // Parses with the device's default zone. On failure the method returns 0, the epoch,
            // and does not throw.
            unixTimestamp = time.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return unixTimestamp;
    }

    static public long dateToUnixTimestamp(String date, String format) {
        SimpleDateFormat time = new SimpleDateFormat(format);
        long unixTimestamp = 0;
        try {
            // As above, but with a caller-chosen pattern; unparseable input gives 0.
            unixTimestamp = time.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return unixTimestamp;
    }

    static public String friendlyTime(long unixTimestamp) {
        // Uses the real current time; the two-argument form takes now as a parameter so the result
        // can be computed against a fixed moment.
        return friendlyTime(unixTimestamp, new Date());
    }

    static String friendlyTime(long unixTimestamp, Date now) {
        Date eventDate;
        eventDate = new Date(unixTimestamp);
        // 获得时间间距（毫秒）
        long millis = now.getTime() - eventDate.getTime();
        // Events after now are shown as a plain yyyy-MM-dd date.
        if (millis < 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(eventDate);
        }
        long mins = millis / 1000 / 60;
        long hours = mins / 60;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String nowFormatDate = format.format(now);
        String eventFormatDate = format.format(eventDate);
        // Same calendar day as now. For example, 90 minutes earlier gives mins 90 and hours 1, so
        // 1小时前; 30 seconds earlier gives 刚刚.
        if (nowFormatDate.equals(eventFormatDate)) {
            // 如果小于1分钟，那么显示“刚刚”
            if (mins < 1)
                return "刚刚";
            // 如果小于1小时，那么显示“xx分钟前”
            if (hours < 1)
                return mins + "分钟前";
            // 否则，只显示“xx小时前”
            return hours + "小时前";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // Steps now back one day at a time, up to seven days, and compares formatted dates, not
        // elapsed hours. An event late yesterday evening reads 昨天 even if it was only minutes ago,
        // and an event on the third day back reads 3天前.
        for (int day = 1; day <= 7; day++) {
            cal.add(Calendar.DAY_OF_YEAR, -1);
            if (eventFormatDate.equals(format.format(cal.getTime())))
                return day == 1 ? "昨天" : day == 2 ? "前天" : (day + "天前");
        }
        // Events more than seven calendar days back fall back to the plain date.
        return format.format(eventDate);
    }

    /**
     * 获取日期+周
     *
     * @param calendar
     * @return
     */
    static public String getDateAndWeek(Calendar calendar) {
        // The date line always comes from the current time. Only the weekday is taken from the
        // passed calendar, via DAY_OF_WEEK minus 1 (Sunday 1 becomes 0, which maps to 周日).
        return getNowTime(DATE_YEAR_STR) + "\n" + getWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * 获取当前年月
     *
     * @return
     */
    static public String getJFPTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_JFP_STR);
        return sdf.format(new Date());
    }

    /**
     * 获取系统时间
     */
    static public String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_SMALL_STR);
        return sdf.format(new Date());
    }

    /**
     * 获取系统周一到周日
     */
    static public String getWeek() {
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 gives 0 to 6, so Wednesday
        // (4) becomes 3, which maps to 周三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return getWeek(w);
    }

    /**
     * 获取指定日期的周一到周日
     *
     * @param calendar
     * @return
     */
    static public String getWeek(Calendar calendar) {
        return getWeek(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * 获取系统时间
     */
    static public String getNowTime(String formatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(new Date());
    }

    /**
     * 获取系统时间戳
     */
    static public long getTimestamp(String formatString) {
        // Formats now and parses it back, so the result is truncated to the pattern's precision;
        // yyyy-MM-dd yields today at midnight in the default zone.
        return str2Timestamp(getNowTime(formatString), formatString);
    }

    /**
     * 获取在当前日期上添加年，格式指定的x年
     *
     * @param formatString
     * @return
     */
    static public String getYear(String formatString, int add) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        Calendar calendar = Calendar.getInstance();
        // Adds years to the current moment; a negative add goes back in time. A leap day clamps to
        // the 28th in a non-leap year.
        calendar.add(Calendar.YEAR, add);
        return sdf.format(calendar.getTime());
    }

    /**
     * 根据 开始日期，获取若干天以后的日期
     *
     * @param startDay
     * @return
     */
    static public String addDay(String startDay, int add, String formatString) {
        Date date;
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        try {
            date = format.parse(startDay);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_YEAR arithmetic carries across month and year boundaries, so adding 1 to the last
        // day of a year gives the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, add);
        return format.format(calendar.getTime());
    }

    /**
     * 根据 开始时间，获取分钟以后的返回date
     *
     * @param startTime
     * @return
     */

    static public String addTime(String startTime, int add, String formatString) {
        Date date;
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        try {
            date = format.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Minutes are added to whatever the pattern parsed; fields missing from the pattern take
        // SimpleDateFormat defaults.
        calendar.add(Calendar.MINUTE, add);
        return format.format(calendar.getTime());
    }

    /**
     * 根据 开始时间，获取分钟以后的返回date
     *
     * @param startTime
     * @return
     */

    static public String addTime(String startTime, int add) {
        Date date;
        // With HH:mm only, the time is parsed onto a single default day, so results wrap past
        // midnight: "23:50" plus 20 gives "00:10".
        SimpleDateFormat format = new SimpleDateFormat(DATE_HOUR_STR);
        try {
            date = format.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, add);
        return format.format(calendar.getTime());
    }

    /**
     * 根据 开始时间和结束时间，获取时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */

    static public int getDuration(String startTime, String endTime, String formatString) {
        long diff = 0;
        SimpleDateFormat df = new SimpleDateFormat(formatString);
        // Each end is read as an integer and left-padded to four digits, so 930 becomes "0930". A
        // non-numeric string throws NumberFormatException from here, outside the try.
        endTime = DateUtils.getStrByInt(Integer.parseInt(endTime));
        startTime = DateUtils.getStrByInt(Integer.parseInt(startTime));
        try {
            Date d1 = df.parse(endTime);
            Date d2 = df.parse(startTime);
            // Whole minutes between the parsed times. With a four-digit hour-minute pattern,
            // "0930" to "1045" gives 75. Any parse failure is swallowed and the result stays 0.
            diff = (d1.getTime() - d2.getTime()) / (60 * 1000);
        } catch (Exception e) {

        }
        return (int) diff;
    }

    /**
     * 根据 开始时间和结束时间，获取时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */

    static public int getDurationSec(long startTime, long endTime) {
        long diff = 0;
        try {
            // Whole seconds from start to end, truncated toward zero; negative when end precedes
            // start. The long is narrowed to int on return.
            diff = (endTime - startTime) / (1000);
        } catch (Exception e) {
        }
        return (int) diff;
    }

    /**
     * 根据 开始时间和结束时间，获取时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */

    static public int getDurationHour(long startTime, long endTime) {
        long diff = 0;
        try {
            // Whole hours, truncated, so 119 minutes gives 1.
            diff = (endTime - startTime) / (1000 * 60 * 60);
        } catch (Exception e) {
        }
        return (int) diff;
    }

    /**
     * 根据 开始时间和结束时间，获取时间差
     *
     * @param startTime
     * @param endTime
     * @return
     */

    static public int getDurationMin(long startTime, long endTime) {
        long diff = 0;
        try {
            // Whole minutes, truncated, so 59,999 ms gives 0.
            diff = (endTime - startTime) / (1000 * 60);
        } catch (Exception e) {
        }
        return (int) diff;
    }

    /**
     * 计算两个时间戳相差的秒数
     *
     * @return
     */
    static public int getSecs(long endTime, long startTime) {
        // Note the argument order: end comes first. The result is whole seconds, truncated.
        return (int) ((endTime - startTime) / 1000);
    }

    /**
     * @param time "10:30"
     * @return
     */
    static public int min2Secs(String time) {
        int result = 0;
        // Null or empty input returns 0 without parsing.
        if (TextUtils.isEmpty(time))
            return result;
        try {
            String resultTemp[] = time.split(":");
            // Only exactly two colon-separated parts are converted: "10:30" gives 10*60+30 = 630.
            // "1:02:03" gives 0, as does a non-numeric part.
            if (resultTemp.length == 2)
                result = Integer.parseInt(resultTemp[0]) * 60 + Integer.parseInt(resultTemp[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将 "10:30" 格式转换为秒数
     *
     * @return
     */
    static public int getSecs(String time) {
        int result = 0;
        try {
            String resultTemp[] = time.split(":");
            // Unlike min2Secs, extra parts are ignored, so "1:02:03" gives 62. Null input, a
            // missing colon, or non-numbers are caught by the broad catch and give 0.
            result = Integer.parseInt(resultTemp[0]) * 60 + Integer.parseInt(resultTemp[1]);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取相对于今天偏移若干天的日期
     *
     * @param offsetInDays 相对于今天的偏移量。
     */
    static public String getStateTime(int offsetInDays) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_SMALL_STR);
        Calendar cal = Calendar.getInstance();
        // Offset from the current moment in whole days; negative values go back, and month and
        // year boundaries are carried.
        cal.add(Calendar.DATE, offsetInDays);
        return sdf.format(cal.getTime());
    }

    /**
     * 获取距指定日期剩余的天数
     *
     * @param currentTime  截止日期
     * @param formatString 用于解析的格式
     */
    static public String getRemainDays(String currentTime, String formatString) {
        Date endTime;
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        try {
            endTime = format.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
        if (endTime == null)
            return "0";
        Date currentDate = new Date();
        long diffMillis = endTime.getTime() - currentDate.getTime();
        // Adds 1 so any part of a remaining day counts as a full day. Division truncates toward
        // zero, so one hour ahead gives 1, one hour past also gives 1, 25 hours past gives 0, and
        // 49 hours past gives -1.
        long diffDays = diffMillis / (24 * 60 * 60 * 1000) + 1;
        // Negative counts are clamped to "0", as are unparseable dates.
        if (diffDays < 0)
            return "0";
        return String.valueOf(diffDays);
    }

    /**
     * 获取上个月的第一天
     *
     * @return
     */
    static public String getLastMonthFirstDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        // Moving the month first lets Calendar clamp the day (the 31st into a 30-day month), and
        // setting the day to 1 afterwards makes that clamp irrelevant. The time of day stays as
        // now.
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(c.getTime());
    }

    /**
     * 获取上个月的最后一天
     *
     * @param formatString
     * @return
     */
    static public String getLastMonthLastDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // getActualMaximum is read after the month shift, so it reflects last month's length: 28
        // or 29 for February, 30 or 31 otherwise.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(c.getTime());
    }

    /**
     * 获取下月第一天
     *
     * @param formatString
     * @return
     */
    static public String getNextMonthFirstDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(c.getTime());
    }

    /**
     * 获取下月最后一天
     *
     * @param formatString
     * @return
     */
    static public String getNextMonthLastDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Same approach for the month after the current one.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(c.getTime());
    }

    /**
     * 获取当月的第一天
     *
     * @param formatString
     * @return
     */
    static public String getMonthFirstDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar cd = Calendar.getInstance();
        java.util.Date date = cd.getTime();
        GregorianCalendar g1 = (GregorianCalendar) Calendar.getInstance();
        g1.setTime(date);
        // Only the day of month is reset; hours, minutes and seconds keep the current time, which
        // shows only if the pattern includes them.
        g1.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(g1.getTime());
    }

    /**
     * 获取相对当月偏移若干个月的那个月的第一天
     *
     * @param formatString
     * @param addMonth
     * @return
     */
    static public String getMonthFirstDay(String formatString, int addMonth) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        // addMonth may be negative or larger than 12; Calendar carries it into the year.
        c.add(Calendar.MONTH, addMonth);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(c.getTime());
    }

    /**
     * 获取当月的最后一天
     *
     * @param formatString
     * @return
     */
    static public String getMonthLastDay(String formatString) {
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        Calendar c = Calendar.getInstance();
        // Sets today's calendar to the last day of the current month, keeping the current time of
        // day.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(c.getTime());
    }

    /**
     * 不足4位时在前面补0
     *
     * @param num
     * @return
     */
    public static String getStrByInt(int num) {
        StringBuilder sb = new StringBuilder();
        String eNum = "" + num;
        int length = eNum.length();
        // Pads to four characters, so 5 gives "0005" and 930 gives "0930"; four or more digits are
        // returned unchanged.
        if (length < 4) {
            for (int i = 0; i < 4 - length; i++) {
                sb.append("0");
            }
            sb.append("" + num);
        } else {
            sb.append("" + num);
        }
        return sb.toString();
    }

    /**
     * 统计两个日期之间（含首尾）周六、周日的天数
     *
     * @return
     */
    public static int countTwoDayWeek(String fromStr, String toStr, String format) {
        if (TextUtils.isEmpty(fromStr) || TextUtils.isEmpty(toStr))
            return 0;
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        Date from = str2Date(fromStr, format);
        Date to = str2Date(toStr, format);
        // The range is normalised so the earlier date is always iterated forward.
        if (from.getTime() > to.getTime()) {
            Date temp = from;
            from = to;
            to = temp;
        }
        calendar1.setTime(from);
        calendar2.setTime(to);
        int count = 0;
        // Inclusive of both ends. Friday to Monday counts Saturday and Sunday, giving 2.
        while (calendar1.compareTo(calendar2) <= 0) {
            int currentWeek = calendar1.get(Calendar.DAY_OF_WEEK);
            if (currentWeek == Calendar.SUNDAY)
                count++;
            if (currentWeek == Calendar.SATURDAY)
                count++;
            // Incrementing DAY_OF_MONTH past the month's length relies on the lenient Calendar
            // rolling into the next month.
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + 1);
        }

        return count;
    }

    /**
     * 转换字符串为calander
     *
     * @param dateStr
     * @return
     */
    public static Calendar str2Calendar(String dateStr) {
        // Blank input gives null, not a Calendar; the pattern is fixed at yyyy-MM-dd.
        if (StringUtils.isEmpty(dateStr))
            return null;
        Date date;
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.DATE_SMALL_STR);
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 获得本周的第一天                        周一
     *
     * @return
     */
    public static String getWeekFirstDay(String format) {
        // 获取本周的第一天
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Treats Monday as the week start whatever the locale. Sunday (1) goes back 6 days; any
        // other day moves by 2 - DAY_OF_WEEK, so Wednesday (4) moves -2 to Monday.
        cal.add(Calendar.DAY_OF_WEEK, cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : (2 - cal.get(Calendar.DAY_OF_WEEK)));
        return format1.format(cal.getTime());
    }

    /**
     * 获得本周的最一天                周日
     *
     * @return
     */
    public static String getWeekLastDay(String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // Sunday stays put; otherwise it moves forward 8 - DAY_OF_WEEK, so Wednesday (4) moves +4
        // to Sunday.
        cal.add(Calendar.DAY_OF_WEEK, cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 0 : (8 - cal.get(Calendar.DAY_OF_WEEK)));
        return format1.format(cal.getTime());
    }

    /**
     * @param format 格式化时间
     * @return 下周 第一天 周一                      周一
     */
    public static String getNextWeekFirstDay(String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Date cal = Calendar.getInstance().getTime();
        GregorianCalendar g1 = (GregorianCalendar) Calendar.getInstance();
        g1.setTime(cal);
        // Sunday moves +1; otherwise it moves 9 - DAY_OF_WEEK, so Wednesday (4) moves +5 to the
        // following Monday.
        g1.add(Calendar.DAY_OF_WEEK, g1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : (9 - g1.get(Calendar.DAY_OF_WEEK)));
        return format1.format(g1.getTime());
    }


    /**
     * @param format
     * @return 下周 最后一天 周日
     */
    public static String getNextWeekLastDay(String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // Sunday moves +7; otherwise it moves 15 - DAY_OF_WEEK, so Wednesday (4) moves +11, the
        // Sunday after this week's Sunday.
        cal.add(Calendar.DAY_OF_WEEK, cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : (15 - cal.get(Calendar.DAY_OF_WEEK)));
        return format1.format(cal.getTime());
    }


    public static String getWeekLastDayByDate(String dateStr, String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar calendar = str2Calendar(dateStr, format);
        // DAY_OF_WEEK numbering stays Sunday=1 regardless of this setting; the offset below does
        // the Monday-to-Sunday week logic itself.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Same offset as getWeekLastDay, applied to the parsed date. An unparseable date falls
        // back to the current time inside str2Calendar.
        calendar.add(Calendar.DAY_OF_MONTH, week == Calendar.SUNDAY ? 0 : 8 - week);
        return format1.format(calendar.getTime());
    }

    public static String getWeekFirstDayByDate(String dateStr, String format) {
        // 获取本周的第一天
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        Calendar calendar = str2Calendar(dateStr, format);
        // Resets the calendar to the parsed date, replacing the value set by str2Calendar.
        calendar.setTime(str2Date(dateStr, format));
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Treating Sunday as 8 makes it the last day of a Monday-first week, so MONDAY (2) minus 8
        // moves it back 6 days. Wednesday gives 2 - 4 = -2.
        if (week == Calendar.SUNDAY)
            week = 8;
        calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - week);
        return format1.format(calendar.getTime());
    }

    /**
     * 获取指定日期所在月的最后一天
     *
     * @param dateStr
     * @param format
     * @return
     */
    static public String getMonthLastDay(String dateStr, String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        // If parsing fails, str2Calendar substitutes now, so the result is the last day of the
        // current month.
        Calendar c = str2Calendar(dateStr, format);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format1.format(c.getTime());
    }

    /**
     * 获取指定日期所在月的第一天
     *
     * @param dateStr
     * @param format
     * @return
     */
    static public String getMonthFirstDay(String dateStr, String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        // Parses with format and writes with the same format; an unparseable date falls back to
        // the current month.
        Date date = str2Calendar(dateStr, format).getTime();
        GregorianCalendar g1 = (GregorianCalendar) Calendar.getInstance();
        g1.setTime(date);
        g1.set(Calendar.DAY_OF_MONTH, 1);
        return format1.format(g1.getTime());
    }

    /**
     * 获取指定日期所在月的第一天
     *
     * @param dateStr
     * @param fromFormat
     * @param toFormat
     * @return
     */
    static public String getMonthFirstDay(String dateStr, String fromFormat, String toFormat) {
        SimpleDateFormat format1 = new SimpleDateFormat(toFormat);
        // Lets the input and output patterns differ, for example reading yyyy-MM-dd and writing
        // yyyyMM.
        Date date = str2Calendar(dateStr, fromFormat).getTime();
        GregorianCalendar g1 = (GregorianCalendar) Calendar.getInstance();
        g1.setTime(date);
        g1.set(Calendar.DAY_OF_MONTH, 1);
        return format1.format(g1.getTime());
    }

    /**
     * 获取指定日期所在月的最后一天
     *
     * @param dateStr
     * @param fromFormat
     * @param toFormat
     * @return
     */
    static public String getMonthLastDay(String dateStr, String fromFormat, String toFormat) {
        SimpleDateFormat format1 = new SimpleDateFormat(toFormat);
        Calendar c = str2Calendar(dateStr, fromFormat);
        // The maximum is taken after the calendar holds the parsed date, so it matches that
        // month's length.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format1.format(c.getTime());
    }

    /**
     * 转换字符串为calander
     *
     * @param dateStr
     * @return
     */
    public static Calendar str2Calendar(String dateStr, String format) {
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // On parse failure this overload returns a calendar at the current time instead of
            // null, unlike the one-argument str2Calendar.
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 转换字符串为 str
     *
     * @param inputStr
     * @return
     */

    public static String str2Str(String inputStr, String fromFormat, String toFormat) {
        // Goes through a millisecond timestamp. Empty input or 未填 becomes the current time, and
        // unparseable input becomes 0, so it formats as the epoch.
        return timestamp2Str(str2Timestamp(inputStr, fromFormat), toFormat);
    }

    /**
     * 转换字符串为 date
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static Date str2Date(String dateStr, String format) {
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // Parse failures return null, and callers such as countTwoDayWeek dereference the
            // result directly.
            date = null;
        }
        return date;
    }

    /**
     * 转换date为字符串
     *
     * @param date
     * @return
     */
    public static String date2Str(Date date, String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(date);
    }

    /**
     * 转换date为calander
     *
     * @param date
     * @return
     */
    public static Calendar date2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 转换calander为字符串
     *
     * @param calendar
     * @return
     */
    public static String calendar2Str(Calendar calendar, String format) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(calendar.getTime());
    }

    /**
     * 转换date为字符串
     *
     * @param date
     * @return
     */
    public static String getTimeStr(Date date) {
        DateFormat format = new SimpleDateFormat(DATE_SMALL_STR);
        return format.format(date);
    }

    public static String getTimeStr(Date date, String format) {
        DateFormat format1 = new SimpleDateFormat(format);
        return format1.format(date);
    }

    /**
     * 转换字符串为时间戳，为空或“未填”时返回当前时间
     *
     * @param dateStr
     * @return
     */
    public static long str2Timestamp(String dateStr, String format) {
        // The placeholder text 未填 is treated like empty input and yields the current time; a null
        // string takes the same path on the next check.
        if ("未填".equals(dateStr))
            return System.currentTimeMillis();
        if (dateStr == null || dateStr.length() == 0)
            return System.currentTimeMillis();
        DateFormat df = new SimpleDateFormat(format);
        long timestamp = 0;
        try {
            timestamp = df.parse(dateStr).getTime();
        } catch (ParseException e) {
            // Unparseable non-empty input returns 0, not the current time.
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 转换时间戳为字符串，为null时返回当前时间
     *
     * @param time
     * @return
     */
    public static String timestamp2Str(Long time, String format) {
        if (time != null) {
            SimpleDateFormat format1 = new SimpleDateFormat(format);
            return format1.format(new Date(time));
        }
        // A null timestamp formats the current time instead of failing.
        return getNowTime(format);
    }

    /**
     * 转换时间戳为字符串，为null或0时返回empty
     *
     * @param time
     * @return
     */
    public static String timestamp2Str2(Long time, String empty, String format) {
        // The null check runs first, so the unboxing in time == 0 cannot see null. Both null and 0
        // return the caller's placeholder.
        if (time == null || time == 0)
            return empty;
        return timestamp2Str(time, format);
    }

    /**
     * 获取年龄
     *
     * @param birth
     * @return
     */
    public static String getAge(Long birth) {
        // A missing birth value yields the fixed default "20".
        if (birth == null)
            return "20";
        // Values with fewer than 10 digits are treated as seconds and scaled to milliseconds.
        if (("" + birth).length() < 10)
            birth = birth * 1000;
        // Whole years of 365 days, truncated, so leap days are ignored; a birth just over 30 such
        // years ago gives "30".
        int age = (int) ((System.currentTimeMillis() - birth) / 1000 / 60 / 60 / 24 / 365);
        return String.valueOf(age);
    }
}
