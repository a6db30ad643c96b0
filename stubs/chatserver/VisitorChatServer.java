// Local replacement (loopback, in memory) of the live chat's visitor REST API and its realtime WebSocket channel.
package chatserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two loopback listeners: plain HTTP for the visitor REST calls (url(), what the SDK's base URL
 * setting points at) and TLS for the realtime channel (wmsHost(), what registration hands the
 * SDK; the SDK connects to "wss://" + wmsHost() + "/pconnect"). The channel's certificate is made
 * by keytool at start and kept in trustStore(); a client trusts it through javax.net.ssl.trustStore.
 *
 * Everything is kept in memory: every REST call, the conversations with their messages, the
 * connected visitors, the acknowledged sequence numbers and the pings. On connect a visitor gets
 * its login packet (mtype 0) and the connected packet (mtype -3); agent actions (pickup(),
 * agentMessage(), typing(), endChat()) are pushed as packets carrying a "seq" that the visitor
 * acknowledges with {"s": seq}.
 */
public final class VisitorChatServer {
    /** One REST call as received. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        public final byte[] bytes;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A conversation and its messages (each a JSON object: sender, msg, msgid, time). */
    public static final class Conversation {
        public final String id;
        public String chatId;
        public String visitorId;
        /** The name the visitor started the conversation with. */
        public String visitorName;
        public String attender;
        public boolean ended;
        public final List<JSONObject> messages = new CopyOnWriteArrayList<>();
        /** What the visitor sent to reopen the conversation after its end (the feedback). */
        public final List<JSONObject> reopens = new CopyOnWriteArrayList<>();
        /** The files the visitor uploaded, by file name. */
        public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());

