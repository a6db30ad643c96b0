package cache;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.chat.image.ChatSessionViewModel;
import okhttp3.ResponseBody;
import queue.ScheduledTask;
import retrofit2.Response;
import zoho.livechat.download.SuccessCallback;

/**
 * The index backfill's scheduler (owner and queue; pendingTask is the next run), and by kind the
 * handlers of successful chat responses: 28 the conversation's messages, saved by the chat's view
 * model; 29 a downloaded chat file, written where the chat's rows look for it.
 */
public final class CacheWriter implements SuccessCallback {
    public final int kind;
    public final Object owner;
    public final Object queue;
    public final Object message;
    public final Object extra;
    public ScheduledTask pendingTask;

    public CacheWriter(Object owner, Object queue) {
        this.kind = 0;
        this.owner = owner;
        this.queue = queue;
        this.message = null;
        this.extra = null;
    }

    public CacheWriter(Object owner, Object message, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.queue = null;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Response response) {
        switch (kind) {
            case 28: {
                Object body = response.body();
                if (!(body instanceof List)) {
                    return;
                }
                ArrayList chats = new ArrayList();
                ArrayList layouts = new ArrayList();
                for (Object answer : (List) body) {
                    // The conversation comes as plain JSON objects, each a message (chat and layouts).
                    Object item = new Gson().fromJson(new Gson().toJsonTree(answer), ZDMessage.class);
                    if (item instanceof ZDMessage) {
                        ZDMessage zdMessage = (ZDMessage) item;
                        chats.add(zdMessage.getChat());
                        if (zdMessage.getLayouts() != null) {
                            layouts.addAll(zdMessage.getLayouts());
                        }
                    }
                }
                ((ChatSessionViewModel) owner).saveChatMessages(chats, layouts);
                return;
            }
            case 29: {
                Object body = response.body();
                if (!(body instanceof ResponseBody)) {
                    return;
                }
                // Where the chat's attachment rows look for it: <attachments folder>/<message id>_<name>.
                File folder = new File(((Context) owner).getFilesDir(), com.zoho.desk.conversation.util.ZDUtil.attachmentsFolder);
                folder.mkdirs();
                File file = new File(folder, ((ZDMessage) message).getChat().getMessageId() + "_" + extra);
                try (InputStream in = ((ResponseBody) body).byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    Log.e("ZDGCFileDownloadService", "Saving the file failed", e);
                    file.delete();
                }
                return;
            }
            default:
                return;
        }
    }
}
