// Stand-in for the app's ad server, which can't be had here: an HTTPS server on 127.0.0.1:443 for
// adserver.example (pointed here by stubs/adserver/hosts). POST /ads/ad.php takes ID from the form
// body, GET /AdLink/ad.php from the query; either answers, as one line, the ad unit id that
// stubs/adserver/ads.properties keeps for that ID, or an empty body when it keeps none.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AdServer {
    private final HttpsServer server;
    private final Properties units = new Properties();

    private AdServer() throws Exception {
        try (InputStream in = new FileInputStream("stubs/adserver/ads.properties")) {
            units.load(in);
        }
        // The build makes one key store; the server keys with it and the app's JVM trusts it.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/ads/ad.php", this::answer);
        server.createContext("/AdLink/ad.php", this::answer);
    }

    public static AdServer start() throws Exception {
        AdServer adServer = new AdServer();
        adServer.server.start();
        return adServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String form = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        String unit = units.getProperty(field(form, "ID"));
        byte[] body = unit == null ? new byte[0] : (unit + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String field(String form, String name) {
        if (form != null) {
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
