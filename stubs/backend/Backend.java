// Stands in for the shop's backend, which can't be had: a small server on 127.0.0.1 doing the real work
// on an in-memory store. Answers {"status":"OK","message":...} or {"status":"ERROR","message":reason}.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Api> routes = new ConcurrentHashMap<>();
    /** Endpoints a WebView loads as a page: their handler's answer is sent as HTML. */
    private final java.util.Set<String> pages = ConcurrentHashMap.newKeySet();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Path files;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        files = Files.createTempDirectory("backend-files");
        server.createContext("/", this::serve);
        // One line per part.
        StartApi.register(this);
        ShopApi.register(this);
        PurchaseApi.register(this);
        InventoryApi.register(this);
        ProductsApi.register(this);
        MediaApi.register(this);
        PromotionsApi.register(this);
        SalesApi.register(this);
        MembersApi.register(this);
        AgronomyApi.register(this);
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void on(String path, Api api) {
        routes.put(path, api);
    }

    public void page(String path, Api api) {
        routes.put(path, api);
        pages.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getPath();
        try {
            if (uri.startsWith("/files/")) {
                Path f = files.resolve(uri.substring(7)).normalize();
                if (!f.startsWith(files) || !Files.isRegularFile(f)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = Files.probeContentType(f);
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                }
                return;
            }
            String path = uri.startsWith("/api/") ? uri.substring(5) : uri.substring(1);
            Api api = routes.get(path);
            if (api == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply = new JSONObject(true);
            try {
                Req r = read(ex, path);
                Object message = api.handle(r);
                if (pages.contains(path)) {
                    send(ex, 200, "text/html;charset=utf-8", String.valueOf(message).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.put("status", "OK");
                reply.put("message", message == null ? "" : message);
            } catch (Fail f) {
                reply.put("status", "ERROR");
                reply.put("message", f.getMessage());
            }
            System.out.println("[backend] " + path + " -> " + reply.getString("status"));
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException, Fail {
        Req r = new Req(path, store);
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                Object json = JSON.parse(text);
                if (json instanceof JSONObject) r.params.putAll((JSONObject) json);
                if (json instanceof com.alibaba.fastjson.JSONArray) r.params.put("list", json);
            } catch (RuntimeException e) {
                throw new Fail("请求格式错误");
            }
        }
        return r;
    }

    private static void form(Req r, String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            r.params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; file parts are kept and their served address goes to r.files. */
    private void multipart(Req r, byte[] body, String boundary) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored = store.newId() + "_" + fileName.replaceAll("[^\\w.-]", "_");
                Files.write(files.resolve(stored), content);
                r.files.put(name, "http://127.0.0.1:" + port() + "/files/" + stored);
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }
}
