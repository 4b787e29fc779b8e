// Stand-in for the app's download server, not the real one: part of MerchantServer.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

/**
 * GET /download/&lt;file&gt; serves a build named in appReleases (VersionUpdateService downloads
 * the address in its versionUrl extra), with its Content-Length, which the service needs for its
 * progress. The bytes are a placeholder of the release's length, not a signed package; an unknown
 * file answers 404.
 */
final class UpdateCalls {

    private UpdateCalls() {
    }

    static void register(MerchantServer server) {
        server.handlers.put("/download/", exchange -> download(server, exchange));
    }

    private static void download(MerchantServer server, HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/download/".length());
        MerchantData.AppRelease release = null;
        synchronized (server.data) {
            for (MerchantData.AppRelease candidate : server.data.appReleases) {
                if (candidate.file.equals(file)) {
                    release = candidate;
                }
            }
        }
        if (release == null) {
            server.send(exchange, 404, MerchantServer.fail("文件不存在"));
            return;
        }
        byte[] bytes = new byte[release.size];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
