package chat.helpbot;

/** Where a chat session stands; ChatStateMachine moves it along. */
public abstract class ChatState {
}
