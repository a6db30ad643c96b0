/*
 * Runs one network job on its own thread, chosen by taskType at construction. Job 0 exchanges an
 * authorization code for tokens and stores them. Job 1 mails a conversation. Job 2 posts a visitor
 * message and tracks its stored status. Job 3 sends a message through a query-string endpoint and
 * updates the chat session, departments and UI from the reply. The constructors put different
 * values into the same generic fields for each job, so run casts payload, target and response
 * according to taskType. Results come out only through TokenStore, the messages content provider,
 * local broadcasts and runnables posted to the main handler.
 */
package app.auth;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import app.chat.image.ImageChatHandler;

import com.google.firebase.crashlytics.internal.common.f_2;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import app.chat.transfer.MessageSaveTask;
import app.chat.transfer.ChatState;

import markdown.MarkdownFormatter;

import app.proto.AccountsUrls;

import org.json.JSONObject;

import helpers.DepartmentUtils;
import utils.ChatUtils;

import image.cache.AppContext;

import model.ChatSession;
import model.ChatEvent;
import model.ChatMessage;
import model.Department;

import providers.MessagesProvider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chat.network.ErrorCallback;

import app.livechat.core.ChatConnector;
import app.livechat.core.ItemRunnable;
import app.livechat.core.StatusRunnable;

import livechat.LiveChatHelper;

import api.ApiUrls;

import util.CommonUtils;

import ja.AppUtils;

import app.chat.model.ThemeUtils;

import app.util2.StateHolder;

import storage.TokenStore;

public final class ChatWorker extends Thread {
    /**
     * Authorization code for job 0, list of e-mail addresses for job 1, ChatMessage for job 2. The
     * job 3 constructor leaves it unset.
     */
    public Object payload;
    /**
     * clientId for job 0. Otherwise it is the chid put in refresh broadcasts and error callbacks,
     * and for job 3 the avuid query value.
     */
    public final String chatId;
    /**
     * redirect_uri for job 0, the conversation path segment for jobs 1 and 2, and the msg text for
     * job 3.
     */
    public final String conversationId;
    /**
     * AuthClient for job 0, a handler used as ErrorCallback for job 1, the meta Hashtable for job
     * 2, and the ChatSession for job 3.
     */
    public final Object target;
    /**
     * Client secret for job 0. Jobs 1 and 2 start it empty and append reply body lines to it.
     * sendMessage reads it as a meta Hashtable.
     */
    public Serializable response;
    /**
     * Set once by the constructor. The switch in run treats 3, and any value other than 0 to 2, as
     * a sendMessage job.
     */
    public final int taskType;

    public ChatWorker(AuthClient client, String clientId, String redirectUri, String clientSecret, String code) {
        this.taskType = 0;
        this.target = client;
        this.chatId = clientId;
        this.conversationId = redirectUri;
        this.response = clientSecret;
        this.payload = code;
    }


    public ChatWorker(String visitorId, String uuid, ArrayList content, ImageChatHandler serializable) {
        this.taskType = 1;
        this.response = "";
        this.chatId = visitorId;
        this.conversationId = uuid;
        this.payload = content;
        this.target = serializable;
    }

    public ChatWorker(ChatSession session, String conversationId, String deptId) {
        this.taskType = 3;
        this.target = session;
        this.chatId = conversationId;
        this.conversationId = deptId;
    }

    public ChatWorker(String chatId, ChatMessage message, Hashtable data, String departmentId) {
        this.taskType = 2;
        this.response = "";
        this.chatId = chatId;
        this.payload = message;
        this.target = data;
        this.conversationId = departmentId;
    }

