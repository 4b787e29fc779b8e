package com.bravino.code.mvp.new_utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the message list, given as "yyyy-MM-dd HH:mm:ss" text.
 */
public class TimesUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
    }

    /** 1 when time is today, 2 when it was yesterday, 3 when earlier or later. */
    public static int isToday(String time) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(parse(time));
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return 1;
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        return sameDay(day, today) ? 2 : 3;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "HH:mm" of time. */
    public static String getHourMinute(String time) throws ParseException {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(parse(time));
    }

    /**
     * How long ago time was, in words: "刚刚" under a minute, then "N分钟前" under an hour, then
     * "N小时前".
     */
    public static String calculateTimeDifferenceBySimpleDateFormat(String time) throws ParseException {
        long minutes = (System.currentTimeMillis() - parse(time).getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return minutes / 60 + "小时前";
    }
}
