package app.net.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import app.error.FrameException;
import app.imageaware.ChatTransport;
import errors.WebSocketException;

/**
 * The messenger channel's WebSocket client: a reader ConnectionThread (mode 1) connects and
 * queues incoming text, a dispatcher ConnectionThread (mode 0) hands it to the listener, and the
 * HeartbeatThread (mode 1) writes queued frames and pings. State: 0 new, 1 open, -1 closed,
 * -2 failed, -3 ended by the server.
 */
public final class WebSocketConnection {
    public final URI uri;
    public final Map<String, String> headers;
    public final Listener listener;
    public final LinkedBlockingQueue<WebSocketFrame> frameQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<QueuedMessage> messageQueue = new LinkedBlockingQueue<>();
    public final SecureRandom random = new SecureRandom();
    public volatile boolean closed = false;
    public volatile int state = 0;
    public boolean compressionEnabled = false;
    public boolean keepAliveDisabled = false;
    public volatile long lastReceivedTime = System.currentTimeMillis();
    public Thread heartbeatThread;
    public Socket socket;
    public InputStream in;
    public OutputStream out;
    final Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    final Inflater inflater = new Inflater(true);

    /** What a WebSocketConnection reports to. */
    public interface Listener {
        void onOpen();

        void onMessage(String text);

        void onClose(int state);
    }

    public WebSocketConnection(String url, Map<String, String> headers, Listener listener) {
        this.uri = URI.create(url);
        this.headers = headers;
        this.listener = listener;
    }

    /** Starts the reader and the dispatcher. */
    public void open() {
        new ConnectionThread(this, 1).start();
        new ConnectionThread(this, 0).start();
    }

    public boolean isConnected() {
        return state == 1 && !closed;
    }

    public boolean isKeepAliveDisabled() {
        return keepAliveDisabled;
    }

    public void send(String text) throws WebSocketException {
        frameQueue.add(new WebSocketFrame(this, 0x01, text));
    }

    public void close() {
        try {
            frameQueue.add(new WebSocketFrame(this, 0x08, ""));
        } catch (WebSocketException e) {
            disconnect(this);
        }
    }

    public synchronized void write(byte[] bytes) throws IOException {
        out.write(bytes);
        out.flush();
    }

    public static void connect(WebSocketConnection connection) throws IOException {
        connection.socket = ChatTransport.open(connection.uri);
        connection.in = connection.socket.getInputStream();
        connection.out = connection.socket.getOutputStream();
    }

    public static void handshake(WebSocketConnection connection) throws IOException, WebSocketException {
        try {
            connection.compressionEnabled = ChatTransport.upgrade(connection.uri, connection.headers, connection.random, connection.in, connection.out);
        } catch (FrameException e) {
            throw new WebSocketException(e.getMessage());
        }
    }

    public static byte[] compress(WebSocketConnection connection, byte[] data) {
        return ChatTransport.deflate(connection.deflater, data);
    }

    public static byte[] decompress(WebSocketConnection connection, byte[] data) throws FrameException {
        return ChatTransport.inflate(connection.inflater, data);
    }

    /** Closes the socket once and tells the listener. */
    public static void disconnect(WebSocketConnection connection) {
        synchronized (connection) {
            if (connection.closed) {
                return;
            }
            connection.closed = true;
        }
        try {
            if (connection.socket != null) {
                connection.socket.close();
            }
        } catch (IOException ignored) {
        }
        connection.messageQueue.add(new QueuedMessage(-1));
        connection.frameQueue.clear();
        connection.listener.onClose(connection.state);
    }

    public static void shutdown(WebSocketConnection connection) {
        disconnect(connection);
    }
}
