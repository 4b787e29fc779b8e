// Stand-in for the merchant back end's collection-code calls and its QR image renderer, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Collection code stickers (收款码: PersonalCodeActivity, ReceivableCode(s)Activity, the scanner's
 * binding mode, BingingsActivity, BindingCodePopu, BindCodeListFragment). Each code the merchant
 * holds is bound to at most one account at a time: binding a bound code is refused, unbinding
 * frees it. A caller sees, binds and unbinds within its role's scope (MerchantServer.sees); a code
 * bound to an account outside it answers Success -1000, which the app shows as "bound, not
 * yours to see".
 * <p>
 * Also renders the QR images the app loads from AduerQrCodeHandler.ashx: a PNG of the QR code of
 * the t parameter, e the error correction level (L, M, Q, H), s the pixels per module.
 */
final class CollectionCodeCalls {

    /** Path of the QR image renderer the app's collection QR addresses name. */
    static final String QR_IMAGE_PATH = "/AduerQrCodeHandler.ashx";
    /** Rows of one BindQrcodeInfoList page (the app sends only the page). */
    private static final int PAGE_SIZE = 10;
    /** White border around the code, in modules. */
    private static final int QUIET_ZONE = 2;

    private CollectionCodeCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getQrcodeInfo", (caller, params) -> info(server, caller, params.get("usercode")));
        server.calls.put("bindQrcodeInfo", (caller, params) -> bind(server, caller, params.get("usercode")));
        server.calls.put("unBindQrcodeInfo", (caller, params) -> unbind(server, caller, params.get("usercode")));
        server.calls.put("BindQrcodeInfoList", (caller, params) -> list(server, caller, params));
    }

    /** getQrcodeInfo: whether the code is free, or bound to whom (within the caller's scope). */
    private static JsonObject info(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        JsonObject d = new JsonObject();
        if (code.siteuserid == 0) {
            d.addProperty("IsBind", 0);
            return MerchantServer.ok(d);
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            JsonObject answer = MerchantServer.fail("此码已绑定");
            answer.addProperty("Success", -1000);
            return answer;
        }
        d.addProperty("IsBind", 1);
        d.addProperty("Name", owner.name);
        d.addProperty("ShopName", shopName(server, owner));
        return MerchantServer.ok(d);
    }

    /** bindQrcodeInfo: binds a free code to the caller. */
    private static JsonObject bind(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        if (code.siteuserid != 0) {
            return MerchantServer.fail("该收款码已被绑定");
        }
        code.siteuserid = caller.siteuserid;
        return MerchantServer.ok(null);
    }

    /** unBindQrcodeInfo: frees a code bound within the caller's scope; ErrMsg is the confirmation. */
    private static JsonObject unbind(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        if (code.siteuserid == 0) {
            return MerchantServer.fail("该收款码未绑定");
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            return MerchantServer.fail("无权解绑该收款码");
        }
        code.siteuserid = 0;
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("ErrMsg", "解绑成功");
        return answer;
    }

    /** BindQrcodeInfoList: one page of the codes bound within the caller's scope. */
    private static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
        JsonArray rows = new JsonArray();
        int index = 0;
        for (MerchantData.CollectionCode code : server.data.collectionCodes) {
            MerchantData.Account owner = server.data.accountById(code.siteuserid);
            if (owner == null || !server.sees(caller, owner.shopid, owner)) {
                continue;
            }
            if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) {
                JsonObject row = new JsonObject();
                row.addProperty("Code", code.code);
                row.addProperty("Name", owner.name);
                row.addProperty("ShopName", shopName(server, owner));
                rows.add(row);
            }
            index++;
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** The account's shop name; the company's name for finance, who belongs to no shop. */
    private static String shopName(MerchantServer server, MerchantData.Account account) {
        MerchantData.Shop shop = server.data.shop(account.shopid);
        return shop != null ? shop.name : server.data.company.name;
    }

    /** Answers a GET of QR_IMAGE_PATH with the PNG of its t parameter's QR code. */
    static void serveQrImage(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String content = query.get("t");
        int moduleSize = Math.max(1, MerchantServer.toInt(query.get("s")));
        byte[] png;
        try {
            png = qrPng(content == null ? "" : content, level(query.get("e")), moduleSize);
        } catch (WriterException e) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static byte[] qrPng(String content, ErrorCorrectionLevel level, int moduleSize)
            throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        ByteMatrix matrix = Encoder.encode(content, level, hints).getMatrix();
        int side = (matrix.getWidth() + 2 * QUIET_ZONE) * moduleSize;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int mx = x / moduleSize - QUIET_ZONE;
                int my = y / moduleSize - QUIET_ZONE;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight()
                        && matrix.get(mx, my) == 1;
                image.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static ErrorCorrectionLevel level(String e) {
        try {
            return e == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.valueOf(e.toUpperCase());
        } catch (IllegalArgumentException notALevel) {
            return ErrorCorrectionLevel.M;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
