// Stand-in for the merchant back end's credit (loan) page, not the real server.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The credit page (getCredit; UpLoadWebViewActivity shows it): getCredit answers the page's
 * address for the caller, and the page itself is a form asking for the merchant's licence
 * picture through a file input, which makes the web view open its file chooser.
 */
final class CreditCalls {

    /** Path of the credit page; the address getCredit gives names an outside host, as the real one would. */
    static final String CREDIT_PAGE = "/credit/apply";

    private CreditCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getCredit", (caller, params) -> {
            try {
                return answer("https://credit.example" + CREDIT_PAGE + "?uid=" + caller.siteuserid
                        + "&company=" + URLEncoder.encode(server.data.company.name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        });
        server.pages.put(CREDIT_PAGE, CreditCalls::creditPage);
    }

    private static JsonObject answer(String address) {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", address);
        return answer;
    }

    private static void creditPage(HttpExchange exchange, Map<String, String> params) throws IOException {
        String company = params.getOrDefault("company", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Credit</title></head><body>"
                + "<h3>Quick loan for " + company.replace("<", "&lt;") + "</h3>"
                + "<form method=\"post\" enctype=\"multipart/form-data\">"
                + "<input type=\"hidden\" name=\"uid\" value=\"" + params.getOrDefault("uid", "") + "\">"
                + "<p>Business licence photo <input type=\"file\" name=\"licence\" accept=\"image/*\"></p>"
                + "<p><button type=\"submit\">Apply</button></p></form></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
