/*
 * Runs one side of a WebSocket connection, chosen by mode: a reader thread connects, does the
 * handshake, starts a heartbeat and turns incoming text frames into queued messages, while a mode
 * 0 thread takes those messages off the connection's shared queue and calls the listener. The two
 * work together only through connection.messageQueue, connection.state and connection.closed, and
 * both loops run until closed is set. The reader queues an open message (type 1) before reading
 * any frame, so the dispatcher reports onOpen ahead of every onMessage.
 */
package app.net.socket;

import app.imageaware.HeartbeatThread;

import errors.WebSocketException;

import app.frame.FrameReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConnectionThread extends Thread {
    public final WebSocketConnection connection;
    public final int mode;

    public ConnectionThread(WebSocketConnection connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    /**
     * Routes type 1 to onOpen and type 2 to onMessage with the text stored under "msg". Null
     * messages and other types are ignored, and any listener exception is printed so the calling
     * loop keeps running.
     */
    public void handleMessage(QueuedMessage queuedMessage) {
        if (queuedMessage == null) {
            return;
        }
        try {
            switch (queuedMessage.type) {
                case 1:
                    connection.listener.onOpen();
                    break;
                case 2:
                    connection.listener.onMessage((String) queuedMessage.payload.get("msg"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drains everything already queued in one step and dispatches it in queue order on the calling
     * thread. Returns at once when the queue is empty.
     */
    public void drainQueue() {
        if (connection.messageQueue.size() <= 0) {
            return;
        }
        ArrayList pendingMessages = new ArrayList();
        connection.messageQueue.drainTo(pendingMessages);
        for (Iterator qm = pendingMessages.iterator(); qm.hasNext(); ) {
            handleMessage((QueuedMessage) qm.next());
        }
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 0 dispatches queued messages; any other mode connects and reads frames.
            case 0:
                while (!connection.closed) {
                    try {
                        // take blocks until a message arrives; exceptions here, interruption
                        // included, are caught and the loop rechecks closed.
                        QueuedMessage msg = (QueuedMessage) connection.messageQueue.take();
                        handleMessage(msg);
                        // Drops the reference to the payload map once the message has been
                        // handled.
                        msg.payload = null;
                    } catch (Exception e) {
                    }
                }
                return;
            default:
                int msgSize;
                try {
                    WebSocketConnection.connect(connection);
                    WebSocketConnection.handshake(connection);
                    // State 1 is set only after connect and handshake both return. The end states
                    // written below are -1 for a close frame, -3 for a negative read size and -2
                    // for a caught exception.
                    connection.state = 1;
                    connection.heartbeatThread = new HeartbeatThread(connection, 1);
                    connection.heartbeatThread.start();
                    connection.messageQueue.put(new QueuedMessage(1));
                    while (!connection.closed) {
                        FrameReader frameReader = new FrameReader(connection, 2);
                        msgSize = frameReader.read();
                        if (frameReader.isCloseFrame()) {
                            connection.state = -1;
                            break;
                        } else if (msgSize < 0) {
                            connection.state = -3;
                            break;
                        } else {
                            // Every frame that is neither a close frame nor negative in size
                            // updates lastReceivedTime, empty ones included.
                            connection.lastReceivedTime = System.currentTimeMillis();
                            if (msgSize != 0) {
                                boolean isTextMessage = false;
                                switch (2) {
                                    case 1:
                                        if (frameReader.opcode == 1) {
                                            isTextMessage = true;
                                        }
                                        break;
                                    default:
                                        if (frameReader.opcode == 1) {
                                            isTextMessage = true;
                                            break;
                                        }
                                        break;
                                }
                                // Only opcode 1 frames are queued, as type 2 messages carrying the
                                // decoded text; other non-empty frames are dropped.
                                if (isTextMessage) {
                                    QueuedMessage msg2 = new QueuedMessage(2);
                                    msg2.payload.put("msg", frameReader.getText());
                                    connection.messageQueue.put(msg2);
                                }
                                switch (2) {
                                    case 1:
                                        frameReader.payload = null;
                                        break;
                                    default:
                                        frameReader.payload = null;
                                        break;
                                }
                            }
                        }
                    }
                } catch (WebSocketException e2) {
                    e2.printStackTrace();
                    connection.state = -2;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    connection.state = -2;
                }
                // Reached after the read loop ends by close frame, bad size, caught exception or
                // closed being set.
                WebSocketConnection.disconnect(connection);
        }
    }
}
