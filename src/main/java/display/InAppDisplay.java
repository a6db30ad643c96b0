package display;

/**
 * The in-app message display: the message on screen and the callbacks told of its impression.
 */
public final class InAppDisplay {
    public final Shown current = new Shown();

    /** What is on screen; both stay null while nothing is shown. */
    public static final class Shown {
        public Message message;
        public Object callbacks;
    }

    public static final class Message {
        public final Metadata metadata;

        public Message(Metadata metadata) {
            this.metadata = metadata;
        }
    }

    public static final class Metadata {
        public final String campaignId;

        public Metadata(String campaignId) {
            this.campaignId = campaignId;
        }
    }
}
