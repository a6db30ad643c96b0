// Stand-in: a small local replacement of the in-app help's beacon REST API (loopback, in memory).
package beaconserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps every JSON document it is sent under its path and answers from them. PUT stores a document
 * (the beacon's settings at /v1/{beacon}, its articles at /v1/{beacon}/docs/{id}, agents, custom
 * fields); POST adds a new member to a collection and answers its id in the Resource-ID header; GET
 * returns a stored document, or lists a collection by pages. Article search, suggestions, counts and
 * a conversation's first thread are worked out from what is stored. The SDK reads its base URL from
 * the system property beacon.api.url (see url()).
 */
public final class BeaconApiServer {
    public static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonElement> docs = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, List<String>> collections = new LinkedHashMap<>();
    private int nextId = 1;

    public BeaconApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BeaconApiServer s = new BeaconApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.start();
        System.out.println("beacon API at " + s.url());
    }

    public BeaconApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stores a document as a PUT would; for seeding a beacon's settings, articles and agents. */
    public synchronized void put(String path, String json) {
        store(clean(path), JsonParser.parseString(json));
    }

    public synchronized JsonElement get(String path) {
        return docs.get(clean(path));
    }

    public synchronized List<JsonElement> list(String path) {
        List<JsonElement> out = new ArrayList<>();
        for (String id : collections.getOrDefault(clean(path), new ArrayList<>())) out.add(docs.get(clean(path) + "/" + id));
        return out;
    }

    private static String clean(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
    }

    private void store(String path, JsonElement value) {
        docs.put(path, value);
        int slash = path.lastIndexOf('/');
        List<String> members = collections.computeIfAbsent(path.substring(0, slash), k -> new ArrayList<>());
        if (!members.contains(path.substring(slash + 1))) members.add(path.substring(slash + 1));
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String path = clean(ex.getRequestURI().getPath());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        synchronized (this) {
            switch (ex.getRequestMethod()) {
                case "PUT":
                    store(path, body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
                    send(ex, 204, null, null);
                    return;
                case "POST":
                    post(ex, path, body);
                    return;
                case "GET":
                    get(ex, path, query);
                    return;
                default:
                    send(ex, 405, null, null);
            }
        }
    }

    private void post(HttpExchange ex, String path, byte[] body) throws IOException {
        String id = String.valueOf(nextId++);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // The uploaded file is kept as sent and served back from /v1/attachments/{id}.
            files.put("/v1/attachments/" + id, body);
            JsonObject meta = new JsonObject();
            meta.addProperty("id", id);
            meta.addProperty("size", body.length);
            store(path + "/" + id, meta);
        } else {
            JsonObject doc = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            doc.addProperty("id", id);
            doc.addProperty("createdAt", System.currentTimeMillis());
            store(path + "/" + id, doc);
            if (path.matches("/v1/[^/]+/conversations")) {
                // A new conversation starts with the customer's message as its first thread.
                doc.addProperty("number", collections.get(path).size());
                doc.addProperty("status", "active");
                doc.addProperty("threadCount", 0);
                addThread(path + "/" + id, doc.has("text") ? doc.get("text").getAsString() : "", doc.get("attachments"));
            } else if (path.matches("/v1/[^/]+/conversations/[^/]+/threads")) {
                doc.addProperty("type", "customer");
                doc.addProperty("read", true);
                bumpConversation(path.substring(0, path.length() - "/threads".length()), doc);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("status", "ok");
        send(ex, 201, gson.toJson(answer), id);
    }

    private void addThread(String conversation, String text, JsonElement attachments) {
        JsonObject thread = new JsonObject();
        thread.addProperty("id", String.valueOf(nextId++));
        thread.addProperty("type", "customer");
        thread.addProperty("text", text);
        thread.addProperty("read", true);
        thread.addProperty("createdAt", System.currentTimeMillis());
        thread.add("attachments", attachments == null ? new JsonArray() : attachments);
        store(conversation + "/threads/" + thread.get("id").getAsString(), thread);
        bumpConversation(conversation, thread);
    }

    private void bumpConversation(String conversation, JsonObject thread) {
        JsonObject c = docs.get(conversation).getAsJsonObject();
        c.addProperty("threadCount", collections.get(conversation + "/threads").size());
        c.addProperty("preview", thread.has("text") ? thread.get("text").getAsString() : "");
        c.addProperty("updatedAt", System.currentTimeMillis());
    }

    private void get(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        if (files.containsKey(path)) {
            send(ex, 200, files.get(path), "application/octet-stream", null);
        } else if (path.matches("/v1/[^/]+/conversations/[^/]+/attachments/[^/]+")) {
            byte[] file = files.get("/v1/attachments/" + path.substring(path.lastIndexOf('/') + 1));
            if (file == null) send(ex, 404, null, null); else send(ex, 200, file, "application/octet-stream", null);
        } else if (path.matches("/v1/[^/]+/docs/search")) {
            search(ex, path.substring(0, path.length() - "/search".length()), query.getOrDefault("query", ""), page);
        } else if (path.matches("/v1/[^/]+/docs/suggestions") && !docs.containsKey(path)) {
            JsonArray items = new JsonArray();
            for (JsonElement article : list(path.substring(0, path.length() - "/suggestions".length()))) {
                if (items.size() < 5) items.add(preview(article.getAsJsonObject()));
            }
            send(ex, 200, gson.toJson(wrap(items)), null);
        } else if (path.matches("/v1/[^/]+/conversations/count")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", list(path.substring(0, path.length() - "/count".length())).size());
            send(ex, 200, gson.toJson(count), null);
        } else if (docs.containsKey(path)) {
            send(ex, 200, gson.toJson(docs.get(path)), null);
        } else if (collections.containsKey(path)) {
            JsonArray all = new JsonArray();
            List<JsonElement> members = list(path);
            // Conversations are listed newest first; threads and other members in the order sent.
            if (path.endsWith("/conversations")) java.util.Collections.reverse(members);
            for (JsonElement m : members) all.add(m);
            send(ex, 200, gson.toJson(page(all, page)), null);
        } else if (path.matches("/v1/[^/]+/(agents|custom-fields|conversations)")) {
            send(ex, 200, gson.toJson(page(new JsonArray(), 1)), null);
        } else {
            send(ex, 404, "{\"error\":\"not found\"}", null);
        }
    }

    private void search(HttpExchange ex, String docsPath, String term, int page) throws IOException {
        JsonArray found = new JsonArray();
        String needle = term.toLowerCase(Locale.ROOT);
        for (JsonElement e : list(docsPath)) {
            JsonObject article = e.getAsJsonObject();
            if (!article.has("title")) continue;
            String hay = (article.get("title").getAsString() + " " + (article.has("text") ? article.get("text").getAsString() : "")).toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && hay.contains(needle)) found.add(preview(article));
        }
        JsonObject result = page(found, page);
        JsonObject paging = new JsonObject();
        paging.addProperty("page", page);
        paging.addProperty("pages", result.get("pages").getAsInt());
        paging.addProperty("count", found.size());
        result.remove("page");
        result.remove("pages");
        result.add("paging", paging);
        send(ex, 200, gson.toJson(result), null);
    }

    private static JsonObject preview(JsonObject article) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "title", "url"}) if (article.has(key)) p.add(key, article.get(key));
        String text = article.has("text") ? article.get("text").getAsString().replaceAll("<[^>]*>", "") : "";
        p.addProperty("preview", text.length() > 140 ? text.substring(0, 140) : text);
        return p;
    }

    private static JsonObject wrap(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static JsonObject page(JsonArray all, int page) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) items.add(all.get(i));
        JsonObject o = wrap(items);
        o.addProperty("page", page);
        o.addProperty("pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int code, String json, String resourceId) throws IOException {
        send(ex, code, json == null ? null : json.getBytes(StandardCharsets.UTF_8), "application/json", resourceId);
    }

    private void send(HttpExchange ex, int code, byte[] bytes, String type, String resourceId) throws IOException {
        if (resourceId != null) ex.getResponseHeaders().add("Resource-ID", resourceId);
        if (bytes == null || code == 204) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
