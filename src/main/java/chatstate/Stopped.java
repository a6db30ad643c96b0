package chatstate;

import chat.helpbot.ChatState;

/** The chat's realtime connection is to stop (its data was reset). */
public final class Stopped extends ChatState {
    public static final Stopped INSTANCE = new Stopped();
}
