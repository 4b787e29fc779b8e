package com.bravino.code.entity;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic result envelope (checkOrder, addCategory, ...): success code and message.
 */
public class IResult {

    private int success;  // 1 = ok
    private String errMsg;
    private JsonElement data;

    public int getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Reads data as a JSON array of clazz; null when data is absent or not an array.
     */
    public <T> List<T> getGsonList(Class<T> clazz) {
        if (data == null || !data.isJsonArray()) {
            return null;
        }
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        List<T> list = new ArrayList<>();
        for (JsonElement element : (JsonArray) data) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
