/*
 * Deferred restyling of an AgentMessageViewHolder's bubble for one MessageUi, with the index
 * choosing between two layouts. Index 0 collapses the author name, hides the avatar and picks the
 * middle bubble background when isMiddle is set, else the normal one. Any other index picks the
 * initial background when isMiddle is set, else the normal one, and then shows the avatar. invoke
 * runs update and returns Unit.
 */
package app.chat.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.ChatItemBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import kotlin.jvm.internal.Lambda;

import model.MessageUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import views.ActivityUtils;

public final class AgentNameBubbleUpdater extends Lambda implements Function0 {
    public final AgentMessageViewHolder owner;
    public final MessageUi item;
    public final int index;

    public AgentNameBubbleUpdater(AgentMessageViewHolder agentMessageViewHolder, MessageUi agentNameMessage, int i) {
        super(0);
        this.index = i;
        this.owner = agentMessageViewHolder;
        this.item = agentNameMessage;
    }

    public final void update() {
        int i = this.index;
        // Starts true and is cleared in the default branch when isMiddle is false, so there it
        // ends up equal to isMiddle; case 0 reads isMiddle directly instead.
        boolean z = true;
        MessageUi agentNameMessage = this.item;
        AgentMessageViewHolder agentMessageViewHolder = this.owner;
        switch (i) {
            case 0:
                boolean z2 = agentNameMessage.isMiddle;
                ChatItemBinding agentNameBinding = agentMessageViewHolder.binding;
                AppCompatTextView appCompatTextView = agentNameBinding.authorName;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.authorName");
                // The name goes through collapse while the avatar below goes through hide, two
                // different ActivityUtils calls.
                ActivityUtils.collapse(appCompatTextView);
                AvatarView avatarView = agentNameBinding.authorAvatar;
                Intrinsics.checkNotNullExpressionValue(avatarView, "binding.authorAvatar");
                ActivityUtils.hide(avatarView);
                View view = agentNameBinding.rootContainer;
                // Example: a MessageUi with isMiddle true gets the middle background here, but the
                // initial background under any other index.
                if (z2) {
                    agentNameBinding.bubble.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.hs_beacon_agent_chat_middle_bubble_bg));
                } else {
                    agentNameBinding.bubble.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
                }
                break;
            default:
                if (!agentNameMessage.isMiddle) {
                    z = false;
                }
                ChatItemBinding agentNameBinding2 = agentMessageViewHolder.binding;
                // Unlike case 0, the background is set before the avatar's visibility changes.
                if (z) {
                    agentNameBinding2.bubble.setBackground(ContextCompat.getDrawable(agentNameBinding2.rootContainer.getContext(), R.drawable.hs_beacon_agent_chat_initial_bubble_bg));
                } else {
                    agentNameBinding2.bubble.setBackground(ContextCompat.getDrawable(agentNameBinding2.rootContainer.getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
                }
                AvatarView avatarView2 = agentNameBinding2.authorAvatar;
                Intrinsics.checkNotNullExpressionValue(avatarView2, "binding.authorAvatar");
                ActivityUtils.show(avatarView2);
                break;
        }
    }

    @Override
    public final Object invoke() {
        update();
        return Unit.INSTANCE;
    }
}
