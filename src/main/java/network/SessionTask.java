package network;

import chat.network.WaitTask;

/** Checks on the server how a bot's conversation stands, the same way as a visitor's wait (WaitTask). */
public final class SessionTask extends Thread {
    public String sessionId;

    @Override
    public final void run() {
        new WaitTask(sessionId, false).run();
    }
}
