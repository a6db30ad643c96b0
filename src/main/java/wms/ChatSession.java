package wms;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.imageaware.ChatTransport;
import callback.MessageCallback;
import markdown.MarkdownFormatter;
import request.TranscriptCallback;
import response.ApiResponse;
import store.FormatEntry;

/**
 * The visitor's session on the chat server: a ChatTransport to ".../pconnect" (the login), whose
 * packets are acknowledged ({"s": seq}) and handed to handler on the executor, and requests to the
 * same server over HTTP.
 */
public class ChatSession implements ChatTransport.Listener {
    public ChatTransport transport;
    public MessageCallback handler;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public long timeout;
    /** The ws(s) url of the last connect, without its query. */
    public String url;
    public Map<String, String> headers = new HashMap<>();
    public Hashtable<String, String> params = new Hashtable<>();

    /** Connects with the visitor's parameters: every entry of params, its key and label. */
    public void send(String url, FormatEntry params, HashMap headers) {
        this.url = url;
        this.headers = headers;
        Hashtable<String, String> query = new Hashtable<>(params.table);
        if (params.key != null) {
            query.put("key", params.key);
        }
        if (params.label != null) {
            query.put("uname", params.label);
        }
        if (params.name != null) {
            query.put("info", params.name);
        }
        this.params = query;
        open(query);
    }

    /** Connects again to the session sid with its access token. */
    public void reconnect(String sid, String accessToken) {
        Hashtable<String, String> query = new Hashtable<>(params);
        if (sid != null) {
            query.put("sid", sid);
        }
        if (accessToken != null) {
            query.put("xa", accessToken);
        }
        open(query);
    }

    void open(Hashtable<String, String> query) {
        if (transport != null && !transport.closed) {
            ChatTransport.shutdown(transport);
        }
        transport = new ChatTransport(url + "?" + encode(query), headers, this);
        transport.open();
    }

    static String encode(Map<?, ?> query) {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<?, ?> entry : query.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException ignored) {
        }
        return result.toString();
    }

    @Override
    public void startWorker() {
        if (handler != null) {
            executor.submit(handler::onConnected);
        }
    }

    /** text is a JSON list of packets. */
    @Override
    public void handleMessage(String text) {
        Object parsed = MarkdownFormatter.parse(text);
        if (!(parsed instanceof ArrayList)) {
            return;
        }
        for (Object item : (ArrayList) parsed) {
            if (!(item instanceof Hashtable)) {
                continue;
            }
            Hashtable packet = (Hashtable) item;
            if (packet.containsKey("seq")) {
                Hashtable ack = new Hashtable();
                ack.put("s", String.valueOf(packet.get("seq")));
                try {
                    transport.send(MarkdownFormatter.serialize(ack));
                } catch (Exception ignored) {
                }
            }
            if (handler != null) {
                executor.submit(() -> handler.handleMessage(packet));
            }
        }
    }

    @Override
    public void onClose(int state) {
        if (handler != null) {
            executor.submit(handler::onDisconnected);
        }
    }

    /** Sends request over HTTP to this session's server; the listener hears the answer on the main thread. */
    public void execute(ChatRequest request) {
        ApiResponse response = null;
        try {
            String base = url.replaceFirst("^ws", "http");
            base = base.substring(0, base.indexOf('/', base.indexOf("//") + 2) < 0 ? base.length() : base.indexOf('/', base.indexOf("//") + 2));
            String query = request.params == null ? "" : encode(request.params);
            boolean get = "GET".equalsIgnoreCase(request.method);
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + request.path + (get && !query.isEmpty() ? "?" + query : "")).openConnection();
            connection.setRequestMethod(get ? "GET" : "POST");
            connection.setConnectTimeout((int) (timeout > 0 ? timeout : 60000L));
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(query.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, count);
                }
            }
            if (code < 400) {
                response = new ApiResponse(code, MarkdownFormatter.parse(body.toString("UTF-8")));
            }
        } catch (Exception ignored) {
        }
        if (request.listener instanceof TranscriptCallback) {
            TranscriptCallback listener = (TranscriptCallback) request.listener;
            ApiResponse answer = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (answer != null) {
                    listener.onResponse(answer, true);
                    listener.onComplete();
                } else {
                    listener.onFailure();
                }
            });
        }
    }
}
