/*
 * ChatResult with no fields, exposed as a shared INSTANCE.
 */
package chat;

public final class IdleState extends ChatResult {
    public static final IdleState INSTANCE = new IdleState();
}
