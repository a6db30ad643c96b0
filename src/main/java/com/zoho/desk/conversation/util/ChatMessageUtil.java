/*
 * Static helpers that turn a user's answer to a chat message into view-model updates.
 * validateAndSubmit and showPendingMessage work on a clone of the message: they set the clone's
 * submitted, clickable and error flags, then hand the view model a one- or two-chat list along
 * with a copy of the clone's layouts. validateAndSubmit also runs validateInput and then
 * addDummyMessage, in that order, because addDummyMessage adds a placeholder chat only while the
 * chat is still marked submitted. submitMessage sends a MessageDbTask to the io scheduler and
 * observes its outcome on the main thread, and countSelectedAttachments and contentTable parse the
 * layout content JSON with Gson.
 */
package com.zoho.desk.conversation.util;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ConditionalDisposeTask;
import app.chat.ui2.MessageDbTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;


public abstract class ChatMessageUtil {

    /**
     * A non-null message is made clickable and unsubmitted again before the task receives it, and
     * dummyMessage is passed through unchanged. Each call makes its own disposable bag, so calls
     * never share subscriptions.
     */
    public static void submitMessage(ChatViewModel viewModel, ZDMessage message, ZDMessage dummyMessage) {
        if (message != null) {
            message.getChat().setClickable(true);
            message.getChat().setSubmitted(false);
        }
        CompositeDisposable disposableBag = new CompositeDisposable();
        MessageDbTask task = new MessageDbTask(viewModel, message, dummyMessage, 0);
        // Runs the task in the background and delivers the result on the main thread
        Completable observable = Completable.fromRunnable(task).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ConditionalDisposeTask disposeTask = new ConditionalDisposeTask(disposableBag, 1);
        ChatResultConsumer resultConsumer = new ChatResultConsumer(viewModel, 3);
        // With Completable.subscribe(Action, Consumer), the first argument runs when the task
        // completes and the second receives any error it throws; the returned Disposable goes into
        // the bag that was handed to disposeTask.
        Disposable observer = observable.subscribe(disposeTask, resultConsumer);
        disposableBag.add(observer);
    }

    /**
     * The chat's flags are set on the clone, and the view model receives a one-element chat list
     * and a fresh list of the clone's layouts. If cloning fails, the exception is swallowed and
     * the view model is not updated.
     */
    public static void showPendingMessage(ZDMessage message, ChatViewModel viewModel) {
        try {
            ZDChat viewChat = message.getChat();
            ZDMessage clonedMessage = message.clone();
            ZDChat clonedChat = clonedMessage.getChat();

            // For example, value "" with skipped false leaves the chat unsubmitted with no error
            // text. Value "" with skipped true, or any non-empty value, marks it IN_PROGRESS,
            // unclickable and submitted.
            if (viewChat.getValue().isEmpty() && !viewChat.isSkipped()) {
                clonedChat.setErrorMessage("");
                clonedChat.setSubmitted(false);
            } else {
                clonedChat.setStatus("IN_PROGRESS");
                clonedChat.setErrorMessage("");
                clonedChat.setClickable(false);
                clonedChat.setSubmitted(true);
            }

            ZDChat chat = clonedMessage.getChat();
            ArrayList<ZDChat> chatList = new ArrayList<>();
            chatList.add(chat);

            viewModel.updateChats(chatList, new ArrayList<>(clonedMessage.getLayouts()));
        } catch (CloneNotSupportedException ignored) {
        }
    }

    /**
     * The message's own chat always goes first in the list. When that chat is submitted, a second
     * chat built from it follows, at index + 1 with direction "in" and status IN_PROGRESS, copying
     * its value, attachment fields, app, session and message ids, with a created time derived from
     * the original's.
     */
    public static void addDummyMessage(ZDMessage message, ChatViewModel viewModel) {
        ZDChat viewChat = message.getChat();
        ArrayList<ZDChat> chatList = new ArrayList<>();
        chatList.add(viewChat);

        if (viewChat.isSubmitted()) {
            ZDChat customChat = new ZDChat();
            customChat.setIndex(viewChat.getIndex() + 1);
            customChat.setDirection("in");
            customChat.setCreatedTime(ZDDateUtil.getCurrentDateForDummyMessage(viewChat.getCreatedTime()));
            customChat.setAppId(viewChat.getAppId());
            customChat.setSubmitted(true);
            // Only ATTACHMENT keeps its type and every other type becomes TEXT; for example, an
            // INPUT chat at index 4 yields a TEXT placeholder at index 5.
            customChat.setType(viewChat.getType().equals("ATTACHMENT") ? viewChat.getType() : "TEXT");
            customChat.getAttachment().setUrl(viewChat.getAttachment().getUrl());
            customChat.getAttachment().setName(viewChat.getAttachment().getName());
            customChat.getAttachment().setType(viewChat.getAttachment().getType());
            customChat.setValue(viewChat.getValue());
            customChat.setStatus("IN_PROGRESS");
            customChat.setMessage(viewChat.getValue());
            customChat.setSessionId(viewChat.getSessionId());
            customChat.setMessageId(viewChat.getMessageId());
            chatList.add(customChat);
        }
        viewModel.updateChats(chatList, new ArrayList<>(message.getLayouts()));
    }

