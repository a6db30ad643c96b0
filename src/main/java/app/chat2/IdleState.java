/*
 * Holds one shared IdleState instance of this field-less event.
 */
package app.chat2;

public final class IdleState extends RatingViewEvent {
	public static final IdleState INSTANCE = new IdleState();
}
