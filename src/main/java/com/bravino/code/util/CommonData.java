/*
 * Holds app-wide static state: the registered activities, the application context, and cached user
 * and payment values backed by the "SP" preferences file. Each getter returns its cached field
 * when set and otherwise reads the file and caches the result. Each setter updates the cache and
 * writes through. Every preference and device-id call goes through appContext, so it must be
 * assigned first. clear empties the file and resets the caches together.
 */
package com.bravino.code.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class CommonData {
    /**
     * The list is in registration order and is shared by every caller, so removals here affect all
     * screens.
     */
    public static final List<Activity> ACTIVITYS = new ArrayList<>();

    public static Context appContext = null;

    public static final String WECHATID = "YOUR_WECHAT_APP_ID";

    /**
     * Duplicates are ignored, so each activity appears at most once. Activities that are already
     * finishing are dropped from the list here.
     */
    public static void addActivity(Activity activity) {
        // Activities are pruned in reverse so that removing one does not shift the indices still
        // to be visited.
        for (int i = ACTIVITYS.size() - 1; i >= 0; i--)
            if (ACTIVITYS.get(i).isFinishing())
                ACTIVITYS.remove(i);
        if (ACTIVITYS.contains(activity))
            return;
        ACTIVITYS.add(activity);
    }

    // 倒序遍历，删除元素时不会跳过后面的元素
    public static void finishOtherActivity(Activity mActivity) {
        // The check compares references, so only the exact instance passed stays registered. Every
        // other entry is removed from the list before finish is called on it.
        for (int i = ACTIVITYS.size() - 1; i >= 0; i--)
            if (ACTIVITYS.get(i) != mActivity)
                ACTIVITYS.remove(i).finish();
    }

    public static void finishActivity() {
        // Takes from the end and finishes each one, newest first, leaving the list empty.
        for (int i = ACTIVITYS.size() - 1; i >= 0; i--)
            ACTIVITYS.remove(i).finish();
    }


    private static String mDeviceId;
    public static String deviceId() {
        // The id is built once per process with an "android_" prefix. clear does not reset it, so
        // it survives a logout.
        if (mDeviceId == null) {
            mDeviceId = "android_" + Installation.id(appContext);
        }
        return mDeviceId;
    }


    public static void saveShowHolle(boolean has) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("holle", has);
        editor.apply();
    }

    public static boolean isShowHolle() {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // Returns false until saveShowHolle has stored a value, or after clear has removed the
        // key.
        return pref.getBoolean("holle", false);
    }


    private static String mUmengDeviceId;
    public static String umengDeviceId() {
        if (mUmengDeviceId == null) {
            // The ANDROID_ID value is cached like deviceId and is also not reset by clear.
            mUmengDeviceId = "android_" + Settings.Secure.getString(
                    appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return mUmengDeviceId;
    }

    private static boolean isNotEmpty(String src) {
        // An empty string counts as "not cached". Because a missing key reads as "", a getter
        // whose key is absent reads the file again on every call.
        return src != null && !src.isEmpty();
    }

    //-----------------保存记录读取---------------------------------
    private static String mSiteUserId;

    public static String getSiteUserId() {
        if (isNotEmpty(mSiteUserId))
            return mSiteUserId;
        // The value read here may be "", which stays uncached until a non-empty value is saved.
        mSiteUserId = getString("siteuserid");
        return mSiteUserId;
    }

    public static void setSiteUserId(String mSiteUserId) {
        CommonData.mSiteUserId = mSiteUserId;
        saveString("siteuserid", mSiteUserId);
    }

    private static String mLogId;

    public static String getLogId() {
        if (isNotEmpty(mLogId))
            return mLogId;
        String version = Utils.getVersionName(appContext);
        // The key is "logid" followed by whatever Utils.getVersionName returns. If that value
        // changes, a different key is read, and any id saved under the old key is no longer found.
        mLogId = getString("logid" + version);
        return mLogId;
    }

    public static void setLogId(String logId) {
        CommonData.mLogId = logId;
        String version = Utils.getVersionName(appContext);
        // The key is built the same way as in getLogId, so that the two stay paired for a given
        // version value.
        saveString("logid" + version, logId);
    }

    private static String mPass;

    public static String getPass() {
        if (isNotEmpty(mPass))
            return mPass;
        mPass = getString("pass");
        return mPass;
    }

    public static void setPass(String pass) {
        CommonData.mPass = pass;
        saveString("pass", pass);
    }

    private static String mSiteId;

    public static String getSiteId() {
        if (isNotEmpty(mSiteId))
            return mSiteId;
        mSiteId = getString("siteid");
        return mSiteId;
    }

    public static void setSiteId(String siteId) {
        CommonData.mSiteId = siteId;
        saveString("siteid", siteId);
    }

    private static String mWeiXinAccount;

    public static void setWeixinAccount(String siteId) {
        CommonData.mWeiXinAccount = siteId;
        saveString("mWeiXinAccount", siteId);
    }

    public static String getWeixiAccount() {
        // Unlike the other string getters, this checks only for null. Once read, even "" or the
        // default text stays cached until the setter or clear replaces it.
        if (mWeiXinAccount != null)
            return mWeiXinAccount;
        // When the key is missing, the default text is returned and cached.
        mWeiXinAccount = getString("mWeiXinAccount", "未设置");
        return mWeiXinAccount;
    }

    /**
     * -1 marks "not read yet" and is also getInt's default for a missing key. A missing key
     * therefore reads the file on every call, and a stored -1 cannot be told apart from an unread
     * value.
     */
    private static int mWeixinpay = -1;
    public static int getWeixinpay() {
        if (mWeixinpay != -1)
            return mWeixinpay;
        mWeixinpay = getInt("weixinpay");
        return mWeixinpay;
    }

    public static void setWeixinpay(int weixinpay) {
        CommonData.mWeixinpay = weixinpay;
        saveInt("weixinpay", weixinpay);
    }
    private static int mAlipay = -1;

    public static int getAlipay() {
        if (mAlipay != -1)
            return mAlipay;
        mAlipay = getInt("alipay");
        return mAlipay;
    }

    public static void setAlipay(int alipay) {
        CommonData.mAlipay = alipay;
        saveInt("alipay", alipay);
    }
    private static int mBaidupay = -1;

    public static int getBaidupay() {
        if (mBaidupay != -1)
            return mBaidupay;
        mBaidupay = getInt("baidupay");
        return mBaidupay;
    }

    public static void setBaidupay(int baidupay) {
        CommonData.mBaidupay = baidupay;
        saveInt("baidupay", baidupay);
    }

    private static String mDisplayName;

    public static String getDisplayName() {
        if (isNotEmpty(mDisplayName))
            return mDisplayName;
        mDisplayName = getString("displayname");
        return mDisplayName;
    }

    public static void setDisplayName(String displayName) {
        CommonData.mDisplayName = displayName;
        saveString("displayname", displayName);
    }

    private static String mShopName;

    public static String getShopName() {
        if (isNotEmpty(mShopName))
            return mShopName;
        mShopName = getString("shopname");
        return mShopName;
    }

    public static void setShopName(String shopName) {
        CommonData.mShopName = shopName;
        saveString("shopname", shopName);
    }

    private static String mPhone;

    public static String getPhone() {
        if (isNotEmpty(mPhone))
            return mPhone;
        mPhone = getString("phone");
        return mPhone;
    }

    public static void setPhone(String phone) {
        CommonData.mPhone = phone;
        saveString("phone", phone);
    }

    private static String mLevel;

    public static String getLevel() {
        if (isNotEmpty(mLevel))
            return mLevel;
        mLevel = getString("level");
        return mLevel;
    }

    public static void setLevel(String level) {
        CommonData.mLevel = level;
        saveString("level", level);
    }

    private static String mAlipayAccount;

    public static String getAlipayAccount() {
        if (isNotEmpty(mAlipayAccount))
            return mAlipayAccount;
        // The default text is returned only for a missing key. A stored "" is returned as is and
        // is re-read on each call.
        mAlipayAccount = getString("alipayaccount", "未设置");
        return mAlipayAccount;
    }

    public static void setAlipayAccount(String level) {
        CommonData.mAlipayAccount = level;
        saveString("alipayaccount", level);
    }

    private static String mCompany;

    public static String getCompany() {
        if (isNotEmpty(mCompany))
            return mCompany;
        mCompany = getString("company");
        return mCompany;
    }

    public static void setCompany(String company) {
        CommonData.mCompany = company;
        saveString("company", company);
    }

    private static String mAddress;

    public static String getAddress() {
        if (isNotEmpty(mAddress))
            return mAddress;
        mAddress = getString("address");
        return mAddress;
    }

    public static void setAddress(String address) {
        CommonData.mAddress = address;
        saveString("address", address);
    }

    //-----------------通用记录读取---------------------------------
    public static String getString(String key, String defValue) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    public static String getString(String key) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A missing key yields "", which the caching getters treat as not cached.
        return pref.getString(key, "");
    }

    public static int getInt(String key) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A missing key yields -1, the same sentinel the int caches use.
        return pref.getInt(key, -1);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return pref.getInt(key, defValue);
    }

    /**
     * Removes every key in "SP" and resets the caches of the stored values.
     */
    public static void clear() {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // The caches are reset to their unread values (null or -1) so that the next getter reads
        // the cleared file instead of returning stale data.
        mLogId = null;
        mSiteUserId = null;
        mPass = null;
        mSiteId = null;
        mWeiXinAccount = null;
        mDisplayName = null;
        mShopName = null;
        mPhone = null;
        mLevel = null;
        mAlipayAccount = null;
        mCompany = null;
        mAddress = null;
        mWeixinpay = -1;
        mAlipay = -1;
        mBaidupay = -1;
        // The clear is queued alongside the cache resets. Keys written by saveString or saveInt
        // with any other name are removed as well.
        edit.clear();
        edit.apply();
    }

    public static void saveString(String key, String got) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, got);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get sees the new value.
        editor.apply();
    }

    public static void saveInt(String key, int got) {
        SharedPreferences pref = appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, got);
        editor.apply();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // This runs only if a CommonData instance is created and later collected. The list is
        // static, so clearing it drops every registered activity without finishing them.
        ACTIVITYS.clear();
    }
}
