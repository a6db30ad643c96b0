/*
 * Handles clicks on a customer message item for one bound event, in one of two ways chosen by a
 * fixed variant. Variant 0 sends the event's media and the customer image view to the owner's
 * onMediaClick, so the receiver gets the tapped view. Any other variant passes the whole event to
 * onClick.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import model.ChatEventUi;

public final class CustomerImageClickListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int variant;
  public final CustomerMessageViewHolder owner;
  public final ChatEventUi event;

  @Override
  public final void onClick(View view) {
    int variant = this.variant;
    ChatEventUi event = this.event;
    CustomerMessageViewHolder owner = this.owner;
    switch (variant) {
      case 0:
        {
          // Both branches reject a null owner or event before using them.
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
          ImageView image = (ImageView) owner.binding.secondaryView;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(image, "binding.chatItemImageCustomer");
          owner.onMediaClick.invoke(event.getMedia(), image);
          return;
        }
      default:
        {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
          owner.onClick.invoke(event);
          return;
        }
    }
  }

  public CustomerImageClickListener(CustomerMessageViewHolder owner, ChatEventUi event, int variant) {
    this.variant = variant;
    this.owner = owner;
    this.event = event;
  }
}
