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

    private BeaconRealtimeServer realtime;
    /** Chats by id: their envelope (id, createdAt, contact, agent, allowedChannels, endedAt). */
    public final Map<String, JsonObject> chats = new LinkedHashMap<>();
    /** Each visitor's chat events, by event id. */
    public final Map<String, Map<String, JsonObject>> visitorEvents = new LinkedHashMap<>();
    /** Ratings of chats as sent: visitor, code, comments. */
    public final List<JsonObject> ratings = new ArrayList<>();
    private final java.util.Set<String> chatTokens = new java.util.HashSet<>();
    private int nextVisitor = 1000;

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

    /**
     * Starts the chat's realtime channel on a free loopback port (or the beacon.realtime.port
     * property) and answers its URL, which the SDK reads from beacon.realtime.url.
     */
    public synchronized String startRealtime() throws InterruptedException {
        if (realtime == null) {
            realtime = new BeaconRealtimeServer(Integer.getInteger("beacon.realtime.port", 0)).startAndWait();
        }
        return realtime.url();
    }

    public BeaconRealtimeServer realtime() {
        return realtime;
    }

    public void stop() {
        server.stop(0);
        if (realtime != null) {
            try {
                realtime.stop(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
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
            if (path.startsWith("/v1/chat/") || path.startsWith("/v1/visitors/") || path.equals("/v1/realtime/auth")
                    || path.startsWith("/admin/chat/") || path.matches("/v1/[^/]+/chat/token(/anonymous)?")) {
                chat(ex, path, query, body);
                return;
            }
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
            doc.addProperty("createdAt", now());
            store(path + "/" + id, doc);
            if (path.matches("/v1/[^/]+/conversations")) {
                // A new conversation starts with the customer's message as its first thread.
                doc.addProperty("number", collections.get(path).size());
                doc.addProperty("status", "active");
                doc.addProperty("threadCount", 0);
                addThread(path + "/" + id, doc.has("text") ? doc.get("text").getAsString() : "", doc.get("attachments"));
            } else if (path.matches("/v1/[^/]+/conversations/[^/]+/threads")) {
                doc.addProperty("type", "message");
                doc.addProperty("read", true);
                doc.add("createdBy", customer());
                doc.add("attachments", attachments(doc.get("attachments")));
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
        thread.addProperty("type", "message");
        thread.addProperty("text", text);
        thread.addProperty("read", true);
        thread.addProperty("createdAt", now());
        thread.add("createdBy", customer());
        thread.add("attachments", attachments(attachments));
        store(conversation + "/threads/" + thread.get("id").getAsString(), thread);
        bumpConversation(conversation, thread);
    }

    private void bumpConversation(String conversation, JsonObject thread) {
        JsonObject c = docs.get(conversation).getAsJsonObject();
        c.addProperty("threadCount", collections.get(conversation + "/threads").size());
        c.addProperty("preview", thread.has("text") ? thread.get("text").getAsString() : "");
        c.addProperty("updatedAt", thread.get("createdAt").getAsString());
        // The list shows the first thread and, once there are more, the latest one.
        JsonObject preview = new JsonObject();
        preview.addProperty("id", thread.get("id").getAsString());
        preview.addProperty("preview", thread.has("text") ? thread.get("text").getAsString() : "");
        preview.add("createdBy", thread.get("createdBy"));
        preview.addProperty("createdAt", thread.get("createdAt").getAsString());
        preview.addProperty("customerViewed", thread.get("read").getAsBoolean());
        if (!c.has("firstThread")) c.add("firstThread", preview); else c.add("lastThread", preview);
    }

    /** The uploaded files a thread names by id, as the thread lists them. */
    private JsonArray attachments(JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return out;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id.getAsString());
            a.addProperty("filename", id.getAsString());
            a.addProperty("url", url() + "v1/attachments/" + id.getAsString());
            out.add(a);
        }
        return out;
    }

    private static JsonObject customer() {
        JsonObject author = new JsonObject();
        author.addProperty("type", "customer");
        return author;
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
        } else if (path.matches("/v1/[^/]+/conversations/[^/]+") && docs.containsKey(path)) {
            // A conversation comes with its latest threads, newest first.
            JsonObject c = docs.get(path).getAsJsonObject().deepCopy();
            List<JsonElement> threads = list(path + "/threads");
            java.util.Collections.reverse(threads);
            JsonArray first = new JsonArray();
            for (JsonElement t : threads.subList(0, Math.min(10, threads.size()))) first.add(t);
            c.add("threads", first);
            send(ex, 200, gson.toJson(c), null);
        } else if (docs.containsKey(path)) {
            send(ex, 200, gson.toJson(docs.get(path)), null);
        } else if (collections.containsKey(path)) {
            JsonArray all = new JsonArray();
            List<JsonElement> members = list(path);
            // Conversations and threads are listed newest first; other members in the order sent.
            if (path.endsWith("/conversations") || path.endsWith("/threads")) java.util.Collections.reverse(members);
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

    // ---- the chat API, its agents' side (/admin/chat) and its realtime triggers ----

    private void chat(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        String[] part = path.substring(1).split("/");
        if (path.matches("/v1/[^/]+/chat/token(/anonymous)?")) {
            String token = "chat-" + nextId++;
            chatTokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            send(ex, 200, gson.toJson(answer), null);
            return;
        }
        if (path.equals("/v1/chat/agents")) {
            JsonArray agents = new JsonArray();
            for (JsonElement agent : list("/v1/chat/agents")) agents.add(agent);
            JsonObject answer = new JsonObject();
            answer.add("agents", agents);
            send(ex, 200, gson.toJson(answer), null);
            return;
        }
        if (path.equals("/v1/realtime/auth")) {
            realtimeAuth(ex, new String(body, StandardCharsets.ISO_8859_1));
            return;
        }
        if (path.startsWith("/admin/chat/")) {
            agentSide(ex, part[2], part.length > 3 ? part[3] : "", body);
            return;
        }
        if (!authorized(ex)) {
            send(ex, 401, "{\"status\":401,\"message\":\"unauthorized\"}", null);
            return;
        }
        if (part[1].equals("chat")) {
            String chatId = part[2];
            JsonObject chat = chats.get(chatId);
            if (part.length == 3 && method.equals("POST")) {
                send(ex, 200, gson.toJson(startChat(chatId, json(body))), null);
            } else if (chat == null) {
                send(ex, 404, "{\"status\":404,\"message\":\"no such chat\"}", null);
            } else if (part.length == 3) {
                send(ex, 200, gson.toJson(chat), null);
            } else if (part[3].equals("messages")) {
                JsonObject message = json(body);
                addEvent(chat, part[4], "message", message.has("text") ? message.get("text").getAsString() : "", chat.getAsJsonObject("contact"), new JsonArray());
                send(ex, 200, gson.toJson(chat), null);
            } else if (part[3].equals("attachments")) {
                String fileId = String.valueOf(nextId++);
                files.put("/v1/attachments/" + fileId, body);
                JsonObject file = new JsonObject();
                file.addProperty("id", fileId);
                file.addProperty("fileName", multipartFileName(new String(body, StandardCharsets.ISO_8859_1)));
                file.addProperty("originalUrl", url() + "v1/attachments/" + fileId);
                file.addProperty("rawSize", body.length);
                file.addProperty("contentType", "application/octet-stream");
                JsonArray attachments = new JsonArray();
                attachments.add(file);
                send(ex, 200, gson.toJson(addEvent(chat, String.valueOf(nextId++), "message", "", chat.getAsJsonObject("contact"), attachments)), null);
            } else {
                send(ex, 404, null, null);
            }
            return;
        }
        // /v1/visitors/{visitor}/...
        String visitor = part[2];
        Map<String, JsonObject> events = visitorEvents.getOrDefault(visitor, new LinkedHashMap<>());
        JsonObject chat = chatOf(visitor);
        String what = part.length > 3 ? part[3] : "";
        if (what.equals("events") && part.length == 4) {
            List<JsonObject> all = new ArrayList<>(events.values());
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) results.add(all.get(i));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", page);
            pagination.addProperty("hasMore", all.size() > page * PAGE_SIZE);
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.add("pagination", pagination);
            send(ex, 200, gson.toJson(answer), null);
        } else if (what.equals("events") && part[4].equals("count")) {
            long count = events.values().stream().filter(e -> e.get("type").getAsString().equals("message")).count();
            JsonObject results = new JsonObject();
            results.addProperty(visitor, count);
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            send(ex, 200, gson.toJson(answer), null);
        } else if (what.equals("events")) {
            JsonObject event = events.get(part[4]);
            if (event == null) send(ex, 404, "{\"status\":404}", null); else send(ex, 200, gson.toJson(event), null);
        } else if (what.equals("rating")) {
            JsonObject rating = json(body);
            rating.addProperty("visitor", visitor);
            ratings.add(rating);
            send(ex, 204, null, null);
        } else if (what.equals("end") && chat != null) {
            chat.addProperty("endedAt", now());
            send(ex, 200, gson.toJson(chat), null);
        } else if (what.equals("closed") && chat != null) {
            send(ex, 200, gson.toJson(chat.getAsJsonObject("contact")), null);
        } else {
            send(ex, 404, "{\"status\":404}", null);
        }
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && chatTokens.contains(header.substring(7));
    }

    private JsonObject startChat(String chatId, JsonObject request) {
        JsonObject chat = chats.get(chatId);
        if (chat != null) return chat;
        String visitor = String.valueOf(nextVisitor++);
        JsonObject contact = new JsonObject();
        contact.addProperty("id", Long.parseLong(visitor));
        contact.addProperty("type", "customer");
        JsonObject attributes = request.has("sessionAttributes") ? request.getAsJsonObject("sessionAttributes") : new JsonObject();
        if (attributes.has("name")) contact.add("displayName", attributes.get("name"));
        chat = new JsonObject();
        chat.addProperty("id", chatId);
        chat.addProperty("createdAt", now());
        chat.add("contact", contact);
        JsonArray channels = new JsonArray();
        channels.add("private-chat-" + chatId);
        channels.add("presence-chat-" + chatId);
        chat.add("allowedChannels", channels);
        chat.add("request", request);
        chats.put(chatId, chat);
        visitorEvents.put(visitor, new LinkedHashMap<>());
        return chat;
    }

    private JsonObject chatOf(String visitor) {
        for (JsonObject chat : chats.values()) {
            if (chat.getAsJsonObject("contact").get("id").getAsString().equals(visitor)) return chat;
        }
        return null;
    }

    private JsonObject addEvent(JsonObject chat, String eventId, String type, String body, JsonObject author, JsonArray attachments) {
        String visitor = chat.getAsJsonObject("contact").get("id").getAsString();
        JsonObject event = new JsonObject();
        event.addProperty("id", eventId);
        event.addProperty("type", type);
        event.addProperty("body", body);
        event.add("author", author);
        event.add("attachments", attachments);
        event.addProperty("createdAt", now());
        visitorEvents.computeIfAbsent(visitor, k -> new LinkedHashMap<>()).put(eventId, event);
        chat.addProperty("lastUpdatedAt", now());
        return event;
    }

    /** What an agent does in a chat: join, write, type, end; each reaches the customer in realtime. */
    private void agentSide(HttpExchange ex, String chatId, String action, byte[] body) throws IOException {
        JsonObject chat = chats.get(chatId);
        if (chat == null) {
            send(ex, 404, null, null);
            return;
        }
        JsonObject request = json(body);
        String channel = "private-chat-" + chatId;
        JsonObject data = new JsonObject();
        data.addProperty("chatId", chatId);
        switch (action) {
            case "join":
                chat.add("agent", request);
                trigger(channel, "chat.agent.joined", gson.toJson(request));
                break;
            case "messages": {
                JsonObject agent = chat.has("agent") ? chat.getAsJsonObject("agent") : request;
                String eventId = String.valueOf(nextId++);
                addEvent(chat, eventId, "message", request.has("text") ? request.get("text").getAsString() : "", agent, new JsonArray());
                data.addProperty("eventId", eventId);
                trigger(channel, "chat.message.added", "{\"data\":" + gson.toJson(data) + "}");
                break;
            }
            case "typing": {
                JsonObject typing = new JsonObject();
                typing.add("user", chat.has("agent") ? chat.getAsJsonObject("agent") : request);
                typing.addProperty("isNote", false);
                trigger("presence-chat-" + chatId, request.has("stopped") ? "client-user.stopped-typing" : "client-user.typing", gson.toJson(typing));
                break;
            }
            case "end":
                chat.addProperty("endedAt", now());
                trigger(channel, "chat.ended", "{\"data\":" + gson.toJson(data) + "}");
                break;
            default:
                send(ex, 404, null, null);
                return;
        }
        send(ex, 204, null, null);
    }

    private void trigger(String channel, String event, String data) {
        if (realtime != null) realtime.trigger(channel, event, data);
    }

    /** Signs each channel the form names for the socket (multipart socket_id, channel_name[0]). */
    private void realtimeAuth(HttpExchange ex, String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"\r?\n(?:[^\r\n]+\r?\n)*\r?\n([^\r\n]*)").matcher(form);
        while (m.find()) fields.put(m.group(1), m.group(2));
        String socketId = fields.get("socket_id");
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!field.getKey().startsWith("channel_name")) continue;
            String channel = field.getValue();
            JsonObject auth = new JsonObject();
            String channelData = null;
            if (channel.startsWith("presence-")) {
                JsonObject user = new JsonObject();
                JsonObject chat = chats.get(channel.substring("presence-chat-".length()));
                user.addProperty("user_id", chat != null ? chat.getAsJsonObject("contact").get("id").getAsString() : "0");
                channelData = user.toString();
                auth.addProperty("channel_data", channelData);
            }
            auth.addProperty("auth", BeaconRealtimeServer.sign(socketId, channel, channelData));
            answer.add(channel, auth);
        }
        send(ex, 200, gson.toJson(answer), null);
    }

    private static String multipartFileName(String form) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(form);
        return m.find() ? m.group(1) : "file";
    }

    private static JsonObject json(byte[] body) {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String now() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date());
    }
}
