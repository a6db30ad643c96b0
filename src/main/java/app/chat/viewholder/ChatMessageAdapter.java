/*
 * Renders a chat conversation in a RecyclerView from a list of ChatEventUi items held by the
 * ListAdapter. getItemViewType picks a layout resource id from each event's type, author and MIME
 * type. That id doubles as the view type, so onCreateViewHolder maps each of the nine layouts back
 * to one holder class and hands it the callbacks it needs. onBindViewHolder dispatches first on
 * the event class (MessageUi, AttachmentUi, UnfurledMediaUi) and then on the holder class, filling
 * in text, images, status and spacing. Holders are reused, so each bind sets both the shown and
 * hidden state of the views it touches, and onViewRecycled resets the typing animation.
 */
package app.chat.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import animation.LoopAnimationCallback;
import ui.input.BackgroundUpdater;
import app.cylanex.ActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.melvinia.beacon.internal.data.remote.chat.AuthorType;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEventCallback;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatTapCallback;
import com.melvinia.beacon.ui.R;
import common.ViewInflater;
import compat.ColorUtils;
import databinding.AttachmentBubbleContentBinding;
import databinding.ChatItemBinding;
import databinding.RatingCalloutBinding;
import com.bumptech.glide.load.model.GlideUrl;
import uiactions.ScreenActionFunction;
import kotlin.Lazy;
import layouts.ConversationPreviewBinding;
import model.AttachmentUi;
import model.AuthorUi;
import model.ChatEventUi;
import model.MessageUi;
import model.UnfurledMediaUi;
import app.dispatch4.ChatHeaderStrings;
import app.dispatch4.GlideImageLoader;
import app.dispatch4.TransitionListener;
import app.chat.model.ThemeUtils;
import upload.UploadFailureCallback;
import views.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.resolve.constants.m_2;

/**
 * Items are cast to ChatEventUi on every read, so the list submitted to this adapter must hold
 * only ChatEventUi instances or a ClassCastException follows.
 */
public final class ChatMessageAdapter extends ListAdapter {

    public final ViewInflater inflater = new ViewInflater(28);

    /**
     * The four callbacks are not used during binding. onCreateViewHolder passes each one to the
     * holders that need it: the delivery-failure callback goes to BubbleMessageViewHolder,
     * onOpenAttachment to AgentChatItemViewHolder and AttachmentViewHolder, the upload-failure
     * listener to CustomerMessageViewHolder and AttachmentViewHolder, and onTap to
     * AgentImageChatItemViewHolder and CustomerMessageViewHolder.
     */
    public final Function1 messageFailToDeliverCallback;
    public final Function1 onOpenAttachment;
    public final Function1 attachmentUploadFailsListener;
    public final Function2 onTap;

    public ChatMessageAdapter(
            ChatEventCallback failToDeliverCallback,
            ChatEventCallback onOpenAttachment,
            UploadFailureCallback attachmentUploadFailsListener,
            ChatTapCallback onTap
    ) {
        // ChatEventDiffCallback.INSTANCE decides which items changed when a new list is submitted,
        // so only the changed events are rebound rather than the whole list.
        super(ChatEventDiffCallback.INSTANCE);
        this.messageFailToDeliverCallback = failToDeliverCallback;
        this.onOpenAttachment = onOpenAttachment;
        this.attachmentUploadFailsListener = attachmentUploadFailsListener;
        this.onTap = onTap;
    }

