package app.util2;

import com.google.firebase.inappmessaging.model.MessageType;

/** A message that is only an image, tapped for its action. */
public final class ImageOnlyContent extends TransitionListener {
    public final NamedBitmap image;
    public final ActionLink action;

    public ImageOnlyContent(Metadata metadata, NamedBitmap image, ActionLink action) {
        super(MessageType.IMAGE_ONLY, metadata);
        this.image = image;
        this.action = action;
    }

    @Override
    public NamedBitmap getImage() {
        return image;
    }
}
