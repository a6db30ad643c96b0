/*
 * Runs one of many unrelated click actions, chosen by kind, and reads its three untyped fields as
 * whatever each case casts them to. The cases cover ad-unit checkbox and selection callbacks, an
 * in-app message action that records a metric and opens a link, opening a chat from a
 * notification, topic clicks, and attachment upload. Further cases handle chat skip, resend and
 * failed-message menus, ticket submission, time-slot toggling, overlay removal and a department
 * picker. Callers must pair each kind with fields of the matching types; otherwise the cast throws
 * at click time unless that case catches ClassCastException. Case 8 builds a dialog whose resend
 * button is another ClickHandler of kind 7.
 */
package app.ui4;

import com.zoho.desk.asap.asap_community.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ActionLink;

import app.billing.MultiTypeAdapter;

import app.chat.model.ThemeUtils;
import util.LogUtils;

import app.chat.ui.TimeSlotHolder;

import app.chat.ui2.ChatViewModel;

import app.delegate.MultiDelegate;

import app.notifications.ContentAdapter;
import app.notifications.DetailViewHolder;

import app.ui5.MultiClickListener;

import app.ui6.ChatHistoryFragment;

import callbacks.DisplayCallbacks;

import chat.ui.LeftMessageViewHolder;
import chat.ui.RightMessageViewHolder;

import app.dispatch3.MultiModeAsyncTask;


import community.topics.ui.TopicListViewHolder;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import dialogs.ActionDialog;

import app.inappdisplay.MessageDisplay;

import events.ChatEvent;

import events.ChatEvents;

import items.ConfigItem;
import items.DisplayItem;
import items.SelectableItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.WeakHashMap;

import listeners.ActivityLifecycleCallback;

import logs.BundleFactory;

import app.messages.MessageItem;

import metrics.CollectionGate;
import metrics.MetricsAction;
import metrics.SchedulerPair;

import reactive.RxObservable;

import rxops.ObservableOp;

import androidx.browser.customtabs.CustomTabsIntent;

import analytics.Analytics;

import app.compat.ViewCompatHelper;

