// Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver and Gson) that answers the endpoints of com.ixrabex.gym.request.Api from an in-memory
// Store seeded from seed.json. Every answer is computed from the store and the request.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final Gson GSON = new Gson();
    public final Store store;
    private final Endpoints endpoints;
    private final HttpServer http;

    private ApiServer(HttpServer http) {
        this.http = http;
        store = new Store(url());
        endpoints = new Endpoints(store);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer server = new ApiServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "api-stub");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    /** The base URL for the app's gym.api.url setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("media/")) {
            serveMedia(exchange, path);
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject answer;
        int status = 200;
        try {
            JsonObject request = type != null && type.startsWith("multipart/")
                    ? Multipart.parse(body, type)
                    : body.length == 0 ? new JsonObject() : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            answer = endpoints.answer(path, request);
        } catch (Endpoints.NotFound e) {
            status = 404;
            answer = Endpoints.envelope(404, "no such endpoint: " + path);
        } catch (RuntimeException e) {
            answer = Endpoints.envelope(500, String.valueOf(e.getMessage()));
        }
        System.out.println("api-stub " + path + " -> " + answer.get("code") + " " + answer.get("msg"));
        byte[] out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A stored file (a seeded picture, a release, an upload) as it is; any other path, 404. */
    private void serveMedia(HttpExchange exchange, String path) throws IOException {
        byte[] out = store.files.get(path);
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
