/*
 * Binds an agent message chat item by looking up five child views under the given root and
 * wrapping them, with the root, in a ChatItemBinding. Each lookup runs only if the one before it
 * succeeded. The first missing view stops construction with a NullPointerException that names its
 * resource.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import databinding.ChatItemBinding;
import util.ViewUtils;

public final class AgentMessageViewHolder extends ChatItemViewHolder {
  public final View root;

  public final ChatItemBinding binding;

  public AgentMessageViewHolder(View root) {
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
          id = R.id.chatItemLoadingDots;
          ImageView loadingDots = (ImageView) ViewUtils.findView(id, root);
          if (loadingDots != null) {
            id = R.id.chatItemMessage;
            AppCompatTextView message = (AppCompatTextView) ViewUtils.findView(id, root);
            if (message != null) {
              // The root itself is cast to RelativeLayout, so a layout with a different root type
              // fails here with ClassCastException even when all five children exist.
              RelativeLayout rootLayout = (RelativeLayout) root;
              binding = new ChatItemBinding(authorAvatar, authorName, bubble, loadingDots, message, rootLayout);
              return;
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds that lookup's id. For example,
    // if the avatar is found but the author name is not, the message names chatItemAuthorName.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
