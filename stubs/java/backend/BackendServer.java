// Stand-in for the app's backend: serves stubs/data/; one server per JVM (in system properties) for all sandboxes.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    public static final int PORT = 18765;
    private static final Properties JVM = System.getProperties();
    public static final AtomicInteger requests =
            (AtomicInteger) JVM.computeIfAbsent("backend.requests", k -> new AtomicInteger());
    private static final Path DATA = Path.of("stubs/data");

    public static synchronized void start() {
        if (JVM.get("backend.server") != null) return;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
            JVM.put("backend.server", server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        HttpServer server = (HttpServer) JVM.remove("backend.server");
        if (server != null) server.stop(0);
    }

    private static void handle(HttpExchange x) throws IOException {
        requests.incrementAndGet();
        String path = x.getRequestURI().getPath(), type = "application/json";
        byte[] body;
        try {
            if (path.startsWith("/subjects/")) body = list("subjects.json", path.substring(10));
            else if (path.equals("/books")) body = list("books.json", param(x, "subject_id"));
            else if (path.equals("/chapters")) body = list("chapters.json", param(x, "book_id"));
            else if (path.equals("/apps")) body = Files.readAllBytes(DATA.resolve("apps.json"));
            else if (path.matches("/(img|pdf)/\\w+\\.(png|pdf)")) {
                body = Files.readAllBytes(DATA.resolve(path.substring(1)));
                if (path.endsWith("png")) {
                    type = "image/png";
                    x.getResponseHeaders().set("Cache-Control", "max-age=3600");
                } else type = "application/pdf";
            } else throw new NoSuchFileException(path);
        } catch (Exception e) {
            x.sendResponseHeaders(e instanceof NoSuchFileException ? 404 : 500, -1);
            x.close();
            return;
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] list(String file, String key) throws Exception {
        JSONArray a = new JSONObject(Files.readString(DATA.resolve(file))).optJSONArray(key);
        return (a == null ? "[]" : a.toString()).getBytes(StandardCharsets.UTF_8);
    }

    private static String param(HttpExchange x, String name) throws IOException {
        for (String p : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (p.startsWith(name + "=")) return URLDecoder.decode(p.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
