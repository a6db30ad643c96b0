package rating;

/** Where the visitor is in rating a chat: not asked, choosing, writing feedback, or done. */
public enum RatingStatus {
    IDLE,
    RATING,
    ADDING_FEEDBACK_COLLAPSED,
    ADDING_FEEDBACK_EXPANDED,
    RATING_SKIPPED,
    RATING_SENT
}
