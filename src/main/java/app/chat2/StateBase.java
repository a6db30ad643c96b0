package app.chat2;

/** What the chat rating ends with (DualState), carried by Close. */
public abstract class StateBase {
}
