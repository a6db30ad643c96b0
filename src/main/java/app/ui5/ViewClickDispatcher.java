/*
 * One View.OnClickListener type serves many unrelated click actions. The constructor stores an
 * integer selector and a payload, and onClick switches on the selector and casts the payload to
 * the type that branch needs. Selector and payload must therefore be built as a matching pair,
 * because a mismatched payload fails with ClassCastException only when the click happens. Any
 * selector outside the listed cases falls through to the slider branch.
 */
package app.ui5;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.SearchBar;
import androidx.preference.Preference;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import media.trackview.TrackSelectionView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.preview.PreviewActivity;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.activities.DialogButtonColorListener;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.kb.activities.KBArticleFeedbackActivity;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;
import com.zoho.livechat.android.ViewBotCardImageActivity;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import app.billing.MultiTypeAdapter;
import app.carousel.CarouselImageFragment;
import app.chat.dialogs.FeedbackDialog;
import app.chat.dialogs.OptionsListDialog;
import app.chat.helpers.BeaconHelper;
import listeners.CardActionListener;
import listeners.InputListener;
import app.chat.messages.ChatLogViewHolder;
import app.chat.messages.LogRequestHolder;
import app.chat.messages.SliderCardViewHolder;
import app.chat.model.ThemeUtils;
import model.ChatSession;
import markdown.MarkdownFormatter;
import ja.AppUtils;
import app.chat.transfer.ChatState;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.PreChatFormFragment;
import utils.ChatUtils;
import java.util.Map;
import app.chat2.DialogClickHandler;
import listeners.ActivityLifecycleCallback;
import dialogs.ActionDialog;
import app.navigation.NavigationMenuAdapter;
import app.navigation.NavigationPresenter;
import app.testsuite.AdLoadViewHolder;
import items.SelectableItem;
import app.tickets.DialogClickListener;
import app.tickets.MultiSpinner;
import app.ui6.ActionDialogClickListener;
import app.ui6.ChatHistoryFragment;

import media.trackselection.TrackOverride;
import media.tracks.ActionTextHolder;
import media.trackview.TrackEntry;

import androidx.appcompat.view.menu.MenuItemImpl;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

