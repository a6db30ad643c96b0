package app.imageaware;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.SSLSocketFactory;

import app.error.FrameException;

/**
 * The live chat's WebSocket client over a plain (ws) or TLS (wss) socket. A reader WorkerThread
 * (mode 1) connects and queues incoming text, a dispatcher WorkerThread (mode 0) hands it to the
 * listener, and the HeartbeatThread writes queued frames and pings. State: 0 new, 1 open, -1
 * closed, -2 failed, -3 ended by the server.
 */
public final class ChatTransport {
    public final URI uri;
    public final Map<String, String> headers;
    /** Gets startWorker() when the connection is open and handleMessage(text) for each text frame. */
    public final Listener listener;
    public final LinkedBlockingQueue<Frame2> frameQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<Message2> messageQueue = new LinkedBlockingQueue<>();
    public final SecureRandom random = new SecureRandom();
    public volatile boolean closed = false;
    public volatile int state = 0;
    public boolean compressionEnabled = false;
    public boolean keepAliveDisabled = false;
    public volatile long lastReceivedTime = System.currentTimeMillis();
    public HeartbeatThread heartbeatThread;
    public Socket socket;
    public InputStream in;
    public OutputStream out;
    final Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    final Inflater inflater = new Inflater(true);

    /** What a ChatTransport reports to. */
    public interface Listener {
        void startWorker();

        void handleMessage(String text);

        void onClose(int state);
    }

    public ChatTransport(String url, Map<String, String> headers, Listener listener) {
        this.uri = URI.create(url);
        this.headers = headers;
        this.listener = listener;
    }

    /** Starts the reader and the dispatcher. */
    public void open() {
        new WorkerThread(this, 1).start();
        new WorkerThread(this, 0).start();
    }

    public boolean isConnected() {
        return state == 1 && !closed;
    }

    public boolean isKeepAliveDisabled() {
        return keepAliveDisabled;
    }

    /** Queues a text frame for the heartbeat thread to write. */
    public void send(String text) throws FrameException {
        frameQueue.add(new Frame2(this, 0x01, text));
    }

    public void close() {
        try {
            frameQueue.add(new Frame2(this, 0x08, ""));
        } catch (FrameException e) {
            shutdown(this);
        }
    }

    public synchronized void write(byte[] bytes) throws IOException {
        out.write(bytes);
        out.flush();
    }

    public static void connect(ChatTransport transport) throws IOException {
        transport.socket = open(transport.uri);
        transport.in = transport.socket.getInputStream();
        transport.out = transport.socket.getOutputStream();
    }

    /** The HTTP upgrade; offers permessage-deflate and turns it on when the server accepts. */
    public static void handshake(ChatTransport transport) throws IOException, FrameException {
        transport.compressionEnabled = upgrade(transport.uri, transport.headers, transport.random, transport.in, transport.out);
    }

    /** Writes the upgrade request and checks the answer; true when permessage-deflate was accepted. */
    public static boolean upgrade(URI uri, Map<String, String> headers, SecureRandom random, InputStream in, OutputStream out) throws IOException, FrameException {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        String key = Base64.getEncoder().encodeToString(nonce);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        StringBuilder request = new StringBuilder();
        request.append("GET ").append(path).append(" HTTP/1.1\r\n");
        request.append("Host: ").append(uri.getHost()).append(uri.getPort() != -1 ? ":" + uri.getPort() : "").append("\r\n");
        request.append("Upgrade: websocket\r\nConnection: Upgrade\r\n");
        request.append("Sec-WebSocket-Key: ").append(key).append("\r\n");
        request.append("Sec-WebSocket-Version: 13\r\n");
        request.append("Sec-WebSocket-Extensions: permessage-deflate; client_no_context_takeover; server_no_context_takeover\r\n");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        request.append("\r\n");
        out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        String status = readLine(in);
        if (status == null || !status.contains(" 101")) {
            throw new FrameException("Handshake failed: " + status);
        }
        String accept = null;
        boolean compression = false;
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Sec-WebSocket-Accept")) {
                accept = value;
            } else if (name.equalsIgnoreCase("Sec-WebSocket-Extensions") && value.contains("permessage-deflate")) {
                compression = true;
            }
        }
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            String expected = Base64.getEncoder().encodeToString(sha1.digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            if (!expected.equals(accept)) {
                throw new FrameException("Handshake failed: bad accept key");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new FrameException(e.getMessage());
        }
        return compression;
    }

    /** A plain or TLS socket to the url's host. */
    public static Socket open(URI uri) throws IOException {
        String host = uri.getHost();
        boolean secure = "wss".equalsIgnoreCase(uri.getScheme());
        int port = uri.getPort() != -1 ? uri.getPort() : secure ? 443 : 80;
        return secure ? SSLSocketFactory.getDefault().createSocket(host, port) : new Socket(host, port);
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    /** permessage-deflate: raw deflate, the final empty block's tail dropped. */
    public static byte[] compress(ChatTransport transport, byte[] data) {
        return deflate(transport.deflater, data);
    }

    public static byte[] deflate(Deflater deflater, byte[] data) {
        synchronized (deflater) {
            deflater.reset();
            deflater.setInput(data);
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH)) > 0) {
                result.write(buffer, 0, count);
            }
            byte[] bytes = result.toByteArray();
            int length = bytes.length >= 4 ? bytes.length - 4 : bytes.length;
            byte[] trimmed = new byte[length];
            System.arraycopy(bytes, 0, trimmed, 0, length);
            return trimmed;
        }
    }

    public static byte[] decompress(ChatTransport transport, byte[] data) throws FrameException {
        return inflate(transport.inflater, data);
    }

    public static byte[] inflate(Inflater inflater, byte[] data) throws FrameException {
        synchronized (inflater) {
            try {
                inflater.reset();
                byte[] input = new byte[data.length + 4];
                System.arraycopy(data, 0, input, 0, data.length);
                input[data.length + 2] = (byte) 0xff;
                input[data.length + 3] = (byte) 0xff;
                inflater.setInput(input);
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count;
                while ((count = inflater.inflate(buffer)) > 0) {
                    result.write(buffer, 0, count);
                }
                return result.toByteArray();
            } catch (java.util.zip.DataFormatException e) {
                throw new FrameException("Unable to inflate frame : " + e.getMessage());
            }
        }
    }

    /** Closes the socket once and tells the listener. */
    public static void shutdown(ChatTransport transport) {
        synchronized (transport) {
            if (transport.closed) {
                return;
            }
            transport.closed = true;
        }
        try {
            if (transport.socket != null) {
                transport.socket.close();
            }
        } catch (IOException ignored) {
        }
        transport.messageQueue.add(new Message2(-1));
        transport.frameQueue.clear();
        transport.listener.onClose(transport.state);
    }
}
