// Small local replacement for the app's order API (loopback): it stores each order it is sent and answers the subscription that order grants.
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /orders (form fields orderId, appVersion, language; Authorization header) stores the order
 * and answers {"code":200,"active":true,"userId":product,"autoRenew":true} when the store holds the
 * order (else active false and the order id); an order without an id is refused with code 400.
 * Port from the system property app.order.port (0 picks a free one); start() sets
 * app.order.baseUrl, which the app reads.
 */
public final class OrderApiServer {
    /** Orders received, by order id: the form fields and the Authorization header. */
    public final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private HttpServer server;

    public synchronized String start() throws IOException {
        int port = Integer.getInteger("app.order.port", 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/orders", this::handleOrder);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.order.baseUrl", baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handleOrder(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405,\"message\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            fields.put("Authorization", authorization);
        }
        String orderId = fields.get("orderId");
        if (orderId == null || orderId.isEmpty()) {
            answer(exchange, 400, "{\"code\":400,\"message\":\"orderId missing\"}");
            return;
        }
        synchronized (this) {
            orders.put(orderId, fields);
        }
        // The order is checked with the store (the billing stand-in): an order it holds grants its product.
        String product = b4.d_2.productOfOrder(orderId);
        answer(exchange, 200, "{\"code\":200,\"message\":\"order stored\",\"active\":" + (product != null) + ",\"userId\":\""
                + (product != null ? product : orderId).replace("\"", "") + "\",\"autoRenew\":true}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
