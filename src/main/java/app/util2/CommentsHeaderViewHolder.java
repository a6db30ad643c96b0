package app.util2;

import com.google.firebase.inappmessaging.model.MessageType;

/** A card message: a portrait and a landscape image and two actions. */
public final class CommentsHeaderViewHolder extends TransitionListener {
    public final NamedBitmap portraitImage;
    public final NamedBitmap landscapeImage;
    public final ActionLink primaryAction;
    public final ActionLink secondaryAction;

    public CommentsHeaderViewHolder(Metadata metadata, NamedBitmap portraitImage, NamedBitmap landscapeImage, ActionLink primaryAction, ActionLink secondaryAction) {
        super(MessageType.CARD, metadata);
        this.portraitImage = portraitImage;
        this.landscapeImage = landscapeImage;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public NamedBitmap getImage() {
        return portraitImage;
    }
}
