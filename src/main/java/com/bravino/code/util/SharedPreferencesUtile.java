/*
 * Static helpers that read and write single values in private SharedPreferences files, with each
 * group of methods bound to one file-name constant. Writes use apply, so the in-memory copy
 * changes at once and the disk write happens in the background. Getters return the stored value,
 * or the caller's default when the key is absent. FILE_NAME and FILE_NAME_TIME hold the same
 * string, so saveData/getData and savetime/gettime share one file.
 */
package com.bravino.code.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtile {
    private static final String FILE_NAME="isread_file_name";
    private static final String FILE_NAME_TIME="isread_file_name";
    private static final String isCheck="check";
    private static final String FILE_NAME_BILL_SHOPNAME="shopname";
    private static final String FILE_NAME_BILL_SELLERNAME="sellername";
    /**
     * The value is unboxed for putBoolean, so null throws NullPointerException.
     */
    public static void saveIsCheck(Context context, String key, Boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(isCheck,
                Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }
    /**
     * defValue is unboxed before the lookup, so a null default throws even when the key exists.
     */
    public static Boolean getIsCheck(Context context, String key,  Boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(isCheck,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key,  defValue);
    }
    private static final String AUTOSOUND="autovocie";
    public static void saveYUYINData(Context context, String key, Boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(AUTOSOUND,
                Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }
    public static Boolean getYUYINData(Context context, String key,  Boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(AUTOSOUND,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key,  defValue);
    }



    /**
     * This shares a file with saveData's booleans, so reading a key with the other type's getter
     * throws ClassCastException.
     */
    public static void savetime(Context context, String key, int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME_TIME,
                Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.apply();
    }
    public static int gettime(Context context, String key,  int defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME_TIME,
                Context.MODE_PRIVATE);
        return sp.getInt(key,  defValue);
    }
    /**
     * Message sizes live in their own file, apart from the time values.
     */
    private static final String FILE_message_list_="messag";
    public static void savemessagesize(Context context, String key, int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_message_list_,
                Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.apply();
    }
    public static int getmessagesize(Context context, String key,  int defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_message_list_,
                Context.MODE_PRIVATE);
        return sp.getInt(key,  defValue);
    }
    /**
     * The value must be a Boolean. Any other type fails the cast with ClassCastException, and null
     * fails on unboxing.
     */
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, (Boolean) value);
        sp.apply();
    }
    /**
     * Returns a boxed Boolean typed as Object; defValue follows the same Boolean-only rule as
     * saveData.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, (Boolean) defValue);
    }
    /**
     * Shop and seller names go to separate files, so the same key can hold different values in
     * each.
     */
    public static void saveShopName(Context context, String key, String value){
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME_BILL_SHOPNAME,
                Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.apply();
    }
    public static void saveSellerName(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME_BILL_SELLERNAME,
                Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.apply();
    }

    /**
     * Returns defValue, which may be null, when the key has not been stored.
     */
    public static String getShopName(Context context, String key,   String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME_BILL_SHOPNAME,
                Context.MODE_PRIVATE);
        return sp.getString(key,  defValue);
    }

    public static String getSellerName(Context context, String key,   String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME_BILL_SELLERNAME,
                Context.MODE_PRIVATE);
        return sp.getString(key,  defValue);
    }
    /**
     * Removes the given key from the shop-name file; apply writes the removal.
     */
    public static void clearShopName(Context context, String key) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME_BILL_SHOPNAME,
                Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.apply();
        sp.clear();
    }

    /**
     * Same steps as clearShopName, against the seller-name file.
     */
    public static void clearSellerName(Context context, String key) {
        SharedPreferences.Editor sp = context.getSharedPreferences(FILE_NAME_BILL_SELLERNAME,
                Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.apply();
        sp.clear();
    }


}
