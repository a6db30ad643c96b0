/*
 * Runs one HTTP request to the chat server on its own thread, and the request it sends depends on
 * taskType: a JSON PUT that transfers a conversation, a form POST that joins a chat, or a JSON
 * POST that sends feedback. The constructors place the string arguments in chatId, conversationId,
 * visitorId and data, and what each field carries depends on the task. A transfer that returns 200
 * marks the visitor in ChatState.visitorAttributes and sends a local "refreshchatlist" broadcast.
 * Feedback that returns 204 marks a stored message as delivered and posts a ChatDatabaseTask to
 * the main handler. run returns nothing, and failures are either logged or dropped.
 */
package chat.network;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import model.ChatMessage;
import model.ChatSession;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import image.cache.AppContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.chat.transfer.ChatState;

import org.json.JSONObject;

import utils.ChatUtils;

import tasks.ChatDatabaseTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiUrls;

public final class ChatRequestThread extends Thread {
    /**
     * For a transfer this holds the department id. For feedback it is the chat id used for the
     * database lookup and the ChatDatabaseTask. For a join it is sent as "chid".
     */
    public final String chatId;
    public final String conversationId;
    /**
     * Not final, because a transfer appends the response or error body to it. For a join it is
     * sent as "wmsid", and for feedback it is the rating.
     */
    public String data;
    public final int taskType;
    public final String visitorId;

    /**
     * When the type is 2, the first two arguments are swapped. For example, (2, "a", "b", v, d)
     * gives conversationId "a" and chatId "b", and any other type gives chatId "a" and
     * conversationId "b". Type 2 falls into run's join branch, like every type other than 0 and 1.
     */
    public ChatRequestThread(int i, String first, String second, String third, String fourth) {
        this.taskType = i;
        if (i != 2) {
            this.chatId = first;
            this.conversationId = second;
            this.visitorId = third;
            this.data = fourth;
            return;
        }
        this.chatId = second;
        this.conversationId = first;
        this.visitorId = third;
        this.data = fourth;
    }

    /**
     * Always builds a transfer task. data starts empty so that the response text appended in run
     * starts from "" and not from a previous value.
     */
    public ChatRequestThread(String conversationId, String chatId, String visitorId) {
        this.taskType = 0;
        this.data = "";
        this.conversationId = conversationId;
        this.chatId = chatId;
        this.visitorId = visitorId;
    }

