/*
 * Renders one chat message as a RecyclerView row: for each layout detail of a ZDMessage it
 * inflates, reuses or removes child views inside the row's container, then fills them from the
 * detail's JSON content and the message's ZDChat state. bind walks the details in order and hands
 * each INPUT detail to renderInput, whose returned input type is kept so a later SUBMIT detail can
 * check the typed value against that type's length limits. Every child view is tagged with the
 * detail id or the message id plus a suffix, so binding the same row again finds and updates the
 * existing view. When the chat is not clickable and ZDChatSDK.removeView is set, new child views
 * are not added and existing ones are detached. User actions go to the shared ChatViewModel and
 * the interaction interface through the listener objects attached here.
 */
package chat.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.j2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui5.ClickHandler;
import app.ui5.ViewClickDispatcher;
import ja.AppUtils;
import app.proto.AccountsUrls;
import app.chat.model.ThemeUtils;
import androidx.core.content.ContextCompat;
import com.google.gson.internal.LinkedTreeMap;
import app.conversation.ui.AttachmentClickListener;
import app.conversation.ui.CancelUploadClickListener;
import app.conversation.ui.ChatActionClickListener2;
import app.conversation.ui.ChatTextWatcher;
import app.conversation.ui.DatePickerShowListener;
import app.conversation.ui.DateSetListener;
import app.conversation.ui.EditorThemeListener;
import app.conversation.ui.ProgressSeekBarListener;
import app.conversation.ui.ReplyOrSelectClickListener;
import app.conversation.ui.SendClickListener;
import app.conversation.ui.TimePickerShowListener;
import app.conversation.ui.TimeSetListener;
import app.conversation.ui.TimeSetListener2;
import app.conversation.ui.TimeZonePickerListener;
import app.chat.timezone.NoUnderlineUrlSpan;
import styling.ViewStyler;
import app.chat.ui2.ChatViewModel;
import app.conversation.ui.ZonedDateSetListener;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Besides the views cached in the constructor, bind looks up further views by id and by tag on
 * every call, because the set of child views changes with the layouts of each message.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflater taken from the row's context; bind and renderInput use their own, and this one
     * builds the rating row added after the layout loop.
     */
    public final LayoutInflater inflater;
    public final LinearLayout container;
    public final LinearLayout buttonContainer;
    public final TextView dateView;
    public final TextView groupDateView;
    public final TextView senderNameView;
    public final ImageView actorPictureView;
    /**
     * Shared view model passed to every listener that changes a chat value or sends a reply, so
     * that state outlives the recycled views.
     */
    public final ChatViewModel actionHandler;
    /**
     * Host-side callbacks used for the submit-ticket action, link clicks, file picking and
     * cancelling uploads, and checked for the SalesIQ label switch.
     */
    public final ZDChatInteractionEventInterface interactionListener;
    /**
     * Receives attachment and image clicks from carousel items and the failed-message listener.
     */
    public final MessageActionListener clickHandler;

    /**
     * Looks up the fixed child views once per holder; bind still looks several of them up again by
     * the same ids, so these fields and those lookups refer to the same views.
     */
    public ChatViewHolder(View itemView, ChatViewModel actionHandler, ZDChatInteractionEventInterface interactionListener, MessageActionListener clickHandler) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        container = itemView.findViewById(R.id.container);
        buttonContainer = itemView.findViewById(R.id.button_container);
        dateView = itemView.findViewById(R.id.date);
        groupDateView = itemView.findViewById(R.id.group_date);
        senderNameView = itemView.findViewById(R.id.sender_name);
        actorPictureView = itemView.findViewById(R.id.actor_picture);
        this.actionHandler = actionHandler;
        this.interactionListener = interactionListener;
        this.clickHandler = clickHandler;
    }

    /**
     * Fills this row for one message. The first pass over the layouts chooses the bubble
     * background, the second builds the view for each detail, and the rating row is appended last
     * if any URL detail was seen; latestMessage is only passed to the submit-ticket click handler.
     */
    public final void bind(final ZDMessage message, final View itemView, final ZDMessage latestMessage) {
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        TextView errorMessage = this.itemView.findViewById(R.id.error_message);
        ImageView errorIcon = this.itemView.findViewById(R.id.error_icon);
        final LinearLayout itemContainer = this.itemView.findViewById(R.id.container);
        // An empty error text hides both error views so a recycled row does not keep the previous
        // message's error.
        if (message.getChat().getErrorMessage().isEmpty()) {
            errorMessage.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        } else {
            // With an error present, the error icon is shown only for a skipped chat; the text
            // itself is always shown.
            if (!message.getChat().isSkipped()) {
                errorIcon.setVisibility(View.GONE);
            } else {
                errorIcon.setVisibility(View.VISIBLE);
            }
            errorMessage.setText(message.getChat().getErrorMessage());
            errorMessage.setVisibility(View.VISIBLE);
            // The listener gets the bubble container and the message so the failed message can be
            // acted on from the icon.
            errorIcon.setOnClickListener(new FailedMessageMenuClickListener(this, itemContainer, message));
        }
        // The date header appears only when the message says it may, for example on the first
        // message of a group.
        dateView.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the avatar's space, so bubbles without an avatar stay
        // aligned with the ones that have one.
        actorPictureView.setVisibility(message.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);

        // Copy of the layout list, so both loops below walk one fixed snapshot of the details.
        ArrayList<ZDLayoutDetail> details = new ArrayList<>(message.getLayouts());
        // Left-bubble drawable, applied only when the scan below finds content that needs a
        // background.
        int style = R.drawable.zd_chat_left_bubble;

        // Decides whether the bubble gets a background; a text-like input ends the scan early
        boolean hasContent = false;
        boolean hasUrl = false;
        // Label lets a text-like input leave the whole scan at once, since one such input is
        // enough to require the background.
        scan:
        for (ZDLayoutDetail detail : details) {
            switch (detail.getType()) {
                // The INPUT content is a JSON object whose "type" key picks the widget, so it is
                // parsed here only to read that key.
                case "INPUT": {
                    Hashtable<String, Object> inputContentMap = (Hashtable<String, Object>) new com.google.gson.Gson().fromJson(detail.getContent(), Hashtable.class);
                    String inputType = inputContentMap.get("type").toString();
                    switch (inputType) {
                        case "NUMBER":
                        case "URL":
                        case "TEXT":
                        case "EMAIL":
                        case "CURRENCY": {
                            hasContent = true;
                            break scan;
                        }
                        case "SLIDER":
                        case "DATETIME":
                        case "DATE":
                        case "FILE":
                        case "TIME": {
                            break;
                        }
                        // An unknown input type continues the outer loop directly, so it never
                        // reaches the hasContent assignment below.
                        default:
                            continue;
                    }
                    // Slider, date, time, datetime and file inputs reach this break and then count
                    // as content at the end of the loop body.
                    break;
                }
                case "CARD":
                case "IMAGE":
                case "AUDIO":
                case "VIDEO":
                case "EMOJI":
                case "BUTTON": {
                    break;
                }
                // A URL detail counts as content and also forces the background on by itself in
                // the test below.
                case "URL": {
                    hasUrl = true;
                    break;
                }
                // TEXT, HTML, SUBMIT and any unlisted types skip the assignment below; for example
                // a message holding only a TEXT detail ends with hasContent false.
                default:
                    continue;
            }
            // Reached for cards, media, emoji, buttons, URLs and non-text inputs; for example a
            // lone BUTTON detail sets this to true.
            hasContent = true;
        }
        // The bubble stays bare only when there is no submit-ticket row and no URL, and either
        // nothing counted as content or the chat is no longer clickable with removeView set. For
        // example, a TEXT-only message gets zero padding, while a clickable message with a BUTTON
        // gets the bubble drawable.
        if (!message.getChat().isShowSubmitTicket() && !hasUrl && (!hasContent || (!message.getChat().isClickable() && ZDChatSDK.removeView))) {
            container.setPaddingRelative(0, 0, 0, 0);
        } else {
            container.setBackground(ContextCompat.getDrawable(container.getContext(), style));
        }

        // Holds the type returned by the most recent INPUT detail, so a SUBMIT detail validates
        // against it only if the INPUT comes before it in layout order; otherwise the default rule
        // applies.
        String prevInputType = "";
        // Set by any URL detail; the helpful-or-not rating row is added once after the loop rather
        // than per link.
        boolean canShowRating = false;
        // Second pass builds the views; each case first looks for a view tagged for its detail and
        // only inflates when none exists, so rebinding updates instead of duplicating.
        for (ZDLayoutDetail detail : details) {
            switch (detail.getType()) {
                case "INPUT": {
                    // renderInput returns the input type for text-like and file inputs, and an
                    // empty string for slider, date, time and datetime inputs.
                    prevInputType = renderInput(inflater, itemView, message, detail, actionHandler);
                    break;
                }
                case "IMAGE": {
                    // The first carousel detail inflates the horizontal scroll view and gives its
                    // inner layout a type-specific id; later details of that type find the layout
                    // through the scroll view.
                    HorizontalScrollView scrollView = container.findViewById(R.id.h_scroll);
                    LinearLayout imageContainer;
                    if (scrollView == null) {
                        imageContainer = AccountsUrls.inflateCarousel(inflater, itemView, container);
                        imageContainer.setId(R.id.image_carousel);
                    } else {
                        imageContainer = scrollView.findViewById(R.id.image_carousel);
                    }
                    // CarouselItems builds or updates the image tile inside the carousel layout
                    // and wires it to the click handler.
                    CarouselItems.addImageItem(inflater, clickHandler, imageContainer, actionHandler, message, detail);
                    break;
                }
                case "CARD": {
                    HorizontalScrollView scrollView = container.findViewById(R.id.h_scroll);
                    LinearLayout cardContainer;
                    if (scrollView == null) {
                        cardContainer = AccountsUrls.inflateCarousel(inflater, itemView, container);
                        cardContainer.setId(R.id.audio_carousel);
                    } else {
                        cardContainer = scrollView.findViewById(R.id.audio_carousel);
                    }
                    // Cards are added to the carousel layout found or created just above.
                    CarouselItems.addCard(inflater, cardContainer, actionHandler, message, detail);
                    break;
                }
                case "AUDIO": {
                    HorizontalScrollView scrollView = container.findViewById(R.id.h_scroll);
                    LinearLayout audioContainer;
                    if (scrollView == null) {
                        audioContainer = AccountsUrls.inflateCarousel(inflater, itemView, container);
                        audioContainer.setId(R.id.audio_carousel);
                    } else {
                        audioContainer = scrollView.findViewById(R.id.audio_carousel);
                    }
                    String detailId = detail.getId();
                    // Audio tiles are keyed by detail id, so a second bind finds the same tile
                    // instead of adding another.
                    ConstraintLayout audioItem = audioContainer.findViewWithTag(detailId);
                    if (audioItem == null) {
                        audioItem = (ConstraintLayout) inflater.inflate(R.layout.zd_audio_item, audioContainer, false);
                        // The gradient view's tag stores the child count before insertion, which
                        // becomes this tile's position: the first audio detail gets 0, the second
                        // 1.
                        audioItem.setTag(detailId);
                        ((ImageView) audioItem.findViewById(R.id.gradient))
                                .setTag(Integer.valueOf(audioContainer.getChildCount()));
                        // A new tile for a non-clickable chat under removeView is never attached
                        // and the case ends before any setup.
                        if (!message.getChat().isClickable() && ZDChatSDK.removeView) {
                            break;
                        }
                        audioContainer.addView(audioItem);
                    } else if (!message.getChat().isClickable() && ZDChatSDK.removeView) {
                        audioContainer.removeView(audioItem);
                    }
                    ImageView gradient = audioItem.findViewById(R.id.gradient);
                    Hashtable<String, String> audioMap = com.zoho.desk.conversation.util.ChatMessageUtil.contentTable(detail.getContent());
                    AppUtils.bindSelectionControls(audioItem, audioMap, detail, message, actionHandler);
                    TextView description = audioItem.findViewById(R.id.description);
                    description.setText((String) audioMap.get("text"));
                    AccountsUrls.backgroundView(R.attr.deskLayoutColor, description);
                    // The loader spins while the detail has no value yet and hides once a value is
                    // present.
                    if (!detail.getValue().isEmpty()) {
                        audioItem.findViewById(R.id.loader).setVisibility(View.GONE);
                    } else {
                        audioItem.findViewById(R.id.loader).setVisibility(View.VISIBLE);
                    }
                    // Reads back the stored insertion index; a tag that is not a number leaves the
                    // position at 0.
                    int audioPosition = 0;
                    try {
                        audioPosition = Integer.parseInt(gradient.getTag().toString());
                    } catch (NumberFormatException e) {}
                    // The click listener carries the tile's position in the carousel so the
                    // handler knows which attachment was tapped.
                    audioItem.setOnClickListener(new AttachmentClickListener(clickHandler, message, audioPosition, 0));
                    break;
                }
                case "VIDEO": {
                    HorizontalScrollView scrollView = container.findViewById(R.id.h_scroll);
                    LinearLayout videoContainer;
                    if (scrollView == null) {
                        videoContainer = AccountsUrls.inflateCarousel(inflater, itemView, container);
                        videoContainer.setId(R.id.video_carousel);
                    } else {
                        videoContainer = scrollView.findViewById(R.id.video_carousel);
                    }
                    CarouselItems.addVideoItem(inflater, clickHandler, videoContainer, actionHandler, message, detail);
                    break;
                }
                case "HTML":
                case "TEXT": {
                    // HTML and TEXT details render into a rich-text view placed directly in the
                    // bubble container.
                    LinearLayout logBubble = itemView.findViewById(R.id.container);
                    com.google.gson.Gson mGson = new com.google.gson.Gson();
                    // Two pixels of bottom padding leave a small gap under the text.
                    logBubble.setPaddingRelative(0, 0, 0, 2);
                    String detailId = detail.getId();
                    ZDRichTextEditor htmlView = logBubble.findViewWithTag(detailId);
                    // Keyed by detail id; a new editor is added, while an existing one with
                    // removeView set loses both its own and the bubble's background.
                    if (htmlView == null) {
                        htmlView = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, logBubble,
                                false);
                        htmlView.setTag(detailId);
                        logBubble.addView(htmlView);
                    } else {
                        // Only the reuse path clears backgrounds, so a fresh bind keeps the bubble
                        // drawable chosen by the scan above.
                        if (ZDChatSDK.removeView) {
                            logBubble.setBackground(null);
                            htmlView.setBackground(null);
                        }
                    }

                    // One submit-ticket row per bubble, found by its fixed tag, so several text
                    // details still add only one row.
                    LinearLayout submit = logBubble.findViewWithTag("submitTicket");
                    if (message.getChat().isShowSubmitTicket() && (submit == null)) {
                        submit = (LinearLayout) inflater.inflate(R.layout.zd_submit_ticket, logBubble,
                                false);
                        submit.setTag("submitTicket");
                        TextView submitAsTicket = submit.findViewById(R.id.submit_as_ticket);
                        logBubble.addView(submit);
                        // With SalesIQ enabled the same row offers a chat with an agent instead of
                        // ticket submission, so only the labels change.
                        if (interactionListener.isSaleIqEnabled()) {
                            ((TextView) submit.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_AGENT));
                            submitAsTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ASK_AGENT));
                        } else {
                            ((TextView) submit.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_TICKET));
                            submitAsTicket.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_AS_TICKET));
                        }
                        // The click handler gets latestMessage along with this message, which is
                        // the only use of that parameter in bind.
                        submit.findViewById(R.id.submit_ticket)
                                .setOnClickListener(new ClickHandler(interactionListener, message, mGson,
                                        latestMessage, 1));
                    }

                    htmlView.setOnTouchListener(new androidx.constraintlayout.motion.widget.y_2(2));
                    htmlView.setBackgroundColor(0);
                    // Content is JSON with optional "source" and "text" keys; a null map skips
                    // rendering and the edit listener.
                    Hashtable<String, Object> map =
                            (Hashtable<String, Object>) mGson.fromJson(detail.getContent(), Hashtable.class);
                    if (map != null) {
                        Object sourceObj = map.get("source");
                        Object textObj = map.get("text");
                        // Both keys build an anchor with HTML-escaped values, for example source
                        // a&b and text Help give <a href="a&amp;b">Help</a>; a single key is
                        // passed through without escaping.
                        if (sourceObj != null && textObj != null) {
                            htmlView.setContent("<a href=\"" + TextUtils.htmlEncode(sourceObj.toString()) + "\">"
                                    + TextUtils.htmlEncode(textObj.toString()) + "</a>");
                        } else if (sourceObj != null) {
                            htmlView.setContent(sourceObj.toString());
                        } else if (textObj != null) {
                            htmlView.setContent(textObj.toString());
                        }
                        // The edit listener gets the row view so it can re-theme the editor
                        // content after it changes.
                        htmlView.setOnEditListener(new EditorThemeListener(itemView));
                    }
                    break;
                }
                // A SUBMIT detail renders a confirm button only when the chat asks for
                // confirmation; otherwise nothing is drawn.
                case "SUBMIT": {
                    ZDChat chat = message.getChat();
                    if (chat.isShowConfirmation()) {
                        // Tagged by message id, so a message has at most one confirm button in the
                        // button container.
                        String viewTag = message.getChat().getMessageId() + "confirm";
                        LinearLayout buttonContainer = itemView.findViewById(R.id.button_container);
                        Button submitButton = buttonContainer.findViewWithTag(viewTag);
                        if (submitButton == null) {
                            submitButton = (Button) inflater.inflate(R.layout.zd_submit_button, buttonContainer, false);
                            submitButton.setTag(viewTag);
                            buttonContainer.addView(submitButton);
                        }
                        // The label adds the number of selected attachments when there are any,
                        // for example two selections show the CONFIRM label followed by " (2)".
                        int count = com.zoho.desk.conversation.util.ChatMessageUtil.countSelectedAttachments(message.getLayouts());
                        String label = count > 0 ? ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM) + " (" + count + ")" : ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM);
                        submitButton.setText(label);
                        int colorAccent = R.attr.colorAccent;
                        StateListDrawable selector = new StateListDrawable();
                        GradientDrawable disabledShape = new GradientDrawable();
                        disabledShape.setShape(GradientDrawable.RECTANGLE);
                        // Both states use an 18 dp pill radius, converted to pixels for the
                        // current display density.
                        float cornerRadius = AccountsUrls.dpToPx(submitButton.getContext(), 18.0F);
                        disabledShape.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                        disabledShape.setColor(AccountsUrls.resolveColor(colorAccent, submitButton.getContext()));
                        disabledShape.setStroke(3, AccountsUrls.resolveColor(colorAccent, submitButton.getContext()));
                        // The disabled shape is the accent colour at alpha 127, about half
                        // opacity, so a disabled button looks faded rather than changing colour.
                        disabledShape.setAlpha(127);
                        GradientDrawable enabledShape = new GradientDrawable();
                        enabledShape.setShape(GradientDrawable.RECTANGLE);
                        enabledShape.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius});
                        enabledShape.setColor(AccountsUrls.resolveColor(colorAccent, submitButton.getContext()));
                        enabledShape.setStroke(3, AccountsUrls.resolveColor(colorAccent, submitButton.getContext()));
                        // The StateListDrawable picks the first matching entry, so the not-enabled
                        // shape is listed before the enabled one.
                        selector.addState(new int[]{-android.R.attr.state_enabled}, disabledShape);
                        selector.addState(new int[]{android.R.attr.state_enabled}, enabledShape);
                        submitButton.setBackground(selector);
                        // Text colours follow the same enabled and disabled states as the
                        // background.
                        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
                        int[] colors = {submitButton.getResources().getColor(R.color.colorEnabled),
                                submitButton.getResources().getColor(R.color.colorDisabled)};
                        submitButton.setTextColor(new ColorStateList(states, colors));
                        // The send listener gets the button, message and view model to submit the
                        // chat's current value.
                        submitButton.setOnClickListener(new SendClickListener(submitButton,
                                message, actionHandler));
                        boolean validInput;
                        // The value is trimmed first, so whitespace-only input counts as empty and
                        // keeps the button disabled.
                        int length = chat.getValue().trim().length();
                        // Limits by the preceding input type: NUMBER, TEXT, EMAIL and CURRENCY
                        // allow 1 to 200 characters, URL 1 to 3000, FILE needs more than 3,
                        // anything else at least 1. For example a 250-character TEXT value
                        // disables the button.
                        switch (prevInputType) {
                            case "NUMBER": {
                                validInput = length > 0 && length <= 200;
                                break;
                            }
                            case "URL": {
                                validInput = length > 0;
                                validInput = length <= 3000 && validInput;
                                break;
                            }
                            case "FILE": {
                                validInput = length > 3;
                                break;
                            }
                            case "EMAIL":
                            case "TEXT":
                            case "CURRENCY": {
                                validInput = length > 0;
                                validInput = length <= 200 && validInput;
                                break;
                            }
                            default: {
                                validInput = length > 0;
                                break;
                            }
                        }
                        // Clickable and enabled move together, so invalid input both greys out the
                        // button and ignores taps.
                        submitButton.setClickable(validInput);
                        submitButton.setEnabled(validInput);
                        // Selected marks a chat that was answered, being neither skipped nor still
                        // clickable.
                        submitButton.setSelected(!chat.isSkipped() && !chat.isClickable());

                        // The button is shown only while the chat still accepts input and was not
                        // skipped.
                        if (!chat.isSkipped() && chat.isClickable()) {
                            submitButton.setVisibility(View.VISIBLE);
                        } else {
                            submitButton.setVisibility(View.GONE);
                        }
                        // The container is shown whenever a confirm button is rendered, even if
                        // the button itself is GONE.
                        buttonContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case "URL": {
                    // URL links live in one url_group layout added to the bubble container the
                    // first time a URL detail is seen.
                    LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                    LinearLayout urlcontainer = buttonContainer.findViewById(R.id.url_group);
                    if (urlcontainer == null) {
                        urlcontainer = (LinearLayout) inflater.inflate(R.layout.zd_url_group, buttonContainer,
                                false);
                        buttonContainer.addView(urlcontainer);
                    }
                    AccountsUrls.backgroundView(R.attr.deskLayoutColor, urlcontainer);

                    String urlTag = detail.getId();
                    // Each link row is keyed by detail id, found through the bubble container and
                    // added inside the url group.
                    ConstraintLayout button = buttonContainer.findViewWithTag(urlTag);
                    if (button == null) {
                        button = (ConstraintLayout) inflater.inflate(R.layout.zd_text_view_item,
                                buttonContainer, false);
                        button.setTag(urlTag);
                        urlcontainer.addView(button);
                    }
                    String content = detail.getContent();
                    Hashtable<String, Object> map = (Hashtable<String, Object>) new com.google.gson.Gson().fromJson(content, Hashtable.class);
                    if (map != null) {
                        String url = (String) map.get("source");
                        String text = (String) map.get("text");
                        if (url != null && text != null) {
                            // The span covers the whole link text; when either key is missing the
                            // row's text is left as it was.
                            SpannableString linkText = new SpannableString(text);
                            linkText.setSpan(new NoUnderlineUrlSpan(text), 0, text.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) button.findViewById(R.id.url)).setText(linkText);
                        }
                        // The click listener receives the interaction interface and the parsed
                        // source URL, and is set whenever the content parses, even without link
                        // text.
                        button.setOnClickListener(new androidx.appcompat.widget.c_2(interactionListener, url, 11));
                    }
                    // Any link asks for the helpful-or-not row once the loop ends.
                    canShowRating = true;
                    break;
                }
                case "BUTTON": {
                    // Content JSON carries an "action" key; SKIP actions, or a detail whose id is
                    // "skip", get the skip button, REPLY and SELECT get choice buttons, and other
                    // actions draw nothing.
                    Hashtable<String, Object> map = (Hashtable<String, Object>) new com.google.gson.Gson().fromJson(detail.getContent(), Hashtable.class);
                    String action = (String) map.get("action");
                    if (action.equals("SKIP") || detail.getId().equals("skip")) {
                        ChatViewModel handler = this.actionHandler;
                        getAdapterPosition();
                        ZDChat chat = message.getChat();
                        Button button;
                        LinearLayout buttonContainer = itemView.findViewById(R.id.button_container);
                        String detailId = detail.getId();
                        // The skip button is keyed by detail id inside the button container and
                        // reused on rebind.
                        button = buttonContainer.findViewWithTag(detailId);
                        if (button == null) {
                            button = (Button) inflater.inflate(R.layout.zd_skip_button,
                                    buttonContainer, false);
                            button.setTag(detailId);
                            buttonContainer.addView(button);
                        }
                        com.google.gson.Gson mGson = new com.google.gson.Gson();
                        Hashtable<String, Object> buttonMap =
                                (Hashtable<String, Object>) mGson.fromJson(detail.getContent(), Hashtable.class);
                        String value = (String) buttonMap.get("value");
                        String text = (String) buttonMap.get("text");
                        // A skipped chat shows the content's "value" and an unskipped one its
                        // "text".
                        button.setText(chat.isSkipped() ? value : text);
                        // When both strings are empty the localized SKIPPED or SKIP label is used
                        // instead.
                        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(text)) {
                            button.setText(chat.isSkipped() ?
                                    ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIPPED) :
                                    ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SKIP));
                        }

                        button.setClickable(chat.isClickable());
                        ViewStyler.applyButtonBackground(button, R.attr.deskLayoutColor, R.attr.colorAccent);
                        ViewStyler.tintButtonText(R.attr.colorAccent, button);
                        button.setOnClickListener(new app.ui4.ClickHandler(button, message,
                                handler, 6, 0));
                        button.setClickable(chat.isClickable());
                        button.setEnabled(chat.isClickable());
                        button.setSelected(chat.isSkipped());
                        // Visible while skipping is still possible or after it happened, so the
                        // skipped state stays on screen.
                        if (chat.isSkipped() || chat.isClickable()) {
                            button.setVisibility(View.VISIBLE);
                        } else {
                            button.setVisibility(View.GONE);
                        }
                        buttonContainer.setVisibility(View.VISIBLE);
                    } else if (action.equals("REPLY") || action.equals("SELECT")) {
                        final ChatViewModel handler = this.actionHandler;
                        final ZDChat chat = message.getChat();
                        // Reply and select buttons go into the bubble container, not the button
                        // container used for skip and confirm.
                        final LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                        String urlTag = detail.getId();
                        ConstraintLayout button = buttonContainer.findViewWithTag(urlTag);
                        if (button == null) {
                            button = (ConstraintLayout) inflater.inflate(R.layout.zd_button_item,
                                    buttonContainer, false);
                            button.setTag(urlTag);
                            // A new button is attached only while the chat is clickable or
                            // removeView is off; otherwise the case ends without configuring it.
                            if (message.getChat().isClickable() || !ZDChatSDK.removeView) {
                                buttonContainer.addView(button);
                            } else {
                                break;
                            }
                        } else {
                            // An existing button is detached once the chat is no longer clickable
                            // with removeView set.
                            if (!chat.isClickable() && ZDChatSDK.removeView) {
                                buttonContainer.removeView(button);
                            }
                        }
                        final TextView actionButton = button.findViewById(R.id.button);
                        com.google.gson.Gson mGson = new com.google.gson.Gson();
                        Hashtable<String, Object> buttonMap = (Hashtable<String, Object>) mGson.fromJson(detail.getContent(), Hashtable.class);
                        String text = (String) buttonMap.get("text");
                        String value = (String) buttonMap.get("value");
                        actionButton.setText(text);
                        // Selected choices are drawn bold; setTypeface(null) restores the default
                        // face on a recycled view.
                        if (detail.isSelected()) {
                            actionButton.setTypeface(actionButton.getTypeface(), Typeface.BOLD);
                        } else {
                            actionButton.setTypeface(null);
                        }
                        actionButton.setSelected(detail.isSelected());
                        ViewStyler.applyStateBackground(actionButton, R.attr.deskLayoutColor,
                                R.attr.deskLayoutColor, R.attr.colorAccent);
                        ViewStyler.tintText(R.attr.colorAccent, actionButton);
                        // The listener holds the parsed map, value and detail so the chosen reply
                        // can be recorded through the view model.
                        actionButton.setOnClickListener(new ReplyOrSelectClickListener(buttonMap, chat,
                                value, message, detail, handler, mGson));
                        // Once the chat stops being clickable the choice stays visible but cannot
                        // be tapped.
                        actionButton.setClickable(chat.isClickable());
                        actionButton.setEnabled(chat.isClickable());
                    }
                    break;
                }
                // Emoji choices use the same button layout as replies, keyed by detail id in the
                // bubble container.
                case "EMOJI": {
                    ZDChat chat = message.getChat();
                    LinearLayout emojiContainer = itemView.findViewById(R.id.container);
                    String emojiTag = detail.getId();
                    ConstraintLayout emojiItem = emojiContainer.findViewWithTag(emojiTag);
                    if (emojiItem == null) {
                        emojiItem = (ConstraintLayout) inflater.inflate(R.layout.zd_button_item,
                                emojiContainer, false);
                        emojiItem.setTag(emojiTag);
                        // Same add-or-remove rule as the reply buttons: a new item is not attached
                        // for a non-clickable chat under removeView.
                        if (!chat.isClickable() && ZDChatSDK.removeView) {
                            break;
                        }
                        emojiContainer.addView(emojiItem);
                    } else if (!chat.isClickable() && ZDChatSDK.removeView) {
                        emojiContainer.removeView(emojiItem);
                    }
                    TextView emojiButton = emojiItem.findViewById(R.id.button);
                    ViewStyler.applyStateBackground(emojiButton, R.attr.deskLayoutColor,
                            R.attr.deskLayoutColor, R.attr.colorAccent);
                    ViewStyler.tintText(R.attr.colorAccent, emojiButton);
                    com.google.gson.Gson mGson = new com.google.gson.Gson();
                    Hashtable<String, Object> emojiMap =
                            (Hashtable<String, Object>) mGson.fromJson(detail.getContent(), Hashtable.class);
                    // The "labels" entry is itself parsed as JSON to read an "emoji" key.
                    String text = emojiMap.get("text").toString();
                    emojiMap.get("value");
                    Hashtable<String, Object> labelMap =
                            (Hashtable<String, Object>) mGson.fromJson(emojiMap.get("labels").toString(), Hashtable.class);
                    // The button shows the emoji, a space and the text only when an emoji label
                    // exists.
                    if (labelMap != null && labelMap.containsKey("emoji")) {
                        emojiButton.setText((String) labelMap.get("emoji") + " " + text);
                    }
                    if (detail.isSelected()) {
                        emojiButton.setTypeface(emojiButton.getTypeface(), Typeface.BOLD);
                    } else {
                        emojiButton.setTypeface(null);
                    }
                    emojiButton.setSelected(detail.isSelected());
                    // The listener receives both maps and the text so the chosen emoji reaction
                    // can be sent through the view model.
                    emojiButton.setOnClickListener(new ChatActionClickListener2(emojiMap, chat, labelMap, text,
                            message, detail, actionHandler, mGson));
                    emojiButton.setClickable(chat.isClickable());
                    emojiButton.setEnabled(chat.isClickable());
                    break;
                }
                default:
                    break;
            }
        }
        // Added after the loop so the row sits below all other children, and added once per
        // message however many links there are.
        if (canShowRating) {
            // Tagged with message id plus "rating", so a rebind reuses the same row.
            String ratingTag = message.getChat().getMessageId() + "rating";
            ConstraintLayout rating = container.findViewWithTag(ratingTag);
            if (rating == null) {
                rating = (ConstraintLayout) this.inflater.inflate(R.layout.zd_happiness_rating,
                        container, false);
                rating.setTag(ratingTag);
                container.addView(rating);
            }
            ImageView up = rating.findViewById(R.id.up);
            ImageView down = rating.findViewById(R.id.down);
            ViewStyler.applyStateBackground(up, R.attr.deskLayoutColor,
                    android.R.attr.textColorPrimaryInverse,
                    R.attr.colorAccent);
            ViewStyler.applyStateBackground(down, R.attr.deskLayoutColor,
                    android.R.attr.textColorPrimaryInverse,
                    R.attr.colorAccent);
            TextView rate = rating.findViewById(R.id.help);
            rate.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.IS_HELPFUL));
            // Each thumb gets the other thumb and the prompt text, so a tap can update both sides.
            up.setOnClickListener(new app.ticket.form.ClickHandler(this, down, rate,
                    up, message, 2));
            down.setOnClickListener(new RatingDownClickListener(this, up, rate, down, message));
            // A rated chat makes both thumbs unclickable before the stored rating is shown.
            up.setClickable(!message.getChat().isRated());
            down.setClickable(!message.getChat().isRated());
            // Rating 0 shows the thanks text and disables the up thumb while the down thumb is
            // marked selected; rating 1 mirrors this. Any other value leaves the thumbs as set
            // just above.
            if (message.getChat().getRating() == 0) {
                showRatedThanks(up, rate);
                down.setClickable(false);
                down.setSelected(true);
            } else if (message.getChat().getRating() == 1) {
                showRatedThanks(down, rate);
                up.setClickable(false);
                up.setSelected(true);
            }
        }
    }

    /**
     * Builds or updates the widget for one INPUT detail and returns the input type for text-like
     * and file inputs, or an empty string for the other types, including when their view was not
     * added.
     */
    public final String renderInput(LayoutInflater inflater, View itemView, ZDMessage
            message, ZDLayoutDetail detail, ChatViewModel actionHandler) {
        String inputTag;
        ZDChat chat = message.getChat();
        com.google.gson.Gson mGson = new com.google.gson.Gson();
        Hashtable<String, Object> map = (Hashtable<String, Object>) mGson.fromJson(detail.getContent(), Hashtable.class);
        // The "type" key selects the widget; content without that key makes this lookup fail.
        String inputType = map.get("type").toString();
        switch (inputType) {
            case "NUMBER":
            case "URL":
            case "TEXT":
            case "EMAIL":
            case "CURRENCY": {
                // Text-like inputs share one layout with a single EditText, keyed by detail id in
                // the bubble container.
                LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                String inputBoxTag = detail.getId();
                ConstraintLayout inputLayout = buttonContainer.findViewWithTag(inputBoxTag);
                if (inputLayout == null) {
                    inputLayout = (ConstraintLayout) inflater.inflate(R.layout.zd_input_box_item, buttonContainer, false);
                    inputLayout.setTag(inputBoxTag);
                    // A new box is attached only while the chat is clickable or removeView is off;
                    // otherwise the type is returned at once.
                    if (message.getChat().isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(inputLayout);
                    } else {
                        return inputType;
                    }
                    EditText inputBox = inputLayout.findViewById(R.id.input_box);
                    List<ZDLayoutDetail> detailList = message.getLayouts();
                    // Walks every INPUT detail of the message and configures the same box for
                    // each, so the last INPUT in the list decides the final settings.
                    for (ZDLayoutDetail layoutDetail : detailList) {
                        if (layoutDetail.getType().equals("INPUT")) {
                            String content = layoutDetail.getContent();
                            com.google.gson.Gson mGson2 = new com.google.gson.Gson();
                            Hashtable<String, Object> inputMap = (Hashtable<String, Object>) mGson2.fromJson(content, Hashtable.class);
                            String boxInputType = inputMap.get("type").toString();
                            // Clearing filters drops any length limit left from an earlier
                            // configuration of the box.
                            inputBox.setFilters(new InputFilter[]{});
                            inputBox.setTag(boxInputType);
                            String value;
                            switch (boxInputType) {
                                case "EMAIL": {
                                    inputBox.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    inputBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_PLACEHOLDER));
                                    inputBox.setText(message.getChat().getValue());
                                    inputBox.setFilters(new InputFilter[]{});
                                    break;
                                }
                                case "NUMBER": {
                                    inputBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
                                    // A "step" of "1" or "2" allows decimals; any other step gives
                                    // a whole-number keyboard.
                                    if (inputMap.get("step").toString().equals("1") || inputMap.get("step").toString().equals("2")) {
                                        inputBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    } else {
                                        inputBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    }
                                    value = message.getChat().getValue();
                                    inputBox.setText(value);
                                    break;
                                }
                                case "TEXT":
                                default: {
                                    inputBox.setInputType(InputType.TYPE_CLASS_TEXT);
                                    inputBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
                                    value = message.getChat().getValue();
                                    inputBox.setText(value);
                                    break;
                                }
                                case "URL": {
                                    inputBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                                    inputBox.setHint(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_PLACEHOLDER));
                                    value = message.getChat().getValue().isEmpty() ? "https://" :
                                            message.getChat().getValue();
                                    inputBox.setText(value);
                                    break;
                                }
                                case "CURRENCY": {
                                    String step = inputMap.get("step").toString();
                                    // Currency keeps the default input type unless step is "1" or
                                    // "2", which switches to a decimal keyboard.
                                    if (step.equals("1") || step.equals("2")) {
                                        inputBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    }
                                    Hashtable<String, Object> currencyMap =
                                            (Hashtable<String, Object>) mGson2.fromJson(inputMap.get("labels").toString(), Hashtable.class);
                                    String hint;
                                    // The hint names the currency from the nested labels JSON when
                                    // one is given, otherwise the plain text placeholder is used.
                                    if (currencyMap != null && currencyMap.containsKey("currency")) {
                                        hint = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CURRENCY_PLACEHOLDER, (String) currencyMap.get("currency"));
                                    } else {
                                        hint = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER);
                                    }
                                    inputBox.setHint(hint);
                                    value = message.getChat().getValue();
                                    inputBox.setText(value);
                                    break;
                                }
                            }
                            // Moves the cursor to the end of the restored or prefilled text.
                            inputBox.setSelection(inputBox.getText().length());
                        }
                    }
                    ViewStyler.applyStateBackground(inputBox, R.attr.deskLayoutColor,
                            R.attr.deskLayoutColor,
                            R.attr.colorAccent);
                    // The watcher is attached only when the box is first created, so rebinding
                    // never stacks watchers; it writes typed text into the chat through the view
                    // model.
                    inputBox.addTextChangedListener(new ChatTextWatcher(chat, inputBox,
                            actionHandler));
                } else {
                    // An existing box is detached once the chat stops being clickable under
                    // removeView.
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(inputLayout);
                    }
                }
                // Focus and clickability follow the chat on every bind, so an answered input
                // becomes read-only.
                EditText inputBox = inputLayout.findViewById(R.id.input_box);
                inputBox.setClickable(chat.isClickable());
                inputBox.setFocusable(chat.isClickable());
                inputBox.setSelected(chat.isClickable());
                inputBox.setFocusableInTouchMode(chat.isClickable());
                return inputType;
            }
            // Slider content gives "min", "max" and "value"; missing keys default to "0" before
            // being read as integers.
            case "SLIDER": {
                getAdapterPosition();
                LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                Object minObj = map.get("min");
                Object maxObj = map.get("max");
                Object valObj = map.get("value");
                int min = Integer.parseInt(minObj != null ? minObj.toString() : "0");
                int max = Integer.parseInt(maxObj != null ? maxObj.toString() : "0");
                int val = Integer.parseInt(valObj != null ? valObj.toString() : "0");
                String viewTag = detail.getId();
                ConstraintLayout seekLayout = buttonContainer.findViewWithTag(viewTag);
                // The slider layout is keyed by detail id and follows the same add-or-remove rule
                // as the other inputs.
                if (seekLayout == null) {
                    seekLayout = (ConstraintLayout) inflater.inflate(R.layout.zd_seek_bar, buttonContainer, false);
                    seekLayout.setTag(viewTag);
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(seekLayout);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(seekLayout);
                    }
                }

                AppCompatSeekBar seekBar = seekLayout.findViewById(R.id.seek_bar);
                TextView textView = seekLayout.findViewById(R.id.head);
                int tintColor = R.attr.colorAccent;
                StateListDrawable selector = new StateListDrawable();
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                float cornerRadius = AccountsUrls.dpToPx(textView.getContext(), 8f);
                shape.setCornerRadii(new float[]{
                        cornerRadius, cornerRadius,   // Top-left corner
                        cornerRadius, cornerRadius,   // Top-right corner
                        cornerRadius, cornerRadius,   // Bottom-right corner
                        cornerRadius, cornerRadius    // Bottom-left corner
                });
                int backgroundColor = AccountsUrls.resolveColor(tintColor, textView.getContext());
                shape.setColor(backgroundColor);

                // Both selected and unselected states use the same rounded accent shape, so the
                // value bubble looks the same either way.
                selector.addState(new int[]{android.R.attr.state_selected}, shape);
                selector.addState(new int[]{-android.R.attr.state_selected}, shape);
                textView.setBackground(selector);

                TextView min_value = seekLayout.findViewById(R.id.min_value);
                TextView max_value = seekLayout.findViewById(R.id.max_value);
                TextView min_label = seekLayout.findViewById(R.id.min_label);
                TextView max_label = seekLayout.findViewById(R.id.max_label);
                min_value.setText(String.format("%d", min));
                max_value.setText(String.format("%d", max));

                // Labels map a number, as text, to its caption, for example "1" to a caption for
                // the lowest end.
                LinkedTreeMap labels = (LinkedTreeMap) map.get("labels");
                if (labels != null) {
                    String minLabel = (String) labels.get(String.valueOf(min));
                    String maxLabel = (String) labels.get(String.valueOf(max));

                    // A caption is shown only when it differs from the number itself; otherwise
                    // its view is hidden.
                    if (minLabel != null && !minLabel.equals(String.valueOf(min))) {
                        min_label.setText(minLabel);
                    } else {
                        min_label.setVisibility(View.GONE);
                    }

                    if (maxLabel != null && !maxLabel.equals(String.valueOf(max))) {
                        max_label.setText(maxLabel);
                    } else {
                        max_label.setVisibility(View.GONE);
                    }
                }

                // setMin exists only from API 26, so older devices keep the seek bar's built-in
                // minimum of 0.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    seekBar.setMin(0); // Keep at 0 for the slider's progress range
                }
                // The seek bar runs from 0 to max minus min and every progress is offset by min;
                // for example min 10 and max 50 give a range of 0 to 40.
                final int maxRange = max - min;
                seekBar.setMax(maxRange); // Set the range from 0 to (max - min)
                textView.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                try {
                    // The chat's saved value is used when it parses as an integer: with min 10,
                    // max 50 and value 30, progress is 20 and the value bubble bias is 20 / 40 =
                    // 0.5, centring it over the track.
                    int slideValue = Integer.parseInt(chat.getValue());
                    seekBar.setProgress(slideValue - min);
                    textView.setText(String.format("%d", slideValue));
                    chat.setValue(String.valueOf(slideValue));
                    final float ratio = (slideValue - min) / (maxRange * 1.0f);
                    params.horizontalBias = ratio;
                } catch (Exception e) {
                    seekBar.setProgress(val - min);
                    textView.setText(String.format("%d", val));
                    chat.setValue(String.valueOf(val));
                    final float ratio = ((val - min)) / (maxRange * 1.0f);
                    params.horizontalBias = ratio;
                }

                // The change listener gets min and max to turn progress back into a real value and
                // move the bubble.
                seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(min, chat,
                        textView, max));
                seekBar.setClickable(chat.isClickable());
                seekBar.setEnabled(chat.isClickable());
                textView.setEnabled(chat.isClickable());
                seekBar.setOnTouchListener(new j2_2(chat, 4));
                break;
            }
            // A date-time input is three views, zone, date and time, each keyed by detail id plus
            // a suffix.
            case "DATETIME": {
                getAdapterPosition();
                LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                // A saved value is split on spaces: token 0 is the date, tokens 1 and 2 the time,
                // and tokens 3 and 4 the zone.
                String[] dateTime = chat.getValue().split(" ");
                // The three references are shared by the zone, date and time listeners, so
                // changing one part can rebuild the full value from the current other two.
                final AtomicReference<String> timeZoneValue = new AtomicReference<>("");
                final AtomicReference<String> dateValue = new AtomicReference<>("");
                final AtomicReference<String> timeValue = new AtomicReference<>("");
                String dateTag = detail.getId();
                ConstraintLayout timeZone = buttonContainer.findViewWithTag(dateTag + "zone");
                if (timeZone == null) {
                    timeZone = (ConstraintLayout) inflater.inflate(R.layout.zd_time_zone_view,
                            buttonContainer, false);
                    timeZone.setTag(dateTag + "zone");
                    // If the first view cannot be added the method returns before creating the
                    // date and time views.
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(timeZone);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(timeZone);
                    }
                }
                final TextView timeZoneName = timeZone.findViewById(R.id.time_zone);

                AccountsUrls.backgroundView(R.attr.deskLayoutColor, timeZoneName);

                // An empty value shows the TIME_ZONE prompt and leaves the zone reference empty.
                if (chat.getValue().isEmpty()) {
                    timeZoneName.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE));
                } else {
                    try {
                        // A value with fewer tokens leaves the view's earlier text in place, and
                        // that text is what the reference then stores.
                        timeZoneName.setText(dateTime[3] + " " + dateTime[4]);
                    } catch (Exception e) {}
                    timeZoneValue.set(timeZoneName.getText().toString());
                }

                // The zone picker receives all three references, the chat and the view model so a
                // chosen zone updates the combined value.
                TimeZonePickerListener zonePickerListener =
                        new TimeZonePickerListener(itemView,
                                inflater,
                                timeZone,
                                timeZoneName,
                                timeZoneValue,
                                timeValue,
                                dateValue,
                                chat,
                                actionHandler);

                timeZoneName.setOnClickListener(zonePickerListener);
                timeZoneName.setClickable(chat.isClickable());

                ConstraintLayout date = buttonContainer.findViewWithTag(dateTag + "date");
                if (date == null) {
                    date = (ConstraintLayout) inflater.inflate(R.layout.zd_date_view,
                            buttonContainer, false);
                    date.setTag(dateTag + "date");
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(date);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(date);
                    }
                }
                final TextView dateView = date.findViewById(R.id.date);

                AccountsUrls.backgroundView(R.attr.deskLayoutColor, dateView);

                // With no saved value the date view starts at the current date and stores it as
                // the date part.
                if (chat.getValue().isEmpty()) {
                    String currentDate = ZDDateUtil.getCurrentDate();
                    dateView.setText(currentDate);
                    dateValue.set(currentDate);
                } else {
                    try {
                        dateView.setText(dateTime[0]);
                    } catch (Exception e) {}
                    dateValue.set(dateView.getText().toString());
                }

                Calendar calendar = Calendar.getInstance();

                // The date listener rewrites the date part and combines it with the current time
                // and zone parts.
                ZonedDateSetListener dateSetListener = new ZonedDateSetListener(dateView,
                        dateValue, timeValue, timeZoneValue,
                        chat, actionHandler);
                DatePickerDialog datePickerDialog = ZDDateUtil.getDatePickerDialog(buttonContainer.getContext(),
                        calendar, dateSetListener);
                // The picker dialog is built once per bind and shown by the view's click listener.
                dateView.setOnClickListener(new DatePickerShowListener(datePickerDialog, 0));
                dateView.setClickable(chat.isClickable());

                ConstraintLayout clock = buttonContainer.findViewWithTag(dateTag + "time");
                if (clock == null) {
                    clock = (ConstraintLayout) inflater.inflate(R.layout.zd_clock_view,
                            buttonContainer, false);
                    clock.setTag(dateTag + "time");
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(clock);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(clock);
                    }
                }
                final TextView timeView = clock.findViewById(R.id.time);

                AccountsUrls.backgroundView(R.attr.deskLayoutColor, timeView);


                // The time view starts at the current time when nothing is saved, otherwise at
                // tokens 1 and 2 joined by a space.
                if (chat.getValue().isEmpty()) {
                    String currentTime = ZDDateUtil.getCurrentTime();
                    timeView.setText(currentTime);
                    timeValue.set(currentTime);
                } else {
                    try {
                        timeView.setText(dateTime[1] + " " + dateTime[2]);
                    } catch (Exception e) {}
                    timeValue.set(timeView.getText().toString());
                }
                // The time listener rewrites the time part and combines it with the date and zone
                // parts already held.
                TimeSetListener timeListener = new TimeSetListener(timeView,
                        timeValue, dateValue, timeZoneValue, chat,
                        actionHandler);
                TimePickerDialog timePickerDialog =
                        ZDDateUtil.getTimePickerDialog(buttonContainer.getContext(), calendar,
                                timeListener);
                timeView.setOnClickListener(new TimePickerShowListener(timePickerDialog, 0));
                timeView.setClickable(chat.isClickable());
                break;
            }
            // A plain date input stores only the date string in the chat value.
            case "DATE": {
                getAdapterPosition();
                final LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                inputTag = detail.getId();
                ConstraintLayout date = buttonContainer.findViewWithTag(inputTag);
                if (date == null) {
                    date = (ConstraintLayout) inflater.inflate(R.layout.zd_date_view,
                            buttonContainer, false);
                    date.setTag(inputTag);
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(date);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(date);
                    }
                }
                TextView dateText = date.findViewById(R.id.date);

                AccountsUrls.backgroundView(R.attr.deskLayoutColor, dateText);

                // An empty value is filled with the current date and written back to the chat, so
                // the default is submitted even if the picker is never opened.
                if (chat.getValue().isEmpty()) {
                    String currentDate = ZDDateUtil.getCurrentDate();
                    dateText.setText(currentDate);
                    chat.setValue(currentDate);
                } else {
                    dateText.setText(chat.getValue());
                }
                final Calendar cal = Calendar.getInstance();

                // Picking a date updates both the text view and the chat value through the view
                // model.
                DateSetListener dateSetListener = new DateSetListener(dateText, chat,
                        actionHandler);
                DatePickerDialog datePickerDialog = ZDDateUtil.getDatePickerDialog(
                        buttonContainer.getContext(), cal,
                        dateSetListener);
                dateText.setOnClickListener(new DatePickerShowListener(datePickerDialog, 1));
                dateText.setClickable(chat.isClickable());
                break;
            }
            // A plain time input works like the date input but uses the clock layout and time
            // picker.
            case "TIME": {
                getAdapterPosition();
                final LinearLayout buttonContainer = itemView.findViewById(R.id.container);
                inputTag = detail.getId();
                ConstraintLayout timeContainer = buttonContainer.findViewWithTag(inputTag);
                if (timeContainer == null) {
                    timeContainer = (ConstraintLayout) inflater.inflate(R.layout.zd_clock_view,
                            buttonContainer, false);
                    timeContainer.setTag(inputTag);
                    if (chat.isClickable() || !ZDChatSDK.removeView) {
                        buttonContainer.addView(timeContainer);
                    } else {
                        return "";
                    }
                } else {
                    if (!chat.isClickable() && ZDChatSDK.removeView) {
                        buttonContainer.removeView(timeContainer);
                    }
                }
                TextView time = timeContainer.findViewById(R.id.time);

                AccountsUrls.backgroundView(R.attr.deskLayoutColor, time);

                // An empty value is replaced by the current time and saved to the chat as the
                // default.
                if (chat.getValue().isEmpty()) {
                    String currentTime = ZDDateUtil.getCurrentTime();
                    time.setText(currentTime);
                    chat.setValue(currentTime);
                } else {
                    time.setText(chat.getValue());
                }
                Calendar calendar = Calendar.getInstance();
                TimeSetListener2 timeListener = new TimeSetListener2(time, chat, actionHandler);
                TimePickerDialog timePickerDialog =
                        ZDDateUtil.getTimePickerDialog(buttonContainer.getContext(), calendar,
                                timeListener);
                time.setOnClickListener(new TimePickerShowListener(timePickerDialog, 1));
                time.setClickable(chat.isClickable());
                break;
            }
            // A file input shows an upload area whose state is driven by the chat value; "accept"
            // lists the allowed MIME types.
            case "FILE": {
                String accept = (String) map.get("accept");
                ZDChat chat1 = message.getChat();
                LinearLayout container = itemView.findViewById(R.id.container);
                // Keyed by message id, so a message has at most one file area however many FILE
                // details it has.
                inputTag = chat1.getMessageId() + "file";
                ConstraintLayout mediaParent = container.findViewWithTag(inputTag);

                if (mediaParent == null) {
                    mediaParent = (ConstraintLayout) inflater.inflate(R.layout.zd_input_media,
                            container, false);
                    mediaParent.setTag(inputTag);
                    if (chat1.isClickable() || !ZDChatSDK.removeView) {
                        container.addView(mediaParent);
                    } else {
                        return inputType;
                    }
                } else {
                    if (!chat1.isClickable() && ZDChatSDK.removeView) {
                        container.removeView(mediaParent);
                    }
                }

                Button add = mediaParent.findViewById(R.id.add);
                ImageView previewImage = mediaParent.findViewById(R.id.preview_image);
                TextView fileName = mediaParent.findViewById(R.id.attachment_name);
                TextView info = mediaParent.findViewById(R.id.info);

                container.setOnClickListener(new ViewClickDispatcher(container, 21));

                // The add button passes the accept string to the host so the picker can be limited
                // to those types.
                add.setOnClickListener(new app.ui4.ClickHandler(interactionListener, accept, message, 5, 0));

                // Label and preview follow the first MIME family found in accept, checked in the
                // order image, video, audio; a skipped chat always gets the generic file label.
                if (!chat1.isSkipped() && accept.contains("image")) {
                    add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_IMAGE));
                    if (!chat1.getAttachment().getUrl().isEmpty()) {
                        Glide.with(previewImage).load(chat1.getAttachment().getUrl()).into(previewImage);
                    }
                } else if (!chat1.isSkipped() && accept.contains("video")) {
                    add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_VIDEO));
                    if (!chat1.getAttachment().getUrl().isEmpty()) {
                        Glide.with(previewImage).load(chat1.getAttachment().getUrl()).into(previewImage);
                    }
                } else if (!chat1.isSkipped() && accept.contains("audio")) {
                    add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_AUDIO));
                    previewImage.setImageResource(R.drawable.zd_file_music);
                } else {
                    add.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.UPLOAD_FILE));
                    previewImage.setImageResource(R.drawable.zd_file);
                }

                previewImage.setOnClickListener(new androidx.appcompat.widget.c_2(chat1, itemView, 10));
                fileName.setText("");
                // Turns the MIME list into readable extensions: "image/png,image/jpeg" becomes
                // "png,jpeg" and then "png, .jpeg".
                String fileType = accept.replaceAll("[a-zA-Z]+/", "")
                        .replaceAll(",", ", .");
                info.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ACCEPTED_TYPE, fileType));

                final Group upload = mediaParent.findViewById(R.id.upload);
                final ImageView thumbnail = mediaParent.findViewById(R.id.preview_image);
                final TextView attachmentName = mediaParent.findViewById(R.id.attachment_name);
                final Button cancel = mediaParent.findViewById(R.id.cancel);
                final Button delete = mediaParent.findViewById(R.id.delete);
                final ProgressBar attachmentProgress =
                        mediaParent.findViewById(R.id.attachmentProgress);

                delete.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.REMOVE));
                cancel.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL));
                // A skipped chat's thumbnail ignores taps.
                if (chat1.isSkipped()) {
                    thumbnail.setClickable(false);
                }
                // An empty value means nothing is chosen yet, so only the upload group is shown.
                if ((chat1.getValue().length()) == 0) {
                    upload.setVisibility(View.VISIBLE);
                    thumbnail.setVisibility(View.GONE);
                    attachmentName.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    attachmentProgress.setVisibility(View.GONE);
                } else if (chat1.getValue().length() > 0 && ((chat1.getValue().length()) < 3)) {
                    thumbnail.setVisibility(View.VISIBLE);
                    upload.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    attachmentProgress.setVisibility(View.VISIBLE);
                    attachmentName.setVisibility(View.VISIBLE);
                    try {
                        int progressValue = Integer.parseInt(chat1.getValue());
                        attachmentProgress.setProgress(progressValue);
                    } catch (NumberFormatException e) {
                        attachmentProgress.setProgress(0);
                    }
                    cancel.setOnClickListener(new CancelUploadClickListener(interactionListener, chat1,
                            upload, thumbnail,
                            attachmentName,
                            cancel,
                            delete,
                            attachmentProgress, actionHandler));
                } else if ((chat1.getValue().length()) > 3) {
                    // A value longer than three characters marks a finished upload: the chat type
                    // becomes ATTACHMENT, the progress bar is set full and hidden, and only delete
                    // is offered.
                    chat1.setType("ATTACHMENT");
                    thumbnail.setVisibility(View.VISIBLE);
                    attachmentName.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    upload.setVisibility(View.GONE);
                    attachmentProgress.setProgress(100);
                    attachmentProgress.setVisibility(View.GONE);
                    delete.setOnClickListener(new ChatActionClickListener2(upload, thumbnail,
                            attachmentName, cancel,
                            delete,
                            attachmentProgress, chat1, actionHandler));
                }

                // With no attachment URL, or a skipped chat, the preview falls back to a type
                // icon, progress hides and any pending upload for this message is cancelled
                // through the host.
                if (chat1.isSkipped() || chat1.getAttachment().getUrl().isEmpty()) {
                    if (accept.contains("image")) {
                        previewImage.setImageResource(R.drawable.zd_file_image);
                    } else if (accept.contains("video")) {
                        previewImage.setImageResource(R.drawable.zd_file_video);
                    } else if (accept.contains("audio")) {
                        previewImage.setImageResource(R.drawable.zd_file_music);
                    }
                    mediaParent.findViewById(R.id.attachmentProgress).setVisibility(View.GONE);
                    interactionListener.cancelUpload(chat1.getMessageId());
                }

                Button cancelButton = mediaParent.findViewById(R.id.cancel);
                Button deleteButton = mediaParent.findViewById(R.id.delete);
                Button addButton = mediaParent.findViewById(R.id.add);
                ImageView previewImageText = mediaParent.findViewById(R.id.preview_image);
                Group uploadGroup = mediaParent.findViewById(R.id.upload);
                TextView textView = mediaParent.findViewById(R.id.attachment_name);
                // All three buttons follow the chat's clickable flag on every bind.
                deleteButton.setClickable(chat1.isClickable());
                addButton.setClickable(chat1.isClickable());
                cancelButton.setClickable(chat1.isClickable());
                deleteButton.setEnabled(chat1.isClickable());
                addButton.setEnabled(chat1.isClickable());
                cancelButton.setEnabled(chat1.isClickable());
                // A finished, non-clickable chat hides every control and the file name, keeping
                // only the preview image.
                if (!chat1.isClickable()) {
                    cancelButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    uploadGroup.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    previewImageText.setVisibility(View.VISIBLE);
                }
                return inputType;
            }
            default:
                break;
        }
        // Slider, date-time, date and time inputs and unknown types end here and return an empty
        // string.
        return "";
    }

    /**
     * Marks one thumb as the recorded choice: the prompt changes to the thanks text and the thumb
     * is disabled so it cannot be tapped again.
     */
    public static void showRatedThanks(ImageView imageView, TextView rate) {
        rate.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.THANKS_FOR_RATING));
        imageView.setClickable(false);
        imageView.setEnabled(false);
    }
}
