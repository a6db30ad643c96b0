/*
 * Binds an agent image message row and drives its download states. The constructor resolves nine
 * child views by id and, with the root RelativeLayout, builds a ConversationPreviewBinding,
 * throwing at the first lookup that returns null. loadImage hands a source string to
 * GlideImageLoader with three callbacks bound to this holder. showDownloadFailed swaps the
 * downloading indicator for the error container and makes the tap-to-retry area clickable.
 * AgentMessageBinder index 0 uses the same binding to draw the author's avatar.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uiactions.ScreenActionFunction;

import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.ui.R;

import util.ViewUtils;

import kotlin.Lazy;

import org.koin.core.component.KoinComponent;

import model.AttachmentUi;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;

import layouts.ConversationPreviewBinding;

import ads.MultiClickListener;

import app.dispatch4.GlideImageLoader;

import runtime.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

import beacon.ui.list.KoinResolver;

import views.ActivityUtils;

public final class AgentImageChatItemViewHolder extends ChatItemViewHolder implements KoinComponent {
    public final ConversationPreviewBinding binding;
    /**
     * Resolved through KoinResolver on first access, not during construction; SYNCHRONIZED mode
     * lets only one thread run that resolution.
     */
    public final Lazy strings;
    public final View itemView;
    /**
     * The constructor leaves this unset, so it stays null until other code assigns it.
     */
    public AttachmentUi message;
    /**
     * Two-argument retry callback; this file stores it but never calls it.
     */
    public final Function2 onRetry;

    public AgentImageChatItemViewHolder(View view, Function2 function2) {
        super(view);
        // Tracks the id of the current lookup so the exception at the end reports the first view
        // that was missing.
        int i;
        this.itemView = view;
        this.onRetry = function2;
        this.strings = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 23));
        i = R.id.chatItemAuthorAvatar;
        AvatarView avatarView = (AvatarView) ViewUtils.findOptionalView(i, view);
        if (avatarView != null) {
            i = R.id.chatItemBubble;
            FrameLayout frameLayout = (FrameLayout) ViewUtils.findOptionalView(i, view);
            if (frameLayout != null) {
                i = R.id.chatItemDownloadingContainer;
                LinearLayout linearLayout = (LinearLayout) ViewUtils.findOptionalView(i, view);
                if (linearLayout != null) {
                    i = R.id.chatItemDownloadingText;
                    TextView textView = (TextView) ViewUtils.findOptionalView(i, view);
                    if (textView != null) {
                        i = R.id.chatItemImageAgent;
                        ImageView imageView = (ImageView) ViewUtils.findOptionalView(i, view);
                        if (imageView != null) {
                            i = R.id.chatItemImageDownloadFailed;
                            TextView textView2 = (TextView) ViewUtils.findOptionalView(i, view);
                            if (textView2 != null) {
                                i = R.id.chatItemImageErrorContainer;
                                LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findOptionalView(i, view);
                                if (linearLayout2 != null) {
                                    // Cast before the tap-to-retry lookup, so a root that is not a
                                    // RelativeLayout fails with ClassCastException rather than the
                                    // missing-view message; the root fills two slots of the
                                    // binding.
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    i = R.id.chatItemTapToRetry;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewUtils.findOptionalView(i, view);
                                    if (relativeLayout2 != null) {
                                        i = R.id.chatItemTapToRetryText;
                                        TextView textView3 = (TextView) ViewUtils.findOptionalView(i, view);
                                        if (textView3 != null) {
                                            this.binding = new ConversationPreviewBinding(relativeLayout, avatarView, frameLayout, linearLayout, textView, imageView, textView2, linearLayout2, relativeLayout, relativeLayout2, textView3);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static final int VIEW_TYPE = 0;

    /**
     * Static helper that takes the holder explicitly. The downloading container is collapsed
     * first. Then the retry listener, a MultiClickListener tagged 17 and bound to the holder, is
     * set before the error container is shown, so the retry area already responds when it appears.
     */
    public static final void showDownloadFailed(AgentImageChatItemViewHolder holder) {
        ConversationPreviewBinding binding = holder.binding;
        LinearLayout downloadingContainer = (LinearLayout) binding.chatItemDownloadingContainer;
        Intrinsics.checkNotNullExpressionValue(downloadingContainer, "binding.chatItemDownloadingContainer");
        ActivityUtils.collapse(downloadingContainer);
        ((RelativeLayout) binding.chatItemTapToRetry).setOnClickListener(new MultiClickListener(holder, 17));
        LinearLayout errorContainer = (LinearLayout) binding.chatItemImageErrorContainer;
        Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.chatItemImageErrorContainer");
        ActivityUtils.show(errorContainer);
    }

    @Override // di.KoinComponentContract
    public final org.koin.core.Koin getKoin() {
        return ChatUtils.koin();
    }

    /**
     * Creates a new GlideImageLoader for the agent image view on every call; that loader decides
     * which of the three ScreenActionFunction callbacks runs, and when.
     */
    public final void loadImage(String str) {
        GlideImageLoader glideImageLoader = new GlideImageLoader((ImageView) this.binding.chatItemImageAgent);
        glideImageLoader.loadDrawable(str, new ScreenActionFunction(this, 14), new ScreenActionFunction(this, 13), new ScreenActionFunction(this, 12));
    }
}
