package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of an agent's image in the chat: the image, and its downloading and failed states. */
public final class ConversationPreviewBinding implements ViewBinding {
    public final View root;
    public final Object chatItemAuthorAvatar;
    public final Object chatItemBubble;
    public final Object chatItemDownloadingContainer;
    public final Object chatItemDownloadingText;
    public final Object chatItemImageAgent;
    public final Object chatItemImageDownloadFailed;
    public final Object chatItemImageErrorContainer;
    public final Object rootLayout;
    public final Object chatItemTapToRetry;
    public final Object chatItemTapToRetryText;

    public ConversationPreviewBinding(View root, Object chatItemAuthorAvatar, Object chatItemBubble,
            Object chatItemDownloadingContainer, Object chatItemDownloadingText, Object chatItemImageAgent,
            Object chatItemImageDownloadFailed, Object chatItemImageErrorContainer, Object rootLayout,
            Object chatItemTapToRetry, Object chatItemTapToRetryText) {
        this.root = root;
        this.chatItemAuthorAvatar = chatItemAuthorAvatar;
        this.chatItemBubble = chatItemBubble;
        this.chatItemDownloadingContainer = chatItemDownloadingContainer;
        this.chatItemDownloadingText = chatItemDownloadingText;
        this.chatItemImageAgent = chatItemImageAgent;
        this.chatItemImageDownloadFailed = chatItemImageDownloadFailed;
        this.chatItemImageErrorContainer = chatItemImageErrorContainer;
        this.rootLayout = rootLayout;
        this.chatItemTapToRetry = chatItemTapToRetry;
        this.chatItemTapToRetryText = chatItemTapToRetryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
