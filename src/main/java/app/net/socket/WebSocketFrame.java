/*
 * Builds one outgoing WebSocket frame from a string. The constructor stores the opcode and the
 * UTF-8 bytes, and toBytes turns them into the wire format on its first call. Frames built here
 * are always masked, and the payload is compressed first when the connection has compression
 * enabled.
 */
package app.net.socket;

import com.applovin.impl.sdk.c.f_2;

import errors.WebSocketException;

import java.io.ByteArrayOutputStream;

public final class WebSocketFrame {
    public final byte opcode;
    public final WebSocketConnection connection;
    public byte[] payload;
    public boolean prepared;
    public boolean masked;

    public WebSocketFrame(WebSocketConnection connection, int opcode, String payload) throws WebSocketException {
        this.connection = connection;
        this.prepared = false;
        this.masked = false;
        byte opc = (byte) opcode;
        try {
            this.opcode = opc;
            this.masked = true;
            this.payload = payload.getBytes("UTF-8");
        } catch (Exception e) {
            throw new WebSocketException(f_2.h(e, new StringBuilder("Unable to prepare write frame : ")));
        }
    }

    /**
     * Builds the frame once and caches it. buildFrame replaces payload with the framed bytes, so
     * building again would wrap an already framed buffer, and synchronized keeps two callers from
     * both building.
     */
    public synchronized byte[] toBytes() throws WebSocketException {
        if (!prepared) {
            payload = buildFrame();
        }
        prepared = true;
        return payload;
    }


    public byte[] buildFrame() throws WebSocketException {
        try {
            ByteArrayOutputStream frame = new ByteArrayOutputStream(10 + payload.length);
            byte finOpc;
            boolean compressed = connection.compressionEnabled;
            if (compressed) {
                // FIN plus RSV1 marks a compressed message
                finOpc = (byte) (opcode | 192);
                payload = WebSocketConnection.compress(connection, payload);
            } else {
                finOpc = (byte) (opcode | 128);
            }
            frame.write(finOpc);
            // Length is taken after compression, so the header gives the number of bytes actually
            // sent. Lengths under 126 fit in the second byte together with mask bit 128, lengths
            // up to 65535 use marker 126 plus two bytes, and larger lengths use 127 plus eight
            // bytes.
            int lenOpt = payload.length;
            if (lenOpt < 126) {
                byte size = (byte) lenOpt;
                if (masked) {
                    size = (byte) (size | 128);
                }
                frame.write(size);
            } else {
                if (lenOpt <= 65535) {
                    byte size2 = (byte) (!masked ? 126 : 254);
                    frame.write(size2);
                    // For example, a masked 300-byte payload writes 254, then 1 and 44, since 300
                    // is 1 times 256 plus 44.
                    frame.write(new byte[]{(byte) (lenOpt >>> 8), (byte) (lenOpt & 255)});
                } else if (lenOpt > 65535) {
                    byte size3 = (byte) (!masked ? 127 : 255);
                    frame.write(size3);
                    // 64-bit big-endian payload length
                    frame.write(new byte[]{(byte) ((long) lenOpt >>> 56), (byte) ((long) lenOpt >>> 48), (byte) ((long) lenOpt >>> 40), (byte) ((long) lenOpt >>> 32), (byte) (lenOpt >>> 24), (byte) (lenOpt >>> 16), (byte) (lenOpt >>> 8), (byte) lenOpt});
                }
            }
            if (masked) {
                byte[] mask = new byte[4];
                // The four mask bytes come from the connection's random source and are written
                // before the payload, which is then XORed in place, byte i with mask[i % 4].
                this.connection.random.nextBytes(mask);
                frame.write(mask);
                for (int i = 0; i < payload.length; i++) {
                    byte[] bArr = payload;
                    bArr[i] = (byte) (bArr[i] ^ mask[i % 4]);
                }
            }
            frame.write(payload);
            payload = frame.toByteArray();
            return payload;
        } catch (Exception e) {
            throw new WebSocketException(f_2.h(e, new StringBuilder("Unable to prepare write frame : ")));
        }
    }
}
