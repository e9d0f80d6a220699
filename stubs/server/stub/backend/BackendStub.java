/*
 * Stand-in (stubs/) for the SDK's backend, a game's server, on this machine: it gives ad orders,
 * takes pay orders and checks orders. As a billing stand-in it takes no money: every integral
 * payment and every order check answers unpaid, and its pay page only says so.
 * It listens at the SDK's backend setting (sdk_config.properties). To start it alone, after
 * `mvn -B -ntp test-compile`:  java -cp target/classes:target/test-classes stub.backend.BackendStub
 */
package stub.backend;

import com.brabevel.SdkConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendStub {
    private static BackendStub forSdk;
    private final HttpServer server;
    private final AtomicInteger adOrders = new AtomicInteger();

    public BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in at the SDK's backend setting, once; one that already listens there is kept. */
    public static synchronized void startForSdk() throws IOException {
        if (forSdk != null) {
            return;
        }
        try {
            forSdk = new BackendStub(URI.create(SdkConfig.getInstance().backend).getPort());
        } catch (BindException e) {
            System.out.println("backend stand-in: " + SdkConfig.getInstance().backend + " is already in use, kept");
        }
    }

    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Whether an order is paid: never, for a billing stand-in. */
    protected boolean isPaid(String orderId) {
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String orderId = orderId(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        switch (path) {
            case "/ad/order":
                body = "{\"code\":0,\"order_id\":\"AD" + adOrders.incrementAndGet() + "\"}";
                break;
            case "/pay/url":
            case "/pay/qrcode":
                String page = address() + "/pay/page?order_id=" + URLEncoder.encode(orderId, "UTF-8");
                body = "{\"code\":0,\"order_id\":" + quote(orderId) + ",\"url\":" + quote(page) + "}";
                break;
            case "/pay/integral":
            case "/order/check":
                body = "{\"code\":0,\"order_id\":" + quote(orderId) + ",\"paid\":" + isPaid(orderId) + "}";
                break;
            case "/pay/page":
                type = "text/html; charset=utf-8";
                body = "<html><body>" + orderId.replace("<", "&lt;") + ": " + (isPaid(orderId) ? "paid" : "unpaid") + "</body></html>";
                break;
            default:
                status = 404;
                body = "{\"code\":404,\"msg\":\"not found\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String orderId(String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("order_id=")) {
                    return URLDecoder.decode(pair.substring("order_id=".length()), "UTF-8");
                }
            }
        }
        return "";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        startForSdk();
        System.out.println("backend stand-in listening at " + SdkConfig.getInstance().backend);
    }
}
