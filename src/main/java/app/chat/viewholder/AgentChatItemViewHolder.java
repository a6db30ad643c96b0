/*
 * Binds one agent chat row: the constructor looks up the author avatar, the bubble frame and the
 * bubble content by id, wraps the content in an AttachmentBubbleContentBinding and stores them all
 * in a RatingCalloutBinding. The onClick callback receives the row's AttachmentUi through
 * AvatarBubbleUpdater index 0, whose other indexes restyle the bubble and avatar through this same
 * binding.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import databinding.AttachmentBubbleContentBinding;
import bindings.RatingCalloutBinding;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import util.ViewUtils;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function1;

import app.dispatch4.ActionThrottle;

import runtime.ChatUtils;

public final class AgentChatItemViewHolder extends ChatItemViewHolder implements KoinComponent {
    public final RatingCalloutBinding binding;
    public final View itemView;
    public final Function1 onClick;
    public final ActionThrottle scope;

    public AgentChatItemViewHolder(View view, Function1 function1) {
        super(view);
        // Holds the id of the lookup in progress, so when a lookup returns null the exception
        // below names that id.
        int i;
        ActionThrottle actionThrottle = new ActionThrottle();
        this.itemView = view;
        this.onClick = function1;
        this.scope = actionThrottle;
        i = R.id.chatItemAuthorAvatar;
        AvatarView avatarView = (AvatarView) ViewUtils.findOptionalView(i, view);
        if (avatarView != null) {
            i = R.id.chatItemBubble;
            FrameLayout frameLayout = (FrameLayout) ViewUtils.findOptionalView(i, view);
            if (frameLayout != null) {
                i = R.id.chatItemBubbleContent;
                View findOptionalView = ViewUtils.findOptionalView(i, view);
                if (findOptionalView != null) {
                    AttachmentBubbleContentBinding bind = AttachmentBubbleContentBinding.bind(findOptionalView);
                    // The root itself must be a RelativeLayout; it fills both the root slot and
                    // the container slot of the binding.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    this.binding = new RatingCalloutBinding(relativeLayout, avatarView, frameLayout, bind, relativeLayout);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static final int VIEW_TYPE = 0;

    @Override // di.KoinComponentContract
    public final org.koin.core.Koin getKoin() {
        return ChatUtils.koin();
    }
}
