package model;

/** Posted when the agent transfer failed and the help center's chat session has ended. */
public final class SessionEnded {
}
