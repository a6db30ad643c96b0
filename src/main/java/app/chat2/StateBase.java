package app.chat2;

/** What a finished rating flow hands on to the chat screen (DualState's two outcomes). */
public abstract class StateBase {
}