    @Override
    public final int getItemViewType(int position) {
        // The position indexes getCurrentList(), the same list that getItemCount and
        // onBindViewHolder read, so the view type and the bound event always refer to the same
        // item.
        ChatEventUi event = (ChatEventUi) getCurrentList().get(position);
        // The switch map turns the enum ordinal into a case number from 1 to 5. Any other number
        // reaches the default branch and throws, naming the event type.
        int[] switchMap = ChatEventTypeSwitchMap.$SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventType;
        ChatEventType type = event.type;
        int mappedType = switchMap[type.ordinal()];
        AuthorUi author = event.author;
        int layout;
        // The returned value is a layout resource id, not a small index. onCreateViewHolder
        // compares viewType against these same ids, so any layout added here needs a matching
        // branch there. For example, an event mapped to case 1 whose author is not a customer
        // falls through to case 3 and gets hs_beacon_chat_item_agent_message, which
        // onCreateViewHolder turns into an AgentMessageViewHolder.
        switch (mappedType) {
            case 1:
                if (author.type == AuthorType.customer) {
                    layout = R.layout.hs_beacon_chat_item_customer_message;
                    break;
                }
                // A message that is not from the customer falls through to the agent layout
            case 3:
                layout = R.layout.hs_beacon_chat_item_agent_message;
                break;
            case 2:
                layout = R.layout.hs_beacon_chat_item_line;
                break;
            case 4:
                {
                    // Case 4 casts the event to AttachmentUi, so events of this type must be
                    // AttachmentUi instances. The layout is a two-by-two choice: customer or not,
                    // and image MIME type or not. A customer's image gives
                    // customer_attachment_image, bound by CustomerMessageViewHolder. A
                    // non-customer's non-image file gives agent_attachment_generic, bound by
                    // AgentChatItemViewHolder.
                    AttachmentUi attachment = (AttachmentUi) event;
                    boolean isCustomer = attachment.author.type == AuthorType.customer;
                    boolean image = StringExtensionsKt.isImage(attachment.mimeType);
                    layout = isCustomer
                            ? image ? R.layout.hs_beacon_chat_item_customer_attachment_image
                            : R.layout.hs_beacon_chat_item_customer_attachment_generic
                            : image ? R.layout.hs_beacon_chat_item_agent_attachment_image
                            : R.layout.hs_beacon_chat_item_agent_attachment_generic;
                    break;
                }
            case 5:
                // Unfurled media splits only on whether the author is a customer. Customer items
                // end up in UnfurledTextViewHolder and all others in UnfurledBubbleViewHolder.
                layout = author.type == AuthorType.customer
                        ? R.layout.hs_beacon_chat_item_customer_unfurled_media
                        : R.layout.hs_beacon_chat_item_agent_unfurled_media;
                break;
            default:
                throw new IllegalArgumentException("Cannot find a view type of this event: " + type);
        }
        return layout;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The message and attachment branches throw for an unexpected holder. An event that is
        // none of the three classes, or an unfurled event paired with a holder of neither unfurled
        // type, leaves the holder untouched.
        ChatEventUi event = (ChatEventUi) getCurrentList().get(position);

        if (event instanceof MessageUi) {
            // Messages
            MessageUi message = (MessageUi) event;
            if (holder instanceof AgentMessageViewHolder) {
                AgentMessageViewHolder agentMessageViewHolder = (AgentMessageViewHolder) holder;
                ChatEventType isTypingMessage = ChatEventType.isTypingMessage;
                ChatEventType type = message.type;
                ChatItemBinding binding = agentMessageViewHolder.binding;
                // In the typing placeholder the text is hidden and the contentView image is shown.
                // Each bind creates a fresh AnimatedVectorDrawableCompat, so a rebound holder
                // starts its own animation rather than sharing one drawable with another row.
                if (type == isTypingMessage) {
                    AppCompatTextView messageText = binding.messageText;
                    ActivityUtils.hide(messageText);
                    ImageView loadingDots = (ImageView) binding.contentView;
                    ActivityUtils.show(loadingDots);
                    AnimatedVectorDrawableCompat loadingDrawable =
                            AnimatedVectorDrawableCompat.create(loadingDots.getContext(), R.drawable.hs_beacon_loading_dots);
                    // create can return null when the drawable cannot be loaded. In that case the
                    // image gets a null drawable and start is skipped, so nothing animates.
                    if (loadingDrawable != null) {
                        loadingDrawable.registerAnimationCallback(new LoopAnimationCallback(1, loadingDots, loadingDrawable));
                    } else {
                        loadingDrawable = null;
                    }
                    loadingDots.setImageDrawable(loadingDrawable);
                    if (loadingDrawable != null) {
                        loadingDrawable.start();
                    }
                } else {
                    // Clearing the dots first matters because this holder may last have shown a
                    // typing placeholder; without it an old animation could stay visible beside
                    // the text.
                    ImageView loadingDots = (ImageView) binding.contentView;
                    ThemeUtils.clearAnimationAndHide(loadingDots);
                    TextView messageText = binding.messageText;
                    ActivityUtils.show(messageText);
                    // The text is linkified, and LinkMovementMethod is what makes the resulting
                    // link spans respond to taps; setting the text alone would show links that
                    // cannot be clicked.
                    messageText.setText(StringExtensionsKt.linkifyWithoutFromHtml(message.text));
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                }

                AuthorUi author = message.author;
                // A system author shows a name only when it is non-null and non-empty, and the
                // avatar renders initials only, with no URL. Other authors always hide the name
                // and pass the avatar URL so an image can be used.
                if (author.type == AuthorType.system) {
                    String name = author.name;
                    if (name == null || name.length() == 0) {
                        AppCompatTextView authorName = binding.authorName;
                        ActivityUtils.hide(authorName);
                    } else {
                        AppCompatTextView authorName = binding.authorName;
                        ActivityUtils.show(authorName);
                        binding.authorName.setText(name);
                    }
                    binding.authorAvatar.renderInitials(author.getDisplayName());
                } else {
                    AppCompatTextView authorName = binding.authorName;
                    ActivityUtils.hide(authorName);
                    String displayName = author.getDisplayName();
                    String avatarUrl = author.avatarUrl;
                    binding.authorAvatar.renderAvatarOrInitials(displayName, avatarUrl);
                }

                // With showAvatar false, this branch does not show the avatar. Spacing instead
                // comes from applySpacing using isFollowUp and two AgentNameBubbleUpdater
                // callbacks that differ only in their mode argument, 0 and 1.
                if (message.showAvatar) {
                    AvatarView avatarView = binding.authorAvatar;
                    ActivityUtils.show(avatarView);
                    RelativeLayout chatItemRootContainer = binding.rootContainer;
                    ActivityUtils.setMarginDp(chatItemRootContainer, 0, null, 13);
                } else {
                    RelativeLayout chatItemRootContainer = binding.rootContainer;
                    AgentNameBubbleUpdater firstCallback =
                            new AgentNameBubbleUpdater(agentMessageViewHolder, message, 0);
                    AgentNameBubbleUpdater secondCallback =
                            new AgentNameBubbleUpdater(agentMessageViewHolder, message, 1);
                    ChatItemViewHolder.applySpacing(chatItemRootContainer, message.isFollowUp, firstCallback, secondCallback);
                }
            } else if (holder instanceof BubbleMessageViewHolder) {
                BubbleMessageViewHolder bubbleMessageViewHolder = (BubbleMessageViewHolder) holder;
                // For a customer text message the text goes into secondaryView, the status line
                // into detail and the bubble background onto the FrameLayout primaryView.
                RatingCalloutBinding binding = bubbleMessageViewHolder.binding;

                ((AppCompatTextView) binding.secondaryView).setText(StringExtensionsKt.linkifyWithoutFromHtml(message.text));
                ((AppCompatTextView) binding.secondaryView).setMovementMethod(LinkMovementMethod.getInstance());
                ConstraintLayout root = (ConstraintLayout) binding.rootLayout;
                boolean isFollowUp = message.isFollowUp;
                // Spacing is applied with no callbacks, so the isFollowUp flag alone decides it
                // for this layout.
                ChatItemViewHolder.applySpacing(root, isFollowUp, null, null);
                int status = message.status.ordinal();
                Object bubble = binding.primaryView;
                Object detail = binding.detail;

                // Only ordinal 5 of message.status is rendered as failed. Every other status hides
                // the detail, removes the root listener and restores the normal bubble, which also
                // undoes a failed state left over from an earlier item in a recycled holder.
                switch (status) {
                    // A failed message makes the whole root clickable and shows the failed string.
                    // The background depends on isFollowUp: a failed follow-up gets
                    // hs_beacon_customer_chat_normal_bubble_failed_bg, while a failed first
                    // message gets the initial variant.
                    case 5:
                        {
                            root.setOnClickListener(new ActionClickListener(11, bubbleMessageViewHolder, message));
                            TextView statusText = (TextView) detail;
                            ActivityUtils.show(statusText);
                            Unit unit = Unit.INSTANCE;
                            String failedText = ((ChatHeaderStrings) bubbleMessageViewHolder.strings.getValue()).resources
                                    .getString(R.string.hs_beacon_chat_message_failed);
                            statusText.setText(failedText);
                            ((FrameLayout) bubble)
                                    .setBackground(ColorUtils.getDrawable(root.getContext(),
                                    isFollowUp ? R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg
                                    : R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg));
                            break;
                        }
                    default:
                        {
                            TextView statusText = (TextView) detail;
                            ActivityUtils.hide(statusText);
                            root.setOnClickListener(null);
                            ((FrameLayout) bubble)
                                    .setBackground(ColorUtils.getDrawable(root.getContext(),
                                    isFollowUp ? R.drawable.hs_beacon_customer_chat_normal_bubble_bg
                                    : R.drawable.hs_beacon_customer_chat_initial_bubble_bg));
                            break;
                        }
                }
            } else {
                // Any other message holder must be a LineItemViewHolder, which shows only the
                // plain message text, with no linkification, author or spacing.
                if (!(holder instanceof LineItemViewHolder)) {
                    throw new IllegalArgumentException("Unsupported View Holder");
                }
                LineItemViewHolder lineItemViewHolder = (LineItemViewHolder) holder;
                ((AppCompatTextView) lineItemViewHolder.binding.contentView).setText(message.text);
            }
        } else if (event instanceof AttachmentUi) {
            // Attachments
            AttachmentUi attachment = (AttachmentUi) event;
            if (holder instanceof AgentImageChatItemViewHolder) {
                AgentImageChatItemViewHolder agentImageViewHolder = (AgentImageChatItemViewHolder) holder;
                ConversationPreviewBinding binding = agentImageViewHolder.binding;
                ((ImageView) binding.chatItemImageAgent).setOnClickListener(new ActionClickListener(10, agentImageViewHolder, attachment));
                ImageView imageView = (ImageView) binding.chatItemImageAgent;
                // setClipToOutline(true) clips the image to the view's outline, so a rounded
                // background shape also rounds the picture.
                imageView.setClipToOutline(true);

                LinearLayout chatItemImageErrorContainer = (LinearLayout) binding.chatItemImageErrorContainer;
                ActivityUtils.hide(chatItemImageErrorContainer);

                LinearLayout chatItemDownloadingContainer = (LinearLayout) binding.chatItemDownloadingContainer;
                ActivityUtils.hide(chatItemDownloadingContainer);

                // The message is assigned before the content description is set, because the
                // description reads the file name back through this field.
                agentImageViewHolder.message = attachment;
                TextView tapToRetryText = (TextView) binding.chatItemTapToRetryText;
                // strings is a Kotlin Lazy. The first getValue builds the ChatHeaderStrings, and
                // the later calls in this bind get the same instance.
                Lazy strings = agentImageViewHolder.strings;
                String tapToRetry = ((ChatHeaderStrings) strings.getValue()).resources
                        .getString(R.string.hs_beacon_chat_tap_to_retry);
                tapToRetryText.setText(tapToRetry);
                String downloadFailed = ((ChatHeaderStrings) strings.getValue()).resources
                        .getString(R.string.hs_beacon_chat_downloading_image_attachment_failed);
                ((TextView) binding.chatItemImageDownloadFailed).setText(downloadFailed);
                String downloading = ((ChatHeaderStrings) strings.getValue()).resources
                        .getString(R.string.hs_beacon_chat_downloading_image_attachment);
                ((TextView) binding.chatItemDownloadingText).setText(downloading);
                // The file name becomes the content description, so screen readers have something
                // to announce for the image.
                imageView.setContentDescription(agentImageViewHolder.message.fileName);

                // Load the image
                boolean gif = StringExtensionsKt.isGif(attachment.mimeType);
                String url = attachment.url;
                // GIFs go through GlideImageLoader with three ScreenActionFunction callbacks on
                // this holder (modes 11, 10 and 9). Every other image goes through the holder's
                // own loadImage.
                if (gif) {
                    GlideImageLoader imageLoader = new GlideImageLoader(imageView);
                    ScreenActionFunction thirdCallback = new ScreenActionFunction(agentImageViewHolder, 9);
                    ScreenActionFunction secondCallback = new ScreenActionFunction(agentImageViewHolder, 10);
                    imageLoader.loadImage(url, new ScreenActionFunction(agentImageViewHolder, 11), secondCallback, thirdCallback);
                } else {
                    agentImageViewHolder.loadImage(url);
                }

                RelativeLayout root = (RelativeLayout) binding.rootLayout;
                m_2 firstCallback = new m_2(agentImageViewHolder, 19);
                AgentMessageBinder secondCallback = new AgentMessageBinder(agentImageViewHolder, attachment, 0);
                // The spacing callbacks here are an m_2 on the holder and an AgentMessageBinder
                // tied to this attachment.
                ChatItemViewHolder.applySpacing(root, attachment.isFollowUp, firstCallback, secondCallback);
            } else if (holder instanceof AgentChatItemViewHolder) {
                AgentChatItemViewHolder agentChatItemViewHolder = (AgentChatItemViewHolder) holder;
                bindings.RatingCalloutBinding binding = agentChatItemViewHolder.binding;
                ((AttachmentBubbleContentBinding) binding.detail).attachmentName.setText(attachment.fileName);
                AttachmentBubbleContentBinding bubbleContent = (AttachmentBubbleContentBinding) binding.detail;
                bubbleContent.attachmentName.setOnClickListener(
                        new ActionClickListener(9, agentChatItemViewHolder, attachment));
                // Only ordinal 1 of downloadState is shown as a download in progress: the name is
                // disabled, the icon made invisible and the progress bar shown. Any other state
                // re-enables the name, shows the icon and hides the progress bar. While the name
                // is disabled its click listener does not fire, so the attachment cannot be opened
                // again mid-download.
                int downloadState = attachment.downloadState.ordinal();
                ProgressBar progressBar = bubbleContent.downloadingAttachmentLoader;
                ImageView attachmentIcon = bubbleContent.attachmentIcon;
                View attachmentName = bubbleContent.attachmentName;
                switch (downloadState) {
                    case 1:
                        attachmentName.setEnabled(false);
                        ActivityUtils.invisible(attachmentIcon);
                        ActivityUtils.show(progressBar);
                        break;
                    default:
                        attachmentName.setEnabled(true);
                        ActivityUtils.show(attachmentIcon);
                        ActivityUtils.hide(progressBar);
                        break;
                }

                RelativeLayout root = (RelativeLayout) binding.rootLayout;
                AvatarBubbleUpdater firstCallback =
                        new AvatarBubbleUpdater(agentChatItemViewHolder, attachment, 1);
                AvatarBubbleUpdater secondCallback =
                        new AvatarBubbleUpdater(agentChatItemViewHolder, attachment, 2);
                ChatItemViewHolder.applySpacing(root, attachment.isFollowUp, firstCallback, secondCallback);
            } else if (holder instanceof AttachmentViewHolder) {
                AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
                RatingCalloutBinding binding = attachmentViewHolder.binding;
                ((AttachmentBubbleContentBinding) binding.primaryView).attachmentName.setText(attachment.fileName);
                // Ordinal 5 of the status is rendered as an upload error. The whole root becomes
                // clickable with MediaClickListener mode 0, the name takes the header text color
                // and the error string is shown. Other statuses hide the error, clear the root
                // listener, make the name itself clickable with mode 1 and give it the link color.
                int status = attachment.status.ordinal();
                Object bubble = binding.primaryView;
                Object detail = binding.detail;
                View rootView = binding.rootLayout;
                boolean isFollowUp = attachment.isFollowUp;

                switch (status) {
                    case 5:
                        {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            root.setOnClickListener(new MediaClickListener(attachmentViewHolder, attachment, 0));
                            ((AttachmentBubbleContentBinding) bubble).attachmentName
                                    .setTextColor(ColorUtils.getColor(root.getContext(),
                                    R.color.hs_beacon_chat_end_text_header_color));
                            TextView statusText = (TextView) detail;
                            String uploadError = ((ChatHeaderStrings) attachmentViewHolder.strings.getValue()).resources
                                    .getString(R.string.hs_beacon_chat_attachment_upload_error);
                            statusText.setText(uploadError);
                            ActivityUtils.show(statusText);
                            // The error branch passes AgentBubbleBackgroundUpdater modes 0 and 1
                            // to applySpacing, and the normal branch passes modes 2 and 3, so the
                            // two branches differ in their spacing callbacks as well as their
                            // text.
                            ChatItemViewHolder.applySpacing(root, isFollowUp,
                                    new AgentBubbleBackgroundUpdater(attachmentViewHolder, 0),
                                    new AgentBubbleBackgroundUpdater(attachmentViewHolder, 1));
                            break;
                        }
                    default:
                        {
                            TextView statusText = (TextView) detail;
                            ActivityUtils.hide(statusText);
                            rootView.setOnClickListener(null);
                            AttachmentBubbleContentBinding bubbleContent = (AttachmentBubbleContentBinding) bubble;
                            bubbleContent.attachmentName.setOnClickListener(
                                    new MediaClickListener(attachmentViewHolder, attachment, 1));
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            int linkColor = ColorUtils.getColor(root.getContext(), R.color.hs_beacon_text_link_color);
                            bubbleContent.attachmentName.setTextColor(linkColor);
                            ChatItemViewHolder.applySpacing(root, isFollowUp,
                                    new AgentBubbleBackgroundUpdater(attachmentViewHolder, 2),
                                    new AgentBubbleBackgroundUpdater(attachmentViewHolder, 3));
                            break;
                        }
                }
            } else {
                if (!(holder instanceof CustomerMessageViewHolder)) {
                    throw new IllegalArgumentException("Unsupported View Holder");
                }
                CustomerMessageViewHolder customerMessageViewHolder = (CustomerMessageViewHolder) holder;
                RatingCalloutBinding binding = customerMessageViewHolder.binding;
                ((ImageView) binding.secondaryView).setOnClickListener(
                        new CustomerImageClickListener(customerMessageViewHolder, attachment, 0));
                // The image sits in secondaryView, and a tap on it invokes
                // CustomerImageClickListener mode 0.
                ImageView imageView = (ImageView) binding.secondaryView;
                imageView.setClipToOutline(true);
                imageView.setContentDescription(attachment.fileName);

                // Load the image
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.RESOURCE;
                String mimeType = attachment.mimeType;
                Uri uri = attachment.localUri;
                Unit unit;
                // A local URI takes priority over the remote URL. unit records whether the local
                // branch ran; a null unit means there was no local URI, so the remote URL is
                // loaded instead. For example, an attachment with a local URI and a JPEG MIME type
                // loads the local file as a drawable with callback mode 18, and its url is never
                // read.
                if (uri != null) {
                    // Local GIFs are requested with asGif so they animate, and everything else
                    // with asDrawable. Both use fitCenter, the shared cache strategy and a
                    // TransitionListener whose only callback is onLoaded.
                    if (StringExtensionsKt.isGif(mimeType)) {
                        BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions()
                                .fitCenter())
                                .apply(RequestOptions.diskCacheStrategyOf(cacheStrategy));
                        RequestOptions options = (RequestOptions) baseOptions;
                        ScreenActionFunction onLoaded = new ScreenActionFunction(customerMessageViewHolder, 17);
                        RequestManager requestManager = Glide.with(imageView.getContext());
                        requestManager.asGif().load(uri).apply(options)
                                .listener(new TransitionListener(onLoaded, null, null)).into(imageView);
                    } else {
                        BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions()
                                .fitCenter())
                                .apply(RequestOptions.diskCacheStrategyOf(cacheStrategy));
                        RequestOptions options = (RequestOptions) baseOptions;
                        ScreenActionFunction onLoaded = new ScreenActionFunction(customerMessageViewHolder, 18);
                        RequestManager requestManager = Glide.with(imageView.getContext());
                        requestManager.asDrawable().load(uri).apply(options)
                                .listener(new TransitionListener(onLoaded, null, null)).into(imageView);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    boolean gif = StringExtensionsKt.isGif(mimeType);
                    String url = attachment.url;
                    // Remote GIFs use GlideImageLoader with a single callback, mode 15. Other
                    // remote images are wrapped in a GlideUrl and loaded with the same options as
                    // the local path, using callback mode 16.
                    if (gif) {
                        new GlideImageLoader(imageView).loadImage(
                                url, new ScreenActionFunction(customerMessageViewHolder, 15), null, null);
                    } else {
                        BaseRequestOptions baseOptions = ((RequestOptions) new RequestOptions()
                                .fitCenter())
                                .apply(RequestOptions.diskCacheStrategyOf(cacheStrategy));
                        RequestOptions options = (RequestOptions) baseOptions;
                        ScreenActionFunction onLoaded = new ScreenActionFunction(customerMessageViewHolder, 16);
                        // checkNotEmpty throws before any request is built when the URL is null or
                        // empty. An attachment with neither a local URI nor a URL therefore stops
                        // here.
                        com.bumptech.glide.util.Preconditions.checkNotEmpty(url);
                        RequestManager requestManager = Glide.with(imageView.getContext());
                        GlideUrl model = new GlideUrl(url);
                        requestManager.asDrawable().load(model).apply(options)
                                .listener(new TransitionListener(onLoaded, null, null)).into(imageView);
                    }
                }

                int status = attachment.status.ordinal();
                Object detail = binding.detail;
                View rootView = binding.rootLayout;
                boolean isFollowUp = attachment.isFollowUp;
                // Ordinal 5 again marks an upload error, shown with a root click listener
                // (CustomerImageClickListener mode 1), the error string and background callbacks
                // passed to applySpacing. Other statuses hide the error, remove the root listener
                // and set the margin directly instead of calling applySpacing.
                switch (status) {
                    case 5:
                        {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            root.setOnClickListener(new CustomerImageClickListener(customerMessageViewHolder, attachment, 1));
                            TextView statusText = (TextView) detail;
                            String uploadError = ((ChatHeaderStrings) customerMessageViewHolder.strings.getValue()).resources
                                    .getString(R.string.hs_beacon_chat_attachment_upload_error);
                            statusText.setText(uploadError);
                            ActivityUtils.show(statusText);
                            ChatItemViewHolder.applySpacing(root, isFollowUp,
                                    new CustomerBubbleBackgroundUpdater(customerMessageViewHolder, 0),
                                    new CustomerBubbleBackgroundUpdater(customerMessageViewHolder, 1));
                            break;
                        }
                    default:
                        {
                            TextView statusText = (TextView) detail;
                            ActivityUtils.hide(statusText);
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            root.setOnClickListener(null);
                            // A follow-up gets ChatItemViewHolder.smallSpacing as the margin
                            // argument, and a first item gets largeSpacing. The other arguments
                            // match the margin call made when an agent message shows its avatar.
                            if (isFollowUp) {
                                ActivityUtils.setMarginDp(root, ChatItemViewHolder.smallSpacing, null, 13);
                                Unit spacingApplied = Unit.INSTANCE;
                                break;
                            }
                            ActivityUtils.setMarginDp(root, ChatItemViewHolder.largeSpacing, null, 13);
                            Unit spacingApplied = Unit.INSTANCE;
                            break;
                        }
                }
            }
        } else if (event instanceof UnfurledMediaUi) {
            UnfurledMediaUi unfurledMedia = (UnfurledMediaUi) event;
            // For agent unfurled media the title goes into contentView and the description into
            // messageText. hasMedia is handed to BackgroundUpdater mode 2, which applySpacing
            // receives together with m_2 mode 20.
            if (holder instanceof UnfurledBubbleViewHolder) {
                UnfurledBubbleViewHolder unfurledBubbleViewHolder = (UnfurledBubbleViewHolder) holder;
                ChatItemBinding binding = unfurledBubbleViewHolder.binding;
                ((AppCompatTextView) binding.contentView).setText(unfurledMedia.title);
                binding.messageText.setText(unfurledMedia.description);

                RelativeLayout root = binding.rootContainer;
                boolean hasMedia = unfurledMedia.hasMedia;
                BackgroundUpdater backgroundUpdater = new BackgroundUpdater(2, unfurledBubbleViewHolder, hasMedia);
                m_2 secondCallback = new m_2(unfurledBubbleViewHolder, 20);
                ChatItemViewHolder.applySpacing(root, unfurledMedia.isFollowUp, backgroundUpdater, secondCallback);
            } else if (holder instanceof UnfurledTextViewHolder) {
                // Customer unfurled media sets only the title and description, then applies
                // spacing with no callbacks.
                UnfurledTextViewHolder unfurledTextViewHolder = (UnfurledTextViewHolder) holder;
                String title = unfurledMedia.title;
                unfurledTextViewHolder.title.setText(title);
                unfurledTextViewHolder.description.setText(unfurledMedia.description);
                ChatItemViewHolder.applySpacing(
                        unfurledTextViewHolder.container, unfurledMedia.isFollowUp, null, null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch matches viewType against a layout id returned by getItemViewType, inflates
        // that layout into the parent with the static ViewInflater.inflate, and wraps it in the
        // matching holder. Any other value throws.
        ChatItemViewHolder holder;
        if (viewType == R.layout.hs_beacon_chat_item_agent_message) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new AgentMessageViewHolder(view);
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_message) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new BubbleMessageViewHolder(view, messageFailToDeliverCallback);
        } else if (viewType == R.layout.hs_beacon_chat_item_line) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new LineItemViewHolder(view);
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_attachment_image) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new AgentImageChatItemViewHolder(view, onTap);
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_attachment_generic) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new AgentChatItemViewHolder(view, onOpenAttachment);
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_unfurled_media) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new UnfurledBubbleViewHolder(view);
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_attachment_image) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new CustomerMessageViewHolder(view, attachmentUploadFailsListener, onTap);
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_attachment_generic) {
            View view = ViewInflater.inflate(viewType, parent);
            holder = new AttachmentViewHolder(view, onOpenAttachment, attachmentUploadFailsListener);
        } else {
            if (viewType != R.layout.hs_beacon_chat_item_customer_unfurled_media) {
                throw new IllegalArgumentException("Unsupported View type");
            }
            View view = ViewInflater.inflate(viewType, parent);
            holder = new UnfurledTextViewHolder(view);
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only agent message holders run the typing animation, so only they are reset here. This
        // is the same clear that the text branch of bind performs, so a pooled holder does not
        // keep its dots running.
        if (holder instanceof AgentMessageViewHolder) {
            ImageView imageView = (ImageView) ((AgentMessageViewHolder) holder).binding.contentView;
            ThemeUtils.clearAnimationAndHide(imageView);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the same current list that getItemViewType and onBindViewHolder index, so the
        // positions passed to them stay in range.
        return getCurrentList().size();
    }
}
