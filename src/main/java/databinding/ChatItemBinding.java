package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;

/**
 * Binding of an agent's chat item: avatar, name, bubble, the bubble's content (typing dots or a
 * link's title), its text, and the spacing layout.
 */
public final class ChatItemBinding implements ViewBinding {
    public final AvatarView authorAvatar;
    public final AppCompatTextView authorName;
    public final FrameLayout bubble;
    public final View contentView;
    public final AppCompatTextView messageText;
    public final RelativeLayout rootContainer;

    public ChatItemBinding(AvatarView authorAvatar, AppCompatTextView authorName, FrameLayout bubble, View contentView,
            AppCompatTextView messageText, RelativeLayout rootContainer) {
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.bubble = bubble;
        this.contentView = contentView;
        this.messageText = messageText;
        this.rootContainer = rootContainer;
    }

    @Override
    public View getRoot() {
        return rootContainer;
    }
}
