/*
 * Handles clicks on an attachment holder's media for one ChatEventUi, in a way chosen by a fixed
 * variant. Variant 0 calls the owner's onBubbleClick with the media at once. Any other variant
 * builds an AgentMessageBinder action and hands it to the owner's shared clickThrottle, so whether
 * and when it runs depends on that throttle.
 */
package app.chat.viewholder;

import android.view.View;

import model.ChatEventUi;

public final class MediaClickListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int variant;
  public final AttachmentViewHolder owner;
  public final ChatEventUi media;

  @Override
  public final void onClick(View view) {
    int variant = this.variant;
    ChatEventUi media = this.media;
    AttachmentViewHolder owner = this.owner;
    switch (variant) {
      case 0:
        {
          // Both branches reject a null owner or media before any callback runs.
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "$mediaUi");
          owner.onBubbleClick.invoke(media);
          return;
        }
      default:
        {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "$mediaUi");
          // Argument 1 selects which action AgentMessageBinder performs for this media.
          AgentMessageBinder action = new AgentMessageBinder(owner, media, 1);
          owner.clickThrottle.runIfIntervalElapsed(action);
          return;
        }
    }
  }

  public MediaClickListener(AttachmentViewHolder owner, ChatEventUi media, int variant) {
    this.variant = variant;
    this.owner = owner;
    this.media = media;
  }
}
