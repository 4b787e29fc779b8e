// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not the real library: only the members this project calls.
package com.blankj.utilcode.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    public static String getNowTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