// Routes a click to the handler selected by actionId, acting on the payload object.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Cast to a different type in each branch; the same instance can also be handed on, as in the
     * preview delete dialog and the multi-choice dialog buttons.
     */
    public final Object payload;
    /**
     * Not final, so the selector can be changed after construction; values that no case lists
     * reach the default branch.
     */
    public int actionId;

    public ViewClickDispatcher(TrackSelectionView trackSelectionView) {
        // This constructor always selects the track-selection branch, 7.
        this((Object) trackSelectionView, 7);
    }

    public ViewClickDispatcher(Object payload, int actionId) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.actionId;
        Object target = this.payload;
        // Starts at 1 and is read only by branch 10, which clears it when no menu refresh is
        // needed.
        int updateNeeded = 1;
        switch (id) {
            case 0:
                com.applovin.impl.sdk.c.f_2.q(target);
                throw null;
            case 1:
                // The payload is a dialog controller. The clicked view is compared with each of
                // the three buttons, and the message stored for that button is sent.
                ExternalInfoViewHolder externalInfoViewHolder = (ExternalInfoViewHolder) target;
                Message message = null;
                Message message2;
                Message message3;
                if (view == externalInfoViewHolder.positiveButton
                        && (message2 = externalInfoViewHolder.positiveMessage) != null) {
                    // Message.obtain sends a copy, so the stored message stays unsent and can be
                    // used again on the next click.
                    message = Message.obtain(message2);
                } else if (view == externalInfoViewHolder.negativeButton
                        && (message3 = externalInfoViewHolder.negativeMessage) != null) {
                    message = Message.obtain(message3);
                } else if (view == externalInfoViewHolder.neutralButton) {
                    Message message4 = externalInfoViewHolder.neutralMessage;
                    if (message4 != null) {
                        message = Message.obtain(message4);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // After any button, even one with no stored message, a message with what 1 and the
                // dialog as its object goes to the controller's handler.
                externalInfoViewHolder.handler.obtainMessage(1, externalInfoViewHolder.dialog).sendToTarget();
                return;
            // Collapses any expanded action view on the toolbar.
            case 2:
                ((Toolbar) target).collapseActionView();
                return;
            case 3:
                SearchBar searchBar = (SearchBar) target;
                // Each click switches speech recognition on or off, depending on whether it is
                // running now.
                if (searchBar.isRecognizing()) {
                    searchBar.stopRecognition();
                    return;
                } else {
                    searchBar.startRecognition();
                    return;
                }
            case 4:
                ((Preference) target).performClick();
                return;
            case 5:
                ConfigurationItemDetailActivity configurationItemDetailActivity = (ConfigurationItemDetailActivity) target;
                // Every selected item has its checked flag reset before the set is cleared, so no
                // item keeps showing as selected.
                Iterator iterator = configurationItemDetailActivity.h.iterator();
                while (iterator.hasNext()) {
                    ((SelectableItem) iterator.next()).checked = false;
                }
                configurationItemDetailActivity.h.clear();
                ConfigurationItemDetailActivity.o(configurationItemDetailActivity.f, configurationItemDetailActivity.g);
                // The adapter is told that its data changed, so the list redraws without the
                // selections.
                configurationItemDetailActivity.i.notifyDataSetChanged();
                return;
            case 6:
                AdLoadViewHolder adLoadViewHolder = (AdLoadViewHolder) target;
                // Marks the load cancelled and puts back the load label and listener. The progress
                // view is hidden with INVISIBLE, so it keeps its layout space.
                adLoadViewHolder.networkConfig.cancelled = Boolean.TRUE;
                adLoadViewHolder.loading = false;
                Button button = adLoadViewHolder.loadButton;
                button.setText(com.google.android.ads.mediationtestsuite.R.string.gmts_button_load_ad);
                adLoadViewHolder.updateStatus();
                button.setOnClickListener(adLoadViewHolder.loadClickListener);
                adLoadViewHolder.progressView.setVisibility(View.INVISIBLE);
                return;
            case 7:
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                CheckedTextView checkedTextView = trackSelectionView.e;
                HashMap hashMap = trackSelectionView.i;
                // A click on field e sets n and clears every override, and a click on field f
                // clears them with n false. Any other view is treated as a single track row.
                if (view == checkedTextView) {
                    trackSelectionView.n = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.f) {
                    trackSelectionView.n = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.n = false;
                    // The row's tag must be a TrackEntry; getClass() makes a missing tag throw a
                    // NullPointerException here, before the cast.
                    Object tag = view.getTag();
                    tag.getClass();
                    TrackEntry trackEntry = (TrackEntry) tag;
                    ActionTextHolder actionTextHolder = trackEntry.group.mediaTrackGroup;
                    TrackOverride trackOverride = (TrackOverride) hashMap.get(actionTextHolder);
                    int trackIndex = trackEntry.trackIndex;
                    // With no override for this group yet, the existing overrides for other groups
                    // are removed first unless k is set, and the group then gets an override
                    // holding just this track.
                    if (trackOverride == null) {
                        if (!trackSelectionView.k && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(actionTextHolder, new TrackOverride(actionTextHolder, com.google.common.collect.ImmutableList.of(trackIndex)));
                    } else {
                        // An existing override is never changed in place; a copy of its indices is
                        // edited and a new TrackOverride replaces it.
                        ArrayList arrayList = new ArrayList(trackOverride.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adaptive selection needs both j and the group's adaptiveSupported flag;
                        // more than one choice is also allowed when k is set and h has more than
                        // one entry.
                        boolean adaptive = trackSelectionView.j && trackEntry.group.adaptiveSupported;
                        boolean allowMultiple = adaptive || (trackSelectionView.k && trackSelectionView.h.size() > 1);
                        // Unchecking a track when several are allowed removes its index. For
                        // example, [1, 3] with track 3 clicked becomes [1], and clicking 1 after
                        // that empties the list and removes the group's override.
                        if (isChecked && allowMultiple) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(actionTextHolder);
                            } else {
                                hashMap.put(actionTextHolder, new TrackOverride(actionTextHolder, arrayList));
                            }
                        } else if (!isChecked) {
                            // An unchecked track is appended when adaptive, so [1] becomes [1, 2];
                            // otherwise it replaces the list, so [1] becomes [2]. A checked track
                            // in a single-choice group leaves the override as it is.
                            if (adaptive) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                hashMap.put(actionTextHolder, new TrackOverride(actionTextHolder, arrayList));
                            } else {
                                hashMap.put(actionTextHolder, new TrackOverride(actionTextHolder, com.google.common.collect.ImmutableList.of(trackIndex)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                return;
            case 8:
                ActionDialog actionDialog = (ActionDialog) target;
                // Only a cancelable dialog that is showing reacts to the click.
                if (actionDialog.cancelable && actionDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside value is read once and cached, with
                    // true used when the attribute is missing; the cached value is used on later
                    // clicks.
                    if (!actionDialog.canceledOnTouchOutsideSet) {
                        Context context = actionDialog.getContext();
                        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        actionDialog.canceledOnTouchOutside = attributes.getBoolean(0, true);
                        attributes.recycle();
                        actionDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (actionDialog.canceledOnTouchOutside) {
                        actionDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                com.google.android.material.datepicker.SelectorToggle.p((MaterialCalendar) target);
                return;
            case 10:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationPresenter navigationPresenter = (NavigationPresenter) target;
                NavigationMenuAdapter menuAdapter = navigationPresenter.menuAdapter;
                // Adapter updates are suspended while the menu runs the item's action, and set
                // back to false afterwards whatever the result.
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // A refresh is skipped when the action was not performed, the item is null, or it
                // cannot be checked; otherwise the item becomes the adapter's checked one.
                if (!navigationPresenter.menu.performItemAction(itemData, navigationPresenter, 0) || itemData == null || !itemData.isCheckable()) {
                    updateNeeded = 0;
                } else {
                    navigationPresenter.menuAdapter.setCheckedItem(itemData);
                }
                NavigationMenuAdapter menuAdapter2 = navigationPresenter.menuAdapter;
                if (menuAdapter2 != null) {
                    menuAdapter2.updateSuspended = false;
                }
                // The menu view is rebuilt only when a checkable item was actually performed.
                if (updateNeeded != 0) {
                    navigationPresenter.updateMenuView();
                    return;
                }
                return;
            case 11:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                // The long toast is shown only when the adapter's items field is not null; nothing
                // else happens on the click.
                if (((ActivityLifecycleCallback) multiTypeAdapter.items) != null) {
                    Toast.makeText(view.getContext(), "Unlock the Extraordinary: Go Premium to access Limitless Chats!", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 12:
                ChatHistoryFragment chatHistoryFragment = (ChatHistoryFragment) target;
                // An empty query makes the reload show the whole history without a filter.
                chatHistoryFragment.searchQuery = "";
                chatHistoryFragment.loadMessages();
                return;
            case 13:
                // The clicked view's id chooses back, delete or share; any other id does nothing.
                int viewId = view.getId();
                if (viewId == R.id.backIV) {
                    ((PreviewActivity) target).onBackPressed();
                    return;
                } else if (viewId == R.id.deleteIV) {
                    PreviewActivity previewActivity = (PreviewActivity) target;
                    // Deleting asks for confirmation and passes this dispatcher to the Yes
                    // listener. With no paths left the activity just finishes.
                    if (previewActivity.paths.size() > 0) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(previewActivity);
                        alertBuilder.setMessage("Are You Sure to Delete this File?");
                        alertBuilder.setPositiveButton("Yes", new com.melvinia.beacon.internal.presentation.common.widget.customfields.b_2(this, 2));
                        alertBuilder.setNegativeButton("No", new DialogClickHandler(1));
                        alertBuilder.show();
                        return;
                    }
                    previewActivity.finish();
                    return;
                } else if (viewId == R.id.shareIV) {
                    PreviewActivity previewActivity2 = (PreviewActivity) target;
                    if (previewActivity2.paths.size() > 0) {
                        String guessContentTypeFromName = URLConnection.guessContentTypeFromName((String) previewActivity2.paths.get(previewActivity2.pager.getCurrentItem()));
                        boolean isVideo = guessContentTypeFromName != null && guessContentTypeFromName.startsWith("video");
                        String str2 = (String) previewActivity2.paths.get(previewActivity2.pager.getCurrentItem());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        if (isVideo) {
                            intent.setType("video/*");
                        } else {
                            intent.setType("image/*");
                        }
                        // Paths that start with "content" are parsed as they are. File paths go
                        // through FileProvider with the authority packageName + ".provider", which
                        // must match a provider declared in the manifest.
                        intent.putExtra("android.intent.extra.STREAM",
                                str2.startsWith("content") ? Uri.parse(str2)
                                : FileProvider.getUriForFile(previewActivity2,
                                previewActivity2.getApplicationContext().getPackageName() + ".provider", new File(str2)));
                        previewActivity2.startActivity(intent);
                        return;
                    }
                    previewActivity2.finish();
                    return;
                } else {
                    return;
                }
            case 14:
                DialogButtonColorListener dialogButtonColorListener = (DialogButtonColorListener) target;
                // The field named context holds the EditText. Spaces are removed and the text is
                // split on commas, so "a, b ,c" gives [a, b, c].
                String[] split = ((EditText) dialogButtonColorListener.context).getText().toString().replaceAll(" ", "").split(",");
                boolean hasDuplicates = AddEditTopicActivity.D(split);
                Object topicActivity = dialogButtonColorListener.target;
                // With duplicate tags a toast is shown and the dialog stays open, so the user can
                // correct the text.
                if (hasDuplicates) {
                    Toast.makeText((AddEditTopicActivity) topicActivity, ((AddEditTopicActivity) topicActivity).getString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_Errormsg_tags_duplicate), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((AddEditTopicActivity) topicActivity).q.clear();
                ((AddEditTopicActivity) topicActivity).q.addAll(Arrays.asList(split));
                // The menu item 5 label uses "add tags" when the list is empty or its first entry
                // is empty, and "edit tag" otherwise. Empty text splits to [""], so it gets the
                // add label.
                if (((AddEditTopicActivity) topicActivity).q.size() <= 0 || ((String) ((AddEditTopicActivity) topicActivity).q.get(0)).length() <= 0) {
                    ((AddEditTopicActivity) topicActivity).w.findItem(5).setTitle(DeskCommonUtil.menuIconWithText(ContextCompat.getDrawable(((AddEditTopicActivity) topicActivity).getApplicationContext(), com.zoho.desk.asap.asap_community.R.drawable.ic_tag), ((AddEditTopicActivity) topicActivity).getLocalisedString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_add_tags), (AddEditTopicActivity) topicActivity));
                } else {
                    ((AddEditTopicActivity) topicActivity).w.findItem(5).setTitle(DeskCommonUtil.menuIconWithText(ContextCompat.getDrawable(((AddEditTopicActivity) topicActivity).getApplicationContext(), com.zoho.desk.asap.asap_community.R.drawable.ic_tag), ((AddEditTopicActivity) topicActivity).getLocalisedString(com.zoho.desk.asap.asap_community.R.string.DeskPortal_Options_edit_tag), (AddEditTopicActivity) topicActivity));
                }
                // The dialog is closed only on this path.
                dialogButtonColorListener.dialog.cancel();
                return;
            case 15:
                AddEditTopicActivity addEditTopicActivity = (AddEditTopicActivity) target;
                int ignored = AddEditTopicActivity.T;
                // The keyboard is hidden first in both cases, and the click then switches s
                // between GONE and VISIBLE.
                addEditTopicActivity.checkAndHideKeyboard();
                // When s is shown it is hidden; otherwise the current focus is cleared before s is
                // made visible.
                if (addEditTopicActivity.s.isShown()) {
                    addEditTopicActivity.s.setVisibility(View.GONE);
                    return;
                }
                View currentFocus = addEditTopicActivity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                addEditTopicActivity.s.setVisibility(View.VISIBLE);
                return;
            case 16:
                TypedValue typedValue = new TypedValue();
                MultiSpinner multiSpinner = (MultiSpinner) target;
                TypedArray attributes = multiSpinner.getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.windowBackground});
                Color.red(attributes.getColor(0, 0));
                Color.green(attributes.getColor(0, 0));
                Color.blue(attributes.getColor(0, 0));
                attributes.recycle();
                AlertDialog.Builder alertDialog = DeskCommonUtil.getAlertDialog(multiSpinner.getContext());
                alertDialog.setTitle(multiSpinner.prompt);
                // Each adapter item's toString() becomes one row label in the dialog.
                int count = multiSpinner.adapter.getCount();
                String[] strArr = new String[count];
                for (int itemIndex = 0; itemIndex < count; itemIndex++) {
                    strArr[itemIndex] = multiSpinner.adapter.getItem(itemIndex).toString();
                }
                // The current selection is copied into checked before the dialog opens. checked
                // must be at least as long as selected.
                int selectionIndex = 0;
                while (true) {
                    boolean[] selection = multiSpinner.selected;
                    if (selectionIndex < selection.length) {
                        multiSpinner.checked[selectionIndex] = selection[selectionIndex];
                        selectionIndex++;
                    } else {
                        // The selected array itself is passed as the checked state, and the
                        // spinner is the multi-choice listener; Cancel and OK get listeners
                        // holding this dispatcher with codes 0 and 1.
                        alertDialog.setMultiChoiceItems(strArr, selection, multiSpinner);
                        alertDialog.setNegativeButton(android.R.string.cancel, new DialogClickListener(this, 0));
                        alertDialog.setPositiveButton(android.R.string.ok, new DialogClickListener(this, 1));
                        alertDialog.show();
                        return;
                    }
                }
            case 17:
                ((KBArticleFeedbackActivity) target).sendComments(view);
                return;
            case 18:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) target;
                // The card's layout content is converted through contentTable and handed, with the
                // message, layout and view model, to the shared layout-click handler.
                AppUtils.handleLayoutClick(carouselImageFragment.message, ChatMessageUtil.contentTable(carouselImageFragment.layoutDetail.getContent()), carouselImageFragment.layoutDetail, carouselImageFragment.viewModel);
                return;
            // Scrolls the chat list smoothly back to position 0.
            case 19:
                ((ZDChatWindow) target).chatList.smoothScrollToPosition(0);
                return;
            case 20:
                // The payload is a map whose "source" value is opened with an ACTION_VIEW intent;
                // startActivity throws ActivityNotFoundException when no app can handle it.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse((String) ((Map) target).get("source")));
                view.getContext().startActivity(intent2);
                return;
            case 21:
                ((LinearLayout) target).getChildCount();
                return;
            case 22:
                Intent intent3 = new Intent();
                ZDFileChooserImagePreviewActivity zDFileChooserImagePreviewActivity = (ZDFileChooserImagePreviewActivity) target;
                // The chosen uri is returned with RESULT_OK before the activity finishes.
                intent3.putExtra("uri", zDFileChooserImagePreviewActivity.filePath);
                // The result is set before finish(), so the caller receives it.
                zDFileChooserImagePreviewActivity.setResult(Activity.RESULT_OK, intent3);
                zDFileChooserImagePreviewActivity.finish();
                return;
            case 23:
                ((ViewBotCardImageActivity) target).onBackPressed();
                return;
            case 24:
                ((ViewChatImagesActivity) target).onBackPressed();
                return;
            case 25:
                // When a0() returns false, only the no-internet toast is shown and nothing is
                // submitted.
                if (io.grpc.f_2.a0()) {
                    FeedbackDialog feedbackDialog = (FeedbackDialog) target;
                    ChatUtils.hideKeyboard(feedbackDialog.inputField);
                    EditText editText = feedbackDialog.inputField;
                    // The input is trimmed; the confirmation toast appears only for non-empty
                    // text, but submit is also called with an empty string.
                    String trim = editText.getText().toString().trim();
                    if (trim.length() > 0) {
                        FeedbackDialog.showToast(editText.getContext(), ChatUtils.getSubmittedMessage(feedbackDialog.contentView.getContext(), feedbackDialog.chatSession));
                    }
                    FeedbackDialog.submit(feedbackDialog, trim);
                    return;
                }
                FeedbackDialog feedbackDialog2 = (FeedbackDialog) target;
                FeedbackDialog.showToast(feedbackDialog2.inputField.getContext(), feedbackDialog2.inputField.getContext().getString(com.zoho.livechat.android.R.string.livechat_common_nointernet));
                return;
            case 26:
                // Opening the chat goes ahead when the active chat is open or a0() returns true;
                // otherwise the no-internet toast is shown.
                ChatSession currentChat = ChatUtils.getActiveChat();
                if (!ChatUtils.isChatOpen(currentChat) && !io.grpc.f_2.a0()) {
                    Toast.makeText((SalesIQActivity) target, com.zoho.livechat.android.R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
                    return;
                }
                SalesIQActivity salesIQActivity = (SalesIQActivity) target;
                Intent intent4 = new Intent(salesIQActivity, ChatActivity.class);
                String chatId;
                // The real chat id is passed only for an existing chat with a non-null id whose
                // status is neither 4 nor 3; every other case passes "temp_chid".
                if (currentChat != null && (chatId = currentChat.chatId) != null && currentChat.status != 4 && currentChat.status != 3) {
                    intent4.putExtra("chid", chatId);
                } else {
                    intent4.putExtra("chid", "temp_chid");
                }
                salesIQActivity.startActivity(intent4);
                return;
            case 27:
                // Nothing happens without an action listener; when one is set it is cast to
                // ChatFragment.
                CardActionListener cardActionListener = ((ChatLogViewHolder) target).actionListener;
                if (cardActionListener != null) {
                    ChatFragment chatFragment = (ChatFragment) cardActionListener;
                    PreChatFormFragment preChatFormFragment = new PreChatFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("chid", chatFragment.chat.chatId);
                    preChatFormFragment.setArguments(bundle);
                    // The form fragment, with the chat id as its "chid" argument, is placed in the
                    // articles frame only while the fragment is attached to an activity.
                    if (chatFragment.getActivity() != null) {
                        FragmentManager supportFragmentManager = chatFragment.getActivity().getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.g(com.zoho.livechat.android.R.id.siq_articles_framelayout, preChatFormFragment, PreChatFormFragment.class.getName());
                        transaction.j();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                CardActionListener cardActionListener2 = ((LogRequestHolder) target).actionListener;
                if (cardActionListener2 != null) {
                    ChatFragment chatFragment2 = (ChatFragment) cardActionListener2;
                    try {
                        ChatSession chatSession = chatFragment2.chat;
                        // The options dialog opens only when a chat exists and its status is 2;
                        // any exception on this path is caught and ignored.
                        if (chatSession != null && chatSession.status == 2) {
                            ArrayList options = BeaconHelper.getOptions();
                            OptionsListDialog optionsListDialog = new OptionsListDialog(chatFragment2.getActivity(), new ActionDialogClickListener(5, chatFragment2, options));
                            optionsListDialog.setItems(options);
                            RelativeLayout relativeLayout = optionsListDialog.contentLayout;
                            AlertDialogHolder alertDialogHolder = optionsListDialog.dialog;
                            ExternalInfoViewHolder externalInfoViewHolder2 = alertDialogHolder.controller;
                            // The content layout becomes the dialog's custom view, with no layout
                            // resource id and with spacing not specified.
                            externalInfoViewHolder2.customView = relativeLayout;
                            externalInfoViewHolder2.customViewLayoutResId = 0;
                            externalInfoViewHolder2.customViewSpacingSpecified = false;
                            alertDialogHolder.show();
                            // The window size is set after show(), when the dialog's window
                            // exists.
                            alertDialogHolder.getWindow().setLayout(io.grpc.f_2.z() - io.grpc.f_2.q(60.0f), (int) (io.grpc.f_2.y() / 1.5d));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        boolean debugMode = ChatState.debugEnabled;
                        return;
                    }
                }
                return;
            default:
                // Nothing is sent unless the slider has at least one value and an input handler is
                // set.
                SliderCardViewHolder sliderCardViewHolder = (SliderCardViewHolder) target;
                ArrayList<String> values = sliderCardViewHolder.seekBar.getValues();
                if (values.size() > 0) {
                    InputListener inputListener = sliderCardViewHolder.actionHandler;
                    if (inputListener != null) {
                        Hashtable hashtable = new Hashtable();
                        String str;
                        // Type 20 sends the first value as both the message text and the "value"
                        // entry, with type "slider".
                        if (sliderCardViewHolder.sliderType == 20) {
                            hashtable.put("type", "slider");
                            str = values.get(0);
                            hashtable.put("value", str);
                        } else {
                            // Any other type joins all values for the text, so ["10", "40"] gives
                            // "10 - 40", while "value" holds the list serialized by
                            // MarkdownFormatter.
                            hashtable.put("type", "range-slider");
                            str = TextUtils.join(" - ", values);
                            hashtable.put("value", MarkdownFormatter.serialize(values));
                        }
                        ((ChatFragment) inputListener).sendMessageWithConsent(str, hashtable);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
