package com.bravino.code.util;

import android.content.Context;
import android.util.Log;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Small helpers shared by many screens: the response pre-filter, a double-click guard, the money
 * rounding of the instalment popup and the region codes of the shop editors.
 */
public class Tools {
    private static final String TAG = "Tools";
    private static long lastClickTime;

    /**
     * Pre-filter run on every server response before a screen reads it. Returns true when the
     * response must be dropped because there is nothing to read: the reply is missing (no body
     * could be mapped to the entity). The caller then returns without touching its views.
     * Responses that arrived are passed on (false); their success/errMsg envelope is checked by
     * each caller.
     */
    public static boolean isAvailable(Object response) {
        if (response == null) {
            Log.w(TAG, "empty server response dropped");
            return true;
        }
        return false;
    }

    /**
     * True when the previous call came less than intervalMs ago, i.e. a repeated tap that should
     * be ignored. Every call records its own time.
     */
    public static boolean isFastClick(int intervalMs) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < intervalMs;
        lastClickTime = now;
        return fast;
    }

    /**
     * Amount rounded half up to two decimals, as text: 102.3456 gives "102.35", 100.0 gives
     * "100.0". Very large values come out in exponent form (e.g. "1.0E8"), which the pay button
     * rejects.
     */
    public static String totalMoney(double money) {
        return String.valueOf(new BigDecimal(Double.toString(money))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * The codes of a province, city and county named as in the region tree the address pickers
     * show (assets/city9.json), in that order. A name not found there leaves its code null, and
     * a null value is not sent.
     */
    public static String[] regionCodes(Context context, String province, String city, String county) {
        String[] codes = new String[3];
        try {
            String tree = ConvertUtils.toString(context.getAssets().open("city9.json"));
            for (Province p : JSON.parseArray(tree, Province.class)) {
                if (!p.getAreaName().equals(province)) {
                    continue;
                }
                codes[0] = p.getAreaId();
                for (City c : p.getCities()) {
                    if (!c.getAreaName().equals(city)) {
                        continue;
                    }
                    codes[1] = c.getAreaId();
                    for (County k : c.getCounties()) {
                        if (k.getAreaName().equals(county)) {
                            codes[2] = k.getAreaId();
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "region tree not read", e);
        }
        return codes;
    }
}
