/*
 * Runs one of two loops over a shared ChatTransport. Mode 0 hands queued messages to the listener:
 * type 1 starts the worker and type 2 passes received text. Other modes connect, handshake, start
 * the send loop, queue the start message, then read frames until a close or a failure.
 */
package app.imageaware;

import app.error.FrameException;
import app.frame.FrameReader;

import java.util.ArrayList;

/**
 * Mode 0 dispatches queued messages to the listener; any other mode opens the
 * connection and reads incoming frames into the message queue.
 */
@SuppressWarnings("ALL")
public final class WorkerThread extends Thread {
	public final ChatTransport owner;
	public final int mode;

	public WorkerThread(ChatTransport conn , int paramMode) {
		mode  = paramMode;
		owner = conn;
	}

	public final void handleMessage(Message2 msg) {
		// Listener failures are swallowed so that one bad message cannot stop the dispatch loop.
		if (msg == null) return;

		try {
			switch (msg.type) {
				case 1:

					try {
						owner.listener.startWorker();
					}
					catch (Exception e) {
						// ignored
					}

					break;
				case 2:
					try {

						String text = (String) msg.data.get("msg");

						owner.listener.handleMessage(text);

					}
					catch (Exception e) {
						// ignored
					}
					break;
			}
		}
		catch (Exception e) {
			// ignored
		}
	}

	@Override
	public void run() {
		switch(mode) {
			case 0:
				while (!owner.closed) {
					try {
						// take blocks, so closed is checked only after a message arrives.
						Message2 msg = owner.messageQueue.take();
						handleMessage(msg);
						msg.data = null;
					} catch (Exception e) {
						// ignored
					}
				}

				break;
			default:
				try {
					ChatTransport.connect(owner);
					ChatTransport.handshake(owner);

					// State codes set here: 1 open, -1 peer closed, -3 read failed, -2 exception.
					owner.state = 1;

					owner.heartbeatThread = new HeartbeatThread(owner , 0);
					owner.heartbeatThread.start();

					owner.messageQueue.put(new Message2(1));

					while (owner.closed == false) {
						FrameReader ws = new FrameReader(owner , 1);

						int message = ws.read();

						if (ws.isClosed()) {
							owner.state = -1;
							break;
						}

						if (message < 0) {
							owner.state = -3;
							break;
						}

						// Set before the zero check, so any successful read, even one with nothing
						// to pass on, holds off the sender's 45-second timeout.
						owner.lastReceivedTime = System.currentTimeMillis();

						if (message == 0) {
							continue;
						}

						// only text frames are passed on
						if (ws.opcode == 1) {
							Message2 pac = new Message2(2);
							String param = ws.getText();

							pac.data.put("msg" , param);

							owner.messageQueue.put(pac);
						}

						ws.payload = null;
					}
				} catch (FrameException e) {
					owner.state = -2;
				} catch (Exception e) {
					owner.state = -2;
				}

				// Runs after every exit from the read loop, including exceptions.
				ChatTransport.shutdown(owner);

				break;
		}
	}

	/**
	 * Dispatches everything queued so far on the calling thread rather than on the mode 0 thread.
	 */
	public final void drainMessages() {
		if (owner.messageQueue.size() > 0) {
			ArrayList<Message2> q = new ArrayList<Message2>();
			owner.messageQueue.drainTo(q);
			for (Message2 m : q)handleMessage(m);
		}
	}
}
