/*
 * Checks the sign that RXRequest.getParams adds to request params, against the server. Params for
 * a logged-in cashier are posted as a form to the report-detail endpoint, and the JSON field
 * Success shows whether the server accepted them. The three tests send the params unchanged, with
 * a value changed after signing, and with a sign computed from a different secret.
 */
package com.bravino.code.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bravino.code.StandInServer;
import com.bravino.code.util.MD5Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request signature that every call carries, as the server checks it. */
@RunWith(RobolectricTestRunner.class)
public class RXRequestTest {

    /**
     * JUnit requires rule fields to be public.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Signed params of the cashier's session, built as the screens build them. */
    private Map<String, String> signedParams() {
        // The session's user id and password go into Hawk before getParams is called, as a
        // logged-in session would hold them.
        Hawk.put("siteuserid", 1004);
        Hawk.put("password", "cashier123");
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        // Copied into a HashMap so the tests can change or remove entries after signing.
        return new HashMap<>(RXRequest.getParams(map, context));
    }

    private static int post(Map<String, String> params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) form.add(entry.getKey(), entry.getValue());
        Request request = new Request.Builder()
                .url(System.getProperty(ServerSetting.PROPERTY) + "/memberGetReportDetail").post(form.build()).build();
        // A blocking call on the test thread. The tests expect Success to be 1 when the server
        // accepts and 0 when it refuses.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();
        return json.get("Success").getAsInt();
    }

    @Test
    public void signedRequestIsAccepted() throws Exception {
        assertEquals(1, post(signedParams()));
    }

    @Test
    public void changedValueIsRefused() throws Exception {
        Map<String, String> params = signedParams();
        // Changing a value after signing leaves the sign stale, so the server has to refuse it.
        params.put("pageIndex", "2");
        assertEquals(0, post(params));
    }

    @Test
    public void signWithWrongSecretIsRefused() throws Exception {
        Map<String, String> params = signedParams();
        params.remove("sign");
        // Keys are sorted without regard to case, so "b" comes before "C". The values are then
        // joined in that order, so "1" and "abc" become "1abc" before the secret is appended.
        TreeMap<String, String> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(params);
        StringBuilder values = new StringBuilder();
        for (String value : sorted.values()) values.append(value);
        // The string is lower-cased, URL-encoded as UTF-8 and lower-cased again, so an escape such
        // as %2F becomes %2f before it is hashed.
        String s = URLEncoder.encode(values.append("another-secret").toString().toLowerCase(), "UTF-8").toLowerCase();
        params.put("sign", MD5Util.MD5(s));
        assertEquals(0, post(params));
    }
}
