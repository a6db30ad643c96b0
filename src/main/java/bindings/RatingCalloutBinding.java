package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of an agent's file in the chat: avatar, bubble, the file's views (detail) and the spacing layout. */
public final class RatingCalloutBinding implements ViewBinding {
    public final View root;
    public final Object chatItemAuthorAvatar;
    public final Object chatItemBubble;
    public final Object detail;
    public final Object rootLayout;

    public RatingCalloutBinding(View root, Object chatItemAuthorAvatar, Object chatItemBubble, Object detail, Object rootLayout) {
        this.root = root;
        this.chatItemAuthorAvatar = chatItemAuthorAvatar;
        this.chatItemBubble = chatItemBubble;
        this.detail = detail;
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
