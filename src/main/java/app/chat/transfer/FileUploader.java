/*
 * Uploads a local file as a multipart/form-data POST to the conversation's messages endpoint,
 * running on its own thread. run marks the message ONPROGRESS and sets the connection headers. It
 * takes contentType from the file name and then calls writeMultipartBody, which writes the text
 * fields and the file bytes to outputStream. calculateContentLength counts the same lines
 * writeMultipartBody writes, so the two must change together. On a 204 reply the message becomes
 * SENT, on anything else FAILURE. StateHolder holds both the cancel flag and the progress
 * callback, keyed by filePath. closeStreams releases both streams at the end.
 */
package app.chat.transfer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;

import androidx.leanback.widget.d0_2;

import api.ApiUrls;

import app.util2.StateHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import providers.MessagesProvider;

import image.cache.AppContext;

import io.grpc.f_2;

import listeners.ProgressCallback;

import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

import utils.ChatUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.CharBuffer;
import java.util.Map;

public final class FileUploader extends Thread {

    /**
     * A 1024-character buffer; run puts the "Content-Length: n\r\n" line into it.
     */
    public final CharBuffer headerBuffer;
    public final ChatMessage message;
    public final String boundary;
    public final MessageMeta channel;
    public final ChatSession chat;
    public final String filePath;
    /**
     * Filled in by run before calculateContentLength and writeMultipartBody read it, so run sets
     * the order of those calls.
     */
    public String contentType;
    /**
     * Opened in writeMultipartBody and reset to null by closeStreams. outputStream must hold the
     * connection's stream before writeMultipartBody runs.
     */
    public FileInputStream fileStream = null;
    public OutputStream outputStream = null;
    public final String userAgent;

    /**
     * When true, a filetype=applogs part is both counted and written.
     */
    public boolean isAppLog = false;

