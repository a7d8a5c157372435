/*
 * Formats, parses and counts dates and durations, and builds month calendars of WeekDay entries.
 * Every call makes a new SimpleDateFormat with Locale.CHINA. SimpleDateFormat is not thread-safe,
 * so the fresh instance per call keeps these methods usable from any thread.
 */
package com.hz.baserequest.utils;

import com.hz.baserequest.Bean.WeekDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Date helpers in the device's time zone. */
public class TimeUtil {

    public static String formatTime(long millis, String format) {
        // The locale only matters for text fields in the pattern, such as day or month names.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** Re-formats a date text from one pattern to another; "" when it is empty or does not match. */
    public static String formatTime(String source, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(stringToDate(source, fromFormat));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static Date stringToDate(String source, String format) throws ParseException {
        // Only the start of the source has to match; parse(String) ignores any text after the
        // parsed date.
        return new SimpleDateFormat(format, Locale.CHINA).parse(source);
    }

    /** The form birthdays are kept in: yyyy年MM月dd日. */
    public static String getDateToString(Date date) {
        // A null date throws NullPointerException.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** Epoch milliseconds of a date text, 0 when it is empty or does not match. */
    public static long getLongData(String source, String format) {
        try {
            return stringToDate(source, format).getTime();
        } catch (ParseException | NullPointerException e) {
            // 0 is also the value of the epoch itself, so callers cannot tell it apart from a real
            // date.
            return 0;
        }
    }

    /** Seconds in a duration written "HH:mm:ss", "mm:ss" or "ss". */
    public static long timeToSeconds(String duration) {
        long seconds = 0;
        for (String part : duration.trim().split(":")) {
            // Each part shifts the total by 60, so "1:02:03" gives ((1*60)+2)*60+3 = 3723. An
            // empty or non-numeric part throws NumberFormatException.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    /** e.g. 330 gives "5分30秒", 45 gives "45秒". */
    public static String formatSeconds(long seconds) {
        // Minutes are not split into hours: 3600 gives 60 minutes and 0 seconds. Negative values
        // take the seconds-only branch.
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }

    /** e.g. 330 gives "05:30". */
    public static String formatSeconds2(int seconds) {
        // Minutes are not capped, so 3723 gives "62:03".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The current month, 1 to 12. */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Whole years from the birth date to today. */
    public static int getAgeFromBirthTime(Date birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            // If this year's birthday has not come yet, a year is taken off; a birthday one day
            // after today's month and day lowers the count by one.
            age--;
        }
        // A birth date in the future would give a negative age, which is clamped to 0.
        return Math.max(age, 0);
    }

    /** The days of this month. */
    public static List<WeekDay> getMonthDay() {
        return monthDays(0);
    }

    /** The days of next month. */
    public static List<WeekDay> getNextMonthDay() {
        return monthDays(1);
    }

    /**
     * One WeekDay per day: day "yyyy-MM-dd", month "yyyy-MM", week Calendar.DAY_OF_WEEK (1 is
     * Sunday) and isBeforeDay for days before today.
     */
    private static List<WeekDay> monthDays(int monthsAhead) {
        Calendar today = Calendar.getInstance();
        // Today is taken once, so every entry is compared against the same day.
        String todayText = formatTime(today.getTimeInMillis(), "yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        // Starting from the 1st, before the month is added, makes the loop list the whole month.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, monthsAhead);
        int month = day.get(Calendar.MONTH);
        List<WeekDay> days = new ArrayList<>();
        // Stops when adding a day crosses into the next month, so the list has 28 to 31 entries.
        while (day.get(Calendar.MONTH) == month) {
            WeekDay weekDay = new WeekDay(formatTime(day.getTimeInMillis(), "yyyy-MM-dd"), false);
            weekDay.month = formatTime(day.getTimeInMillis(), "yyyy-MM");
            weekDay.week = day.get(Calendar.DAY_OF_WEEK);
            // The "yyyy-MM-dd" text is zero-padded, so comparing strings orders the same way as
            // dates. Today itself does not count as before.
            weekDay.isBeforeDay = weekDay.day.compareTo(todayText) < 0;
            days.add(weekDay);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
