package app.util2;

import com.google.firebase.inappmessaging.model.MessageType;

/** A banner message: an image and one action. */
public final class BannerContent extends TransitionListener {
    public final NamedBitmap image;
    public final ActionLink action;

    public BannerContent(Metadata metadata, NamedBitmap image, ActionLink action) {
        super(MessageType.BANNER, metadata);
        this.image = image;
        this.action = action;
    }

    @Override
    public NamedBitmap getImage() {
        return image;
    }
}
