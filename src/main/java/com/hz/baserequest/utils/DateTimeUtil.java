/*
 * Static date and time helpers that format timestamps and Date objects into fixed or caller-given
 * patterns, parse strings back into Date or epoch milliseconds, shift dates by days, months or
 * years, find week and month boundaries, and render time spans as Chinese text. Each method builds
 * its own SimpleDateFormat and Calendar, so no formatter or calendar state survives between calls;
 * the state they share is the static LOCAL locale, which most formatters read when they are built.
 * Calendars use the default time zone and lenient field handling, and the day and month shifting
 * depends on that leniency to roll over month and year ends. Parse failures are printed and then
 * turned into an empty string, null, 0, false or (in getWeek) the current date, depending on the
 * method.
 */
package com.hz.baserequest.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Public and mutable: reassigning it changes the locale of every formatter this class builds
     * afterwards, except the one in dateToTimeStamp, which names Locale.CHINA directly.
     */
    public static Locale LOCAL = Locale.CHINA;

    /**
     * Pattern constants for callers and for several methods here (YMD, YMDHMS, H, DHM, MDHM);
     * letters follow SimpleDateFormat, so HH is a 0–23 hour and SSS is milliseconds.
     */
    public static final String YMDHMSS     = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String YMDHMS      = "yyyy-MM-dd HH:mm:ss";
    public static final String YMDHM       = "yyyy-MM-dd HH:mm";
    public static final String YMD         = "yyyy-MM-dd";
    public static final String YM          = "yyyy-MM";
    public static final String HMS         = "HH:mm:ss";
    public static final String HM          = "HH:mm";
    public static final String MDHM        = "MM-dd HH:mm";
    public static final String MDP         = "MM.dd";
    public static final String MD          = "MM-dd";
    public static final String YMD_DOT     = "yyyy.MM.dd";
    public static final String CYMD        = "yyyy年MM月dd日";
    public static final String CYMDHM      = "yyyy年MM月dd日 HH时mm分";
    public static final String CYMDHMS     = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String DHM         = "dd天 HH时mm分";
    public static final String H           = "dd天 HH小时";

    /**
     * Current time in the pattern yyyy-MM-dd-HH:mm:ss, at second precision, so two calls within
     * the same second return the same string.
     */
    public static String getNowDateTimeAsFileName(){
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd-HH:mm:ss", LOCAL);
        long t = System.currentTimeMillis();
        return sdf.format(new Date(t));
    }
    /**
     * 根据传入年、月、日返回指定格式时间
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getDateByYmd(int year,int month,int day){
        // The year is appended unpadded while month and day go through %02d, so (5, 3, 7) gives
        // "5-03-07"; nothing is range-checked, so month 13 is written as "13".
        return (year+"")+"-"+String.format("%02d",month)+"-"+String.format("%02d",day);
    }
    /**
     * 根据传入年、月返回指定格式时间
     * @param year
     * @param month
     * @return
     */
    public static String getDateByYm(int year,int month){
        return (year+"")+"-"+String.format("%02d",month);
    }

    /**
     * 按指定格式获取当前时间
     * @param format
     * @return
     */
    public static String getNowDateTimeString(String format) {
        Date date = new Date();
        return new SimpleDateFormat(format, LOCAL).format(date);
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType, LOCAL).format(data);
    }
    /**
     * Returns null when the text cannot be parsed; the lenient default rolls out-of-range fields
     * forward instead of rejecting them, and text after the matched pattern is ignored.
     */
    public static Date stringToDate(String dateStr, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType, LOCAL);
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses source as yyyy-MM-dd HH:mm:ss and reformats it; parse and format exceptions yield "",
     * but an invalid output pattern throws from the constructor, which runs before the try.
     */
    public static String formatDate(String source, String format) {
        /*
         * 2015-09-23 15:09:25 ->转换格式
         */
        SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCAL);
        SimpleDateFormat formats = new SimpleDateFormat(format, LOCAL);
        try {
            return formats.format(sDFormat.parse(source));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same flow as formatDate(String, String), but the source must begin with yyyy-MM-dd.
     */
    public static String formatDateYMD(String source, String format) {
        /*
         * 2015-09-23 ->转换格式
         */
        SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy-MM-dd", LOCAL);
        SimpleDateFormat formats = new SimpleDateFormat(format, LOCAL);
        try {
            return formats.format(sDFormat.parse(source));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same flow again, with a source that must begin with yyyy.MM.dd.
     */
    public static String formatDateAcivity(String source, String format) {
        /*
         * 2015.09.23 ->转换格式
         */
        SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy.MM.dd", LOCAL);
        SimpleDateFormat formats = new SimpleDateFormat(format, LOCAL);
        try {
            return formats.format(sDFormat.parse(source));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(long source) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCAL);
        return f.format(new Date(source));
    }

    /**
     * DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long needs no Date
     * wrapper; only the time of day in the default zone is kept.
     */
    public static String formatDateHms(long source) {
        DateFormat f = new SimpleDateFormat("HH:mm:ss", LOCAL);
        return f.format(source);
    }


    public static String formatDate(long source, String format) {
        DateFormat f = new SimpleDateFormat(format, LOCAL);
        return f.format(new Date(source));
    }

    public static String formatDateHm(long source) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", LOCAL);
        return f.format(new Date(source));
    }

    public static String formatDateYear(long source) {
        DateFormat f = new SimpleDateFormat("yyyy", LOCAL);
        return f.format(new Date(source));
    }

    public static String formatDateYmd(long source) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd", LOCAL);
        return f.format(new Date(source));
    }

    /**
     * Slash-separated, the same shape that getBeforeAfterDay(String, int) parses and returns.
     */
    public static String formatDateYmd2(Date date) {
        DateFormat f = new SimpleDateFormat("yyyy/MM/dd", LOCAL);
        return f.format(date);
    }

    public static String formatDateYmd3(Date date) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd", LOCAL);
        return f.format(date);
    }

    public static String formatDateYmdhms(Date date) {
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCAL);
        return f.format(date);
    }
    /**
     * Subtracts num years from now and returns only the year; a negative num moves forward and 0
     * gives the current year.
     */
    public static String getLastYear(int num){
        SimpleDateFormat format = new SimpleDateFormat("yyyy",LOCAL);
        Date date = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        ca.add(Calendar.YEAR, -num);
        date = ca.getTime();
        String result = format.format(date);
        return result;
    }
    /**
     * 根据某年第几周获得该周的开始日期
     * @param year
     * @param week
     * @return
     */
    public static String getFirstDayOfWeek(int year, int week) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd",LOCAL);
        // Starts from now with the year replaced and the date set to January 1; the time of day is
        // left as it is, which does not reach the MM.dd result.
        GregorianCalendar gCal = new GregorianCalendar();
        gCal.set(Calendar.YEAR, year);
        gCal.set(Calendar.MONTH, Calendar.JANUARY);
        gCal.set(Calendar.DATE, 1);
        GregorianCalendar day = (GregorianCalendar) gCal.clone();
        // Week n is taken as January 1 plus 7n days and then snapped back to the Monday of that
        // week, so week 0 gives the Monday on or before January 1, which can fall in the previous
        // December; the year is not in the output.
        day.add(Calendar.DATE, week * 7);
        Date d = getFirstDayOfWeek(day.getTime());
        String result = format.format(d);
        return result;
    }
    /**
     * 获得对应星期的开始日期
     * @param date
     * @param firstDayOfWeek
     * @return
     */
    public static Date getFirstDayOfWeek(Date date,int firstDayOfWeek) {
        GregorianCalendar day = new GregorianCalendar();
        // The first-day setting decides which seven days form the week before DAY_OF_WEEK is set;
        // e.g. a Saturday maps back six days with Calendar.SUNDAY and five days with MONDAY. The
        // time of day of date is kept.
        day.setFirstDayOfWeek(firstDayOfWeek);
        day.setTime(date);
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        return day.getTime();
    }
    public static Date getFirstDayOfWeek(Date date) {
        GregorianCalendar day = new GregorianCalendar();
        // Fixed Monday-start version: a Sunday is the last day of its week here, so it maps back
        // six days to the preceding Monday.
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.setTime(date);
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        return day.getTime();
    }
    /**
     * 根据某年第几周获得该周的结束日期
     * @param year
     * @param week
     * @return
     */
    public static String getLastDayOfWeek(int year, int week) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd",LOCAL);
        GregorianCalendar gCal = new GregorianCalendar();
        gCal.set(Calendar.YEAR, year);
        gCal.set(Calendar.MONTH, Calendar.JANUARY);
        gCal.set(Calendar.DATE, 1);
        GregorianCalendar day = (GregorianCalendar) gCal.clone();
        // Same week numbering as getFirstDayOfWeek(int, int), so the two results for one (year,
        // week) bound the same seven days.
        day.add(Calendar.DATE, week * 7);
        Date d = getLastDayOfWeek(day.getTime());
        String result = format.format(d);
        return result;
    }
    /**
     * 获得对应星期的结束日期
     * @param date
     * @param firstDayOfWeek
     * @return
     */
    public static Date getLastDayOfWeek(Date date,int firstDayOfWeek) {
        GregorianCalendar day = new GregorianCalendar();
        day.setFirstDayOfWeek(firstDayOfWeek);
        day.setTime(date);
        // Adds six to the first-day constant: Calendar.SUNDAY (1) gives SATURDAY (7), while MONDAY
        // (2) gives 8, beyond SATURDAY, which the lenient calendar resolves to the day after that
        // week's Saturday, i.e. the Sunday that closes a Monday-based week.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek()+6);
        return day.getTime();
    }
    public static Date getLastDayOfWeek(Date date) {
        GregorianCalendar day = new GregorianCalendar();
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.setTime(date);
        // MONDAY (2) + 6 = 8, resolved as in the overload above, so a Wednesday yields the Sunday
        // after it.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek()+6);
        return day.getTime();
    }
    /**
     * 获取当前日期是一年中的第几周
     * @return
     */
    public static int getWeekOfYear(){
        GregorianCalendar day = new GregorianCalendar();
        day.setFirstDayOfWeek(Calendar.MONDAY);
        // Requiring all seven days in week 1 makes it start on the year's first Monday; January
        // days before it count in the previous year's last week, so early January can return 52 or
        // 53.
        day.setMinimalDaysInFirstWeek(7);
        day.setTime(new Date());
        int week = day.get(Calendar.WEEK_OF_YEAR);
        return week;
    }
    /**
     * 获得当前日期MM.dd
     */
    public static String getNowDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd",LOCAL);
        Date date = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        String result = format.format(date);
        return result;
    }
    /**
     * 获得当前日期yyyy-MM-dd
     */
    public static String getNowYMD() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",LOCAL);
        Date date = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        String result = format.format(date);
        return result;
    }
    /***
     * 根据日期格式获取时间
     * @param format
     * @return
     */
    public static String getNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format,LOCAL);
        Date date = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);
        String result = sdf.format(date);
        return result;
    }
    /**
     * 获得当前日期yyyy年MM月
     */
    public static String getNowMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月",LOCAL);
        Date date = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(date);

        String result = format.format(date);
        return result;
    }
    /**
     * 根据年月，获得当月第一天
     * @return
     */
    public static String getFirstMonthdate(int year, int month) {
        // month is 1-based here and converted to Calendar's 0-based MONTH; e.g. month 3 sets MONTH
        // 2 and the result is day 01 of March in that year.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd",LOCAL);

        //获取该月的第一天
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.set(Calendar.YEAR, year);// 设置年
        cal_1.set(Calendar.MONTH, month-1);// 设置月
        cal_1.set(Calendar.DAY_OF_MONTH, 1);// 设置日为1号
        String firstDay = formate.format(cal_1.getTime());
        return firstDay;
    }
    /**
     * 根据年月，获得当月最后一天
     * @return
     */
    public static String getLastMonthdate(int year, int month) {
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd",LOCAL);

        //获取该月的最后一天
        Calendar cal_2 = Calendar.getInstance();//获取当前日期
        // Day 1 is set before getActualMaximum forces the fields to be computed; left at today's
        // day, say 31, with month 2 the lenient calendar would roll into March and report March's
        // 31 days instead of February's.
        cal_2.set(Calendar.DAY_OF_MONTH, 1);
        cal_2.set(Calendar.YEAR, year);// 设置年
        cal_2.set(Calendar.MONTH, month-1);// 设置月
        cal_2.set( Calendar.DAY_OF_MONTH, cal_2.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为该月最后一天
        String lastDay = formate.format(cal_2.getTime());

        return lastDay;
    }
    /**
     * 获取某日几天之前或之后的日期
     * @param date 某日字符串
     * @param day 天数
     * @return
     */
    public static String getBeforeAfterDay(String date,int day){
        String resultDate = "";
        // Input and output both use yyyy/MM/dd; text that does not begin with that shape fails to
        // parse and the method returns "".
        SimpleDateFormat formate = new SimpleDateFormat("yyyy/MM/dd",LOCAL);
        GregorianCalendar ca = new GregorianCalendar();
        Date d;
        try {
            d = formate.parse(date);
            ca.setTime(d);
            // Adds day to the day of month and lets the lenient calendar carry the overflow: day
            // 30 of a 30-day month plus 3 becomes day 3 of the next month, and a negative day
            // moves backwards across months.
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH)+day);
            d = ca.getTime();
            resultDate = formate.format(d);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return resultDate;
    }
    /**
     * 获取某日几天之前或之后的日期
     * @param date 某日字符串
     * @param day 天数
     * @return
     */
    public static String getBeforeAfterDay(String date,String fomate,int day){
        String resultDate = "";
        // The caller's pattern is used for both parsing and output, so the result has the same
        // shape as the input.
        SimpleDateFormat formate = new SimpleDateFormat(fomate,LOCAL);
        GregorianCalendar ca = new GregorianCalendar();
        Date d;
        try {
            d = formate.parse(date);
            ca.setTime(d);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH)+day);
            d = ca.getTime();
            resultDate = formate.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDate;
    }
    /**
     * 获取某日几月之前或之后的月份
     * @param date 某月字符串
     * @param month 月数
     * @return
     */
    public static String getBeforeAfterMonth(String date,int month){
        String resultDate = "";
        // Parsing yyyy.MM sets day 1, so adding months never overflows a short month; MONTH is
        // 0-based and rolls into the next year, e.g. December (11) plus 2 gives 13, read as
        // February.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy.MM",LOCAL);
        GregorianCalendar ca = new GregorianCalendar();
        Date d;
        try {
            d = formate.parse(date);
            ca.setTime(d);
            ca.set(Calendar.MONTH, ca.get(Calendar.MONTH)+month);
            d = ca.getTime();
            resultDate = formate.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDate;
    }
    /**
     * 获取某日几月之前或之后的月份
     * @param date 某月字符串
     * @param month 月数
     * @return
     */
    public static String getBeforeAfterMonth(String date,String fomate,int month){
        // With a caller pattern that includes the day, shifting from day 31 into a 30-day month
        // rolls over into the month after it.
        String resultDate = "";
        SimpleDateFormat formate = new SimpleDateFormat(fomate,LOCAL);
        GregorianCalendar ca = new GregorianCalendar();
        Date d;
        try {
            d = formate.parse(date);
            ca.setTime(d);
            ca.set(Calendar.MONTH, ca.get(Calendar.MONTH)+month);
            d = ca.getTime();
            resultDate = formate.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultDate;
    }
    public static String formatDateY(long source) {
        DateFormat f = new SimpleDateFormat("yyyy", LOCAL);
        return f.format(new Date(source));
    }
    public static String formatDateMD(long source) {
        DateFormat f = new SimpleDateFormat("MM-dd", LOCAL);
        return f.format(new Date(source));
    }
    /**
     * Pattern H writes the timestamp's day of month and hour of day, so the output reads as a
     * calendar position, not as a count of elapsed days.
     */
    public static String formatDateH(long source) {
        DateFormat f = new SimpleDateFormat(H, LOCAL);
        return f.format(new Date(source));
    }
    public static String formatDateDHM(long source) {
        DateFormat f = new SimpleDateFormat(DHM, LOCAL);
        return f.format(new Date(source));
    }
    public static String formatDateMDHM(long source) {
        DateFormat f = new SimpleDateFormat(MDHM, LOCAL);
        return f.format(new Date(source));
    }
    public static String getDistanceTime(long time1, long time2) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        long diff;
        // The absolute difference is used, so the order of the two arguments does not matter.
        if(time1<time2) {
            diff = time2 - time1;
        }else{
            diff = time1 - time2;
        }

        // The difference is split into whole days and then the hours, minutes and seconds left
        // over; e.g. 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second. The largest product,
        // 86,400,000, fits in int.
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (diff/1000-day*24*60*60-hour*60*60-min*60);

        // Days are shown only when there is at least one, otherwise hours; under an hour the
        // result is "", so minutes alone are never shown. The example above yields "1天 1小时1分".
        if (day != 0) return day +"天 "+hour+"小时"+min+"分";
        if (hour != 0) return hour+"小时"+min+"分";

        return "";
    }
    public static String getUpdateTime(long time1, long time2) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        long diff;
        if(time1<time2) {
            diff = time2 - time1;
        }else{
            diff = time1 - time2;
        }

        // Only the largest non-zero unit is shown: 3,700,000 ms is 1 hour, 1 minute, 40 seconds
        // and yields "1小时前"; 59,000 ms yields "1分钟内"; under 1,000 ms every unit is 0 and the
        // result is "".
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (diff/1000-day*24*60*60-hour*60*60-min*60);

        if (day != 0) return day +"天前";
        if (hour != 0) return hour+"小时前";
        if (min != 0) return min+"分钟前";
        if (sec != 0) return "1分钟内";

        return "";
    }
    /**
     * 时间戳转为时分
     *
     * @param finishTime 毫秒数
     * @return 输出例如:01:21:
     */
    @SuppressLint("DefaultLocale")
    public static String getCountTimeByLong(long finishTime) {
        String countTime = "00:00:";
        // Milliseconds are truncated to whole seconds; days are split out first and later folded
        // back into hours, so the hour field can exceed 24.
        int totalTime = (int) (finishTime / 1000);// 秒
        int day = 0, hour = 0, minute = 0, second = 0;
        if (86400 <= totalTime) {
            day = totalTime / 86400;
            totalTime = totalTime - 86400 * day;
        }
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        hour += 24 * day;
        // Output holds hours and minutes only, each padded to two digits and followed by a colon:
        // 90,061,000 ms is 1 day, 1 hour, 1 minute, so hour becomes 25 and the result is "25:01:".
        // A negative input leaves every field at 0 and gives "00:00:".
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        countTime = sb.toString();
        return countTime;
    }
    /**
     * 获取指定日期是星期几，解析失败时按当前日期计算
     * @return
     */
    public static String getWeek(String datetime ){
        // If parsing fails, cal still holds the current moment, so today's weekday is returned;
        // text that merely begins with yyyy-MM-dd parses.
        SimpleDateFormat format = new SimpleDateFormat(DateTimeUtil.YMD,LOCAL);
        Calendar cal = Calendar.getInstance();
        try {
            Date date = null;   //把date 转成Calendar
            date = format.parse(datetime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
        return getWeekDate(dayIndex);
    }
    /**
     * 本日星期
     * @return
     */
    public static String todayWeek(){
        // 获取当前时间
        Date date = new Date();
        //把date 转成Calendar
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK);
        return getWeekDate(dayIndex);
    }
    /***
     * 根据星期索引(1为星期日)返回星期名称
     * @param week
     * @return
     */
    public static String getWeekDate(int week){
        // week uses Calendar.DAY_OF_WEEK numbering, 1 = Sunday through 7 = Saturday; any other
        // value matches no branch and returns "".
        String str="";
        if(week==1)
            str+="星期日";
        if(week==2)
            str+="星期一";
        if(week==3)
            str+="星期二";
        if(week==4)
            str+="星期三";
        if(week==5)
            str+="星期四";
        if(week==6)
            str+="星期五";
        if(week==7)
            str+="星期六";
        return str;
    }
    /**
     * 返回Long型时间
     * @param data 日期字符串 yyyy-MM-dd
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long getDataLong(String data){
        SimpleDateFormat sdf = new SimpleDateFormat(YMD,LOCAL);
        Date date1 = null;
        try {
            date1 = sdf.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 stands for a failed parse and cannot be told apart from the epoch itself.
        return date1 == null ? 0 : date1.getTime();
    }

    /**
     * 返回Long型时间
     * @param data 日期字符串
     * @param format 日期格式
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long getDataLong(String data,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format,LOCAL);
        Date date1 = null;
        try {
            date1 = sdf.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1 == null ? 0 : date1.getTime();
    }
    /**
     * 获取当前时间
     * @return
     */
    public static long getNowDate(String type){
        DateFormat format = new SimpleDateFormat(type,LOCAL);
        // Formats now with type and parses it back, which drops every field the pattern lacks;
        // e.g. with yyyy-MM-dd the result is today's local midnight in milliseconds.
        return getDataLong(format.format(new Date(System.currentTimeMillis())), type);
    }
    /**
     * 判断是否为闰年
     * @param year 时间字符串 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static boolean isLeapYear(String year){
        // The argument is a full yyyy-MM-dd HH:mm:ss string, not a bare year; a string that fails
        // to parse returns false.
        Date time = stringToDate(year, DateTimeUtil.YMDHMS);
        if (time == null)
            return false;
        GregorianCalendar gc= (GregorianCalendar)Calendar.getInstance();
        gc.setTime(time);
        int yearOne = gc.get(Calendar.YEAR);
        // Gregorian rule: divisible by 400, or by 4 but not by 100; so 2000 is a leap year and
        // 1900 is not.
        if(yearOne%400==0)
            return true;
        else if((yearOne%4==0)&&(yearOne%100!=0))
            return true;
        else
            return false;
    }
    /**
     * 判断某日期加一天是否早于当前时间
     * @param time
     * @return
     */
    public static boolean small(String time){
        SimpleDateFormat traFormat = new SimpleDateFormat(YMD,LOCAL);
        Date date;
        try {
            date = traFormat.parse(time);
            Calendar cal=Calendar.getInstance();
            Calendar cal1=Calendar.getInstance();
            cal1.setTime(date);
            // The date parses to local midnight and one day is added, so the result is true only
            // once that next midnight has passed, i.e. for dates before today; today's date and
            // unparseable text give false.
            cal1.add(Calendar.DATE, 1);
            if(cal1.before(cal)){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 时间1不晚于时间2时返回true
     * @param time1
     * @param time2
     * @return
     */
    public static boolean before(String time1, String time2) {
        // Null or empty strings return false without parsing.
        if (TextUtils.isEmpty(time1)||TextUtils.isEmpty(time2))
            return false;
        SimpleDateFormat dfs = new SimpleDateFormat(YMD,LOCAL);
        boolean flag;
        try {
            Date begin = dfs.parse(time1);
            Date end = dfs.parse(time2);

            // Equal dates give true, since only a strictly later time1 gives false; times of day
            // are ignored because only the leading yyyy-MM-dd is parsed.
            flag = begin.after(end)?false:true;
            return flag;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 获取日期 yyyy-MM-dd
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
    public static String getFormattedDate(int year, int monthOfYear,
                                          int dayOfMonth) {
        // A single-digit value gets a leading 0 by a length check, so (y, 3, 7) ends in "-03-07";
        // monthOfYear is written as given, without adding 1.
        String f_month = monthOfYear + "", f_date = dayOfMonth + "";
        if (f_month.length() == 1)
            f_month = "0" + f_month;
        if (f_date.length() == 1)
            f_date = "0" + f_date;
        return new StringBuilder().append(year).append("-").append(f_month)
                .append("-").append(f_date).toString();
    }
    /**
     * 获取时间 yyyy-MM-dd HH:mm:ss
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
    public static String getFormattedDateTime(int year, int monthOfYear,
                                              int dayOfMonth,int hourOfDay, int min) {
        String f_month = monthOfYear + "", f_date = dayOfMonth + "";
        String hour = hourOfDay + "";
        if (f_month.length() == 1)
            f_month = "0" + f_month;
        if (f_date.length() == 1)
            f_date = "0" + f_date;
        if(hour.length()==1)
            hour = "0"+hour;
        // Seconds are always "00" and minutes use %02d while the other fields use the length
        // check; e.g. (y, 3, 7, 9, 5) gives "y-03-07 09:05:00".
        return new StringBuilder().append(year).append("-").append(f_month)
                .append("-").append(f_date)
                .append(" ").append(hour)
                .append(":").append(String.format("%02d", min))
                .append(":").append("00")
                .toString();
    }
    /**
     * 把某格式转成另一个格式
     * 2016-04-27 10:04:06 ->转换格式
     * @param source 原
     * @param format 传入时间格式
     * @param toFormat 转换后的格式
     * @return
     */
    public static String formatDateOneToOne(String source, String format,String toFormat) {
        // Invalid patterns throw from the constructors before the try; only parse and format
        // failures become "".
        SimpleDateFormat sDFormat = new SimpleDateFormat(format, LOCAL);
        SimpleDateFormat formats = new SimpleDateFormat(toFormat, LOCAL);
        try {
            return formats.format(sDFormat.parse(source));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public static long dateToTimeStamp(String date) {
        long timeStamp = 0;
        // This formatter ignores LOCAL; a parse failure leaves timeStamp at 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date d;
        try {
            d = simpleDateFormat.parse(date);
            timeStamp = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
    /**
     * 本月第一天
     * @param date
     * @return
     */
    public static Date getFirstDayDateOfMonth(final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Sets the day to the month's minimum, 1, keeping the time of day of date.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }
    /**
     * 本月最后一天
     * @param date
     * @return
     */
    public static Date getLastDayOfMonth(final Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Keeps the time of day; getActualMaximum follows the month and year of date, so February
        // yields 28 or 29.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }
}