    /**
     * The layout content JSON as a table. Keys whose value is null are left out, since a Hashtable
     * takes no null (a video without a caption has "value": null).
     */
    public static Hashtable contentTable(String content) {
        Map<?, ?> parsed = new Gson().fromJson(content, HashMap.class);
        // Removing through the values view deletes the whole entry from the map, so the Hashtable
        // copy never meets a null value.
        parsed.values().removeIf(Objects::isNull);
        return new Hashtable(parsed);
    }

    /**
     * Counts the layouts that are selected, whose content has action "SELECT", and whose type is
     * IMAGE, VIDEO, AUDIO or CARD. If the content has no "action" key, or Gson returns null, the
     * action is treated as "" and the layout is not counted. For example, two selected IMAGE
     * layouts with action SELECT plus one selected TEXT layout give 2.
     */
    public static int countSelectedAttachments(List<ZDLayoutDetail> layoutDetail) {
        int attachmentCount = 0;
        for (ZDLayoutDetail layout : layoutDetail) {
            Map<String, Object> h = new Gson().fromJson(layout.getContent(), HashMap.class);
            final String layoutAction = (h != null && h.containsKey("action")) ? ((String) h.get("action")) : "";
            if (layout.isSelected()
                    && layoutAction.equals("SELECT")
                    && (layout.getType().equals("IMAGE") || layout.getType().equals("VIDEO")
                    || layout.getType().equals("AUDIO") || layout.getType().equals("CARD"))) {
                attachmentCount++;
            }
        }
        return attachmentCount;
    }

    /**
     * A non-blank value marks the clone submitted, unclickable and error-free. The exact empty
     * string gets errorMessage and stays unsubmitted. A whitespace-only value such as "  " matches
     * neither branch, so the clone keeps the flags it was cloned with.
     */
    public static void validateAndSubmit(ZDMessage message, String errorMessage, ChatViewModel viewModel) {

        try {
            ZDChat viewChat = message.getChat();
            ZDMessage clonedMessage = message.clone();
            ZDChat clonedChat = clonedMessage.getChat();

            if (viewChat.getValue().trim().isEmpty()) {
                if (viewChat.getValue().length() == 0) {
                    clonedChat.setErrorMessage(errorMessage);
                    clonedChat.setSubmitted(false);
                }
            } else {
                clonedChat.setErrorMessage("");
                clonedChat.setClickable(false);
                clonedChat.setSubmitted(true);
            }

            // Validation must come before addDummyMessage: a failed check sets submitted back to
            // false, which stops the placeholder chat from being added.
            validateInput(clonedMessage);

            addDummyMessage(clonedMessage, viewModel);
        } catch (CloneNotSupportedException ignored) { }
    }

    /**
     * Only the first INPUT layout whose content type is EMAIL or URL is checked against the
     * trimmed value. INPUT layouts of any other type fall through to the next layout, and the
     * outer break stops the loop after a checked one. A mismatch makes the chat clickable and
     * unsubmitted again and sets a localized error label; a match leaves the flags as they were.
     */
    public static void validateInput(ZDMessage message) {
        ZDChat viewChat = message.getChat();
        String value = viewChat.getValue().trim();

        for (ZDLayoutDetail layout : message.getLayouts()) {
            if (layout.getType().equals("INPUT")) {
                Hashtable<String, Object> h = (Hashtable<String, Object>) new Gson().fromJson(layout.getContent(), Hashtable.class);
                // Every INPUT layout's content must carry a "type" key, since toString on a
                // missing value throws.
                final String type = h.get("type").toString();
                Pattern pattern;
                switch (type) {
                    case "EMAIL":
                        pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)" +
                                "*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$");
                        if (value == null || !pattern.matcher(value).matches()) {
                            viewChat.setClickable(true);
                            viewChat.setSubmitted(false);
                            viewChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION));
                        }
                        break;
                    case "URL":
                        pattern = Pattern.compile("^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\+=&amp;%\\$#_@]*)?$");
                        if (!pattern.matcher(value).matches()) {
                            viewChat.setClickable(true);
                            viewChat.setSubmitted(false);
                            viewChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_VALIDATION));
                        }
                        break;
                    default:
                        // Other input types need no validation; look at the next layout
                        continue;
                }
                // Reached only after an EMAIL or URL check; it ends the for loop, so later INPUT
                // layouts are not validated.
                break;
            }
        }
    }

}
