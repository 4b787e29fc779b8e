package com.bravino.code.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Time-range bounds for the bill and report filters, all as "yyyy-MM-dd HH:mm:ss" strings. A
 * range begins at 00:00:00 of its first day and ends at 23:59:59 of its last day.
 */
public class DayWeekMoonTImeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN).format(calendar.getTime());
    }

    /** Moves the calendar to 00:00:00.000 of its day. */
    private static Calendar dayBegin(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Moves the calendar to 23:59:59.999 of its day. */
    private static Calendar dayEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    /** The current moment. */
    public static String getCurruntTime() {
        return format(Calendar.getInstance());
    }

    public static String getTodayBeginTime() {
        return format(dayBegin(Calendar.getInstance()));
    }

    public static String getTodayEndTime() {
        return format(dayEnd(Calendar.getInstance()));
    }

    public static String getYestdayBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(dayBegin(calendar));
    }

    public static String getYesdayEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(dayEnd(calendar));
    }

    /**
     * Start of the "last 7 days" range (近7日): six days before today, so the range holds seven
     * days with today included.
     */
    public static String getLastWeekBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return format(dayBegin(calendar));
    }

    /** End of the "last 7 days" range: the end of today. */
    public static String getLastWeekEndTime() {
        return format(dayEnd(Calendar.getInstance()));
    }

    /** First day of the current month. */
    public static String getThisMoonBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(dayBegin(calendar));
    }

    /** Last day of the current month. */
    public static String getThisMoonEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(dayEnd(calendar));
    }

    /** First day of the previous month. */
    public static String getLastMoonBeginTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return format(dayBegin(calendar));
    }

    /** Last day of the previous month. */
    public static String getLastMoonEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(dayEnd(calendar));
    }
}
