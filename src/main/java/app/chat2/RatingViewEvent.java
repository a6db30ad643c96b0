package app.chat2;

/** A one-off event of the chat rating for the rating view to handle: Close with its outcome, the discard-changes question (ClosedState), a form in progress (IdleState). */
public abstract class RatingViewEvent extends SimpleNameState {
}