    /**
     * Runs on the new thread once start is called. No case rethrows, so failures show only as
     * logs, stored statuses or callbacks.
     */
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                try {
                    StringBuilder sb = new StringBuilder();
                    // Builds the authorization_code grant body, with each value appended exactly
                    // as given.
                    sb.append("client_id=").append(this.chatId).append("&redirect_uri=").append(this.conversationId).append("&client_secret=").append((String) this.response).append("&code=").append((String) this.payload).append("&grant_type=authorization_code");
                    String tabsUrl = AccountsUrls.getTokenUrl(((AuthClient) this.target).context);
                    // Reads the body for any status, because both the token reply and an error
                    // reply are parsed below. Any failure from the post or the parse lands in the
                    // catch.
                    StateHolder token = AuthClient.postForm(tabsUrl, sb.toString(), true);
                    JSONObject jsonToken = new JSONObject((String) token.data);
                    // Only a reply holding both tokens is stored. A reply with an error key goes
                    // to AppUtils.parseErrorCode, and any other reply is dropped.
                    if (jsonToken.has("access_token") && jsonToken.has("refresh_token")) {
                        // For example, an expires_in of 3600000 read at current time T is stored
                        // as T + 3180000.
                        long expiry = jsonToken.getLong("expires_in");
                        // store the expiry as an absolute time, seven minutes early
                        jsonToken.put("expires_in", (expiry + System.currentTimeMillis()) - 420000);
                        // The stored scopes entry comes from the shared AuthClient's accessToken
                        // field, not from the reply.
                        jsonToken.put("scopes", AuthClient.instance.accessToken);
                        new AuthToken(jsonToken.toString());
                        // TokenStore saves the adjusted JSON, so later readers see the absolute
                        // expiry and the scopes entry.
                        new TokenStore(((AuthClient) this.target).context).saveToken(jsonToken.toString());
                        return;
                    }
                    if (jsonToken.has("error")) {
                        AppUtils.parseErrorCode(jsonToken.getString("error"));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                    // Logged only when CommonUtils.initialized is set; either way the job ends.
                    if (CommonUtils.initialized) {
                        Log.e("IAMClientSDK", msg);
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                try {
                    // Job 1 posts a JSON body to the conversation's mail endpoint, with 5-second
                    // connect and read timeouts.
                    String url = ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/mail", ChatUtils.getScreenName(), this.conversationId);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ChatUtils.setHeaders(connection);
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("POST");
                    Map<String, String> paramsMap = new HashMap<>();
                    ArrayList emails = (ArrayList) this.payload;
                    // to_address is the list's toString form, not a JSON array: a list holding A
                    // and B is sent as the string "[A, B]".
                    paramsMap.put("to_address", emails.toString());
                    paramsMap.put("data", "messages");
                    OutputStream os = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    String jsonString = new JSONObject(paramsMap).toString();
                    writer.write(jsonString);
                    writer.flush();
                    writer.close();
                    int responseCode = connection.getResponseCode();
                    // Only 204 counts as success. The input stream is still drained, then a
                    // refreshchat broadcast with sentmail set goes to local receivers.
                    if (responseCode == 204) {
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            this.response = (String) this.response + line;
                        }
                        reader.close();
                        Intent intent = new Intent("receivelivechat");
                        intent.putExtra("message", "refreshchat");
                        intent.putExtra("chid", this.chatId);
                        intent.putExtra("sentmail", true);
                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                    } else {
                        // Any other status reads the error body into response. When that body is a
                        // JSON object whose error.code is an integer, the code and chatId go to
                        // the target's ErrorCallback; other bodies give no callback.
                        InputStream errorStream = connection.getErrorStream();
                        BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
                        while (true) {
                            String line = errorReader.readLine();
                            if (line == null) {
                                break;
                            }
                            this.response = (String) this.response + line;
                        }
                        errorReader.close();
                        if (!((String) this.response).isEmpty()) {
                            JSONObject responseJson = new JSONObject((String) this.response);
                            if (responseJson.has("error") && !responseJson.isNull("error") && (responseJson.get("error") instanceof JSONObject)) {
                                JSONObject mailError = responseJson.getJSONObject("error");
                                if (mailError.has("code") && !mailError.isNull("code") && (mailError.get("code") instanceof Integer)) {
                                    int errorCode = mailError.getInt("code");
                                    ((ErrorCallback) this.target).onError(errorCode, this.chatId);
                                }
                            }
                        }
                    }
                    boolean enabled = ChatState.enabled;
                    return;
                } catch (Exception e) {
                    boolean enabled = ChatState.enabled;
                    return;
                }
            case 2:
                // Job 2 needs a conversation id for the URL; without one nothing is sent and the
                // stored status is left as it was.
                if (this.conversationId != null) {
                    try {
                        String endPoint = String.format("/visitor/v2/%1$s/conversations/%2$s/messages", ChatUtils.getScreenName(), this.conversationId);
                        String url2 = ApiUrls.getBaseUrl() + endPoint;
                        boolean enabled = ChatState.enabled;
                        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url2).openConnection();
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoOutput(true);
                        urlConnection.addRequestProperty("X-SIQ-Channel", "android");
                        urlConnection.addRequestProperty("Content-Type", "application/json");
                        urlConnection.addRequestProperty("X-Mobilisten-Version", "310");
                        urlConnection.setRequestProperty("X-Mobilisten-Version-Name", "4.2.8");
                        urlConnection.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
                        // The row is marked ONPROGRESS before the body is written. Each later path
                        // then writes SENT or FAILURE.
                        updateMessageStatus(((ChatMessage) this.payload).messageId, ZohoLDContract.MSGSTATUS.ONPROGRESS);
                        Map<String, String> conversationParams = new HashMap<>();
                        conversationParams.put("text", ((ChatMessage) this.payload).text);
                        conversationParams.put("client_message_id", ((ChatMessage) this.payload).messageId);
                        // session_id and meta are added only when present. meta is the target
                        // Hashtable serialized with MarkdownFormatter.
                        if (ChatUtils.getSessionId() != null) {
                            conversationParams.put("session_id", ChatUtils.getSessionId());
                        }
                        if (((Hashtable) this.target) != null) {
                            conversationParams.put("meta", MarkdownFormatter.serialize((Hashtable) this.target));
                        }
                        OutputStream outputStream = urlConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        String jsonString = new JSONObject(conversationParams).toString();
                        writer.write(jsonString);
                        writer.flush();
                        writer.close();
                        int responseCode = urlConnection.getResponseCode();
                        // Any status other than 204 marks the message FAILURE, so even a 200 reply
                        // counts as failed.
                        if (responseCode != 204) {
                            updateMessageStatus(((ChatMessage) this.payload).messageId, ZohoLDContract.MSGSTATUS.FAILURE);
                            InputStream errorStream = urlConnection.getErrorStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                this.response = (String) this.response + line;
                            }
                            reader.close();
                            return;
                        }
                        updateMessageStatus(((ChatMessage) this.payload).messageId, ZohoLDContract.MSGSTATUS.SENT);
                        return;
                    } catch (Exception e) {
                        // Failures in connecting, writing or reading also mark the message
                        // FAILURE.
                        updateMessageStatus(((ChatMessage) this.payload).messageId, ZohoLDContract.MSGSTATUS.FAILURE);
                        boolean enabled = ChatState.enabled;
                        return;
                    }
                }
                return;

