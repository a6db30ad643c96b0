/*
 * Binds a customer message item that can show an image. It stores a click callback and a media
 * click callback, lazily resolves strings through Koin, and looks up the bubble, the customer
 * image and the status text. The results go into a RatingCalloutBinding whose primaryView and
 * secondaryView are read by CustomerBubbleBackgroundUpdater and CustomerImageClickListener.
 * Construction stops with a NullPointerException naming the first view that cannot be found.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvinia.beacon.ui.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import databinding.RatingCalloutBinding;
import beacon.ui.list.KoinResolver;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import util.ViewUtils;

public final class CustomerMessageViewHolder
        extends ChatItemViewHolder
implements KoinComponent {
  public static final int stable;

  public final View root;

  public final Function1 onClick;

  public final Function2 onMediaClick;

  public final Lazy strings;

  public final RatingCalloutBinding binding;

  static {
    stable = 0;
  }

  public CustomerMessageViewHolder(View root, Function1 onClick, Function2 onMediaClick) {
    super(root);
    this.root = root;
    this.onClick = onClick;
    this.onMediaClick = onMediaClick;
    // The resolver does not run here; it runs on the first read of strings.
    this.strings = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 25));
    // Holds the id of the view being looked up, so a missing view can be reported.
    int id = R.id.chatItemBubble;
    FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(id, root);
    if (frameLayout != null) {
      id = R.id.chatItemImageCustomer;
      ImageView imageView = (ImageView) ViewUtils.findView(id, root);
      if (imageView != null) {
        // The root is cast to ConstraintLayout before the status text lookup, so a root of another
        // type fails with ClassCastException rather than the missing-view exception.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        id = R.id.chatItemStatusText;
        TextView textView = (TextView) ViewUtils.findView(id, root);
        if (textView != null) {
          this.binding = new RatingCalloutBinding(rootLayout, (Object) frameLayout, (View) imageView, rootLayout, textView);
          return;
        }
      }
    }
    // id still holds the lookup that failed; for example, a missing image gives
    // chatItemImageCustomer in the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final org.koin.core.Koin getKoin() {
    return runtime.ChatUtils.koin();
  }
}
