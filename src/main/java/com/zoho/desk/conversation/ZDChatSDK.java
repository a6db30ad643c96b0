/*
 * Holds process-wide SDK state: a lazily created singleton carrying the application context, and
 * static flags for logging, auto download and view removal. clearData reads that context, so init
 * or setContext must run before it. It first clears the chat database on an IO thread and hands
 * the outcome to listeners built from the caller's callback on the main thread. It then clears
 * Glide's memory cache and deletes the files in the attachments folder.
 */
package com.zoho.desk.conversation;

import android.content.Context;

import androidx.room.n0_2;

import app.util3.ClearedCallback;
import app.consumers.ContextConsumer;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.internal.common.f_2;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.util.ZDUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ZDChatSDK {

    public Context context;
    public static ZDChatSDK instance;


    public static Boolean enableLog = false;
    public static Boolean autoDownload = true;
    public static Boolean removeView = false;

    /**
     * Creates the instance on the first call; its context stays null until init or setContext
     * stores one.
     */
    public static ZDChatSDK getInstance() {
        if (instance == null) {
            instance = new ZDChatSDK();
        }
        return instance;
    }
    /**
     * Stores the context on this instance, but the log flag is static and so is shared by every
     * caller.
     */
    public void init(Context context, boolean enableLog) {
        this.context = context;
        ZDChatSDK.setEnableLog(enableLog);
    }

    public static void setAutoDownload(Boolean autoDownload) {
        ZDChatSDK.autoDownload = autoDownload;
    }

    public static void setEnableLog(Boolean enableLog) {
        ZDChatSDK.enableLog = enableLog;
    }




    /**
     * Returns the context held by the SDK.
     *
     * @return context.
     */
    public Context getContext() {
        return context;
    }
    /**
     * Sets the context of application to the desk chat sdk
     *
     * @param context context of application.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public static void clearData(final ZDClearDataInterface clearDataInterface) {
        ZDChatDatabase database = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().getContext());
        CompositeDisposable disposableBag = new CompositeDisposable();
        f_2 clearAction = new f_2(database, 11);
        Completable clearTask = Completable.fromRunnable(clearAction);
        Scheduler ioScheduler = Schedulers.io();
        // The database work runs on the IO scheduler, and its completion or error is delivered on
        // the main thread.
        Completable scheduledClearTask = clearTask.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
        n0_2 resultListener = new n0_2(clearDataInterface, disposableBag);
        ClearedCallback clearedCallback = new ClearedCallback(clearDataInterface, 3);
        // On completion resultListener runs, and it also holds the bag that keeps this
        // subscription; on error clearedCallback runs instead.
        Disposable resultObserver = scheduledClearTask.subscribe(resultListener, clearedCallback);
        disposableBag.add(resultObserver);

        // To clear the images stored in Local
        CompositeDisposable imageDisposables = new CompositeDisposable();
        // Any exception in the local cleanup below, including the null context check, is
        // swallowed, so clearData gives no sign that files were left behind.
        try {
            Context context = ZDChatSDK.getInstance().getContext();
            if (context == null) {
                throw new NullPointerException("The item is null");
            }
            // The context is emitted once on the IO scheduler to contextConsumer; after that
            // single emission ends the stream, doFinally disposes imageDisposables.
            Observable contextSource = Observable.just(context);
            Observable subscribedSource = contextSource.subscribeOn(ioScheduler);
            Observable contextObservable = subscribedSource.observeOn(ioScheduler);
            ContextConsumer contextConsumer = new ContextConsumer(1);
            Disposable contextObserver = contextObservable.doFinally(imageDisposables::dispose).subscribe(contextConsumer);
            imageDisposables.add(contextObserver);
            // Clearing Glide cache
            Glide glide = Glide.get(ZDChatSDK.getInstance().getContext());
            // Memory is cleared on the main thread, so a background caller still reaches the attachment deletion.
            AndroidSchedulers.mainThread().scheduleDirect(glide::clearMemory);
            // Clear files which are downloaded from Desk Chat SDK
            File directory = new File(ZDChatSDK.getInstance().getContext().getFilesDir().getAbsolutePath(), ZDUtil.attachmentsFolder);
            // listFiles returns null when the folder is missing or unreadable, which skips
            // deletion. Delete results are ignored, and a non-empty subfolder stays because
            // File.delete removes only empty directories.
            if (directory.listFiles() != null) {
                for (File file : directory.listFiles()) {
                    file.delete();
                }
            }
        } catch (Exception excp) {
        }
    }
}
