package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.chat.ChatUtil;
import com.zoho.livechat.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.livechat.core.ChatConnector;
import chatserver.VisitorChatServer;
import com.zoho.desk.asap.HelpCenterTestSupport;
import helpcenter.HelpCenterServer;

/** The visitor's chat screen over the realtime channel: a message reaches the server, the agent's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class VisitorChatSocketTest {
    VisitorChatServer server;
    HelpCenterServer helpCenter;

    @Before
    public void start() throws Exception {
        // the chat's launcher manager is one per app, registered on it: this test's app gets its own
        image.cache.AppContext.chatNotificationChannel = null;
        // a pre-chat form an earlier test's registration kept
        app.chat.transfer.ChatState.chatIntroduction = null;
        helpCenter = HelpCenterTestSupport.start();
        // the chat's set-up asked for the portal's departments before any were published: its answer (none) is stored first,
        // so that it can't come after, and empty, the departments a test asks for below
        await(() -> io.grpc.f_2.I().contains("departments"));
        // the set-up also registers the visitor on a thread of its own, at the address it knows (an earlier test's server, stopped):
        // it ends before this test's server is named, so that its answer can't empty the pre-chat form a test's registration keeps
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.squareup.picasso.f0_2) {
                thread.join();
            }
        }
        HelpCenterTestSupport.publish(helpCenter, "departments", Map.of("id", "d1", "name", "Support", "isOnline", true));
        // the portal's screen is the app key the chat is set up with
        server = new VisitorChatServer(RuntimeEnvironment.getApplication().getString(com.pelteno.recover.deleted.messages.R.string.desk_app_id));
        System.setProperty("livechat.url", server.url());
        System.setProperty("javax.net.ssl.trustStore", server.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // the chat's connection starts anew (the earlier test's session ended with it)
        ChatConnector.timer = null;
        ChatConnector.socket = null;
        ChatConnector.status = com.zoho.livechat.android.comm.LiveChatAdapter.Status.DISCONNECTED;
        ChatConnector.stopped = false;
        ChatConnector.closed = false;
    }

    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() throws Exception {
        // the test's screens end as the app's do (paused, stopped, destroyed), so that none still hears a later test's chat
        screens.closeAll();
        // the chat's session closes, and what its threads and the chat's executor still run or hold is over before the next test
        ChatConnector.disconnect();
        wms.ChatSession session = ChatConnector.socket;
        if (session != null && session.transport != null) {
            app.imageaware.ChatTransport transport = session.transport;
            transport.close();
            if (transport.heartbeatThread == null) {
                app.imageaware.ChatTransport.shutdown(transport);
            }
            // its reader (which starts the heartbeat) and its dispatcher, then the heartbeat, which writes the close
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof app.imageaware.WorkerThread && ((app.imageaware.WorkerThread) thread).owner == transport) {
                    thread.join(60000);
                    assertFalse(thread.isAlive());
                }
            }
            if (transport.heartbeatThread != null) {
                transport.heartbeatThread.join(60000);
                assertFalse(transport.heartbeatThread.isAlive());
            }
        }
        if (session != null) {
            session.executor.shutdown();
            assertTrue(session.executor.awaitTermination(60, TimeUnit.SECONDS));
        }
        ((ThreadPoolExecutor) ChatConnector.eventBus.target).submit(() -> { }).get(60, TimeUnit.SECONDS);
        server.stop();
        helpCenter.stop();
    }

    /** Waits for a worker thread or a local server, letting the main looper and its clock run. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first view of that type in the tree. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the chat list shows a message with that text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A chat whose first message reached the server, which gave it its ids. */
    ChatActivity startedChat() throws Exception {
        ChatActivity chat = typeFirstMessage();
        await(() -> chat.fragment.chat != null && chat.fragment.chat.remoteChatId != null);
        return chat;
    }

    /** A started chat that the agent "agent-7" (Ann) took. */
    ChatActivity pickedUpChat() throws Exception {
        return pickedUp(startedChat());
    }

    /** The agent "agent-7" (Ann) takes the chat the server gave its ids. */
    ChatActivity pickedUp(ChatActivity chat) throws Exception {
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.pickup(conversation.id, conversation.chatId, "agent-7", "Ann");
        await(() -> chat.fragment.chat.status == 2);
        return chat;
    }

    /** The form's name is required: submitted empty it shows its error and sends nothing; with "Ann" the server gets the chat's first message and the name. */
    void refusedWithoutNameThenSentAsAnn(app.chat.ui3.PreChatFormFragment form) throws Exception {
        form.submitButton.performClick();
        assertEquals(View.VISIBLE, form.nameField.errorText.getVisibility());
        assertEquals(form.getString(R.string.livechat_messages_prechatform_traditional_name_error), form.nameField.errorText.getText().toString());
        assertTrue(server.conversations.isEmpty());
        form.nameField.input.setText("Ann");
        form.submitButton.performClick();
        await(() -> server.conversations.size() == 1 && !server.conversations.values().iterator().next().messages.isEmpty());
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        assertEquals("Where are my photos?", conversation.messages.get(0).optString("msg"));
        assertEquals("Ann", conversation.visitorName);
    }

    ChatActivity typeFirstMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the set-up help center started the chat; its departments are the chat's
        ChatUtil.getInstance().setDepartmentsToChat(app);
        // the registered visitor and the channel's host (what registration hands the SDK)
        io.grpc.f_2.I().edit().putString("annonid", "visitor-1").putString("wms_server_url", server.wmsHost()).apply();
        await(() -> !helpers.DepartmentUtils.getDepartments(false).isEmpty());
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "temp_chid"));

        // typing connects the chat to the realtime channel
        chat.fragment.binding.messageInput.setText("Where are my photos?");
        await(() -> ChatConnector.status == com.zoho.livechat.android.comm.LiveChatAdapter.Status.CONNECTED);
        chat.fragment.binding.sendButton.performClick();
        // the server lists the conversation before it appends its first message
        await(() -> server.conversations.size() == 1 && !server.conversations.values().iterator().next().messages.isEmpty());
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        assertEquals("Where are my photos?", conversation.messages.get(0).optString("msg"));
        return chat;
    }

    @Test
    public void sentMessageReachesTheServerAndTheAgentsAnswerShows() throws Exception {
        ChatActivity chat = typeFirstMessage();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        // the server's answer gave the chat its id
        await(() -> utils.ChatUtils.getChat(conversation.chatId) != null);
        server.pickup(conversation.id, conversation.chatId, "agent-7", "Ann");
        server.agentMessage(conversation.id, "agent-7", "Ann", "They are in the recovered folder.");
        await(() -> shows(chat.fragment.binding.messageList, "They are in the recovered folder."));
    }

    @Test
    public void agentPickupShowsTheAgentOnTheOpenChat() throws Exception {
        ChatActivity chat = startedChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.pickup(conversation.id, conversation.chatId, "agent-7", "Ann");
        // the pickup alone refreshes the screen: it names the agent, then shows the agent's message
        await(() -> chat.fragment.chat.status == 2 && "Ann".equals(String.valueOf(chat.getSupportActionBar().getSubtitle())));
        server.agentMessage(conversation.id, "agent-7", "Ann", "Let me look.");
        await(() -> shows(chat.fragment.binding.messageList, "Let me look."));
        // the message's row names its sender
        View row = allViews(chat.fragment.binding.messageList).stream()
                .filter(v -> v instanceof TextView && "Let me look.".equals(((TextView) v).getText().toString())).findFirst().get();
        while (row.findViewById(R.id.siq_sender_name) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Ann", ((TextView) row.findViewById(R.id.siq_sender_name)).getText().toString());
    }

    @Test
    public void attachedFileIsUploadedAndShows() throws Exception {
        // the chat starts through the pre-chat form, over the channel; the agent takes it and writes
        // (a message without a sender id, so its row has no avatar to load) before the visitor attaches
        app.chat.ui3.PreChatFormFragment form = preChatFormWithQuestion();
        ChatActivity chat = (ChatActivity) form.getActivity();
        // the channel's login (it stores the session id that uploads send) comes before the form is sent
        await(() -> app.chat.transfer.ChatState.isLoggedIn);
        form.nameField.input.setText("Ann");
        form.submitButton.performClick();
        await(() -> chat.fragment != null && chat.fragment.chat != null && chat.fragment.chat.remoteChatId != null);
        pickedUp(chat);
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.agentMessage(conversation.id, "", "Ann", "Send me the file, please.");
        await(() -> shows(chat.fragment.binding.messageList, "Send me the file, please."));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        Files.write(picked.toPath(), "recovered notes".getBytes(StandardCharsets.UTF_8));
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

        chat.fragment.binding.attachButton.performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        RecyclerView options = first(chat.fragment.dialog.getWindow().getDecorView(), RecyclerView.class);
        View shareFile = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            if (shows(options.getChildAt(i), chat.getString(R.string.livechat_messages_option_sharefile))) {
                shareFile = options.getChildAt(i);
            }
        }
        shareFile.performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();

        // the preview window's send button uploads the file
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(chat.getSystemService(Context.WINDOW_SERVICE))).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.siq_imagepreview_send_layout).performClick();
        await(() -> conversation.files.size() == 1);
        assertEquals("recovered notes", new String(conversation.files.get("notes.pdf"), StandardCharsets.UTF_8));
        await(() -> shows(chat.fragment.binding.messageList, "notes.pdf"));
    }

    @Test
    public void endedChatIsRecordedAndShowsEnded() throws Exception {
        ChatActivity chat = startedChat();
        chat.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(R.string.livechat_messages_option_endchat), shadowOf(chat).getOptionsMenu().findItem(2).getTitle().toString());
        shadowOf(chat).clickMenuItem(2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.livechat_messages_endchat_confirmation), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        await(() -> conversation.ended);
        await(() -> chat.fragment.chat.status == 4 && chat.fragment.binding.inputLayout.getVisibility() == View.GONE);

        // reopening lets the visitor type again; the text goes out as feedback and the server holds it
        chat.fragment.binding.reopenButton.performClick();
        chat.fragment.binding.messageInput.setText("Thanks, found them.");
        chat.fragment.binding.sendButton.performClick();
        await(() -> conversation.reopens.size() == 1);
        assertEquals("Thanks, found them.", conversation.reopens.get(0).optString("message"));
    }

    @Test
    public void endedChatWhoseTranscriptCannotBeFetchedSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an ended chat kept without its messages fetches its transcript, which the server can't give
        com.zoho.livechat.android.provider.CursorUtility.j(app.getContentResolver(), new model.ChatSession("conv-9", "chat-9", "Where are my photos?", System.currentTimeMillis(), 4), false);
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "chat-9"));
        await(() -> server.calls.stream().anyMatch(call -> call.path.endsWith("/getvisitortranscript.ls")));
        await(() -> chat.getString(R.string.mobilisten_general_failure_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The portal asks for the visitor's name; registration (as the SDK starts it at init) hands the SDK the form, and a new chat opens on it with the question typed. */
    app.chat.ui3.PreChatFormFragment preChatFormWithQuestion() throws Exception {
        server.preChatForm(new org.json.JSONObject().put("type", "traditional").put("fields", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("field", new org.json.JSONObject().put("name", "visitor_name")))));
        Application application = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().setDepartmentsToChat(application);
        await(() -> !helpers.DepartmentUtils.getDepartments(false).isEmpty());
        new com.squareup.picasso.f0_2(1).run();
        assertTrue(server.calls.stream().anyMatch(call -> call.path.equals("/visitor/v2/" + server.screenName + "/visitors")));
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(application, ChatActivity.class).putExtra("chid", "temp_chid"));
        app.chat.ui3.PreChatFormFragment form = (app.chat.ui3.PreChatFormFragment) chat.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        ((TextView) form.messageField.input).setText("Where are my photos?");
        return form;
    }

    @Test
    public void preChatFormAsksFirstAndStartsTheChat() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        app.chat.ui3.PreChatFormFragment form = preChatFormWithQuestion();
        ChatActivity chat = (ChatActivity) form.getActivity();
        refusedWithoutNameThenSentAsAnn(form);
        await(() -> chat.fragment != null && chat.fragment.binding != null && shows(chat.fragment.binding.messageList, "Where are my photos?"));

        // the visitor filled the form: a later new chat opens on the chat, not on the form again
        ChatActivity next = screens.open(ChatActivity.class, new Intent(application, ChatActivity.class).putExtra("chid", "temp_chid"));
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout) instanceof app.chat.ui3.ChatFragment);
    }

    // ---- rating card and the agent's typing ----

    @Test
    public void likeAndHappinessRatingsReachTheServer() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        // the agent's message whose meta names the like card (message type 12)
        server.agentMessage(conversation.id, "agent-7", "Ann", "Did that help?", new JSONObject().put("type", 12));
        await(() -> shows(chat.fragment.binding.messageList, "Did that help?"));
        assertEquals(View.VISIBLE, chat.fragment.binding.messageList.findViewById(R.id.siq_chat_card_like_rating_parent).getVisibility());

        chat.fragment.binding.messageList.findViewById(R.id.siq_chat_card_like_parent).performClick();
        await(() -> conversation.messages.stream().anyMatch(m -> ":thumbsup:".equals(m.optString("msg"))));
        JSONObject meta = conversation.messages.get(conversation.messages.size() - 1).getJSONObject("meta");
        assertEquals("like", meta.getString("type"));
        assertEquals("true", meta.getString("value"));
        // the answered card no longer offers the rating
        await(() -> chat.fragment.binding.messageList.findViewById(R.id.siq_chat_card_like_rating_parent).getVisibility() == View.GONE);

        // the happiness card (message type 11): a face sends its rating in words
        server.agentMessage(conversation.id, "agent-7", "Ann", "How was our chat?", new JSONObject().put("type", 11));
        await(() -> shows(chat.fragment.binding.messageList, "How was our chat?")
                && chat.fragment.binding.messageList.findViewById(R.id.siq_chat_card_happiness_parent).getVisibility() == View.VISIBLE);
        chat.fragment.binding.messageList.findViewById(R.id.siq_chat_card_happiness_happy).performClick();
        java.util.function.Predicate<JSONObject> happiness = m -> m.optJSONObject("meta") != null && "happiness-rating".equals(m.optJSONObject("meta").optString("type"));
        await(() -> conversation.messages.stream().anyMatch(happiness));
        assertEquals("Happy", conversation.messages.stream().filter(happiness).findFirst().get().optString("msg"));
    }

    @Test
    public void starRatingCardWithoutItsInputShowsItsText() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        // the star card (message type 15) that names no input card: the chat shows its text, with no stars to pick
        server.agentMessage(conversation.id, "agent-7", "Ann", "Rate us, please.", new JSONObject().put("type", 15));
        await(() -> shows(chat.fragment.binding.messageList, "Rate us, please."));
        assertEquals(View.GONE, chat.fragment.binding.messageList.findViewById(R.id.siq_star_1_parent).getVisibility());
    }

    @Test
    public void agentsTypingShowsUntilItStops() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        String typing = chat.getString(R.string.livechat_messages_operator_typing);
        server.typing(conversation.chatId, true);
        await(() -> typing.equals(String.valueOf(chat.getSupportActionBar().getSubtitle())));
        server.typing(conversation.chatId, false);
        await(() -> !typing.equals(String.valueOf(chat.getSupportActionBar().getSubtitle())));
    }

    // ---- time-slot card ----

    /** Clicks the nearest clickable view holding a text that starts with that one. */
    static void clickText(View root, String text) {
        View view = null;
        for (View child : allViews(root)) {
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(text)) {
                view = child;
            }
        }
        assertTrue(text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static List<View> allViews(View view) {
        List<View> views = new java.util.ArrayList<>(List.of(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(allViews(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    static <T> T shownFragment(ChatActivity chat, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void timeSlotCardSendsThePickedSlotInTheChosenTimeZone() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.agentMessage(conversation.id, "agent-7", "Ann", "When shall we call?", new JSONObject().put("type", 17)
                .put("input_card", new JSONObject().put("type", "timeslots").put("tz", true).put("slots", new JSONArray().put("10:00am").put("11:30am"))));
        await(() -> shows(chat.fragment.binding.messageList, "When shall we call?"));

        // the card's button opens the picker, which offers the time zone
        clickText(chat.fragment.binding.messageList, chat.getString(R.string.livechat_widgets_timeslot_button));
        await(() -> shownFragment(chat, app.chat.ui3.TimeslotFragment.class) != null);
        app.chat.ui3.TimeslotFragment picker = shownFragment(chat, app.chat.ui3.TimeslotFragment.class);
        assertEquals(View.VISIBLE, picker.timezoneLayout.getVisibility());
        picker.timezoneLayout.performClick();
        await(() -> shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class) != null && shadowOf(chat).getOptionsMenu().findItem(R.id.action_search) != null);
        app.chat.ui3.TimezonePickerFragment zones = shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class);
        ((androidx.appcompat.widget.SearchView) shadowOf(chat).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("kolkata", false);
        ShadowLooper.idleMainLooper();
        clickText(zones.recyclerView, "Kolkata");
        await(() -> shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class) == null);
        String gmt = picker.tzValue.getText().toString();
        assertTrue(gmt, gmt.endsWith(" Kolkata"));

        // a slot, then done
        clickText(picker.timeslotList, "11:30am");
        shadowOf(chat).clickMenuItem(R.id.siq_submit);
        String answer = "11:30AM, " + java.util.TimeZone.getTimeZone("Asia/Kolkata").getDisplayName();
        await(() -> conversation.messages.size() == 3);
        assertEquals(answer, conversation.messages.get(2).optString("msg"));
        JSONObject meta = conversation.messages.get(2).getJSONObject("meta");
        assertEquals("timeslots", meta.getString("type"));
        JSONObject value = new JSONObject(meta.getString("value"));
        assertEquals("11:30am", value.getString("slot"));
        assertEquals(gmt.substring(0, gmt.length() - " Kolkata".length()), value.getString("tz"));
        await(() -> shows(chat.fragment.binding.messageList, answer));
    }

    @Test
    public void calendarCardSendsThePickedDate() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.agentMessage(conversation.id, "agent-7", "Ann", "Which day suits you?", new JSONObject().put("type", 14)
                .put("action", new JSONObject()).put("input_card", new JSONObject().put("type", "date")));
        await(() -> shows(chat.fragment.binding.messageList, "Which day suits you?"));

        // the card's button opens the calendar screen, its date row the date dialog; done sends the picked date
        clickText(chat.fragment.binding.messageList, chat.getString(R.string.livechat_widgets_calendar_schedule));
        await(() -> shownFragment(chat, app.chat.ui3.ContextHolder.class) != null);
        app.chat.ui3.ContextHolder calendar = shownFragment(chat, app.chat.ui3.ContextHolder.class);
        assertEquals(View.GONE, calendar.fromTimeLayout.getVisibility());
        pickDate(calendar.fromDateLayout, 2026, 11, 21);
        shadowOf(chat).clickMenuItem(R.id.siq_submit);
        await(() -> conversation.messages.size() == 3);
        assertEquals("2026-12-21", conversation.messages.get(2).optString("msg"));
        assertEquals("2026-12-21", conversation.messages.get(2).getJSONObject("meta").getString("value"));
        await(() -> shows(chat.fragment.binding.messageList, "2026-12-21"));
    }

    // ---- calendar screen (range) ----

    /** Clicks a calendar row and sets its date dialog. */
    static android.app.DatePickerDialog pickDate(View row, int year, int month, int day) {
        row.performClick();
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Clicks a calendar row and sets its time dialog. */
    static void pickTime(View row, int hour, int minute) {
        row.performClick();
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rangeCalendarCardSendsTheStartAndEndInTheChosenTimeZone() throws Exception {
        ChatActivity chat = pickedUpChat();
        VisitorChatServer.Conversation conversation = server.conversations.values().iterator().next();
        server.agentMessage(conversation.id, "agent-7", "Ann", "When are you away?", new JSONObject().put("type", 16)
                .put("action", new JSONObject().put("label", "Pick days")).put("input_card", new JSONObject().put("type", "range-calendar").put("tz", true)));
        await(() -> shows(chat.fragment.binding.messageList, "When are you away?"));
        clickText(chat.fragment.binding.messageList, "Pick days");
        await(() -> shownFragment(chat, app.chat.ui3.ContextHolder.class) != null);
        app.chat.ui3.ContextHolder calendar = shownFragment(chat, app.chat.ui3.ContextHolder.class);

        // start, then end: without same_day_selection the end starts a day after the start
        pickDate(calendar.fromDateLayout, 2026, 11, 21);
        pickTime(calendar.fromTimeLayout, 9, 30);
        android.app.DatePickerDialog end = pickDate((View) calendar.toDateText.getParent(), 2026, 11, 23);
        assertEquals("2026-12-22", new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getDatePicker().getMinDate()));
        pickTime(calendar.toTimeLayout, 17, 0);
        assertEquals("23 Dec 2026", calendar.toDateText.getText().toString());

        // the time zone row opens the zone list; the tapped zone comes back to the row
        ((View) calendar.timeZoneText.getParent()).performClick();
        await(() -> shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class) != null && shadowOf(chat).getOptionsMenu().findItem(R.id.action_search) != null);
        ((androidx.appcompat.widget.SearchView) shadowOf(chat).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("kolkata", false);
        ShadowLooper.idleMainLooper();
        clickText(shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class).recyclerView, "Kolkata");
        await(() -> shownFragment(chat, app.chat.ui3.TimezonePickerFragment.class) == null);
        String gmt = calendar.timeZoneText.getText().toString();
        assertTrue(gmt, gmt.endsWith(" Kolkata"));

        shadowOf(chat).clickMenuItem(R.id.siq_submit);
        String range = "2026-12-21 09:30 - 2026-12-23 17:00";
        String answer = range + ", " + java.util.TimeZone.getTimeZone("Asia/Kolkata").getDisplayName();
        await(() -> conversation.messages.size() == 3);
        assertEquals(answer, conversation.messages.get(2).optString("msg"));
        JSONObject meta = conversation.messages.get(2).getJSONObject("meta");
        assertEquals("range-calendar", meta.getString("type"));
        assertEquals(range, meta.getString("value"));
        assertEquals(gmt.substring(0, gmt.length() - " Kolkata".length()), meta.getString("tz"));
        await(() -> shows(chat.fragment.binding.messageList, answer));
    }

    // ---- pre-chat form asked in the conversation ----

    @Test
    public void conversationFormAsksInTheChatThenSendsTheChat() throws Exception {
        server.preChatForm(new JSONObject().put("type", "conversation").put("introduction", "Hi, who are you?").put("fields", new JSONArray()
                .put(new JSONObject().put("field", new JSONObject().put("name", "visitor_name")))));
        Application application = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().setDepartmentsToChat(application);
        // a trigger (the tracking channel's proactive chat) marks the visitor's chat as triggered
        io.grpc.f_2.I().edit().putString("annonid", "visitor-1").putString("wms_server_url", server.wmsHost()).putString("proactive_chid", "trigger-1").remove("livechatname").apply();
        await(() -> !helpers.DepartmentUtils.getDepartments(false).isEmpty());
        try {
            new com.squareup.picasso.f0_2(1).run();
            ChatActivity chat = screens.open(ChatActivity.class, new Intent(application, ChatActivity.class).putExtra("chid", "temp_chid"));
            chat.fragment.binding.messageInput.setText("Where are my photos?");
            // the send waits for the channel's login, which sets the server's clock offset that the chat's messages are timed by:
            // landing between the question and the greeting, it would time the greeting before the question, above it and out of view
            await(() -> app.chat.transfer.ChatState.isLoggedIn && chat.fragment.binding.sendButton.hasOnClickListeners());
            chat.fragment.binding.sendButton.performClick();
            // the chat greets and asks for the form; nothing is sent yet
            await(() -> shows(chat.fragment.binding.messageList, "Hi, who are you?") && shows(chat.fragment.binding.messageList, chat.getString(R.string.livechat_messages_prechatform_inline_message)));
            assertTrue(server.conversations.isEmpty());

            // its button opens the form, which refuses an empty name; answered, the chat is sent with the visitor's first message
            chat.fragment.binding.messageList.findViewById(R.id.siq_log_button).performClick();
            await(() -> shownFragment(chat, app.chat.ui3.PreChatFormFragment.class) != null);
            app.chat.ui3.PreChatFormFragment form = shownFragment(chat, app.chat.ui3.PreChatFormFragment.class);
            refusedWithoutNameThenSentAsAnn(form);
            await(() -> shownFragment(chat, app.chat.ui3.ChatFragment.class) != null && shows(chat.fragment.binding.messageList, "Where are my photos?"));
            // the stored chat keeps its question (the conversations list shows it)
            assertEquals("Where are my photos?", utils.ChatUtils.getChatByConvId(chat.fragment.chat.convId).question);
        } finally {
            io.grpc.f_2.I().edit().remove("proactive_chid").remove("livechatname").apply();
        }
    }

    @Test
    public void launcherBubbleShowsOnTheAppsScreenOnceLoggedInAndOpensTheChat() throws Exception {
        typeFirstMessage();
        // the channel's login lets the launcher show on the app's own (non-chat) screens
        await(() -> app.chat.transfer.ChatState.isLoggedIn);
        Activity screen = screens.open(Activity.class, null);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE))).getViews();
        await(() -> windows.stream().anyMatch(w -> w.getId() == R.id.siq_windowmanager_layout));
        windows.stream().filter(w -> w.getId() == R.id.siq_windowmanager_layout).findFirst().get().performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalesIQActivity.class.getName(), opened.getComponent().getClassName());
    }
}
