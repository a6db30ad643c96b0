/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.chat.action;

public interface ChatEvent {
}
