package rating;

/** A chat's rating. */
public final class ChatRating {

    /** The visitor's verdict on the chat and the number the chat server takes for it. */
    public enum Score {
        POSITIVE(1),
        NEUTRAL(0),
        NEGATIVE(-1);

        private final int value;

        Score(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private ChatRating() {
    }
}
