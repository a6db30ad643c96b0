package firestore.tasks;

import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.desk.conversation.pojo.ZDChat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.TokenResult;
import app.chat.image.ChatSessionViewModel;
import app.chat.transfer.FileDownloader;
import app.util2.StateHolder;
import auth.UserAccount;
import listeners.OperationContract;
import updates.ChatUpdate;
import velvotor.ResultCallback;
import zoho.livechat.download.ErrorCallback;

/**
 * The chat's download manager (getInstance) and, by kind, callbacks: 1 a swiped banner's dismissal,
 * 7 the app set id fetch of a StateHolder, 10 a failed chat skip, 11 a failed attachment download.
 */
public final class DismissCallback implements OnCompleteListener, ErrorCallback {
    private static DismissCallback instance;

    public final int kind;
    public final Object target;
    public final Object extra;
    /** The signed-in account whose token fetchToken hands out. */
    public Object account;

    /** The urls being downloaded; the callers name this one list in several ways. */
    public final ArrayList<String> downloads = new ArrayList<>();
    public final ArrayList<String> activeUrls = downloads;
    public final Object downloadUrls = downloads;
    public final Object downloadingUrls = downloads;
    /** Each download's listener by url; listeners is the same map. */
    public final HashMap<String, Object> callbacks = new HashMap<>();
    public final Object listeners = callbacks;
    /** Tokens of the signed-in accounts by uid. */
    public final Map<String, TokenResult> tokens = new HashMap<>();

    public DismissCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public DismissCallback(Object target, Object extra, int kind) {
        this(kind, target, extra);
    }

    public static synchronized DismissCallback getInstance() {
        if (instance == null) {
            instance = new DismissCallback(0, null, null);
        }
        return instance;
    }

    /** Downloads url into the chat's file of that name; path is where the attachment lives on the server. */
    public void download(String url, String fileName, String path, OperationContract listener) {
        download(url, fileName, 0L, listener);
    }

    public synchronized void download(String url, String fileName, long size, OperationContract listener) {
        if (listener != null) {
            callbacks.put(url, listener);
        }
        if (downloads.contains(url)) {
            return;
        }
        downloads.add(url);
        if (listener != null) {
            listener.onStart();
        }
        new FileDownloader(url, fileName, size).start();
    }

    public void enqueue(String url, String fileName, long size, OperationContract listener) {
        download(url, fileName, size, listener);
    }

    /** Stops tracking the download; its thread aborts at its next progress check. */
    public synchronized void cancel(String url) {
        downloads.remove(url);
        callbacks.remove(url);
    }

    public synchronized Object getCallback(String url) {
        return callbacks.get(url);
    }

    public synchronized OperationContract getDownload(String url) {
        return (OperationContract) callbacks.get(url);
    }

    public synchronized void removeDownload(String url) {
        downloads.remove(url);
    }

    /** The account's stored token; without one (nobody signed in) the result has no token. */
    /** Kind 1: a swiped in-app banner (extra) is taken off its window (target: the window helper). */
    public void onDismiss() {
        if (kind == 1) {
            android.view.View root = ((bindings.BindingWrapper) extra).getRootView();
            ((android.view.WindowManager) root.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).removeViewImmediate(root);
            ((fiamwindow.DisplayWindowHelper) target).currentBinding = null;
        }
    }

    public TokenResult fetchToken(UserAccount account, boolean forceRefresh) {
        TokenResult result = account == null ? null : tokens.get(account.uid);
        if (result == null || result.token == null) {
            return new TokenResult(null, 0L, IAMErrorCodes.general_error);
        }
        return result;
    }

    @Override
    public void onComplete(Task task) {
        if (kind != 7) {
            return;
        }
        StateHolder holder = (StateHolder) target;
        ResultCallback callback = (ResultCallback) extra;
        synchronized (holder.data) {
            ((List) holder.extra).remove(this);
        }
        if (task.isSuccessful()) {
            AppSetIdInfo info = (AppSetIdInfo) task.getResult();
            callback.onSuccess(info.getId(), com.yandex.metrica.appsetid.c_2.of(info.getScope()));
        } else {
            callback.onFailure(task.getException());
        }
    }

    @Override
    public void onError(Exception exc) {
        switch (kind) {
            case 10: {
                // The skip was not sent: the chat is handed back to the screen as it was.
                ChatUpdate update = new ChatUpdate();
                update.chat = (ZDChat) extra;
                ((ChatSessionViewModel) target).chatUpdates.postValue(update);
                return;
            }
            case 11:
                Log.e("ZDGCDownloadService", "Attachment download failed", exc);
                return;
            default:
                return;
        }
    }
}
