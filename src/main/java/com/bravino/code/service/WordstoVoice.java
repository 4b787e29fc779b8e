/*
 * Chooses what text-to-speech says for a message, either through keyword-gated settings or through
 * the stored success flag.
 */
package com.bravino.code.service;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.util.JarvisSharePreferencesUtil;

public class WordstoVoice {
    /**
     * @param filter  false不过滤（语音说明在成功收款） true过滤(设置里的语音配置)
     */
    public static void toVoice(Context context, String s, boolean filter) {
        // With filter on, the keywords are tested in order and only the first match counts: text
        // containing both "上餐" and "配送" is governed only by IS_RESTAURANT_SCANNING, and text with
        // none of the keywords is not spoken.
        if (filter) {
            if (s.contains("上餐")) {
                if (JarvisSharePreferencesUtil.getBoolean(context, "IS_RESTAURANT_SCANNING")) {
                    TTsPlay.paly(s);
                }
            } else if (s.contains("验收")) {
                if (JarvisSharePreferencesUtil.getBoolean(context, "IS_FLASH_ORDERS")) {
                    TTsPlay.paly(s);
                }
            } else if (s.contains("配送")) {
                if (JarvisSharePreferencesUtil.getBoolean(context, "IS_DELIVERY_ANNOUNCEMENT")) {
                    TTsPlay.paly(s);
                }
            }
        } else {
            // With filter off, the stored success flag chooses between speaking s and speaking the
            // fixed phrase "成功收款".
            Boolean success = (Boolean) Hawk.get("success");
            if (success) {
                TTsPlay.paly(s);
            } else {
                TTsPlay.paly("成功收款");
            }
        }

    }
}
