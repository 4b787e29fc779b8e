package com.bravino.code.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text formatting of money and points amounts for display. Inputs are plain decimal texts as the
 * server sends them ("1234.5", "-3", "+100"). Not to be confused with android.text.TextUtils.
 */
public class TextUtils {
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    /** Comma grouping and dot decimals whatever the device locale. */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Two decimals, rounded half up: "12.5" gives "12.50", "-80" gives "-80.00".
     */
    public static String caveTwo(String money) {
        return toTwoDecimals(money).toPlainString();
    }

    /**
     * Integer part with thousands separators, taken after rounding to two decimals: "12345.678"
     * (12345.68) gives "12,345". Shown beside getLastThree, which gives the ".68".
     */
    public static String formatTosepara(String money) {
        BigDecimal value = toTwoDecimals(money);
        BigDecimal integer = value.abs().setScale(0, BigDecimal.ROUND_DOWN);
        String text = new DecimalFormat("#,##0", SYMBOLS).format(integer);
        return value.signum() < 0 ? "-" + text : text;
    }

    /**
     * Decimal point and the two decimals of the rounded amount: "12345.678" gives ".68", "5" gives
     * ".00".
     */
    public static String getLastThree(String money) {
        String text = caveTwo(money);
        return text.substring(text.length() - 3);
    }

    /**
     * Whole amount with thousands separators and two decimals: "12345.6" gives "12,345.60".
     */
    public static String formatToseparatow(String money) {
        return new DecimalFormat("#,##0.00", SYMBOLS).format(toTwoDecimals(money));
    }

    /**
     * Balance display: amounts of 10000 or more become ten-thousands with two decimals and "万"
     * ("123456" gives "12.35万"); smaller ones get two decimals ("99.5" gives "99.50").
     */
    public static String changeToWan(String money) {
        BigDecimal value = new BigDecimal(money.trim());
        if (value.abs().compareTo(TEN_THOUSAND) >= 0) {
            return value.divide(TEN_THOUSAND, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Points display: like changeToWan for 10000 and more ("25000" gives "2.50万"); smaller values
     * keep their digits without trailing zeros ("120.0" gives "120").
     */
    public static String changToWantwo(String points) {
        BigDecimal value = new BigDecimal(points.trim());
        if (value.abs().compareTo(TEN_THOUSAND) >= 0) {
            return value.divide(TEN_THOUSAND, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        }
        return removeTrim(points.trim());
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left:
     * "100.00" gives "100", "12.50" gives "12.5". Texts without a point, and null, are returned
     * unchanged.
     */
    public static String removeTrim(String number) {
        if (number == null || !number.contains(".")) {
            return number;
        }
        String text = number.trim();
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0 && text.charAt(end - 1) == '.') {
            end--;
        }
        return text.substring(0, end);
    }

    private static BigDecimal toTwoDecimals(String money) {
        return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
