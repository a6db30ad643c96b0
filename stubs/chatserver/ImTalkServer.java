// Local replacement (loopback, in memory) of the help-center chat's server (imapi/integrations/imtalk.do, api/v1/sessions/action) and its messenger channel.
package chatserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat's REST calls are served by serve() (mount() adds it to an HTTP server, e.g. the
 * help-center server the SDK's desk_domain points at; start() runs it alone). Sessions are made by
 * "start", taken by "initiate"/"reinitiate" (the bot then asks what a test put in greeting), and
 * hold their messages in order: "chat" adds the visitor's answer, "skip", "rate" and "transfer"
 * mark what they name, "attach" keeps an uploaded file (multipart part "file") in attachments and
 * answers its id, which a later "chat" names in its attachments (GET /attachments/{id} gives its bytes), "conversation" lists the latest messages (as the SDK's ZDMessage: chat and
 * layouts). Every call is kept in calls. The messenger channel (a WebSocket at messengerUrl(), what
 * the SDK's messenger.url setting points at) tells a connected client it is connected (mtype -3)
 * and, after each change of a session, sends its custom message (mtype 16, type imTalk) so the
 * SDK fetches the conversation again.
 */
public final class ImTalkServer {
    public static final class Session {
        public final String id;
        public final String userId;
        public final String appId;
        public boolean initiated;
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

        Session(String id, String userId, String appId) {
            this.id = id;
            this.userId = userId;
            this.appId = appId;
        }
    }

    public final List<Map<String, Object>> calls = new CopyOnWriteArrayList<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, String> labels = new LinkedHashMap<>();
    /** Uploaded files by id: name and bytes. */
    public final Map<String, Map<String, Object>> attachments = new LinkedHashMap<>();
    public final List<String> timeZones = new CopyOnWriteArrayList<>();
    /** What the bot asks when a session is taken; nothing when null. */
    public volatile String greeting;
    /** The layouts (type, content) the greeting carries, making it a LAYOUT message; none when null. */
    public volatile List<Map<String, Object>> greetingLayouts;
    final List<Socket> clients = new CopyOnWriteArrayList<>();
    final ServerSocket channel;
    final Gson gson = new Gson();
    HttpServer http;

    public ImTalkServer() throws IOException {
        channel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptClients, "imtalk-messenger");
        accept.setDaemon(true);
        accept.start();
    }

    public static ImTalkServer start(int port) throws IOException {
        ImTalkServer server = new ImTalkServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.mount(server.http);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ImTalkServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("Chat server at http://127.0.0.1:" + server.http.getAddress().getPort() + "/, messenger at " + server.messengerUrl());
    }

    public void mount(HttpServer server) {
        server.createContext("/imapi/integrations/imtalk.do", this::serve);
        server.createContext("/api/v1/sessions/action", this::serve);
        server.createContext("/attachments/", this::file);
    }

    /** GET /attachments/{id}: the bytes of a file kept in attachments (404 when there is none). */
    void file(HttpExchange exchange) throws IOException {
        Map<String, Object> file = attachments.get(exchange.getRequestURI().getPath().substring("/attachments/".length()));
        byte[] bytes = file == null ? new byte[0] : (byte[]) file.get("bytes");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String messengerUrl() {
        return "ws://127.0.0.1:" + channel.getLocalPort() + "/messenger";
    }

    public void stop() throws IOException {
        channel.close();
        for (Socket client : clients) {
            client.close();
        }
        if (http != null) {
            http.stop(0);
        }
    }

    public synchronized Session session(String id) {
        return sessions.get(id);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> body = new LinkedHashMap<>();
        if (raw.length > 0 && (type == null || type.contains("json"))) {
            body = gson.fromJson(new String(raw, StandardCharsets.UTF_8), Map.class);
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("method", exchange.getRequestMethod());
        call.put("path", exchange.getRequestURI().getPath());
        call.put("query", query);
        call.put("body", body);
        calls.add(call);
        Object answer;
        int status = 200;
        synchronized (this) {
            String action = query.containsKey("action") ? query.get("action") : String.valueOf(body.get("action"));
            Session session = sessions.get(query.containsKey("sessionId") ? query.get("sessionId") : (String) body.get("sessionId"));
            Map<String, Object> message = session == null ? null : find(session, query.get("messageId"));
            switch (action) {
                case "resources":
                    Map<String, Object> resources = new LinkedHashMap<>();
                    resources.put("version", 1);
                    if ("timeZones".equals(query.get("type"))) {
                        resources.put("timeZones", new ArrayList<>(timeZones));
                    } else {
                        resources.put("deskGcBot", Map.of("labels", new LinkedHashMap<>(labels)));
                        resources.put("deskZiaBot", Map.of("labels", Map.of()));
                        resources.put("imtalk", Map.of("labels", Map.of()));
                    }
                    answer = resources;
                    break;
                case "start":
                    int number = sessions.size() + 1;
                    session = new Session("session-" + number, "user-" + number, query.get("appId"));
                    sessions.put(session.id, session);
                    answer = Map.of("sessionId", session.id, "userId", session.userId);
                    break;
                case "initiate":
                case "reinitiate":
                    if (session == null) {
                        status = 404;
                        answer = Map.of("message", "no such session", "code", "NOT_FOUND");
                        break;
                    }
                    session.initiated = true;
                    if (greeting != null) {
                        Map<String, Object> asked = add(session, "out", greeting, Map.of("name", "Bot", "id", "bot", "type", "BOT", "service", "DESK_ZIA_BOT"));
                        Map<String, Object> askedChat = (Map<String, Object>) asked.get("chat");
                        for (Map<String, Object> layout : greetingLayouts == null ? List.<Map<String, Object>>of() : greetingLayouts) {
                            Map<String, Object> detail = new LinkedHashMap<>(layout);
                            detail.put("id", askedChat.get("messageId") + "-" + ((List<Object>) asked.get("layouts")).size());
                            detail.put("messageId", askedChat.get("messageId"));
                            detail.put("value", "");
                            ((List<Object>) asked.get("layouts")).add(detail);
                            askedChat.put("type", "LAYOUT");
                            askedChat.put("clickable", true);
                            askedChat.put("showConfirmation", true);
                        }
                    }
                    answer = Map.of();
                    break;
                case "conversation":
                    if (session == null) {
                        status = 403;
                        answer = Map.of("message", "no such session", "code", "FORBIDDEN");
                        break;
                    }
                    List<Map<String, Object>> all = session.messages;
                    int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
                    answer = new ArrayList<>(all.subList(Math.max(0, all.size() - limit), all.size()));
                    break;
                case "attach":
                    if (session == null) {
                        status = 403;
                        answer = Map.of("message", "no such session", "code", "FORBIDDEN");
                        break;
                    }
                    String form = new String(raw, StandardCharsets.ISO_8859_1);
                    int nameAt = form.indexOf("filename=\"") + 10;
                    int dataAt = form.indexOf("\r\n\r\n", nameAt) + 4;
                    String id = "attachment-" + (attachments.size() + 1);
                    attachments.put(id, Map.of("name", form.substring(nameAt, form.indexOf('"', nameAt)),
                            "bytes", form.substring(dataAt, form.lastIndexOf("\r\n--")).getBytes(StandardCharsets.ISO_8859_1)));
                    answer = Map.of("id", id);
                    break;
                case "chat":
                    if (session == null) {
                        status = 403;
                        answer = Map.of("message", "no such session", "code", "FORBIDDEN");
                        break;
                    }
                    Map<String, Object> chat = (Map<String, Object>) add(session, "in", String.valueOf(body.get("message")), Map.of("name", "Visitor", "id", session.userId, "type", "USER", "service", "IM_TALK")).get("chat");
                    for (Object attachmentId : (List<Object>) body.getOrDefault("attachments", List.of())) {
                        Map<String, Object> file = attachments.get(String.valueOf(attachmentId));
                        chat.put("type", "ATTACHMENT");
                        chat.put("attachment", Map.of("id", attachmentId, "name", file.get("name"), "size", String.valueOf(((byte[]) file.get("bytes")).length),
                                "type", URLConnection.guessContentTypeFromName((String) file.get("name")), "url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/attachments/" + attachmentId));
                    }
                    // A sent file has no value: the device that lists it fetches it from its url.
                    chat.put("value", body.containsKey("attachments") ? "" : body.containsKey("selectedElementIds") ? String.valueOf(body.get("selectedElementIds")) : body.get("message"));
                    answer = Map.of();
                    break;
                case "skip":
                case "rate":
                case "transfer":
                    if (message == null && !"transfer".equals(action)) {
                        status = 404;
                        answer = Map.of("message", "no such message", "code", "NOT_FOUND");
                        break;
                    }
                    if ("skip".equals(action)) {
                        ((Map<String, Object>) message.get("chat")).put("isSkipped", true);
                    } else if ("rate".equals(action)) {
                        ((Map<String, Object>) message.get("chat")).put("isRated", true);
                        ((Map<String, Object>) message.get("chat")).put("rating", body.get("rating"));
                    }
                    answer = Map.of();
                    break;
                default:
                    status = 400;
                    answer = Map.of("message", "unknown action " + action, "code", "BAD_REQUEST");
            }
            if (status == 200 && session != null && !"conversation".equals(action) && !"attach".equals(action)) {
                notify(session);
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> find(Session session, String messageId) {
        for (Map<String, Object> message : session.messages) {
            if (((Map<String, Object>) message.get("chat")).get("messageId").equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    /** Adds a message to the session (one index after the last one) and returns it. */
    Map<String, Object> add(Session session, String direction, String text, Map<String, Object> actor) {
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("index", (long) session.messages.size() + 1);
        chat.put("sessionId", session.id);
        chat.put("appId", session.appId);
        chat.put("messageId", session.id + "-" + (session.messages.size() + 1));
        chat.put("createdTime", String.valueOf(System.currentTimeMillis()));
        chat.put("message", text);
        chat.put("text", gson.toJson(Map.of("message", text)));
        chat.put("type", "TEXT");
        chat.put("direction", direction);
        chat.put("status", "SUCCESS");
        chat.put("errorMessage", "");
        chat.put("actorInfo", actor);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("chat", chat);
        message.put("layouts", new ArrayList<>());
        session.messages.add(message);
        return message;
    }

    void notify(Session session) {
        String packet = gson.toJson(List.of(Map.of("mtype", 16, "msg", Map.of("type", "imTalk", "appId", String.valueOf(session.appId)))));
        for (Socket client : clients) {
            try {
                send(client, packet);
            } catch (IOException e) {
                clients.remove(client);
            }
        }
    }

    void acceptClients() {
        while (!channel.isClosed()) {
            try {
                Socket socket = channel.accept();
                Thread reader = new Thread(() -> talk(socket), "imtalk-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The WebSocket handshake, the connected packet, then reads the client's frames until it closes. */
    void talk(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            String key = null;
            for (String line = line(in); !line.isEmpty(); line = line(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            client.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            send(client, gson.toJson(List.of(Map.of("mtype", -3, "msg", Map.of()))));
            clients.add(client);
            while (true) {
                int first = in.read();
                if (first == -1 || (first & 0x0f) == 8) {
                    break;
                }
                int second = in.read();
                long length = second & 0x7f;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                in.readNBytes(((second & 0x80) != 0 ? 4 : 0) + (int) length);
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            clients.remove(socket);
        }
    }

    static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    static synchronized void send(Socket client, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(0x81);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length & 0xff);
        }
        out.write(payload);
        out.flush();
    }
}
