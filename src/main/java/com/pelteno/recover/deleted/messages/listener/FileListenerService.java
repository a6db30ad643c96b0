package com.pelteno.recover.deleted.messages.listener;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import firestore.tasks.TaskRunnable;
import recovery.RecursiveFileObserver;

/**
 * Started by the Files tab: keeps the media folder observer of the monitored apps running while
 * the app is in use, so media that appear there are copied into Download/MessageRecover.
 */
public class FileListenerService extends Service {
    public RecursiveFileObserver fileObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        fileObserver = NotificationListener.createFileObserver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 21));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        fileObserver.stopWatching();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
