/*
 * Binds an unfurled link preview shown in an agent-style bubble. It finds the avatar, author name,
 * bubble, description and title views under a RelativeLayout root and stores them in a
 * ChatItemBinding. AgentMessageViewHolder uses the same binding type, and here the title and
 * description fill the slots where that holder puts the loading dots and message text.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import databinding.ChatItemBinding;
import util.ViewUtils;

public final class UnfurledBubbleViewHolder extends ChatItemViewHolder {
  public final View root;

  public final ChatItemBinding binding;

  public UnfurledBubbleViewHolder(View root) {
    super(root);
    this.root = root;
    // Holds the id of the view being looked up, so a missing view can be reported.
    int id = R.id.chatItemAuthorAvatar;
    AvatarView authorAvatar = (AvatarView) ViewUtils.findView(id, root);
    if (authorAvatar != null) {
      id = R.id.chatItemAuthorName;
      AppCompatTextView authorName = (AppCompatTextView) ViewUtils.findView(id, root);
      if (authorName != null) {
        id = R.id.chatItemBubble;
        FrameLayout bubble = (FrameLayout) ViewUtils.findView(id, root);
        if (bubble != null) {
          // The root is cast after the bubble lookup but before the description and title lookups,
          // so a root that is not a RelativeLayout fails with ClassCastException before those
          // views are checked.
          RelativeLayout rootLayout = (RelativeLayout) root;
          id = R.id.chatItemUnfurledDescription;
          AppCompatTextView description = (AppCompatTextView) ViewUtils.findView(id, root);
          if (description != null) {
            id = R.id.chatItemUnfurledTitle;
            AppCompatTextView title = (AppCompatTextView) ViewUtils.findView(id, root);
            if (title != null) {
              binding = new ChatItemBinding(authorAvatar, authorName, bubble, title, description, rootLayout);
              return;
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
