/*
 * Runs one visitor request per thread, building a JSON body from its fields and from static
 * visitor state, sending it to a portal-scoped endpoint, and acting on the HTTP status. The
 * constructor spreads its five string arguments over the fields differently for each mode, and
 * run() reads them back under the same mode. Response bodies are appended into whichever field
 * starts empty for that mode, so each instance should serve a single run. Outcomes reach the app
 * through content-provider updates and LocalBroadcastManager intents on "receivelivechat", and
 * through the shared flags ChatState.isRunning and LiveChatHelper.chatSession.
 */
package chat.network;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import concurrency.threads.ChatAdapter;

import androidx.appcompat.widget.x3_2;

import api.ApiUrls;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import markdown.MarkdownFormatter;

import livechat.LiveChatHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;

import app.util2.StateHolder;

import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

import org.json.JSONObject;

import providers.ChatsProvider;
import providers.MessagesProvider;

import image.cache.AppContext;
import image.cache.VisitorInfo;

import app.chat.transfer.ChatState;

import utils.ChatUtils;

/**
 * Background thread that makes one visitor HTTP call, chosen by mode: 1 leaves a message, 0 joins
 * a proactive chat, and any other value (such as 2) sends a prediction message or an idle typing
 * status. A leave-message that fails is broadcast as an invalid operation; every other failure is
 * swallowed inside run(), so callers get no error signal.
 */
public final class VisitorRequestThread2 extends Thread {

    /**
     * These are not final because run() appends response bodies to them: text in mode 1, chatId in
     * mode 0, and conversationId in the other modes.
     */
    public String chatId,text,conversationId;
    public final String userId,sessionId;
    public final int mode;


    /**
     * Mapping example for mode 1: (1, "u1", "hello", "d7", "c9") gives userId "u1", sessionId
     * "hello" (sent as the message), chatId "d7" (department and ack key) and conversationId "c9".
     * For mode 2, (2, "conv", "hi", "s1", "ch3") gives text "conv" (the URL conversation segment),
     * userId "hi", sessionId "s1" and chatId "ch3", with conversationId emptied to hold the
     * response.
     */
    public VisitorRequestThread2(int mode, String text, String id, String session, String conversationId) {
        super();
        this.mode = mode;
        // The reset comes first because only the branches other than mode 1 overwrite text, which
        // leaves it as an empty response buffer in mode 1.
        this.text = "";
        switch (mode) {
            case 1:
                this.userId = text;
                this.sessionId = id;
                this.chatId = session;
                this.conversationId = conversationId;
                break;
            case 2:
                this.conversationId = "";
                this.text = text;
                this.userId = id;
                this.sessionId = session;
                this.chatId = conversationId;
                break;
            default:
                this.chatId = "";
                this.text = text;
                this.userId = id;
                this.sessionId = session;
                this.conversationId = conversationId;
                break;
        }
    }