// Shared click listener; kind selects which action runs on a click.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 11 have their own cases, and any other value opens
     * the department picker.
     */
    public final int kind;
    /**
     * The three fields have no fixed type. For example, owner is an AdUnitAdapter for kinds 0 and
     * 1 but a ChatViewModel for kind 6.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Case 8 uses this order to build kind-7 handlers: the holder as owner, the message as payload
     * and the dialog as extra.
     */
    public ClickHandler(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Runs only when a checked listener is set. It copies the checkbox state into the
            // item, then adds the item to or removes it from the detail activity's selected set,
            // and calls p().
            case 0:
                if (((AdUnitAdapter) this.owner).checkedListener != null) {
                    ((SelectableItem) this.payload).checked = ((CheckBox) this.extra).isChecked();
                    // The listener and the item are cast to the detail activity and ConfigItem. If
                    // either is another type, the cast fails and the failure is only logged.
                    try {
                        ItemCheckedListener listener = ((AdUnitAdapter) this.owner).checkedListener;
                        SelectableItem item = (SelectableItem) this.payload;
                        ConfigurationItemDetailActivity activity = (ConfigurationItemDetailActivity) listener;
                        ConfigItem configItem = (ConfigItem) item;
                        // The selection is a HashSet, so checking the same item twice leaves a
                        // single entry.
                        HashSet selected = activity.h;
                        if (configItem.checked) {
                            selected.add(configItem);
                        } else {
                            selected.remove(configItem);
                        }
                        activity.p();
                    } catch (ClassCastException e) {
                        Log.e("gma_test", e.getLocalizedMessage());
                    }
                }
                return;
            // Passes the payload to the selection listener. A ClassCastException is logged as a
            // warning that uses the extra item's text instead of being thrown.
            case 1:
                if (((AdUnitAdapter) this.owner).selectionListener != null) {
                    try {
                        ((AdUnitAdapter) this.owner).selectionListener.onItemSelected((SelectableItem) this.payload);
                    } catch (ClassCastException e) {
                        // Non-empty text is appended to the prefix, so "abc" logs "Item not
                        // selectable: abc". Empty text logs the bare prefix.
                        String text = String.valueOf(((DisplayItem) this.extra).toString());
                        Log.w("gma_test",
                                text.length() != 0 ? "Item not selectable: ".concat(text)
                                : new String("Item not selectable: "));
                    }
                }
                return;
            // Handles an in-app message action. It first reports the click through the display
            // callbacks when they are set, then opens actionUrl, then dismisses the message and
            // clears currentMessage and callbacks.
            case 2: {
                MessageDisplay messageDisplay = (MessageDisplay) this.owner;
                if (messageDisplay.callbacks != null) {
                    LogUtils.logDebug("Calling callback for click action");
                    DisplayCallbacks callbacks = messageDisplay.callbacks;
                    ActionLink action = (ActionLink) this.payload;
                    androidx.profileinstaller.b_2 callbackImpl = (androidx.profileinstaller.b_2) callbacks;
                    // When the collection gate is enabled, a null actionUrl is reported as a CLICK
                    // dismiss. Otherwise a metrics action wrapped in an observable is passed to d
                    // with the callbacks' scheduler. When the gate is off, b is called with the
                    // action name.
                    if (((CollectionGate) callbackImpl.j).isEnabled()) {
                        if (action.actionUrl == null) {
                            callbackImpl.e(FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType.CLICK);
                        } else {
                            BundleFactory.logDebug("Attempting to record: message click to metrics logger");
                            MetricsAction metricsAction = new MetricsAction(2, callbackImpl, action);
                            RxObservable observable = new ObservableOp(metricsAction, 1);
                            // a() is called before sending whenever flag b is false.
                            if (!callbackImpl.b) {
                                callbackImpl.a();
                            }
                            androidx.profileinstaller.b_2.d(observable.toSource(), ((SchedulerPair) callbackImpl.e).scheduler);
                        }
                    } else {
                        callbackImpl.b("message click to metrics logger");
                        new TaskCompletionSource<>().getTask();
                    }
                }
                Activity activity = (Activity) this.extra;
                Uri uri = Uri.parse(((ActionLink) this.payload).actionUrl);
                String scheme;
                boolean isWebLink = uri != null && (scheme = uri.getScheme()) != null
                        && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
                if (isWebLink) {
                    // Prefer a Chrome custom tab when the service is available.
                    Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage("com.android.chrome");
                    // Custom tabs are used only when the named browser package exposes the
                    // service. Otherwise control falls through to a plain VIEW intent.
                    List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        CustomTabsIntent customTabs = new CustomTabsIntent.Builder().build();
                        Intent tabsIntent = (Intent) customTabs.intent;
                        // The same two flags are added to the VIEW intent below.
                        tabsIntent.addFlags(1073741824);
                        tabsIntent.addFlags(268435456);
                        customTabs.launchUrl(activity, uri);
                        // The early return here means the shared cleanup at the end of the case
                        // runs only on the VIEW path.
                        MessageDisplay.dismissFiam(messageDisplay, activity);
                        messageDisplay.currentMessage = null;
                        messageDisplay.callbacks = null;
                        return;
                    }
                }
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
                intent.addFlags(1073741824);
                intent.addFlags(268435456);
                // When no activity resolves the intent, the link is only logged, but the message
                // is still dismissed below.
                if (info != null) {
                    activity.startActivity(intent);
                } else {
                    LogUtils.logError("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                MessageDisplay.dismissFiam(messageDisplay, activity);
                messageDisplay.currentMessage = null;
                messageDisplay.callbacks = null;
                return;
            }
            // Opens a chat from a notification row. It hides the duration text first, and when the
            // message is non-null it logs an analytics event with the fragment's logTag, runs a
            // task on the UI thread and dispatches ChatEvent(9).
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                // Nothing happens unless the adapter's items field holds a callback. The duration
                // text is hidden even when the message is null.
                if ((ActivityLifecycleCallback) adapter.items != null) {
                    DetailViewHolder holder = (DetailViewHolder) this.payload;
                    holder.durationText.setText("");
                    holder.durationText.setVisibility(8);
                    ActivityLifecycleCallback callback = (ActivityLifecycleCallback) adapter.items;
                    MessageItem message = (MessageItem) this.extra;
                    MultiModeAsyncTask handler = (MultiModeAsyncTask) callback.delegate;
                    int flags = MultiModeAsyncTask.DEFAULT_MODE;
                    if (message != null) {
                        Analytics.getInstance();
                        ChatHistoryFragment fragment = (ChatHistoryFragment) handler.target;
                        String chatId = fragment.logTag;
                        Analytics.logEvent("event_notification_chat_opened", chatId, "individual chat opened");
                        // runOnUiThread runs the task at once when already on the UI thread and
                        // posts it otherwise.
                        fragment.requireActivity()
                                .runOnUiThread(new com.melvinia.beacon.internal.presentation.common.widget.b_2(3,
                                handler, message));
                        ChatEvents events = ChatEvents.instance;
                        ChatEvents.dispatch(new ChatEvent(9), true, "detail chat screen opened");
                    }
                }
                return;
            }
            // Reads the topic id, category id, lock flag and topic data stored as view tags and
            // passes them to the adapter contract when one is set.
            case 4: {
                TopicListViewHolder holder = (TopicListViewHolder) this.owner;
                if (holder.adapter.contract != null) {
                    View itemView = (View) this.extra;
                    String topicId = (String) itemView.getTag(R.id.community_topic_id);
                    String categoryId = (String) itemView.getTag(R.id.community_category_id);
                    // The lock tag is unboxed, so it must be set to a Boolean before any click, or
                    // the unboxing throws NullPointerException.
                    boolean isLocked = (Boolean) itemView.getTag(R.id.community_is_locked);
                    String topicData = (String) itemView.getTag(R.id.community_topic_data);
                    holder.adapter.contract.onTopicItemClicked(topicId, categoryId, isLocked, topicData);
                }
                return;
            }
            // Passes extra as the string argument and owner as the message to the interaction
            // interface in payload.
            case 5:
                ((ZDChatInteractionEventInterface) this.payload).uploadAttachment((String) this.extra, (ZDMessage) this.owner);
                return;
            // Skips a chat prompt. It disables both the tapped view and the payload button so they
            // cannot be pressed again, then inserts a chat marked skipped and submitted, with an
            // empty value and error.
            case 6:
                try {
                    view.setClickable(false);
                    view.setEnabled(false);
                    ((Button) this.payload).setClickable(false);
                    ((Button) this.payload).setEnabled(false);
                    // The chat comes from a clone of the message. If cloning throws, the buttons
                    // stay disabled and nothing is inserted.
                    ZDChat chat = ((ZDMessage) this.extra).clone().getChat();
                    chat.setClickable(false);
                    chat.setSkipped(true);
                    chat.setSubmitted(true);
                    chat.setValue("");
                    chat.setErrorMessage("");
                    ChatViewModel viewModel = (ChatViewModel) this.owner;
                    ArrayList chats = new ArrayList();
                    chats.add(chat);
                    viewModel.insertChats(chats);
                } catch (CloneNotSupportedException e) {
                }
                return;
            // This is the resend action that case 8 creates. It passes the message and the
            // holder's audioListener to showPendingMessage, then dismisses the dialog it was
            // given.
            case 7:
                com.zoho.desk.conversation.util.ChatMessageUtil.showPendingMessage((ZDMessage) this.payload, ((RightMessageViewHolder) this.owner).audioListener);
                ((ActionDialog) this.extra).dismiss();
                return;
            // Opens the failed-message menu. It labels the resend, failure and delete texts
            // through ZDResourceUtil, then wires resend to a kind-7 ClickHandler and delete to a
            // kind-4 MultiClickListener, giving both the same dialog.
            case 8: {
                RightMessageViewHolder holder = (RightMessageViewHolder) this.owner;
                ZDMessage message = (ZDMessage) this.payload;
                ZDMessage failedMessage = (ZDMessage) this.extra;
                // Inflates with rightContainer as the parent for layout parameters but does not
                // attach to it, because attachToRoot is false; the dialog hosts the view instead.
                View layout = (LinearLayout) holder.inflater.inflate(R.layout.zd_chat_more_action, holder.rightContainer, false);
                Context context = layout.getContext();
                ActionDialog dialog = new ActionDialog(context);
                TextView resend = (TextView) layout.findViewById(com.zoho.desk.conversation.R.id.resend);
                resend.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND));
                resend.setOnClickListener(new ClickHandler(holder, message, dialog, 7));
                ((TextView) layout.findViewById(com.zoho.desk.conversation.R.id.message_failed))
                        .setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED));
                ((TextView) layout.findViewById(com.zoho.desk.conversation.R.id.message_failed_info))
                        .setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO));
                TextView delete = (TextView) layout.findViewById(com.zoho.desk.conversation.R.id.delete);
                delete.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE));
                delete.setOnClickListener(new MultiClickListener((Object) holder, (Object) failedMessage, (Object) message, (Object) dialog, 4));
                dialog.setContentView(layout);
                dialog.show();
                return;
            }
            // Opens the sales chat when isSaleIqEnabled is true. Otherwise it submits a ticket for
            // a clone of the payload message, using text read from the extra message's chat.
            case 9: {
                LeftMessageViewHolder holder = (LeftMessageViewHolder) this.owner;
                if (holder.interactionListener.isSaleIqEnabled()) {
                    holder.interactionListener.openSaleIqChat();
                } else {
                    try {
                        ZDMessage message = ((ZDMessage) this.payload).clone();
                        // Parses the chat text as a JSON object into a Hashtable. For example,
                        // text {"message":"hi"} submits "hi", while a null result or an absent
                        // message key submits an empty string.
                        Hashtable hashtable = (Hashtable) ((LeftMessageViewHolder) this.owner).gson
                                .fromJson(((ZDMessage) this.extra).getChat().getText(), Hashtable.class);
                        if (hashtable != null) {
                            String text = (String) hashtable.get("message");
                            if (text != null) {
                                ((LeftMessageViewHolder) this.owner).interactionListener.submitTicket(message, text, "");
                                return;
                            }
                        }
                        ((LeftMessageViewHolder) this.owner).interactionListener.submitTicket(message, "", "");
                    } catch (CloneNotSupportedException e) {
                    }
                }
                return;
            }
            case 10: {
                ContentAdapter contentAdapter = (ContentAdapter) this.owner;
                // The current selection is a single string in the host adapter's extra, made of
                // the prefix, a space and the slot. For example, prefix "Mon" and slot "10:00"
                // give "Mon 10:00".
                String selected = (String) ((MultiTypeAdapter) contentAdapter.host).extra;
                Object prefix = contentAdapter.arg;
                String slot = (String) this.payload;
                // Tapping the selected slot clears it; any other slot becomes the selection.
                if (selected.equals((String) prefix + " " + slot)) {
                    ((MultiTypeAdapter) contentAdapter.host).extra = "";
                    View layout = ((TimeSlotHolder) this.extra).parentLayout;
                    layout.getContext();
                    // Deselected style: a rounded background with only a one-pixel outline and no
                    // fill, and the text colour is left as it is.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(io.grpc.f_2.q(4.0F));
                    drawable.setStroke(1, Color.parseColor("#545454"));
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    ViewCompatHelper.setBackground(layout, drawable);
                } else {
                    ((MultiTypeAdapter) contentAdapter.host).extra = android.support.v4.media.session.a_2.m(new StringBuilder(), (String) prefix, " ",
                            slot);
                    TimeSlotHolder holder = (TimeSlotHolder) this.extra;
                    LinearLayout layout = holder.parentLayout;
                    Context context = holder.itemView.getContext();
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(io.grpc.f_2.q(4.0F));
                    drawable.setColor(ThemeUtils.resolveColor(R.attr.colorAccent, context));
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    ViewCompatHelper.setBackground(layout, drawable);
                    holder.slotText.setTextColor(-1);
                }
                ((MultiTypeAdapter) contentAdapter.host).notifyDataSetChanged();
                return;
            }
            // Removes the overlay view in extra from the WindowManager in payload synchronously.
            case 11:
                ((WindowManager) this.payload).removeViewImmediate((View) this.extra);
                return;
            // Shows a department picker. It inflates a bottom-sheet layout into an ActionDialog,
            // lists the payload departments in a MultiTypeAdapter of type 10, and gives that
            // adapter a MultiDelegate holding this handler and the dialog.
            default: {
                Fragment fragment = (ChatHistoryFragment) this.owner;
                FragmentActivity activity = fragment.getActivity();
                ActionDialog dialog = new ActionDialog(activity);
                View layout = fragment.getActivity().getLayoutInflater()
                        .inflate(com.zoho.livechat.android.R.layout.siq_bottomsheet_dialog_dept, null);
                RecyclerView recyclerView = (RecyclerView) layout.findViewById(com.zoho.livechat.android.R.id.siq_dept_bottomsheet);
                ArrayList departments = (ArrayList) this.payload;
                MultiTypeAdapter adapter = new MultiTypeAdapter(departments, 10);
                adapter.extra = new MultiDelegate(4, this, dialog);
                fragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                recyclerView.setAdapter(adapter);
                // Tells the RecyclerView that content changes do not alter its own size.
                recyclerView.setHasFixedSize(true);
                dialog.setContentView(layout);
                dialog.show();
                return;
            }
        }
    }

    // Takes the same values as the four-argument constructor in another order.
    public ClickHandler(Object payload, Object extra, Object owner, int kind, int marker) {
        // marker is never read; it only makes this signature differ from the four-argument
        // constructor.
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }
}