        Conversation(String id) {
            this.id = id;
        }
    }

    final ServerSocket http;
    final SSLServerSocket wms;
    final File trustStore;
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    public final Map<String, Conversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every text frame a visitor sent on the channel, pings ("-") and acks included. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<Integer> acknowledged = new CopyOnWriteArrayList<>();
    public final AtomicInteger pings = new AtomicInteger();
    /** The FAQ articles a portal publishes (id, title, content, the "liked"/"disliked" counts that votes add to), which the article search looks in. */
    public final List<JSONObject> articles = new CopyOnWriteArrayList<>();
    final List<Visitor> visitors = new CopyOnWriteArrayList<>();
    /** The pre-chat form the portal asks new visitors to fill (type, name, introduction, fields), handed out at registration. */
    volatile JSONObject preChatForm;
    final AtomicInteger sequence = new AtomicInteger();
    final AtomicInteger ids = new AtomicInteger(1000);
    volatile boolean running = true;
    /** The portal's screen name: the REST paths name it (/visitor/v2/{screen}/...), the login packet hands it out. */
    public final String screenName;

    static File certificate;

    /**
     * The channel's certificate, made once per process: a client's default TLS set-up reads the
     * trust store once, so every server of the process shows the same certificate.
     */
    static synchronized File certificate() throws Exception {
        if (certificate == null) {
            File store = File.createTempFile("chatserver", ".p12");
            store.delete();
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "chat",
                    "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            store.deleteOnExit();
            certificate = store;
        }
        return certificate;
    }

    public VisitorChatServer() throws Exception {
        this("screen");
    }

    /** A server for the portal of that screen name (the app key the SDK is set up with). */
    public VisitorChatServer(String screenName) throws Exception {
        this.screenName = screenName;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = new ServerSocket(0, 50, loopback);
        trustStore = certificate();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        wms = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 50, loopback);
        accept(http, false);
        accept(wms, true);
    }

    /** Sets the pre-chat form that registration hands the visitors from now on (null: none). */
    public void preChatForm(JSONObject form) {
        preChatForm = form;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getLocalPort();
    }

    public String wmsHost() {
        return "127.0.0.1:" + wms.getLocalPort();
    }

    public String trustStore() {
        return trustStore.getPath();
    }

    public void stop() throws IOException {
        running = false;
        http.close();
        wms.close();
        for (Visitor visitor : visitors) {
            visitor.socket.close();
        }
    }

    void accept(ServerSocket server, boolean channel) {
        Thread thread = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket, channel)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    void serve(Socket socket, boolean channel) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = line(in);
            if (requestLine == null) {
                socket.close();
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            String[] parts = requestLine.split(" ");
            String target = parts[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = query(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
            if (channel && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                channel(socket, headers, query);
                return;
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = in.readNBytes(length);
            Call call = new Call(parts[0], path, query, headers, body);
            calls.add(call);
            answer(socket.getOutputStream(), call);
            socket.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    static Map<String, String> query(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    // ---- REST ----

    void answer(OutputStream out, Call call) throws Exception {
        String[] segments = call.path.split("/");
        int status = 200;
        String body = "{}";
        // the visitor paths name the portal's screen (an article vote names the visitor instead): another screen's are not found
        if (call.path.startsWith("/visitor/v2/") && !(segments.length == 7 && "vote".equals(segments[6])) && (segments.length < 4 || !screenName.equals(segments[3]))) {
            segments = new String[0];
            status = 404;
        }
        // /visitor/v2/{screen}/conversations/{conversation}/messages
        if (segments.length == 7 && "conversations".equals(segments[4]) && "messages".equals(segments[6])) {
            Conversation conversation = conversation(segments[5]);
            String type = call.headers.getOrDefault("content-type", "");
            if ("POST".equals(call.method) && type.startsWith("multipart/form-data")) {
                // a file: its form fields and bytes; the message names the file
                Map<String, byte[]> form = multipart(call.bytes, type.substring(type.indexOf("boundary=") + 9));
                String name = new String(form.getOrDefault("file.name", new byte[0]), StandardCharsets.UTF_8);
                conversation.files.put(name, form.get("file"));
                conversation.messages.add(new JSONObject().put("sender", field(form, "sender")).put("msgid", field(form, "msgid"))
                        .put("time", System.currentTimeMillis()).put("meta", new JSONObject().put("file_name", name).put("size", form.get("file").length)));
                status = 204;
                body = "";
            } else if ("POST".equals(call.method)) {
                JSONObject sent = new JSONObject(call.body);
                JSONObject message = new JSONObject();
                message.put("sender", call.headers.getOrDefault("x-visitor-id", conversation.visitorId == null ? "" : conversation.visitorId));
                message.put("msg", sent.optString("text"));
                message.put("msgid", sent.optString("client_message_id", String.valueOf(ids.incrementAndGet())));
                message.put("time", System.currentTimeMillis());
                if (sent.has("meta")) {
                    // a card's answer (a rating...): the SDK sends its meta as a JSON text
                    message.put("meta", new JSONObject(sent.getString("meta")));
                }
                conversation.messages.add(message);
                status = 204;
                body = "";
            } else {
                JSONArray list = new JSONArray();
                for (JSONObject message : conversation.messages) {
                    list.put(message);
                }
                body = new JSONObject().put("data", list).toString();
            }
        }
        // /visitor/v2/{screen}/conversations/{id}/end: the visitor's side is over; the answer tells how the conversation stands
        if (segments.length == 7 && "conversations".equals(segments[4]) && "end".equals(segments[6]) && "PUT".equals(call.method)) {
            for (Conversation conversation : new ArrayList<>(conversations.values())) {
                if (segments[5].equals(conversation.id) || segments[5].equals("r" + conversation.chatId)) {
                    conversation.ended = true;
                    body = new JSONObject().put("data", new JSONObject().put("id", segments[5]).put("status", conversation.attender == null ? "missed" : "ended")).toString();
                }
            }
        }
        // /visitor/v2/{screen}/conversations/{id}/reopen: the visitor's text after the end; the conversation is open again
        if (segments.length == 7 && "conversations".equals(segments[4]) && "reopen".equals(segments[6]) && "POST".equals(call.method)) {
            for (Conversation conversation : new ArrayList<>(conversations.values())) {
                if (segments[5].equals(conversation.id) || segments[5].equals("r" + conversation.chatId)) {
                    conversation.reopens.add(new JSONObject(call.body));
                    conversation.ended = false;
                }
            }
        }
        // /visitor/v2/{screen}/visitors: registration; the visitor keeps the id it sent (a new one the first time) and gets the channel's host and the embed's status
        if (segments.length == 5 && "visitors".equals(segments[4]) && "POST".equals(call.method)) {
            String id = new JSONObject(call.body).optString("id");
            JSONObject embed = preChatForm == null ? new JSONObject() : new JSONObject().put("prechat_form", preChatForm);
            body = new JSONObject().put("data", new JSONObject().put("annonid", id.isEmpty() ? "v" + ids.incrementAndGet() : id)
                    .put("wms_server_url", wmsHost()).put("embed_status", embed)).toString();
        }
        // /visitor/v2/{screen}/conversations: a new conversation; ack_key is the SDK's conversation id
        if (segments.length == 5 && "conversations".equals(segments[4]) && "POST".equals(call.method)) {
            JSONObject sent = new JSONObject(call.body);
            Conversation conversation = conversation(sent.optString("ack_key", String.valueOf(ids.incrementAndGet())));
            conversation.chatId = "c" + ids.incrementAndGet();
            JSONObject visitor = sent.optJSONObject("visitor");
            conversation.visitorId = visitor == null ? null : visitor.optString("id", null);
            conversation.visitorName = visitor == null ? null : visitor.optString("name", null);
            if (sent.has("question")) {
                conversation.messages.add(new JSONObject().put("sender", conversation.visitorId == null ? "" : conversation.visitorId)
                        .put("msg", sent.optString("question")).put("msgid", sent.optString("client_message_id", String.valueOf(ids.incrementAndGet())))
                        .put("time", System.currentTimeMillis()));
            }
            body = new JSONObject().put("data", new JSONObject().put("id", "r" + conversation.chatId).put("chat_id", conversation.chatId)
                    .put("conversation_id", conversation.id)).toString();
        }
        // /visitor/v2/{screen}/articles/search?query=: the published articles whose title holds the query
        if (segments.length == 6 && "articles".equals(segments[4]) && "search".equals(segments[5])) {
            JSONArray found = new JSONArray();
            String query = call.query.getOrDefault("query", "").toLowerCase();
            for (JSONObject article : articles) {
                if (article.optString("title").toLowerCase().contains(query)) {
                    found.put(article);
                }
            }
            body = found.toString();
        }
        // /visitor/v2/{visitor}/articles/{id}/vote: {"action": "liked"|"disliked"} counted in the article's "liked"/"disliked"
        // (the counts the articles carry); the answer names the article and the vote's type (3 a like, 4 a dislike, 2 other)
        if (segments.length == 7 && "articles".equals(segments[4]) && "vote".equals(segments[6]) && "POST".equals(call.method)) {
            String action = new JSONObject(call.body).optString("action");
            for (JSONObject article : articles) {
                if (segments[5].equals(article.optString("id"))) {
                    article.put(action, article.optInt(action) + 1);
                    body = new JSONObject().put("id", new JSONArray().put(article.optString("id")))
                            .put("type", new JSONArray().put("liked".equals(action) ? 3 : "disliked".equals(action) ? 4 : 2)).toString();
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + (status == 204 ? " No Content" : status == 404 ? " Not Found" : " OK") + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    static String field(Map<String, byte[]> form, String name) {
        return new String(form.getOrDefault(name, new byte[0]), StandardCharsets.UTF_8);
    }

    /** A multipart/form-data body's parts by name; a file part's name is also kept under "{name}.name". */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> form = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if (name != null) {
                // the part's content ends with the line break before the next delimiter
                form.put(name, java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    form.put(name + ".name", fileName.getBytes(StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
        return form;
    }

    static String attribute(String headers, String name) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** The conversation of that id, or whose server id ({@code data.id}, "r" + chat id) it is; a new one if none. */
    public Conversation conversation(String id) {
        synchronized (conversations) {
            for (Conversation conversation : conversations.values()) {
                if (id.equals("r" + conversation.chatId)) {
                    return conversation;
                }
            }
            return conversations.computeIfAbsent(id, Conversation::new);
        }
    }

    // ---- realtime channel ----

    final class Visitor {
        final Socket socket;
        final OutputStream out;
        final Map<String, String> params;

        Visitor(Socket socket, Map<String, String> params) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.params = params;
        }

        synchronized void send(String text) throws IOException {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x81);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length <= 65535) {
                frame.write(126);
                frame.write(payload.length >>> 8);
                frame.write(payload.length & 0xff);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >>> shift) & 0xff);
                }
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    void channel(Socket socket, Map<String, String> headers, Map<String, String> query) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.flush();
        Visitor visitor = new Visitor(socket, query);
        visitors.add(visitor);
        String sid = query.containsKey("sid") ? query.get("sid") : "s" + ids.incrementAndGet();
        JSONObject login = new JSONObject().put("sid", sid).put("xa", "x" + sid).put("t", String.valueOf(System.currentTimeMillis()))
                .put("zuid", query.getOrDefault("uname", "")).put("accesskey", query.getOrDefault("key", "")).put("screenname", screenName);
        visitor.send(new JSONArray().put(new JSONObject().put("mtype", 0).put("msg", login)).toString());
        visitor.send(new JSONArray().put(new JSONObject().put("mtype", -3).put("msg", new JSONObject())).toString());
        InputStream in = socket.getInputStream();
        try {
            while (true) {
                int first = in.read();
                if (first == -1) {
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
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) length);
                if (mask != null) {
                    for (int i = 0; i < data.length; i++) {
                        data[i] ^= mask[i % 4];
                    }
                }
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    break;
                }
                if (opcode != 1) {
                    continue;
                }
                String text = new String(data, StandardCharsets.UTF_8);
                received.add(text);
                if ("-".equals(text)) {
                    pings.incrementAndGet();
                } else if (text.startsWith("{")) {
                    JSONObject packet = new JSONObject(text);
                    if (packet.has("s")) {
                        acknowledged.add(packet.getInt("s"));
                    }
                }
            }
        } finally {
            visitors.remove(visitor);
            socket.close();
        }
    }

    /** Pushes one packet (mtype, msg) with the next sequence number to every connected visitor. */
    public int push(int mtype, JSONObject msg) throws Exception {
        int seq = sequence.incrementAndGet();
        String packet = new JSONArray().put(new JSONObject().put("seq", seq).put("mtype", mtype).put("msg", msg)).toString();
        for (Visitor visitor : visitors) {
            visitor.send(packet);
        }
        return seq;
    }

    public int connectedVisitors() {
        return visitors.size();
    }

    /** An agent takes the conversation. */
    public int pickup(String conversationId, String chatId, String agentId, String agentName) throws Exception {
        Conversation conversation = conversation(conversationId);
        conversation.chatId = chatId;
        conversation.attender = agentName;
        return push(2, new JSONObject().put("module", "pickupsupport").put("chid", chatId).put("rchid", "r" + chatId)
                .put("attender", agentId).put("attendername", agentName).put("visitorid", conversation.visitorId == null ? "" : conversation.visitorId));
    }

    /** The agent writes in the conversation; the message is stored and pushed (mtype 12). */
    public int agentMessage(String conversationId, String agentId, String agentName, String text) throws Exception {
        return agentMessage(conversationId, agentId, agentName, text, new JSONObject());
    }

    /** The same with the message's meta: a card names its message type there ({"type": 12} asks for a like). */
    public int agentMessage(String conversationId, String agentId, String agentName, String text, JSONObject meta) throws Exception {
        Conversation conversation = conversation(conversationId);
        JSONObject message = new JSONObject().put("sender", agentId).put("dname", agentName).put("msg", text)
                .put("msgid", String.valueOf(ids.incrementAndGet())).put("time", System.currentTimeMillis())
                .put("chid", conversation.chatId == null ? "" : conversation.chatId).put("mtype", 12).put("meta", meta);
        conversation.messages.add(message);
        return push(12, message);
    }

    /** The agent starts (104) or stops (105) typing. */
    public int typing(String chatId, boolean typing) throws Exception {
        return push(typing ? 104 : 105, new JSONObject().put("chid", chatId));
    }

    /** The agent ends the conversation. */
    public int endChat(String conversationId) throws Exception {
        Conversation conversation = conversation(conversationId);
        conversation.ended = true;
        return push(2, new JSONObject().put("module", "actendsession").put("chid", conversation.chatId == null ? "" : conversation.chatId));
    }

    public static void main(String[] args) throws Exception {
        VisitorChatServer server = args.length > 0 ? new VisitorChatServer(args[0]) : new VisitorChatServer();
        System.out.println("REST " + server.url() + "  channel wss://" + server.wmsHost() + "  trust store " + server.trustStore());
        Thread.currentThread().join();
    }
}
