package com.bravino.code.util;

import org.json.JSONObject;

/**
 * Outcome of a plain HTTP call made outside Retrofit (picture upload): the parsed JSON reply, or
 * null when none came back, and an error message that stays empty when the call succeeded.
 */
public class HttpResult {

    private JSONObject jsonObj;
    private String errmsg = "";

    public JSONObject getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(JSONObject jsonObj) {
        this.jsonObj = jsonObj;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
