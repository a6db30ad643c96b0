/*
 * Binds a plain text message bubble. It looks up the bubble frame, message text and status text,
 * combines them with the root into a RatingCalloutBinding, and keeps a retry callback. Its strings
 * dependency is resolved lazily through Koin from ChatUtils.koin. It owns a click throttle built
 * with 1000L, whereas the attachment holder uses the throttle's no-argument constructor. A missing
 * view stops construction with a NullPointerException naming that view.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvinia.beacon.ui.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import app.dispatch4.ActionThrottle;
import databinding.RatingCalloutBinding;
import beacon.ui.list.KoinResolver;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import util.ViewUtils;

public final class BubbleMessageViewHolder
        extends ChatItemViewHolder
implements KoinComponent {
  public static final int stable;

  public final View root;

  public final Function1 onRetry;

  public final RatingCalloutBinding binding;

  public final Lazy strings;

  public final ActionThrottle clickThrottle;

  static {
    stable = 0;
  }

  public BubbleMessageViewHolder(View root, Function1 onRetry) {
    super(root);
    this.root = root;
    this.onRetry = onRetry;
    // Holds the id of the view being looked up, so a missing view can be reported.
    int id = R.id.chatItemBubble;
    FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(id, root);
    if (frameLayout != null) {
      id = R.id.chatItemMessage;
      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewUtils.findView(id, root);
      if (appCompatTextView != null) {
        // The root is cast to ConstraintLayout before the status text lookup, so a root of another
        // type fails with ClassCastException first.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        id = R.id.chatItemStatusText;
        TextView textView = (TextView) ViewUtils.findView(id, root);
        if (textView != null) {
          this.binding = new RatingCalloutBinding(rootLayout, (Object) frameLayout, (View) appCompatTextView, rootLayout, textView);
          // Unlike the other holders, strings and clickThrottle are assigned only after
          // every lookup succeeds. Both are final, so each must be set on this path before the
          // return.
          this.strings = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 26));
          this.clickThrottle = new ActionThrottle(1000L);
          return;
        }
      }
    }
    // id holds the last id tried, so if the bubble and message are found but the status text is
    // not, the message names chatItemStatusText.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final org.koin.core.Koin getKoin() {
    return runtime.ChatUtils.koin();
  }
}
