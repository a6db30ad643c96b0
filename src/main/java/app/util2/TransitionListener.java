package app.util2;

import com.google.firebase.inappmessaging.model.MessageType;

/** An in-app message: its layout, its campaign and its image. */
public abstract class TransitionListener {
    /** The campaign a message belongs to. */
    public static final class Metadata {
        public final String campaignId;

        public Metadata(String campaignId) {
            this.campaignId = campaignId;
        }
    }

    public final MessageType messageType;
    public final Metadata metadata;

    protected TransitionListener(MessageType messageType, Metadata metadata) {
        this.messageType = messageType;
        this.metadata = metadata;
    }

    public abstract NamedBitmap getImage();
}
