package com.bravino.code.util;

import java.math.BigDecimal;

/**
 * Number helpers for the calculator and forms.
 */
public class NumUtil {

    /**
     * Parses a plain decimal text such as "12.345".
     */
    public static float toFloat(String text) {
        return Float.parseFloat(text);
    }

    /**
     * Rounds half up to two decimals: 12.345 gives 12.35.
     */
    public static float formatFloat(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Same rule as phoneNumberutil.isMobileNum.
     */
    public static boolean isMobileNO(String mobile) {
        return phoneNumberutil.isMobileNum(mobile);
    }
}