            default:
                // Reached for job 3.
                sendMessage();
                break;
        }
    }

    /**
     * Sends chatId as avuid and conversationId as the URL-encoded msg in a GET query, then applies
     * the reply. The ChatSession target gets its last-message time, count and visible time
     * updated. A pre-chat form answer is relabeled, passed to ChatState, saved, or used to assign
     * a department. Returns early on a missing id or a non-200 status, and every exception is
     * logged and swallowed.
     */
    private void sendMessage() {
        if (this.chatId == null || this.conversationId == null) {
            return;
        }
        String prechatLabel = "";
        InputStream inputStream = null;
        try {
            String sendMessageUrl = ApiUrls.getBaseUrl() + "/" + ChatUtils.getScreenName() + "/sendmessage.ls?avuid=" + this.chatId + "&msg=" + URLEncoder.encode(this.conversationId, "UTF-8");
            // meta is appended, URL-encoded, only when response holds a Hashtable.
            if (((Hashtable) this.response) != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(sendMessageUrl);
                sb.append("&meta=").append(URLEncoder.encode(MarkdownFormatter.serialize((Hashtable) this.response), "UTF-8"));
                sendMessageUrl = sb.toString();
            }
            ChatUtils.logInfo();
            HttpURLConnection connection = (HttpURLConnection) new URL(sendMessageUrl).openConnection();
            ChatUtils.setHeaders(connection);
            // 30-second timeouts with redirects followed; only a 200 reply is read.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int responseCode = connection.getResponseCode();
            ChatUtils.logInfo();
            if (responseCode != 200) {
                return;
            }
            inputStream = connection.getInputStream();
            String responseString = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(inputStream));
            // Lines are joined without separators before parsing.
            while (true) {
                String responseLine = responseReader.readLine();
                if (responseLine == null) {
                    break;
                }
                responseString += responseLine;
            }
            ContentResolver chatResolver = AppContext.chatNotificationChannel.getApplication().getContentResolver();
            // The reply parses to a list whose first Hashtable holds objString. That is a
            // Hashtable message on normal replies, or a plain string such as context_completed.
            Hashtable messageData = (Hashtable) ((ArrayList) MarkdownFormatter.parse(responseString)).get(0);
            Object messageObj = messageData.get("objString");
            // For a message object, mtime becomes the session's last message time and the message
            // count grows by one.
            if (!(messageObj instanceof String)) {
                Hashtable messageInfo = (Hashtable) messageObj;
                if (messageInfo.containsKey("mtime") && (ChatSession) this.target != null) {
                    long ltime = ChatUtils.toLong(messageInfo.get("mtime"));
                    ((ChatSession) this.target).setLastMessageTime(ltime);
                }
                if ((ChatSession) this.target != null) {
                    ((ChatSession) this.target).setMessageCount(((ChatSession) this.target).getMessageCount() + 1);
                }
            }
            // Visible time is copied from the last message time whether or not the reply carried
            // mtime.
            if ((ChatSession) this.target != null) {
                long visibleTime = ((ChatSession) this.target).getLastMessageTime();
                ((ChatSession) this.target).setVisibleTime(visibleTime);
            }
            CursorUtility.INSTANCE.i(chatResolver, (ChatSession) this.target);
            if (!(messageObj instanceof String)) {
                Hashtable messageInfo = (Hashtable) messageObj;
                // A message carrying errorMessage stops here, after the session update above.
                if (!messageInfo.containsKey("errorMessage")) {
                    ChatEvent chatMessage = new ChatEvent(messageInfo);
                    // Blank text with meta marks a form answer. The text becomes a localized label
                    // picked by the meta field key, so visitor_email gives the email label, or by
                    // the department when no field is set. An unmatched key leaves the text empty.
                    if (chatMessage.getMeta() != null && chatMessage.getMessage().trim().length() == 0) {
                        if (chatMessage.getMeta().getField() != null) {
                            String fieldName = chatMessage.getMeta().getField().getKey();
                            if (fieldName.equalsIgnoreCase("visitor_name")) {
                                prechatLabel = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_conversation_name);
                            } else if (fieldName.equalsIgnoreCase("visitor_email")) {
                                prechatLabel = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_conversation_email);
                            } else if (fieldName.equalsIgnoreCase("visitor_phone")) {
                                prechatLabel = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_conversation_phone);
                            } else if (fieldName.equalsIgnoreCase("campaign")) {
                                prechatLabel = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_conversation_campaign);
                            }
                        } else if (chatMessage.getMeta().getDepartment() != null) {
                            prechatLabel = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_conversation_dept);
                        }
                        chatMessage.setMessage(prechatLabel);
                    }
                    ChatState.onEvent(chatMessage);
                    chatMessage.toString();
                    ChatUtils.logInfo();
                    String departmentId = null;
                    String authorId = null;
                    boolean isDefaultAuthor = false;
                    // Only status 5 takes the author, department id and default flag from the
                    // session's attender. Otherwise departmentId falls back to form_sender, and
                    // the author falls back to the sender name, then to a localized default name.
                    if (((ChatSession) this.target).getStatus() == 5) {
                        authorId = ((ChatSession) this.target).getAttenderName();
                        isDefaultAuthor = ((ChatSession) this.target).isDefaultAttender();
                        departmentId = ((ChatSession) this.target).getAttenderId();
                    }
                    if (departmentId == null || departmentId.trim().isEmpty()) {
                        departmentId = "form_sender";
                    }
                    if (authorId == null || authorId.trim().isEmpty()) {
                        authorId = chatMessage.getSenderName();
                    }
                    if (authorId == null || authorId.trim().isEmpty()) {
                        authorId = AppContext.chatNotificationChannel.getApplication().getString(R.string.livechat_messages_prechatform_introduction_name);
                    }
                    // Without meta nothing is saved or posted to the main thread.
                    if (chatMessage.getMeta() == null) {
                        return;
                    }
                    // When the session already names a department, each department with that name,
                    // ignoring case, gets a StatusRunnable with 0, so duplicate names post twice.
                    // With several departments the answer is saved and shown with ItemRunnable.
                    // With exactly one, it is assigned to the session and announced with
                    // StatusRunnable and 1. With none, nothing happens.
                    if (chatMessage.getMeta().getDepartment() != null) {
                        ArrayList departments = DepartmentUtils.getDepartments(false);
                        if ((ChatSession) this.target != null && ((ChatSession) this.target).getDepartmentName() != null) {
                            for (int i = 0; i < departments.size(); i++) {
                                Department currentDept = (Department) departments.get(i);
                                if (currentDept.name.equalsIgnoreCase(((ChatSession) this.target).getDepartmentName())) {
                                    AppContext.chatNotificationChannel.getMainHandler().post(new StatusRunnable(this, currentDept, 0));
                                }
                            }
                        } else if (departments.size() > 1) {
                            // Saving runs on the event bus executor while the UI update is posted
                            // to the main handler.
                            long elapsed = LiveChatHelper.elapsedSinceStoredTime();
                            ChatConnector.getEventBus().getExecutor().execute(new MessageSaveTask(chatMessage.getMessage(), elapsed, ((ChatSession) this.target).getConversationId(), ((ChatSession) this.target).getVisitorId(), authorId, ChatUtils.getMetaString(chatMessage.getMeta()), 2, null, isDefaultAuthor, departmentId));
                            AppContext.chatNotificationChannel.getMainHandler().post(new ItemRunnable(this, chatMessage, 0));
                        } else if (departments.size() == 1) {
                            Department department = (Department) departments.get(0);
                            ((ChatSession) this.target).setDepartmentId(department.id);
                            ((ChatSession) this.target).setDepartmentName(department.name);
                            CursorUtility.INSTANCE.i(chatResolver, (ChatSession) this.target);
                            AppContext.chatNotificationChannel.getMainHandler().post(new StatusRunnable(this, department, 1));
                        }
                    } else {
                        // Other form answers are saved with their field key and shown with
                        // ItemRunnable using 1.
                        long elapsed = LiveChatHelper.elapsedSinceStoredTime();
                        ChatConnector.getEventBus().getExecutor().execute(new MessageSaveTask(chatMessage.getMessage(), elapsed, ((ChatSession) this.target).getConversationId(), ((ChatSession) this.target).getVisitorId(), authorId, ChatUtils.getMetaString(chatMessage.getMeta()), 2, chatMessage.getMeta().getField().getKey(), isDefaultAuthor, departmentId));
                        AppContext.chatNotificationChannel.getMainHandler().post(new ItemRunnable(this, chatMessage, 1));
                    }
                }
            } else if ("context_completed".equalsIgnoreCase("" + messageObj)) {
                // On context_completed, a session without a department gets the first listed
                // department. Then ChatUtils.handleContextCompleted runs and a runnable is posted
                // to the main handler.
                if (((ChatSession) this.target) != null && ((ChatSession) this.target).getDepartmentId() == null) {
                    ArrayList departments = DepartmentUtils.getDepartments(false);
                    if (departments.size() > 0) {
                        Department department = (Department) departments.get(0);
                        ((ChatSession) this.target).setDepartmentId(department.id);
                        ((ChatSession) this.target).setDepartmentName(department.name);
                        CursorUtility.INSTANCE.i(chatResolver, (ChatSession) this.target);
                    }
                }
                ChatUtils.handleContextCompleted();
                AppContext.chatNotificationChannel.getMainHandler().post(new f_2(this, 17));
            }
        } catch (Exception ce) {
            ChatUtils.logError();
        } finally {
            // Closing the input stream also frees the reader wrapped around it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ChatUtils.logError();
                }
            }
        }
    }


    /**
     * Sets STATUS on rows whose MSGID equals clientMessageId, then broadcasts refreshchat with
     * this worker's chatId. The broadcast is sent even when no row matched, and
     * LocalBroadcastManager keeps it inside the app.
     */
    public final void updateMessageStatus(String clientMessageId, ZohoLDContract.MSGSTATUS status) {
        ContentResolver chatResolver = AppContext.chatNotificationChannel.application.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("STATUS", status.b());
        chatResolver.update(MessagesProvider.CONTENT_URI, values, "MSGID=?", new String[]{clientMessageId});
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", this.chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }



}
