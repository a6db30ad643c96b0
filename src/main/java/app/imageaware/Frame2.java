/*
 * Builds one outgoing frame from text. The constructor stores the UTF-8 bytes and marks the frame
 * as masked. encode then lays out an RFC 6455 WebSocket header ahead of the masked payload: the
 * FIN and opcode byte, the length byte with its mask bit, any extended length, and the mask key.
 * getBytes runs encode once and caches the finished frame in payload.
 */
package app.imageaware;

import app.error.FrameException;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("ALL")
public final class Frame2 {
	public boolean masked = false;
	public final byte opcode;
	public byte[] payload;
	public final ChatTransport owner;
	public boolean encoded = false;

	public Frame2(ChatTransport conn , int opcodes , String plainText) throws FrameException {
		owner = conn;

		try {
			opcode = (byte)opcodes;

			// Every frame built here is masked, so encode always sets the length byte's 0x80 bit
			// and appends a 4-byte key.
			masked = true;

			// encoding
			payload = plainText.getBytes("UTF-8");
		} catch (Exception e) {
			throw new FrameException(
				com.applovin.impl.sdk.c.f_2.h(e, new StringBuilder("Unable to prepare write frame : ")));
		}
	}

	public final synchronized byte[] getBytes() throws FrameException {
		// encode overwrites payload with the whole frame, so a second run would wrap the framed
		// bytes again; the flag keeps the output fixed after the first call.
		if (encoded == false) {
			payload = encode();
		}

		encoded = true;

		return payload;
	}

	public final byte[] encode() throws FrameException {
		try {
			ByteArrayOutputStream bAOutS = new ByteArrayOutputStream(10 + payload.length);

			// Header
			if (owner.compressionEnabled) {
				// 0xc0 is FIN plus RSV1, which marks a compressed message; the payload is
				// compressed before its length is taken.
				bAOutS.write(0xc0 | opcode);
				payload = ChatTransport.compress(owner , payload);
			} else {
				bAOutS.write(0x80 | opcode);
			}

			int payloadSize = payload.length;

			// For a masked text frame with a 300-byte payload, the bytes are 0x81, then 0xFE
			// (0x80|126), then 0x01 0x2C, then 4 key bytes and 300 data bytes, 308 in all.
			if (payloadSize < 126) {
				bAOutS.write(((masked) ? (0x80 | payloadSize) : payloadSize));
			} else if (payloadSize <= 65535) {
				bAOutS.write(((masked) ? (0x80 | 126) : 126));
				bAOutS.write(new byte[]{(byte)(payloadSize >>> 8), (byte)(payloadSize & 0xff)});
			} else if (payloadSize > 65535) {
				bAOutS.write((masked) ? (0x80 | 127) : 127);
				// The length is written as 8 bytes, big-endian; because it comes from an int, the
				// top four bytes are always zero.
				bAOutS.write(new byte[]{(byte)((long)payloadSize >>> 56), (byte)((long)payloadSize >>> 48), (byte)((long)payloadSize >>> 40), (byte)((long)payloadSize >>> 32), (byte)(payloadSize >>> 24), (byte)(payloadSize >>> 16), (byte)(payloadSize >>> 8), (byte)payloadSize});
			}

			if (masked) {
				// Generate a mask - 4 bytes are always used
				byte[] maskKey = new byte[4];

				owner.random.nextBytes(maskKey);

				bAOutS.write(maskKey);

				// Masking the payload
				for (int i = 0; i < payload.length; i++) {
					// Each byte is XORed with key byte i mod 4, so masking is done in place on
					// payload.
					payload[i] ^= maskKey[i % 4];
				}
			}

			// payload
			bAOutS.write(payload);

			// From here on, payload holds the complete frame rather than the text bytes.
			payload = bAOutS.toByteArray();

		} catch (Exception e) {
			throw new FrameException(
				com.applovin.impl.sdk.c.f_2.h(e, new StringBuilder("Unable to prepare write frame : ")));
		}

		return payload;
	}
}