    public FileUploader(String filePath, ChatMessage message, boolean isAppLog, ChatSession chat) {
        // The user agent has the form "LiveDesk/1.1(" + trimmed f_2.L() + ";" + OS release + ")";
        // with release 13 it ends in ";13)".
        String agentPrefix = "LiveDesk/1.1(" + f_2.L().trim() + ";";
        // Fallback OS version when the release name cannot be read
        String osVersion = "9";
        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception ex) {
        }
        userAgent = agentPrefix + osVersion.trim() + ")";
        // Milliseconds framed by "SwA", for example "SwA12345SwA". The same string separates every
        // part and ends the body as "--SwA12345SwA--".
        boundary = "SwA" + Long.toString(System.currentTimeMillis()) + "SwA";
        headerBuffer = CharBuffer.allocate(1024);
        this.filePath = filePath;
        this.message = message;
        this.isAppLog = isAppLog;
        this.chat = chat;
        channel = message.meta;
    }

    /**
     * Each stream is set to null after it closes, so a second call does nothing. Close errors are
     * swallowed.
     */
    public final void closeStreams() {
        try {
            if (fileStream != null) {
                fileStream.close();
                fileStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (Exception ex) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Adds up the multipart overhead: ten or eleven text parts, then the file part's headers and
     * the closing boundary. run adds the file size itself. Headers are counted in characters,
     * except the file-name line, which is counted in UTF-8 bytes as writeMultipartBody encodes it.
     */
    public final int calculateContentLength() {
        int contentLength = 0;
        String upFileName = channel.fileName;
        // Spaces become underscores here and in writeMultipartBody, so "my file.pdf" is counted
        // and written as "my_file.pdf".
        upFileName = upFileName.replace(' ', '_');
        String mimeType = contentType;
        contentLength += computeFieldLength("client_message_id", message.messageId, boundary);
        contentLength += computeFieldLength("session_id", ChatUtils.getSessionId(), boundary);
        contentLength += computeFieldLength("sender", message.sender, boundary);
        contentLength += computeFieldLength("chid", message.chatId, boundary);
        contentLength += computeFieldLength("mod", "att", boundary);
        contentLength += computeFieldLength("msgid", message.messageId, boundary);
        // Here filetype is counted before sid, while writeMultipartBody writes it after sid. Only
        // the sum is used, so the order makes no difference to the result.
        if (this.isAppLog) {
            contentLength += computeFieldLength("filetype", "applogs", boundary);
        }
        contentLength += computeFieldLength("sid", ChatUtils.getSessionId(), boundary);
        contentLength += computeFieldLength("visitorid", ChatUtils.getVisitorId(message.chatId), boundary);
        contentLength += computeFieldLength("dname", message.displayName, boundary);
        StringBuilder buffer = new StringBuilder();
        buffer.append("--").append(boundary).append("\r\n");
        contentLength += buffer.toString().length();
        try {
            buffer = new StringBuilder();
            buffer.append("content-disposition:form-data;name=\"").append("file\";").append("filename=\"").append(upFileName).append("\"\r\n");
            // Measured in bytes, so a name such as "résumé.pdf" counts each é as two.
            contentLength += buffer.toString().getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            boolean debug = ChatState.debugEnabled;
        }
        buffer = new StringBuilder();
        buffer.append("Content-Type:").append(mimeType).append("\r\n");
        contentLength += buffer.toString().length();
        // The lines below cover the binary-encoding header, the blank line before the file bytes,
        // the CRLF after them and the closing "--boundary--", which has no CRLF after it.
        contentLength += "Content-Transfer-Encoding: binary\r\n".length();
        contentLength += "\r\n".length();
        contentLength += "\r\n".length();
        contentLength += "--".length() + boundary.length() + "--".length();
        return contentLength;
    }

    /**
     * Counts the characters writeFormField writes for one text part. With boundary "SwA12345SwA",
     * f "mod" and v "att": 15 for the boundary line, 43 for the disposition line, 39 for
     * Content-Type, 33 for the encoding line, 2 for the blank line, 3 for the value and 2 for the
     * closing CRLF, 137 in all.
     */
    public static int computeFieldLength(String f,String v,String boundary){
        StringBuilder sb=new StringBuilder();
        sb.append("--").append(boundary).append("\r\n");
        int length=sb.toString().length();
        sb=new StringBuilder();
        sb.append("content-disposition:form-data; name=\"").append(f).append("\"\r\n");
        length+=sb.toString().length();
        sb=new StringBuilder();
        sb.append("Content-Type:").append("text/plain").append(";charset=").append("UTF-8").append("\r\n");
        length+=sb.toString().length();
        sb=new StringBuilder();
        sb.append("Content-Transfer-Encoding: ").append("8bit").append("\r\n");
        length+=sb.toString().length();
        sb=new StringBuilder();
        sb.append("\r\n");
        length+=sb.toString().length();
        // v must not be null: v.length() would throw, and inside run that exception turns into
        // FAILURE.
        length+=v.length();
        sb=new StringBuilder();
        sb.append("\r\n");
        length+=sb.toString().length();
        return length;
    }

    /**
     * Writes the same six pieces that computeFieldLength counts, in the same order, and flushes
     * after each part.
     */
    public static void writeFormField(String f,String v, OutputStream outputStream, String boundary) throws IOException {
        StringBuilder sb=new StringBuilder();
        sb.append("--").append(boundary).append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb=new StringBuilder();
        sb.append("content-disposition:form-data; name=\"").append(f).append("\"\r\n");
        outputStream.write(sb.toString().getBytes());
        sb=new StringBuilder();
        sb.append("Content-Type:").append("text/plain").append(";charset=").append("UTF-8").append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb=new StringBuilder();
        sb.append("Content-Transfer-Encoding: ").append("8bit").append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb=new StringBuilder();
        sb.append("\r\n");
        outputStream.write(sb.toString().getBytes());
        outputStream.write(v.getBytes());
        sb=new StringBuilder();
        sb.append("\r\n");
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }

    /**
     * Needs outputStream and contentType set by run. Text parts go first, then the file part,
     * whose headers put the encoding before Content-Type. The reverse order in
     * calculateContentLength does not change the total.
     */
    public final void writeMultipartBody() throws Exception {
        writeFormField("client_message_id", message.messageId, outputStream, boundary);
        writeFormField("session_id", ChatUtils.getSessionId(), outputStream, boundary);
        writeFormField("sender", message.sender, outputStream, boundary);
        writeFormField("chid", message.chatId, outputStream, boundary);
        writeFormField("mod", "att", outputStream, boundary);
        writeFormField("msgid", message.messageId, outputStream, boundary);
        writeFormField("sid", ChatUtils.getSessionId(), outputStream, boundary);
        if (isAppLog) {
            writeFormField("filetype", "applogs", outputStream, boundary);
        }
        writeFormField("visitorid", ChatUtils.getVisitorId(message.chatId), outputStream, boundary);
        writeFormField("dname", message.displayName, outputStream, boundary);
        File file = new File(filePath);
        fileStream = new FileInputStream(file);
        // The file size is narrowed to int and used only to size the twentieth-of-file progress
        // bands.
        int uplen = (int) file.length();
        String upFileName = channel.fileName;
        upFileName = upFileName.replace(' ', '_');
        String mimeType = contentType;
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(boundary).append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb = new StringBuilder();
        sb.append("content-disposition:form-data;").append("name=\"file\";").append("filename=\"").append(upFileName).append("\"\r\n");
        outputStream.write(sb.toString().getBytes("UTF-8"));
        sb = new StringBuilder();
        sb.append("Content-Transfer-Encoding: binary").append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb = new StringBuilder();
        sb.append("Content-Type:").append(mimeType).append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb = new StringBuilder();
        sb.append("\r\n");
        outputStream.write(sb.toString().getBytes());
        byte[] buffer = new byte[4096];
        int bytes;
        int total = 0;
        int divisor = 1;
        boolean flag = false;
        // Stops when the upload was cancelled; progress is reported once per twentieth of the file size
        while ((bytes = fileStream.read(buffer)) != -1) {
            // Cancellation is checked before each chunk is written. Once StateHolder no longer
            // holds filePath, the exception reaches run, which marks the message FAILURE.
            if (StateHolder.getInstance().containsName(filePath)) {
                outputStream.write(buffer, 0, bytes);
                outputStream.flush();
                total = total + bytes;
                // Same banding as FileDownloader.copyWithProgress, measured against uplen. The
                // callback is looked up in StateHolder's callbacks map by filePath, and a runnable
                // built from divisor, 9 and this is posted only if one is found.
                if (divisor != 1 && total <= divisor * uplen / 20 && !flag) {
                    flag = true;
                    ProgressCallback progressUpdateCallback = (ProgressCallback) ((Map) StateHolder.getInstance().callbacks).get(filePath);
                    if (progressUpdateCallback != null) {
                        AppContext.chatNotificationChannel.mainHandler.post(new d0_2(divisor, 9, this));
                    }
                } else if (total >= divisor * uplen / 20) {
                    divisor++;
                    flag = false;
                }
            } else {
                throw new Exception("upload cancelled");
            }
        }
        // The CRLF after the file bytes and the final "--boundary--" close the body; both were
        // counted in calculateContentLength.
        sb = new StringBuilder();
        sb.append("\r\n");
        outputStream.write(sb.toString().getBytes());
        sb = new StringBuilder();
        sb.append("--").append(boundary).append("--");
        outputStream.write(sb.toString().getBytes());
        outputStream.flush();
    }

    /**
     * Sets the STATUS column of every row whose MSGID equals msgid, using status.b(). It then
     * sends the local "receivelivechat" broadcast with "refreshchat" for this chat, so listeners
     * can reload it.
     */
    public final void updateMessageStatus(String msgid, ZohoLDContract.MSGSTATUS status) {
        ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("STATUS", status.b());
        resolver.update(MessagesProvider.CONTENT_URI, values, "MSGID=?", new String[]{msgid});
        Intent i = new Intent("receivelivechat");
        i.putExtra("message", "refreshchat");
        i.putExtra("chid", chat.chatId);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
    }

    @Override
    public final void run() {
        final ChatMessage msg = message;
        try {
            // With portal "acme" and convId "42" the path is
            // "/visitor/v2/acme/conversations/42/messages" after the base URL.
            String urlstr = ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/messages", ChatUtils.getPortalName(), chat.convId);
            boolean debug = ChatState.debugEnabled;
            HttpURLConnection conn = (HttpURLConnection) new URL(urlstr).openConnection();
            conn.setRequestProperty("X-SIQ-Channel", "android");
            conn.setRequestProperty("X-Pex-Agent", f_2.R());
            conn.setRequestProperty("X-Mobilisten-Version-Name", "4.2.8");
            conn.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setRequestProperty("user-agent", userAgent);
            conn.setRequestProperty("Host", ApiUrls.getHost());
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Origin", ApiUrls.getBaseUrl());
            // The message shows ONPROGRESS before any bytes go out. Each later outcome replaces
            // this status with SENT or FAILURE.
            updateMessageStatus(msg.messageId,ZohoLDContract.MSGSTATUS.ONPROGRESS);
            File file = new File(filePath);
            // Guess the MIME type of the file based on its extension
            contentType =  URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            // The value is the file size plus calculateContentLength, so it can only be computed
            // after contentType is set.
            String clen = String.valueOf((int) (file.length() + calculateContentLength()));
            headerBuffer.put("Content-Length");
            headerBuffer.put(": ");
            headerBuffer.put(clen);
            headerBuffer.put("\r\n");
            // The method and output mode are set before getOutputStream, which needs output
            // enabled.
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            outputStream = conn.getOutputStream();
            writeMultipartBody();
            // Called only after the whole body is written and flushed. It waits for the server's
            // reply.
            int responseCode = conn.getResponseCode();
            // Only 204 counts as a successful upload
            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                // The reply body is read to its end and dropped.
                InputStream err = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(err));
                String responseLine;
                String errorMsg = "";
                while ((responseLine = reader.readLine()) != null) {
                    errorMsg = errorMsg + responseLine;
                }
                reader.close();
                updateMessageStatus(msg.messageId,ZohoLDContract.MSGSTATUS.SENT);
                ChatMessage message = ChatUtils.getMessage(msg.messageId);
                // The message is read back after SENT is stored. If the stored row already shows
                // DELIVERED, msg is not written again, so that status is not replaced by msg's
                // copy.
                if (message.status != ZohoLDContract.MSGSTATUS.DELIVERED.b()) {
                    msg.status = ZohoLDContract.MSGSTATUS.SENT.b();
                    CursorUtility.INSTANCE.k(AppContext.chatNotificationChannel.application.getContentResolver(), msg);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid",msg.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else {
                // Any status other than 204 becomes FAILURE, and the error body is read and
                // dropped.
                updateMessageStatus(msg.messageId,ZohoLDContract.MSGSTATUS.FAILURE);
                InputStream err = conn.getErrorStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(err));
                String responseLine;
                String errorMsg = "";
                while ((responseLine = reader.readLine()) != null) {
                    errorMsg = errorMsg + responseLine;
                }
                reader.close();
            }
            debug = ChatState.debugEnabled;
        } catch (Exception ex) {
            updateMessageStatus(msg.messageId,ZohoLDContract.MSGSTATUS.FAILURE);
        } finally {
            // Both streams are released whichever way the upload ends.
            closeStreams();
        }
    }
}
