package com.bravino.code.service;

import android.util.Log;

import com.bravino.code.App;
import com.bravino.code.http.RXRequest;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.util.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picture upload outside Retrofit (shop photos, gift pictures, head image). Blocking: call it from
 * a worker thread. The picture goes as multipart part "file" together with the signed common
 * parameters of RXRequest; the server answers {"Data":{"picurl":...}} on success.
 */
public class AduerService {
    private static final String TAG = "AduerService";
    private static final String UPLOAD_URL = "https://api.example/UploadPic";
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Uploads the local picture at filePath under fileName. The result carries the parsed reply
     * (null when there was none) and an error message that is empty exactly when the reply holds
     * a "Data" object.
     */
    public static HttpResult UploadPic(String filePath, String fileName) {
        HttpResult result = new HttpResult();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, String> params = RXRequest.getParams(new HashMap<String, String>(), App.getApp());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        body.addFormDataPart("file", fileName, RequestBody.create(JPEG, new File(filePath)));
        Request request = new Request.Builder().url(ServerSetting.address(UPLOAD_URL)).post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                result.setErrmsg("HTTP " + response.code());
                return result;
            }
            JSONObject json = new JSONObject(response.body().string());
            result.setJsonObj(json);
            if (json.optJSONObject("Data") != null) {
                result.setErrmsg("");
            } else {
                result.setErrmsg(json.optString("ErrMsg", "upload rejected"));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "upload of " + filePath + " failed", e);
            result.setErrmsg(String.valueOf(e.getMessage()));
        }
        return result;
    }
}
