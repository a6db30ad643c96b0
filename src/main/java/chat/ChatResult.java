/*
 * Abstract base with no members, extended by IdleState and ErrorState.
 */
package chat;

public abstract class ChatResult {
}
