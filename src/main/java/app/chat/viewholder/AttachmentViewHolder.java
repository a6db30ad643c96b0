/*
 * Binds a chat item that shows an attachment. It stores retry and bubble-click callbacks, creates
 * its own click throttle and a lazily resolved strings dependency, then looks up the attachment
 * content, bubble and status text views. The attachment view is bound through
 * AttachmentBubbleContentBinding, and all parts are combined into a RatingCalloutBinding. Bubble
 * background updaters and click listeners in this package read that binding and the clickThrottle
 * field.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvinia.beacon.ui.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import app.dispatch4.ActionThrottle;
import databinding.AttachmentBubbleContentBinding;
import databinding.RatingCalloutBinding;
import beacon.ui.list.KoinResolver;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import util.ViewUtils;

public final class AttachmentViewHolder
        extends ChatItemViewHolder
implements KoinComponent {
  public final View root;

  public final Function1 onRetry;

  public final Function1 onBubbleClick;

  /**
   * Shared by every click listener built for this holder; MediaClickListener sends its non-zero
   * variant through it.
   */
  public final ActionThrottle clickThrottle;

  public final Lazy strings;

  public final RatingCalloutBinding binding;

  public AttachmentViewHolder(View root, Function1 onRetry, Function1 onBubbleClick) {
    super(root);
    ActionThrottle actionThrottle = new ActionThrottle();
    this.root = root;
    this.onRetry = onRetry;
    this.onBubbleClick = onBubbleClick;
    this.clickThrottle = actionThrottle;
    // Only sets up the lazy value. The KoinResolver runs on the first read of strings and, under
    // the synchronized mode, at most once even across threads.
    this.strings = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 24));
    // Holds the id of the view being looked up, so a missing view can be reported.
    int id = R.id.chatItemAttachment;
    View attachmentView = ViewUtils.findView(id, root);
    if (attachmentView != null) {
      AttachmentBubbleContentBinding attachmentBinding = AttachmentBubbleContentBinding.bind(attachmentView);
      id = R.id.chatItemBubble;
      FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(id, root);
      if (frameLayout != null) {
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        id = R.id.chatItemStatusText;
        TextView textView = (TextView) ViewUtils.findView(id, root);
        if (textView != null) {
          this.binding = new RatingCalloutBinding(rootLayout, attachmentBinding, frameLayout, rootLayout, textView);
          return;
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Koin lookups go through the container returned by ChatUtils.koin, so that container must be
   * available when strings is first read.
   */
  @Override
  public final org.koin.core.Koin getKoin() {
    return runtime.ChatUtils.koin();
  }
}
