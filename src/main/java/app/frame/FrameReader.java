package app.frame;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.error.FrameException;
import app.imageaware.ChatTransport;
import app.imageaware.Frame2;
import app.net.socket.WebSocketConnection;
import app.net.socket.WebSocketFrame;
import errors.WebSocketException;

/**
 * Reads one frame from a ChatTransport (mode 1) or a WebSocketConnection (mode 2). read() gives
 * the payload length, 0 for a control frame (a ping is answered with a pong) and -1 at the end of
 * the stream.
 */
public final class FrameReader {
    public final Object owner;
    public final int mode;
    public int opcode = -1;
    public byte[] payload;

    public FrameReader(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public int read() throws IOException, FrameException, WebSocketException {
        InputStream in = mode == 1 ? ((ChatTransport) owner).in : ((WebSocketConnection) owner).in;
        int first = in.read();
        if (first == -1) {
            return -1;
        }
        int second = in.read();
        if (second == -1) {
            return -1;
        }
        boolean compressed = (first & 0x40) != 0;
        opcode = first & 0x0f;
        boolean masked = (second & 0x80) != 0;
        long length = second & 0x7f;
        if (length == 126) {
            length = (readByte(in) << 8) | readByte(in);
        } else if (length == 127) {
            length = 0;
            for (int i = 0; i < 8; i++) {
                length = (length << 8) | readByte(in);
            }
        }
        byte[] mask = null;
        if (masked) {
            mask = new byte[4];
            readFully(in, mask);
        }
        byte[] data = new byte[(int) length];
        readFully(in, data);
        if (mask != null) {
            for (int i = 0; i < data.length; i++) {
                data[i] ^= mask[i % 4];
            }
        }
        if (opcode == 9) {
            String text = new String(data, StandardCharsets.UTF_8);
            if (mode == 1) {
                ((ChatTransport) owner).frameQueue.add(new Frame2((ChatTransport) owner, 0x0a, text));
            } else {
                ((WebSocketConnection) owner).frameQueue.add(new WebSocketFrame((WebSocketConnection) owner, 0x0a, text));
            }
            return 0;
        }
        if (opcode == 8 || opcode == 10) {
            return 0;
        }
        if (compressed) {
            data = mode == 1 ? ChatTransport.decompress((ChatTransport) owner, data) : WebSocketConnection.decompress((WebSocketConnection) owner, data);
        }
        payload = data;
        return payload.length;
    }

    static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new IOException("Stream ended inside a frame");
        }
        return b;
    }

    static void readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int count = in.read(buffer, offset, buffer.length - offset);
            if (count == -1) {
                throw new IOException("Stream ended inside a frame");
            }
            offset += count;
        }
    }

    public boolean isClosed() {
        return opcode == 8;
    }

    public boolean isCloseFrame() {
        return opcode == 8;
    }

    public String getText() {
        return new String(payload, StandardCharsets.UTF_8);
    }
}
