/*
 * Builds the signed parameter map for every API request and computes its signature. getParams
 * starts a fresh static map, adds device, time, random, version and stored account fields,
 * overlays the caller's non-empty values, then stores the result of getSign under "sign". getSign
 * sorts the entries by key, joins only the values, appends the secret, normalises the text and
 * hashes it. add and addll write into the same static map, which the next getParams call replaces.
 */
package com.bravino.code.http;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.util.Installation;
import com.bravino.code.util.MD5Util;
import com.bravino.code.util.Versionutil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RXRequest {
    public static final String TAG = "RXRequest";
    private static Map<String, String> params = new ConcurrentHashMap<>();

    public static Map<String, String> getParams(Map paramsMap, Context context) {
        try {
            params = new ConcurrentHashMap<>();
            for (Map.Entry entry : params.entrySet()) {
                if (entry.getValue() == null || ((String) entry.getValue()).length() <= 0)
                    params.remove(entry.getKey());
            }
            params.remove("opid");
            params.remove("opass");
            params.put("deviceID", Installation.deviceId(context));//手机识别码
            // Whole seconds since the epoch, cast to int and turned into text.
            String timeStamp = (int) (System.currentTimeMillis() / 1000) + "";
            // A double from 1 up to just under 101, sent as its full decimal text, so the signed
            // string changes on every call.
            String random = (Math.random() * 100 + 1) + "";
            params.put("timeStamp", "" + timeStamp);
            params.put("random", "" + random);
            params.put("version", "" + Versionutil.getVersionName(App.getApp()));//软件版本号
            // If Hawk holds nothing under the key, the concatenation yields the text "null" rather
            // than an empty value.
            params.put("opId", "" + Hawk.get("siteuserid"));
            params.put("password", "" + Hawk.get("password"));
            // The caller's entries are written after the defaults, so a caller key such as
            // "version" replaces the default; null or empty values are skipped, leaving any
            // default in place.
            for (Object key : paramsMap.keySet()) {
                Object value = paramsMap.get(key);
                if (value != null && String.valueOf(value).length() > 0)
                    params.put(String.valueOf(key), String.valueOf(value));
            }
            // A caller-supplied "sign" is removed so that it is never part of the signed values.
            if (params.containsKey("sign")) params.remove("sign");
            String sign = getSign(params);
            params.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRO", e.toString());
        }
        return params;
    }
    /**
     * 签名字符串
     */
    private static final String SECRET_KEY = "SIGN_SECRET_PLACEHOLDER";

    public static String getSign(Map<String, String> mapParam) {
        // 字典序排序（按键名升序）
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(mapParam.entrySet());
        // Keys are compared ignoring case, so "A"→"z" sorts before "b"→"Q" and the values join as
        // "zQ".
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return (lhs.getKey().compareToIgnoreCase(rhs.getKey()));  //排序从小到大
            }
        });
        StringBuilder sb = new StringBuilder();
        String str;
        // Only the values are concatenated, not the keys.
        for (Map.Entry<String, String> item : infoIds) {
            str = item.getValue() + "";
            sb.append(str);
        }
        // Continuing the example, "zQ" plus the secret is lowercased to begin with "zq".
        String s = sb.append(SECRET_KEY).toString().toLowerCase();
        try {
            // 名称编码转换，unicode转utf8，
            s = (URLEncoder.encode(s, "UTF-8")).toLowerCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder turns spaces into "+" and non-ASCII characters into %XX escapes, and the
        // second lowercase makes their hex digits lowercase before the MD5 hash.
        String sign = MD5Util.MD5(s);
        Log.i("sage===str", "sign===" + sign);
        return sign;
    }

    public RXRequest() {
    }

    /**
     * 拼装参数map
     */
    public RXRequest add(String k, String v) {
        // Writes into the shared static map rather than into per-instance state.
        params.put(k, v);
        return this;
    }

    public RXRequest addll(Map<String, String> vTreeMap) {
        params.putAll(vTreeMap);
        return this;
    }
}
