/*
 * Represents one of several actions, chosen by kind, as a no-argument Kotlin function reference.
 * The constructor derives the owning class, member name, JVM signature and a flag from kind and
 * hands them to the superclass. Calling invoke either returns the map from
 * n_2.buildAlternativeNamesMap for kinds 7 and 8, or runs runAction, which casts d to the class
 * that kind acts on. For each kind, ownerOf, nameOf, signatureOf and the runAction case have to
 * stay in step.
 */
package uiactions;

import app.chat.action.HideAction;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ConversationPreviewBinding;

import com.melvinia.beacon.internal.presentation.common.FullScreenImageActivity;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import no.n_2;

import app.dispatch4.ChatHeaderStrings;

import app.chat.viewholder.AgentImageChatItemViewHolder;
import app.chat.viewholder.CustomerMessageViewHolder;

import views.ActivityUtils;

import wl.i_2;

/** Bound function reference; {@code kind} selects the referenced member. */
public final class ScreenActionFunction extends i_2 implements Function0
{
    /**
     * Both invoke and runAction read this on each call; values outside 0 to 18 take each switch's
     * default branch.
     */
    public final int kind;

    public ScreenActionFunction(Object obj, int i) {
        // The helpers are static because nothing may run before the super call. For example, kind
        // 5 gives ChatActivity, goToConversations, goToConversations()V and flag 0.
        super(0, obj, ownerOf(i), nameOf(i), signatureOf(i), flagsOf(i));
        this.kind = i;
    }

    /**
     * Kinds 0 to 2 and any unknown kind map to FullScreenImageActivity.
     */
    private static Class ownerOf(int i) {
        switch(i) {
            case 0:
            case 1:
            case 2:
                return FullScreenImageActivity.class;
            case 3:
            case 4:
            case 5:
                return ChatActivity.class;
            case 6:
                return HomeActivity.class;
            case 7:
            case 8:
                return n_2.class;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return AgentImageChatItemViewHolder.class;
            case 15:
            case 16:
            case 17:
            case 18:
                return CustomerMessageViewHolder.class;
            default:
                return FullScreenImageActivity.class;
        }
    }

    /**
     * Only kinds 7 and 8 get 1; all others get 0.
     */
    private static int flagsOf(int i) {
        switch(i) {
            case 7:
            case 8:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Kind 0 and unknown kinds fall to the default name; each case here must match the one in
     * signatureOf.
     */
    private static String nameOf(int i) {
        switch(i) {
            case 1:
            case 2:
                return "onErrorLoadingImage";
            case 3:
            case 4:
                return "finish";
            case 5:
                return "goToConversations";
            case 6:
                return "clearSearchResults";
            case 7:
            case 8:
                return "buildAlternativeNamesMap";
            case 9:
            case 12:
                return "onStart";
            case 10:
            case 13:
                return "onError";
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return "onSuccessLoadingImage";
            default:
                return "onImageDownloaded";
        }
    }

    /**
     * These are JVM descriptors: ()V means no arguments and a void result, while 7 and 8 take a
     * SerialDescriptor and return a Map, matching their non-Unit result in invoke.
     */
    private static String signatureOf(int i) {
        switch(i) {
            case 1:
            case 2:
                return "onErrorLoadingImage()V";
            case 3:
            case 4:
                return "finish()V";
            case 5:
                return "goToConversations()V";
            case 6:
                return "clearSearchResults()V";
            case 7:
            case 8:
                return "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;";
            case 9:
            case 12:
                return "onStart()V";
            case 10:
            case 13:
                return "onError()V";
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return "onSuccessLoadingImage()V";
            default:
                return "onImageDownloaded()V";
        }
    }

    /**
     * Each case casts d to the class it acts on; if d is another type, the cast throws
     * ClassCastException.
     */
    public final void runAction() {
        switch(kind) {
            case 0:
            {
                FullScreenImageActivity activity = (FullScreenImageActivity)d;
                // The content root serves as the anchor view for the message.
                View rootView = activity.findViewById(android.R.id.content);
                // The text comes from the activity's string delegate, resolved only when this case
                // runs.
                String message = ((ChatHeaderStrings) activity.stringResolverDelegate.getValue()).resources
                        .getString(R.string.hs_beacon_chat_attachment_image_download);
                ActivityUtils.showMessage(rootView, message);
                break;
            }
            case 1:
            case 2:
                FullScreenImageActivity.handleImageLoadError((FullScreenImageActivity)d);
                break;
            case 3:
            case 4:
                ((ChatActivity)d).finish();
                break;
            case 5:
            {
                ChatActivity activity = (ChatActivity)d;
                // The conversations screen is started first, and finishing afterwards takes the
                // chat screen off the back stack.
                activity.startActivity(new Intent(activity, ConversationsActivity.class));
                activity.finish();
                break;
            }
            case 6:
            {
                HomeActivity activity = (HomeActivity)d;
                // Hiding goes through the view model as HideAction instead of touching views here.
                activity.getViewModel().dispatch(HideAction.INSTANCE);
                break;
            }
            case 9:
            case 12:
            {
                // When a download starts, the error container is hidden before the downloading
                // container is shown, so a retry after a failure does not show both.
                ConversationPreviewBinding binding = ((AgentImageChatItemViewHolder)d).binding;
                LinearLayout errorContainer = (LinearLayout) binding.chatItemImageErrorContainer;
                ActivityUtils.hide(errorContainer);
                LinearLayout downloadingContainer = (LinearLayout) binding.chatItemDownloadingContainer;
                ActivityUtils.show(downloadingContainer);
                break;
            }
            case 10:
            case 13:
                AgentImageChatItemViewHolder.showDownloadFailed((AgentImageChatItemViewHolder) d);
                break;
            case 11:
            case 14:
            {
                // On success only the downloading container is hidden; the error container is left
                // as it was.
                LinearLayout downloadingContainer = (LinearLayout) ((AgentImageChatItemViewHolder)d).binding.chatItemDownloadingContainer;
                ActivityUtils.hide(downloadingContainer);
                break;
            }
            case 15:
            case 16:
            case 17:
            default:
            {
                // Kinds 15 to 18, and any kind without its own case, make the customer message
                // item view visible.
                RecyclerView.ViewHolder viewHolder = (CustomerMessageViewHolder)d;
                View itemView = viewHolder.itemView;
                ActivityUtils.show(itemView);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 7 and 8 return the built map; every other kind runs runAction and yields Unit.
        switch(kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                runAction();
                break;
            case 7:
                return n_2.buildAlternativeNamesMap((SerialDescriptor) d);
            case 8:
                return n_2.buildAlternativeNamesMap((SerialDescriptor) d);
            default:
                runAction();
                break;
        }
        return Unit.INSTANCE;
    }
}
