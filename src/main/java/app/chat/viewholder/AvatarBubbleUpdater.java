/*
 * Deferred action on an AgentChatItemViewHolder for one AttachmentUi, chosen by index. Index 0
 * forwards the item to the holder's onClick callback. Index 1 hides the avatar and sets the middle
 * or normal bubble background from isMiddle. Any other index sets the initial background and draws
 * and shows the author's avatar or initials. invoke runs update and returns Unit.
 */
package app.chat.viewholder;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import bindings.RatingCalloutBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import kotlin.jvm.internal.Lambda;

import model.AttachmentUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import views.ActivityUtils;

public final class AvatarBubbleUpdater extends Lambda implements Function0 {
    public final AgentChatItemViewHolder owner;
    public final AttachmentUi item;
    public final int index;

    /**
     * The index is fixed at construction, so each instance always performs the same one of the
     * three actions.
     */
    public AvatarBubbleUpdater(AgentChatItemViewHolder agentChatItemViewHolder, AttachmentUi agentMessage, int i) {
        super(0);
        this.index = i;
        this.owner = agentChatItemViewHolder;
        this.item = agentMessage;
    }

    public final void update() {
        int i = this.index;
        AttachmentUi agentMessage = this.item;
        AgentChatItemViewHolder agentChatItemViewHolder = this.owner;
        switch (i) {
            case 0:
                // What the click does is decided entirely by the callback passed to the holder's
                // constructor.
                agentChatItemViewHolder.onClick.invoke(agentMessage);
                break;
            // Example: isMiddle true gives the middle background and false gives the normal one;
            // the avatar is hidden in both cases.
            case 1:
                boolean z = agentMessage.isMiddle;
                RatingCalloutBinding ratingCalloutBinding = agentChatItemViewHolder.binding;
                AvatarView avatarView = (AvatarView) ratingCalloutBinding.chatItemAuthorAvatar;
                Intrinsics.checkNotNullExpressionValue(avatarView, "binding.chatItemAuthorAvatar");
                ActivityUtils.hide(avatarView);
                FrameLayout frameLayout = (FrameLayout) ratingCalloutBinding.chatItemBubble;
                RelativeLayout relativeLayout = (RelativeLayout) ratingCalloutBinding.rootLayout;
                if (z) {
                    frameLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.hs_beacon_agent_chat_middle_bubble_bg));
                    break;
                } else {
                    frameLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
                    break;
                }
            // The initial background here ignores isMiddle, unlike AgentNameBubbleUpdater, which
            // uses the initial background only when isMiddle is set.
            default:
                ((FrameLayout) agentChatItemViewHolder.binding.chatItemBubble).setBackground(ContextCompat.getDrawable(((RelativeLayout) agentChatItemViewHolder.binding.rootLayout).getContext(), R.drawable.hs_beacon_agent_chat_initial_bubble_bg));
                AvatarView avatarView2 = (AvatarView) agentChatItemViewHolder.binding.chatItemAuthorAvatar;
                // Drawn before being shown, so the avatar appears with its content already in
                // place.
                avatarView2.renderAvatarOrInitials(agentMessage.author.getAvatar(), agentMessage.author.initials);
                AvatarView avatarView3 = (AvatarView) agentChatItemViewHolder.binding.chatItemAuthorAvatar;
                Intrinsics.checkNotNullExpressionValue(avatarView3, "binding.chatItemAuthorAvatar");
                ActivityUtils.show(avatarView3);
                break;
        }
    }

    @Override
    public final Object invoke() {
        update();
        return Unit.INSTANCE;
    }
}
