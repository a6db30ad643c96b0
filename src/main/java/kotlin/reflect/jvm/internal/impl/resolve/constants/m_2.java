package kotlin.reflect.jvm.internal.impl.resolve.constants;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.chat.viewholder.AgentImageChatItemViewHolder;
import app.chat.viewholder.UnfurledBubbleViewHolder;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import databinding.ChatItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import views.ActivityUtils;

/**
 * The chat list's spacing callbacks that need only their holder. kind 19: an agent's image that
 * follows the same agent's item hides the avatar. kind 20: a link preview that starts an agent's
 * run gets the initial bubble and shows the avatar.
 */
public final class m_2 extends Lambda implements Function0 {
    public final Object holder;
    public final int kind;

    public m_2(Object holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 19) {
            ActivityUtils.hide((AvatarView) ((AgentImageChatItemViewHolder) holder).binding.chatItemAuthorAvatar);
        } else {
            ChatItemBinding binding = ((UnfurledBubbleViewHolder) holder).binding;
            binding.bubble.setBackground(ContextCompat.getDrawable(binding.rootContainer.getContext(), R.drawable.hs_beacon_agent_chat_initial_bubble_bg));
            ActivityUtils.show(binding.authorAvatar);
        }
        return Unit.INSTANCE;
    }
}