    // Task type 0 transfers the conversation, 1 sends feedback, anything else joins the chat.
    @Override
    public final void run() {
        // Dispatches on the type: 0 transfers, 1 sends feedback, and any other value joins.
        int i = this.taskType;
        String logTag = "Mobilisten";
        String errorResponse = "";
        if (i == 0) {
            HttpURLConnection httpURLConnection = null;
            try {
                // The path is built from the screen name and conversationId. chatId is not part of
                // the URL.
                URL url = new URL(ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/transfer", new Object[]{ChatUtils.getScreenName(), this.conversationId}));
                httpURLConnection = (HttpURLConnection) url.openConnection();
                ChatUtils.addHeaders(httpURLConnection);
                // Three-second connect and read limits, much shorter than the 30 seconds the join
                // request uses.
                httpURLConnection.setConnectTimeout(3000);
                httpURLConnection.setReadTimeout(3000);
                httpURLConnection.setRequestMethod("PUT");
                HashMap hashMap = new HashMap();
                String departmentId = this.chatId;
                // department_id goes into the body only when chatId is non-null and non-empty.
                // Otherwise the body is the empty JSON object "{}".
                if (departmentId != null && departmentId.length() > 0) {
                    hashMap.put("department_id", this.chatId);
                }
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(new JSONObject(hashMap).toString());
                bufferedWriter.flush();
                bufferedWriter.close();
                // Reading the response code sends the request and waits for the server's reply.
                int responseCode = httpURLConnection.getResponseCode();
                boolean debug = ChatState.debugEnabled;
                // Only 200 counts as success. The lines of the body are joined onto data with no
                // line breaks, so "a" then "b" gives "ab" after whatever data already held.
                if (responseCode == 200) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(this.data);
                        sb.append(line);
                        this.data = sb.toString();
                    }
                    bufferedReader.close();
                    // The visitor id is recorded as TRUE before the broadcast, so receivers of
                    // "refreshchatlist" see the updated map.
                    ChatState.visitorAttributes.put(this.visitorId, Boolean.TRUE);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchatlist");
                    // The "chid" extra carries visitorId, not chatId.
                    intent.putExtra("chid", this.visitorId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                } else {
                    // Any other status reads the error body into data instead. There is no
                    // broadcast and nothing is recorded.
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(this.data);
                        sb.append(line);
                        this.data = sb.toString();
                    }
                    bufferedReader.close();
                }
                boolean debugDone = ChatState.debugEnabled;
            } catch (Exception ignored) {
                boolean debugFailed = ChatState.debugEnabled;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        } else if (i != 1) {
            OutputStream outputStream = null;
            try {
                URL url = new URL(new StringBuilder().append(ApiUrls.getBaseUrl()).append("/").append(ChatUtils.getScreenName()).append("/joinchat.ls").toString());
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                // Thirty-second connect and read limits for the join call.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(30000);
                HashMap hashMap = new HashMap();
                // Form fields for joining: the conversation, chat and visitor ids, plus data sent
                // as wmsid.
                hashMap.put("sid", this.conversationId);
                hashMap.put("chid", this.chatId);
                hashMap.put("visitorid", this.visitorId);
                hashMap.put("wmsid", this.data);
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                StringBuilder contentLength = new StringBuilder();
                // Content-Length is the byte count of the same encoded string that is written
                // below.
                contentLength.append(Integer.toString(ChatUtils.encodeParams(hashMap).getBytes().length));
                httpURLConnection.setRequestProperty("Content-Length", contentLength.toString());
                outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(ChatUtils.encodeParams(hashMap));
                bufferedWriter.flush();
                bufferedWriter.close();
                // The response code is read only so that the request is sent. Its value and the
                // body are ignored.
                httpURLConnection.getResponseCode();
                // The raw stream is closed again after the writer has closed it. An IOException
                // from this close is logged, not thrown.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        Log.e(logTag, closeError.getMessage(), closeError);
                    }
                }
            } catch (Exception e) {
                Log.e(logTag, e.getMessage(), e);
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        Log.e(logTag, closeError.getMessage(), closeError);
                    }
                }
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        Log.e(logTag, closeError.getMessage(), closeError);
                    }
                }
                throw th;
            }
        } else if (this.conversationId != null) {
            try {
                String feedbackUrl = ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/feedback", new Object[]{ChatUtils.getScreenName(), this.conversationId});
                boolean debug = ChatState.debugEnabled;
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(feedbackUrl).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.addRequestProperty("X-SIQ-Channel", "android");
                httpURLConnection.addRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("X-Mobilisten-Version-Name", "4.2.8");
                httpURLConnection.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
                HashMap hashMap = new HashMap();
                // visitorId carries the feedback text and data carries the rating. Each key is
                // left out when its value is null or empty, so both empty gives "{}".
                if (this.visitorId != null && this.visitorId.length() > 0) {
                    hashMap.put("feedback", this.visitorId);
                }
                if (this.data != null && this.data.length() > 0) {
                    hashMap.put("rating", this.data);
                }
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(new JSONObject(hashMap).toString());
                bufferedWriter.flush();
                bufferedWriter.close();
                int responseCode = httpURLConnection.getResponseCode();
                // Only 204 counts as success. For any other code, the error body is collected into
                // the local errorResponse and run returns without touching the database.
                if (responseCode != 204) {
                    InputStream errorStream = httpURLConnection.getErrorStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(errorResponse);
                        sb.append(line);
                        errorResponse = sb.toString();
                    }
                    bufferedReader.close();
                    boolean debugDone = ChatState.debugEnabled;
                    return;
                }
                Cursor cursor = null;
                try {
                    // Looks up messages of type 25 for this chat. Only the first row is changed:
                    // its status is set to delivered and it is written back through the content
                    // resolver.
                    cursor = CursorUtility.c("TYPE=? and CHATID =?", new String[]{String.valueOf(25), this.chatId}, null);
                    if (cursor.moveToFirst()) {
                        ChatMessage chatMessage = new ChatMessage(cursor);
                        chatMessage.status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                        CursorUtility.k(AppContext.chatNotificationChannel.application.getContentResolver(), chatMessage);
                    }
                    // The chat is read after the message update and handed, with this thread and
                    // code 24, to a task run on the main handler.
                    ChatSession chatSession = ChatUtils.getChat(this.chatId);
                    AppContext.chatNotificationChannel.mainHandler.post(new ChatDatabaseTask(24, this, chatSession));
                } catch (Exception ignored) {
                    boolean debugCursor = ChatState.debugEnabled;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception ignored) {
                boolean debugFailed = ChatState.debugEnabled;
            }
        }
    }
}
