package app.chat2;

/** A one-off event of the chat rating (Close and its outcome) for the rating view to handle. */
public abstract class RatingViewEvent extends SimpleNameState {
}
