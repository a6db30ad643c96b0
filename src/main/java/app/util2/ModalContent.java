package app.util2;

import com.google.firebase.inappmessaging.model.MessageType;

/** A modal message: an image and one action button. */
public final class ModalContent extends TransitionListener {
    public final NamedBitmap image;
    public final ActionLink action;

    public ModalContent(Metadata metadata, NamedBitmap image, ActionLink action) {
        super(MessageType.MODAL, metadata);
        this.image = image;
        this.action = action;
    }

    @Override
    public NamedBitmap getImage() {
        return image;
    }
}
