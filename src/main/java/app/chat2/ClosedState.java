/*
 * Holds one shared ClosedState instance of this field-less event.
 */
package app.chat2;

public final class ClosedState extends RatingViewEvent {
    public static final ClosedState INSTANCE = new ClosedState();
}
