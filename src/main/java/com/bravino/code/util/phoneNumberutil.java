package com.bravino.code.util;

import java.util.regex.Pattern;

/**
 * Mainland China mobile number check: 11 digits, starting with 1 and a second digit 3-9.
 */
public class phoneNumberutil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * False for null, so callers may test a possibly missing phone number.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
