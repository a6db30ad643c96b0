/*
 * Deferred action for chat rows, with the index choosing the work. Index 0 draws the author's
 * avatar or initials on an AgentImageChatItemViewHolder and makes it visible. Index 1 passes the
 * AttachmentUi to an AttachmentViewHolder's onRetry, and any other value passes a MessageUi to a
 * BubbleMessageViewHolder's onRetry.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;

import kotlin.jvm.internal.Lambda;

import model.ChatEventUi;
import model.AttachmentUi;
import model.MessageUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import views.ActivityUtils;

public final class AgentMessageBinder extends Lambda implements Function0 {
    public final ChatItemViewHolder owner;
    public final ChatEventUi message;
    public final int index;

    /**
     * The owner and message must have the types that the chosen branch casts to; a mismatch shows
     * up only when invoke runs, as a ClassCastException.
     */
    public AgentMessageBinder(ChatItemViewHolder chatItemViewHolder, ChatEventUi agentImageMessage, int i) {
        super(0);
        this.index = i;
        this.owner = chatItemViewHolder;
        this.message = agentImageMessage;
    }

    @Override
    public final Object invoke() {
        update();
        return Unit.INSTANCE;
    }

    public final void update() {
        switch (this.index) {
            case 0:
                AgentImageChatItemViewHolder agentImageChatItemViewHolder = (AgentImageChatItemViewHolder) this.owner;
                ChatEventUi agentMessage = (AttachmentUi) this.message;
                AvatarView avatarView = (AvatarView) agentImageChatItemViewHolder.binding.chatItemAuthorAvatar;
                // Rendering comes before showing, so the avatar becomes visible with its image or
                // initials already set.
                avatarView.renderAvatarOrInitials(agentMessage.author.getAvatar(), agentMessage.author.initials);
                AvatarView avatarView2 = (AvatarView) agentImageChatItemViewHolder.binding.chatItemAuthorAvatar;
                Intrinsics.checkNotNullExpressionValue(avatarView2, "binding.chatItemAuthorAvatar");
                ActivityUtils.show(avatarView2);
                break;
            case 1:
                ((AttachmentViewHolder) this.owner).onRetry.invoke((AttachmentUi) this.message);
                break;
            default:
                ((BubbleMessageViewHolder) this.owner).onRetry.invoke((MessageUi) this.message);
                break;
        }
    }
}
