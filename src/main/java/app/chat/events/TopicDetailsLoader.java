package app.chat.events;

/** Marks the receivers of the chat's and the help center's page events. */
public interface TopicDetailsLoader {
}