    @Override
    public void run() {
        // These locals are shared by every branch and are reassigned before each use.
        HttpURLConnection connection;
        BufferedWriter writer;
        InputStream in;
        BufferedReader rd;
        String line;

        // Each label ends in a break, so placing the default label before case 0 does not change
        // which branch runs.
        switch (mode) {
            case 1: //To Create chat session and leave message if no agent is available

                try {
                    String baseUrl = ApiUrls.getBaseUrl();
                    String url = baseUrl + String.format("/visitor/v2/%1$s/conversations/leavemessage", ChatUtils.getPortalId());

                    connection = (HttpURLConnection) new URL(url).openConnection();
                    ChatUtils.applyHeaders(connection);
                    // Leave-message waits up to 30 seconds to connect and 30 more to read, ten
                    // times the prediction branch.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("PUT");

                    Hashtable visitor = new Hashtable();

                    // Hashtable rejects null values, so a null userId throws here and ends in the
                    // invalid-operation broadcast. The optional fields below are checked for null
                    // for the same reason.
                    visitor.put("user_id", userId);

                    // The name is added only when it is non-null and not empty by
                    // ChatUtils.isEmpty. Email and phone below are checked only for null, so empty
                    // strings are still sent.
                    if (ChatUtils.getVisitorName(true)!= null && !ChatUtils.isEmpty(ChatUtils.getVisitorName(true))) {
                        visitor.put("name", ChatUtils.getVisitorName(true));
                    }

                    if (VisitorInfo.getEmail() != null) {
                        visitor.put("email", VisitorInfo.getEmail());
                    }

                    if (VisitorInfo.getPhone() != null) {
                        visitor.put("phone", VisitorInfo.getPhone());
                    }

                    if (ChatUtils.getAvuid() != null) {
                        visitor.put("avuid", ChatUtils.getAvuid());
                    }

                    if (ChatUtils.getCvuid() != null) {
                        visitor.put("cvuid", ChatUtils.getCvuid());
                    }

                    // The page title is the title of the current activity, and it is left out when
                    // no activity is recorded.
                    String pageTitle = AppContext.chatNotificationChannel.currentActivity != null ? String.valueOf(AppContext.chatNotificationChannel.currentActivity.getTitle()) : null;

                    if (pageTitle != null) {
                        visitor.put("page_title", pageTitle);
                    }

                    visitor.put("platform", "Android");

                    HashMap queryMap = new HashMap();
                    queryMap.put("visitor", visitor);
                    queryMap.put("app_id", ChatUtils.getAppId());
                    // In this mode sessionId carries the visitor's message text and chatId carries
                    // the department.
                    queryMap.put("message", sessionId);
                    queryMap.put("department_id",chatId);
                    queryMap.put("ack_key", chatId);

                    // Opening the output stream connects and sends the body. It must be written
                    // and closed before getResponseCode() asks for the reply.
                    OutputStream os = connection.getOutputStream();
                    writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(new JSONObject(queryMap).toString());
                    writer.flush();
                    writer.close();
                    int responseCode = connection.getResponseCode();

                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                            in = connection.getInputStream();
                            rd = new BufferedReader(new InputStreamReader(in));
                            // readLine drops line breaks, so the body is joined into one string.
                            // That is enough for the JSON parse below.
                            while ((line = rd.readLine()) != null) {
                                text += line;
                            }
                            rd.close();
                            // Only the success path disconnects explicitly.
                            connection.disconnect();
                            Hashtable jsonObject = (Hashtable) MarkdownFormatter.parseJson(text);
                            // The parsed reply is handed on with conversationId as the key the
                            // handler works against.
                            ChatAdapter.handleResponse(conversationId,jsonObject);
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            in = connection.getErrorStream();
                            rd = new BufferedReader(new InputStreamReader(in));
                            while ((line = rd.readLine()) != null) {
                                text += line;
                            }
                            rd.close();
                            Hashtable jsonObject1 = (Hashtable) MarkdownFormatter.parseJson(text);
                            Hashtable error = (Hashtable) jsonObject1.get("error");
                            // A missing code counts as 0, so only 1420 takes the re-keying path
                            // and every other 400 is broadcast as an invalid operation. A body
                            // with no "error" object throws and reaches the outer catch.
                            int code = error.containsKey("code") ? ChatUtils.toInteger(error.get("code")).intValue() : 0;
                            if (code == 1420) {
                                ContentValues values = new ContentValues();
                                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                                // Chats and messages are both moved to "temp_chid" before the
                                // lookup below, so the lookup finds the re-keyed session. If no
                                // session is found, the dereference throws and the outer catch
                                // reports an invalid operation.
                                values.put("CHATID", "temp_chid");
                                contentResolver.update(ChatsProvider.CONTENT_URI, values, "CONVID=?", new String[]{conversationId});
                                values = new ContentValues();
                                values.put("CHATID", "temp_chid");
                                contentResolver.update(MessagesProvider.CONTENT_URI, values, "CONVID=?", new String[]{conversationId});
                                // The lookup uses the temporary id that was just written to both
                                // tables.
                                ChatSession chatSession = ChatUtils.findChatSession("temp_chid");

                                // The found session and the department resolved from its
                                // departmentName are passed to x3_2 with two false flags, and then
                                // f() is called on it.
                                x3_2 endChatThread = new x3_2(chatSession,ChatUtils.resolveDepartment(chatSession.departmentName),false, false);
                                endChatThread.f();

                            } else {
                                // Each failure path in this branch both broadcasts
                                // onInvalidOperation and clears ChatState.isRunning, so listeners
                                // and the running flag stay in step.
                                Intent i=new Intent("receivelivechat");
                                i.putExtra("message", "onInvalidOperation");
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
                                ChatState.isRunning=false;
                            }

                            break;
                        default:
                            in = connection.getErrorStream();
                            rd = new BufferedReader(new InputStreamReader(in));
                            while ((line = rd.readLine()) != null) {
                                text += line;
                            }
                            rd.close();
                            Intent i=new Intent("receivelivechat");
                            i.putExtra("message", "onInvalidOperation");
                            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
                            ChatState.isRunning=false;
                            break;
                    }
                } catch (Exception e) {
                    // a request that failed (no connection, or an answer that can't be read) is
                    // reported as an invalid operation too
                    Intent i=new Intent("receivelivechat");
                    i.putExtra("message", "onInvalidOperation");
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
                    ChatState.isRunning=false;
                }
                break;
            // This label covers mode 2 and every mode other than 0 and 1.
            default:
                //To send the typed message for prediction, or an idle typing status when there is none
                try {
                    HashMap object = new HashMap();
                    String baseUrl = ApiUrls.getBaseUrl();
                    String url;
                    // A non-empty userId selects prediction with userId as the message. For
                    // example, "hi" posts to predictmessage with message "hi", while "" or null
                    // posts status "idle" to messagetypingstatus.
                    if(userId != null && userId.length() > 0) {
                        // The text field fills the conversation segment of the path here, not the
                        // message body.
                        url = baseUrl + String.format("/visitor/v2/%1$s/conversations/%2$s/predictmessage", ChatUtils.getPortalId(), text);
                        if (sessionId != null && sessionId.length() > 0) {
                            object.put("session_id", sessionId);
                        }
                        object.put("message", userId);
                    } else {
                        url = baseUrl + String.format("/visitor/v2/%1$s/conversations/%2$s/messagetypingstatus", ChatUtils.getPortalId(), text);
                        if (sessionId != null && sessionId.length() > 0) {
                            object.put("session_id", sessionId);
                        }
                        object.put("status", "idle");
                    }

                    connection = (HttpURLConnection) new URL(url).openConnection();
                    ChatUtils.applyHeaders(connection);
                    // The 3-second timeouts keep a slow server from holding up this frequent call.
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    connection.setRequestMethod("POST");
                    OutputStream os = connection.getOutputStream();
                    writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(new JSONObject(object).toString());
                    writer.flush();
                    writer.close();

                    int responseCode = connection.getResponseCode();
                    // Only 204 No Content counts as success here. Any other status reads the error
                    // stream and stops without a broadcast.
                    if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        in = connection.getInputStream();
                        rd = new BufferedReader(new InputStreamReader(in));
                        while ((line = rd.readLine()) != null) {
                            conversationId += line;
                        }
                        rd.close();
                        // This break leaves the whole switch, so a typing-status call ends after
                        // reading its response.
                        if (!(userId != null && userId.length() > 0)) {
                            break;
                        }
                        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                        // The session is found by chatId, which in mode 2 is the constructor's
                        // last argument.
                        ChatSession chatSession = ChatUtils.findChatSession(chatId);

                        if (chatSession != null) {
                            // The session's end time and end state are zeroed before it is passed
                            // to CursorUtility.INSTANCE.j, and then listeners are sent
                            // "endchattimer".
                            chatSession.endTime = 0;
                            chatSession.endState = 0;
                            CursorUtility.INSTANCE.j(contentResolver, chatSession, false);
                            Intent i = new Intent("receivelivechat");
                            i.putExtra("message", "endchattimer");
                            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
                        }
                    } else {
                        in = connection.getErrorStream();
                        rd = new BufferedReader(new InputStreamReader(in));
                        while ((line = rd.readLine()) != null) {
                            conversationId += line;
                        }
                        rd.close();
                    }
                } catch (Exception e) {
                    // failures are ignored
                }
                break;
            case 0: //To create chat session and send message from session to any available agent
                try {
                    String baseUrl = ApiUrls.getBaseUrl();
                    String url = baseUrl + String.format("/visitor/v2/%1$s/conversations/join_proactive", ChatUtils.getPortalId());
                    // No timeouts are set on this connection, so the HttpURLConnection defaults
                    // apply.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    ChatUtils.applyHeaders(connection);
                    connection.setRequestMethod("PUT");
                    // HashMap takes null values, so user_id from ChatUtils.getUserId() needs no
                    // check. The userId field goes out separately as client_message_id.
                    HashMap visitor = new HashMap();
                    visitor.put("user_id",ChatUtils.getUserId());

                    if(ChatUtils.getAvuid() != null)
                        visitor.put("avuid",ChatUtils.getAvuid());


                    if(ChatUtils.getCvuid() != null)
                        visitor.put("cvuid",ChatUtils.getCvuid());

                    HashMap queryMap = new HashMap();
                    queryMap.put("visitor",visitor);
                    queryMap.put("question",text);

                    // client_message_id and chat_id are skipped only when null, so empty strings
                    // are still sent.
                    if(userId != null)
                        queryMap.put("client_message_id",userId);

                    if(sessionId != null)
                        queryMap.put("chat_id",sessionId);

                    if (ChatUtils.getUvid() != null) {
                        queryMap.put("uvid", ChatUtils.getUvid());
                    }

                    if (ChatUtils.getSessionId() != null)
                        queryMap.put("session_id", ChatUtils.getSessionId());

                    HashMap customInfo = VisitorInfo.customInfo;

                    // customer_info is sent only when VisitorInfo.customInfo has entries. A null
                    // map would throw into the outer catch.
                    if(!customInfo.isEmpty())
                        queryMap.put("customer_info", MarkdownFormatter.toJsonObject(customInfo));

                    OutputStream os = connection.getOutputStream();
                    writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(new JSONObject(queryMap).toString());
                    writer.flush();
                    writer.close();


                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {

                        in = connection.getInputStream();
                        rd = new BufferedReader(new InputStreamReader(in));
                        while ((line = rd.readLine()) != null) {
                            // chatId was emptied by the constructor for this mode, so it ends up
                            // holding exactly the response body.
                            chatId += line;
                        }
                        rd.close();
                        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                        // If parsing yields null, the update is skipped, but newChatId stays ""
                        // and is still sent in the refresh broadcast.
                        Hashtable jsonResponse = (Hashtable) MarkdownFormatter.parseJson(chatId);
                        Hashtable data;
                        String newChatId = "", wms_chid = "", visitId = "", id = "";
                        boolean unreadStatus=false;
                         // A reply without "data" throws on data.get and lands in the outer catch,
                         // so no refresh broadcast is sent.
                         if (jsonResponse != null) {
                           data = (Hashtable) jsonResponse.get("data");
                           newChatId = ChatUtils.toStringValue(data.get("chat_id"));
                           id = ChatUtils.toStringValue(data.get("id"));
                           wms_chid = ChatUtils.toStringValue(data.get("wms_chat_id"));
                           visitId = ChatUtils.toStringValue(data.get("reference_id"));
                           unreadStatus = ChatUtils.toBoolean(data.get("unread_status"));
                           ContentValues values = new ContentValues();
                           values.put("RCHATID", wms_chid);
                           values.put("VISITORID", id);
                           values.put("VISITID", visitId);
                           // The row whose CHATID equals the returned chat_id gets STATUS 2, the
                           // server ids, and UNREAD_COUNT 1 when unread_status is true, otherwise
                           // 0.
                           values.put("STATUS", 2);
                           values.put("UNREAD_COUNT",unreadStatus ? 1 : 0);
                           contentResolver.update(ChatsProvider.CONTENT_URI, values, "CHATID=?", new String[]{newChatId});
                         }
                        // The inner try keeps attachment failures out of the outer catch. Because
                        // the refresh broadcast sits inside it, a failure here also skips that
                        // broadcast.
                        try {
                            // A pending attachment is kept in static LiveChatHelper.chatSession,
                            // and it is cleared below after the handoff so the next join does not
                            // send it again.
                            MessageMeta pending = LiveChatHelper.chatSession;

                            if (pending != null) {
                                Hashtable attachments = pending.dimension;
                                String mimeType = pending.mimeType;
                                // message type chosen from the pending attachment
                                int attachmentType;
                                // A non-null dimension map takes priority over the MIME type. With
                                // no dimension, "audio/mpeg" gives 7, "video/mp4" gives 38 and
                                // "application/pdf" gives 4. A null mimeType would throw into the
                                // inner catch.
                                if (attachments != null) {
                                    attachmentType = 3;
                                } else if (mimeType.contains("audio")) {
                                    attachmentType = 7;
                                } else if (mimeType.contains("video")) {
                                    attachmentType = 38;
                                } else {
                                    attachmentType = 4;
                                }

                                // pending.time serves both as the message's string key and as both
                                // of its timestamps, and the message starts in SENDING status
                                // under the new chat id.
                                ChatMessage chatMessage = new ChatMessage(this.conversationId,newChatId,ChatUtils.getUserId(),ChatUtils.getVisitorName(true),"" + pending.time,pending.time,pending.time,attachmentType,null, ZohoLDContract.MSGSTATUS.SENDING.b(),false,null,pending,null);
                                // The message is first passed to CursorUtility.k with the
                                // resolver, and only then is the transfer started.
                                CursorUtility.k(contentResolver, chatMessage);
                                // The session is looked up by sessionId, the same value sent as
                                // chat_id in the request.
                                ChatSession session = ChatUtils.findChatSession(sessionId);
                                // The session, the pending URL and the new message are passed to
                                // StateHolder's startIfNew with a false flag.
                                StateHolder.getInstance().startIfNew(session, pending.url, chatMessage, false);
                                LiveChatHelper.chatSession = null;

                            }
                            // Listeners get "refreshchat" with the new chat id whether or not an
                            // attachment was pending.
                            Intent i = new Intent("receivelivechat");
                            i.putExtra("message", "refreshchat");
                            i.putExtra("chid",newChatId);
                            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
                        } catch (Exception e) {
                            // failures are ignored
                        }
                    } else {
                        in = connection.getErrorStream();
                        rd = new BufferedReader(new InputStreamReader(in));
                        while ((line = rd.readLine()) != null) {
                            chatId += line;
                        }
                        rd.close();
                    }
                } catch (Exception e) {
                    // failures are ignored
                }
        }
    }
}
