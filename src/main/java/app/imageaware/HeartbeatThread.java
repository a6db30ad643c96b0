/*
 * Runs one send loop per connection. Each pass waits up to 15 seconds for a queued frame and
 * writes it. When the queue is idle, it sends a "-" text frame at most every 15 seconds. The loop
 * stops after sending a close frame, on any failure, or once 45 seconds pass without received
 * data, and it then shuts the owner down. Mode 0 drives a ChatTransport with Frame2 objects; any
 * other mode drives a WebSocketConnection with WebSocketFrame objects, and the two branches match
 * step for step.
 */
package app.imageaware;

import app.error.FrameException;
import app.net.socket.WebSocketConnection;
import app.net.socket.WebSocketFrame;
import errors.WebSocketException;

import java.util.concurrent.TimeUnit;

/**
 * Sends queued frames and keep-alive pings, and ends the connection when
 * nothing has been received for too long.
 */
@SuppressWarnings("ALL")
public final class HeartbeatThread extends Thread {
	/**
	 * Starts at 0, so the first idle poll always sends a keep-alive.
	 */
	public long lastPing = 0;
	public final Object owner;
	/**
	 * Picks which owner type the casts assume; a mismatched owner throws ClassCastException at the
	 * loop condition, outside the try.
	 */
	public final int mode;

	public HeartbeatThread(Object conn , int paramMode) {
		mode  = paramMode;
		owner = conn;
	}

	@Override
	public void run() {
		switch(mode) {
			case 0:

				while (((ChatTransport)owner).closed == false) {
					try {
						// The 15-second timeout is also the tick on which the keep-alive and
						// receive-timeout checks run.
						Frame2 frame = ((ChatTransport)owner).frameQueue.poll(15 , TimeUnit.SECONDS);

						if (frame == null && !((ChatTransport)owner).isKeepAliveDisabled()) {
							if (System.currentTimeMillis() - lastPing > 15000) {
								lastPing = System.currentTimeMillis();
								// The keep-alive is an ordinary text frame (opcode 1) carrying
								// "-", not a protocol ping.
								frame = new Frame2((ChatTransport)owner , 0x01 , "-");
							}
						}

						if (frame != null) {
							((ChatTransport)owner).write(frame.getBytes());

							// Opcode 8 is a close frame; state -1 records a local close.
							if (frame.opcode == 8) {
								((ChatTransport)owner).state = -1;

								// give the close frame time to go out
								try {
									Thread.sleep(500);
								} catch (Exception e) {
									// ignored
								}
								break;
							}
						}

						// lastReceivedTime is set by the reader; with the last receipt at 0 ms, a
						// check at 46000 ms throws.
						if (System.currentTimeMillis() - ((ChatTransport)owner).lastReceivedTime > 45000) {
							// Thrown so the generic catch below sets state -2 and leaves the loop.
							throw new FrameException("Network Timedout");
						}
					} catch (InterruptedException e) {
						// interrupted while waiting: keep running
					} catch (Exception e) {
						((ChatTransport)owner).state = -2;
						break;
					}
				}

				// Reached on every exit from the loop: close sent, error, or closed flag set.
				ChatTransport.shutdown(((ChatTransport)owner));

				break;
			default:

				while (((WebSocketConnection)owner).closed == false) {

					try {
						WebSocketFrame frame =
								((WebSocketConnection)owner).frameQueue.poll(15 , TimeUnit.SECONDS);

						if (frame == null && !((WebSocketConnection)owner).isKeepAliveDisabled()) {
							if (System.currentTimeMillis() - lastPing > 15000) {
								lastPing = System.currentTimeMillis();
								frame = new WebSocketFrame((WebSocketConnection)owner , 0x01 , "-");
							}
						}

						if (frame != null) {
							((WebSocketConnection)owner).write(frame.toBytes());

							if (frame.opcode == 8) {
								((WebSocketConnection)owner).state = -1;

								// give the close frame time to go out
								try {
									Thread.sleep(500);
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;
							}
						}

						if (System.currentTimeMillis() - ((WebSocketConnection)owner).lastReceivedTime > 45000) {
							throw new WebSocketException("Network Timedout");
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();

						((WebSocketConnection)owner).state = -2;
						break;
					}
				}

				WebSocketConnection.shutdown(((WebSocketConnection)owner));

				break;
		}
	}
}
