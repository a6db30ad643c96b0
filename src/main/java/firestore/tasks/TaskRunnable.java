/*
 * Routes many unrelated deferred jobs through one Runnable. The constructor stores a kind and an
 * untyped payload. run casts the payload to the type that kind expects, so a mismatched pair fails
 * with ClassCastException. The low kinds cover local-store maintenance, stream and connectivity
 * timers, error rethrowing, queued tasks and a persisted queue; the higher ones refresh fragments,
 * start file watchers, play animations and call view helpers. Kinds 0 and 1 reschedule themselves
 * with a fresh TaskRunnable of the same kind, which forms a repeating loop until the handle is
 * cancelled elsewhere.
 */
package firestore.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.remote.Stream$State;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;
import com.google.gson.Gson;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleWebView;
import com.pelteno.recover.deleted.messages.AllAppsListActivity;
import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.NavDrawerClickListener;
import com.pelteno.recover.deleted.messages.SettingsActivity;
import com.pelteno.recover.deleted.messages.listener.FileListenerService;
import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import analytics.Analytics;
import auth.UserAccount;
import batches.MutationBatchEntry;
import app.billing.MultiTypeAdapter;
import cache.CacheWriter;
import listeners.ActivityLifecycleCallback;
import checks.HardAssert;
import app.dispatch3.MultiModeAsyncTask;
import app.glue.MultiAdapter;
import app.proto.AppUtils;
import listeners.StreamListenerAdapter;
import messaging.PersistedQueue;
import messaging.TaskSource;
import mutations.FieldValue;
import app.notifications.ContentAdapter;
import queue.ScheduledTask;
import app.rating.AnimationTouchListener;
import recovery.RecursiveFileObserver;
import remote.ConnectivityTracker;
import remote.StreamBase;
import remote.StreamCallback;
import startup.Startable;
import state.StateFlags;
import app.subscription.BillingManager;
import sync.PendingOperation;
import transactions.TransactionCallback;
import app.ui6.ChatHistoryFragment;
import app.ui6.DeletedMediaFragment;
import util.LogHelper;
import util.TaskQueue;

import io.fenteno.google.BillingRepository;
import io.fenteno.views.template.children.ImageView;
import io.fenteno.views.template.children.LottieView;
import io.fenteno.views.template.containers.ScrollContainerView;
import io.fenteno.views.template.containers.StackView;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;

// Runs one of several deferred actions; kind selects the action, payload is its target.
public final class TaskRunnable implements Runnable {
   /**
    * Kinds 0 to 27 have their own case; any other value, negatives included, falls through to the
    * final StackView call.
    */
   public final int kind;
   /**
    * Its runtime type must match the cast made by the case that kind selects.
    */
   public final Object payload;

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            CacheWriter scheduler = (CacheWriter) payload;
            // The writer's owner is the BackgroundScheduler that created it, which is how this
            // case reaches persistence.
            BackgroundScheduler backgroundScheduler = (BackgroundScheduler) scheduler.owner;
            ActivityLifecycleCallback backfillTask = new ActivityLifecycleCallback(backgroundScheduler, 13);
            // The backfill runs as a single transaction, and the Integer it returns is the count
            // logged here.
            LogHelper.debug("IndexBackfiller", "Documents written: %s",
                    ((Integer) backgroundScheduler.persistence.runTransaction("Backfill Indexes", backfillTask)).intValue());
            long delay = BackgroundScheduler.GARBAGE_COLLECTION_DELAY_MS;
            // Reschedules itself 60,000 ms later and stores the new handle in pendingTask,
            // replacing the one that just fired.
            scheduler.pendingTask = ((TaskQueue) scheduler.queue).enqueueAfterDelay(AsyncQueue$TimerId.INDEX_BACKFILL, delay, new TaskRunnable(scheduler, 0));
            return;
         }
         case 1: {
            androidx.emoji2.text.s_2 gcScheduler = (androidx.emoji2.text.s_2) payload;
            // The local store and collector come from the payload's f and h fields; the collection
            // then runs in one transaction on that store's persistence.
            CarouselCompletionListener localStore = (CarouselCompletionListener) gcScheduler.f;
            CacheCollector collector = (CacheCollector) gcScheduler.h;
            TransactionCallback collectTask = new TransactionCallback(7, localStore, collector);
            CollectionResults results = (CollectionResults) localStore.persistence.runTransaction("Collect garbage", collectTask);
            // After each pass, d is set to true and g receives the next run, queued on the queue
            // held in e, every COLLECTION_INTERVAL_MS.
            gcScheduler.d = true;
            long delay = CacheCollector.COLLECTION_INTERVAL_MS;
            gcScheduler.g = ((TaskQueue) gcScheduler.e).enqueueAfterDelay(AsyncQueue$TimerId.GARBAGE_COLLECTION, delay, new TaskRunnable(gcScheduler, 1));
            return;
         }
         case 2: {
            MultiAdapter migration = (MultiAdapter) payload;
            // A one-element array lets the row callback change the flag from inside forEach, which
            // a plain local could not.
            Boolean[] pending = {Boolean.FALSE};
            ((SqlPersistence) migration.target).query("SELECT migration_name FROM data_migrations").forEach(new RowCollector(pending, 2));
            // Nothing else runs unless the migrations query set the flag.
            if (pending[0]) {
               // A HashSet keeps each user id once, although the query already asks for distinct
               // ids.
               HashSet<String> userIds = new HashSet<>();
               ((SqlPersistence) migration.target).query("SELECT DISTINCT uid FROM mutation_queues").forEach(new RowCollector(userIds, 3));
               RemoteDocumentStore remoteDocuments = ((SqlPersistence) migration.target).remoteDocuments;
               for (String uid : userIds) {
                  UserAccount user = new UserAccount(uid);
                  SqlPersistence persistence = (SqlPersistence) migration.target;
                  MutationStore mutations = persistence.getMutationStore(user, persistence.getIndexStore(user));
                  // Keys from all of a user's batches are merged into a set, so a document touched
                  // by several batches is loaded only once.
                  Set keys = new HashSet<>();
                  for (MutationBatchEntry batch : (ArrayList<MutationBatchEntry>) ((FieldValue) mutations).loadBatches()) {
                     keys.addAll(batch.getKeys());
                  }
                  OverlayStore overlays = ((SqlPersistence) migration.target).getOverlayStore(user);
                  IndexStore indexes = ((SqlPersistence) migration.target).getIndexStore(user);
                  // Overlays for this user are rebuilt from the current remote versions of exactly
                  // those documents.
                  new LocalView(remoteDocuments, mutations, overlays, indexes).recalculateOverlays(remoteDocuments.getAll(keys));
               }
               SqlPersistence persistence = (SqlPersistence) migration.target;
               Object[] args = new Object[1];
               args[0] = "BUILD_OVERLAYS";
               // The BUILD_OVERLAYS entry is deleted only after every user has been processed, so
               // an exception partway leaves the entry in place.
               persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", args);
            }
            return;
         }
         case 3: {
            StreamListenerAdapter listener = (StreamListenerAdapter) payload;
            // %x prints the stream's identity hash in hex, so log lines from different stream
            // objects can be told apart.
            LogHelper.debug(((StreamBase) listener.stream).getClass().getSimpleName(), "(%x) Stream is open",
                    System.identityHashCode((StreamBase) listener.stream));
            StreamBase stream = (StreamBase) listener.stream;
            stream.state = Stream$State.Open;
            // The backoff is reset on every successful open.
            stream.backoff.reset();
            // The null check keeps a repeated open from queueing a second health check while one
            // is still pending.
            if (stream.healthCheckTask == null) {
               StreamCallback healthCheck = new StreamCallback(stream, 1);
               long delay = StreamBase.HEALTH_CHECK_DELAY_MS;
               stream.healthCheckTask = stream.workerQueue.enqueueAfterDelay(stream.healthCheckTimerId, delay, healthCheck);
            }
            return;
         }
         case 4: {
            ConnectivityTracker tracker = (ConnectivityTracker) payload;
            // The handle is cleared first because this run is that timer firing, so nothing
            // remains to cancel.
            tracker.timeoutTask = null;
            // Reaching here in any state other than UNKNOWN fails the assertion instead of going
            // offline.
            HardAssert.check(tracker.state == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state.");
            // The ten seconds in the message is a fixed literal, not read from the timer's actual
            // delay.
            tracker.logUnexpectedState(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n",
                    Integer.valueOf(10)));
            tracker.updateState(OnlineState.OFFLINE);
            return;
         }
         case 5: {
            Throwable error = (Throwable) payload;
            // An out-of-memory error is rethrown as a new OutOfMemoryError with the original as
            // its cause, so it stays an Error; every other throwable is wrapped in a
            // RuntimeException.
            if (error instanceof OutOfMemoryError) {
               OutOfMemoryError outOfMemory = new OutOfMemoryError("Firestore (24.5.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
               outOfMemory.initCause(error);
               throw outOfMemory;
            }
            throw new RuntimeException("Internal error in Cloud Firestore (24.5.0).", error);
         }
         case 6: {
            ScheduledTask scheduledTask = (ScheduledTask) payload;
            ((TaskQueue) scheduledTask.queue).verifyOnQueueThread();
            ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) scheduledTask.scheduledFuture;
            // With a null future, nothing runs; otherwise markDone happens before the task body,
            // so the task is already marked done while it runs.
            if (scheduledFuture != null) {
               scheduledTask.markDone();
               ((Runnable) scheduledTask.task).run();
            }
            return;
         }
         case 7: {
            RuntimeException runtimeException = (RuntimeException) payload;
            // Rethrows the stored exception on whichever thread executes this runnable.
            throw runtimeException;
         }
         case 8: {
            StateFlags flags = (StateFlags) payload;
            boolean pending = flags.pending;
            boolean result = true;
            // The result is pending && !cancelled: pending true and cancelled false stays true,
            // pending true and cancelled true becomes false, and pending false stays false.
            if (pending && flags.cancelled || !pending) {
               result = false;
            }
            flags.pending = result;
            return;
         }
         case 9: {
            PendingOperation operation = (PendingOperation) payload;
            operation.complete(false);
            return;
         }
         case 10: {
            PersistedQueue persistedQueue = (PersistedQueue) payload;
            // Holding the deque's lock keeps its contents fixed while it is walked and written
            // out.
            synchronized (persistedQueue.items) {
               SharedPreferences sharedPreferences = (SharedPreferences) persistedQueue.preferences;
               String key = (String) persistedQueue.queueKey;
               StringBuilder stringBuilder = new StringBuilder();
               Iterator<String> iterator = ((Deque) persistedQueue.items).iterator();
               while (iterator.hasNext()) {
                  // Every item is followed by the separator, so items a and b with separator ","
                  // are stored as "a,b,", and an empty deque stores "".
                  stringBuilder.append(iterator.next()).append(((String) persistedQueue.separator));
               }
               // commit writes synchronously on this thread before returning, unlike apply.
               sharedPreferences.edit().putString(key, stringBuilder.toString()).commit();
               return;
            }
         }
         case 11: {
            TaskSource pendingIntent = (TaskSource) payload;
            StringBuilder message = new StringBuilder("Service took too long to process intent: ");
            message.append(pendingIntent.intent.getAction());
            message.append(" Releasing WakeLock.");
            String text = message.toString();
            Log.w("FirebaseMessaging", text);
            // trySetResult does not throw if the source is already complete, so a timeout firing
            // after normal completion changes nothing.
            pendingIntent.completionSource.trySetResult(null);
            return;
         }
         case 12: {
            ArticleWebView articleWebView = (ArticleWebView) payload;
            int i = ArticleWebView.i;
            // Requests a redraw of the web view.
            articleWebView.invalidate();
            return;
         }
         case 13: {
            AnimationTouchListener animationTouchListener = (AnimationTouchListener) payload;
            // Acts only if the touch is still held when this delayed runnable fires, which is what
            // marks it as a long press.
            if (animationTouchListener.isTouchActive) {
               animationTouchListener.isLongPressed = true;
               LottieAnimationView animationView = animationTouchListener.controller.animationView;
               // Plays the animation once at normal speed, limited to progress 0 through 0.4.
               animationView.setRepeatCount(0);
               animationView.setSpeed(1.0f);
               Float loopEnd = 0.4f;
               float floatValue = Float.valueOf(loopEnd).floatValue();
               animationView.setMinAndMaxProgress(0.0f, floatValue);
               animationView.playAnimation();
            }
            return;
         }
         case 14: {
            AllAppsListActivity allAppsListActivity = (AllAppsListActivity)
                    payload;
            ArrayList trackedApps = AllAppsListActivity.trackedApps;

            try {
               // Blocks whichever thread runs this for 600 ms; an interruption is only printed,
               // and the code continues.
               Thread.sleep(600);
            } catch (Exception e) {
               e.printStackTrace();
            }
            Analytics.getInstance();
            String LABEL = "Add apps screen back pressed";
            String CLASS_TAG = "q5.a";
            String TAG = "event_add_apps_screen_back_btn_pressed";
            Analytics.logEvent(TAG, CLASS_TAG, LABEL);
            //prefs
            Gson gson = new Gson();
            // The whole tracked-app list is serialized with Gson and stored under appState in the
            // AppState preferences.
            String json = gson.toJson(AllAppsListActivity.trackedApps);
            Log.d("GsonToJson", json);
            SharedPreferences pref = allAppsListActivity.getApplicationContext().getSharedPreferences("AppState", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("appState", json);
            // apply writes in the background, unlike the commit in kind 10.
            editor.apply();
            return;
         }
         case 15: {
            NavDrawerClickListener navDrawerClickListener = (NavDrawerClickListener)
                    payload;
            try {
               // A 400 ms pause before the event is logged and the app list screen starts.
               Thread.sleep(400);
            } catch (Exception e) {
               e.printStackTrace();
            }
            Analytics.getInstance();
            MainActivity mainActivity = navDrawerClickListener.activity;
            String classTag = mainActivity.classTag;
            String  LABEL = "Home screen fab pressed";
            String TAG = "event_subs_home_fab_pressed";
            Analytics.logEvent(TAG, classTag, LABEL);
            Intent intent = new Intent(mainActivity, AllAppsListActivity.class);
            mainActivity.startActivity(intent);
            return;
         }
         case 16: {
            NavDrawerClickListener navDrawerClickListener = (NavDrawerClickListener) payload;
            // The activity field is used both as the intent's Context and to start the settings
            // screen.
            Context activity = navDrawerClickListener.activity;

            try {
               // Any exception from the sleep or from starting settings is swallowed, so a failed
               // launch does nothing.
               Thread.sleep(400);
               Intent intent = new Intent(activity, SettingsActivity.class);
               activity.startActivity(intent);
            } catch (Exception e) {

            }
            return;
         }
         case 17: {
            Object fragmentLoadHelper = ((androidx.recyclerview.widget.w_2) payload).d;
            // The pro dialog is shown only when the fragment has an activity, no fragment tagged
            // proDialog exists yet, and the user is not premium.
            if (((ChatHistoryFragment) fragmentLoadHelper).getActivity() != null && ((ChatHistoryFragment) fragmentLoadHelper).getActivity()
               .getSupportFragmentManager()
               .findFragmentByTag("proDialog") == null && !BillingManager.premium) {
               try {
                  // isLoading is set after show, so a second run does not show the dialog again.
                  if (!((ChatHistoryFragment) fragmentLoadHelper).isLoading) {
                     ((ChatHistoryFragment) fragmentLoadHelper).proDialog.show(((ChatHistoryFragment) fragmentLoadHelper).getActivity().getSupportFragmentManager(), "proDialog");
                     ((ChatHistoryFragment) fragmentLoadHelper).isLoading = true;
                  }


               } catch (Exception e) {
                  e.printStackTrace();
                  Log.d("Fragment Loaded crash", e.toString());
               }
            }
            return;
         }
         case 18: {
            MultiModeAsyncTask task = (MultiModeAsyncTask) payload;
            ChatHistoryFragment chatHistoryFragment = (ChatHistoryFragment) task.target;
            // A null or empty list hides the list. Otherwise the adapter is created once, attached
            // only if the list has none, given the current notifications and refreshed.
            if (chatHistoryFragment.notifications == null || chatHistoryFragment.notifications.size() <= 0) {
               chatHistoryFragment.recyclerView.setVisibility(View.GONE);
            } else {
               if (chatHistoryFragment.adapter == null) {
                  ActivityLifecycleCallback activityLifecycleCallback = new ActivityLifecycleCallback(task, 7);
                  chatHistoryFragment.adapter = new MultiTypeAdapter(activityLifecycleCallback, 2);
               }
               if (chatHistoryFragment.recyclerView.getAdapter() == null) {
                  chatHistoryFragment.recyclerView.setAdapter(chatHistoryFragment.adapter);
               }

               if (chatHistoryFragment.adapter != null) {
                  chatHistoryFragment.adapter.extra = chatHistoryFragment.notifications;
                  chatHistoryFragment.adapter.notifyDataSetChanged();
               }
               chatHistoryFragment.recyclerView.setVisibility(View.VISIBLE);
            }
            // In both cases the content layout is hidden and any running refresh spinner is
            // stopped.
            chatHistoryFragment.contentLayout.setVisibility(View.GONE);

            if (chatHistoryFragment.refreshLayout.isRefreshing()) {
               chatHistoryFragment.refreshLayout.setRefreshing(false);
            }

            if (chatHistoryFragment.notifications == null || chatHistoryFragment.notifications.size() == 0) {
               // With no notifications, the layouts shown depend on whether notification access is enabled
               if (chatHistoryFragment.isAdded()) {
                  if (AppUtils.isNotificationListenerEnabled(chatHistoryFragment.requireActivity())) {
                     chatHistoryFragment.errorLayout.setVisibility(View.VISIBLE);
                     chatHistoryFragment.emptyLayout.setVisibility(View.VISIBLE);
                     chatHistoryFragment.emptyScroll.setVisibility(View.GONE);
                  } else {
                     chatHistoryFragment.errorLayout.setVisibility(View.GONE);
                     chatHistoryFragment.emptyLayout.setVisibility(View.INVISIBLE);
                     chatHistoryFragment.emptyScroll.setVisibility(View.VISIBLE);
                  }
               }
            } else {
               // With notifications present, the error layout and empty scroll are hidden, but
               // emptyLayout is still made visible.
               chatHistoryFragment.errorLayout.setVisibility(View.GONE);
               chatHistoryFragment.emptyLayout.setVisibility(View.VISIBLE);
               chatHistoryFragment.emptyScroll.setVisibility(View.GONE);
            }
            return;
         }
         case 19: {
            Object fragmentLoadHelper = ((androidx.recyclerview.widget.w_2) payload).d;
            // Same show-once rule as kind 17, applied to the media fragment.
            if (((DeletedMediaFragment) fragmentLoadHelper).getActivity() != null && ((DeletedMediaFragment) fragmentLoadHelper).getActivity()
               .getSupportFragmentManager()
               .findFragmentByTag("proDialog") == null && !BillingManager.premium) {
               try {
                  if (!((DeletedMediaFragment) fragmentLoadHelper).isLoading) {
                     ((DeletedMediaFragment) fragmentLoadHelper).proDialog.show(((DeletedMediaFragment) fragmentLoadHelper).getActivity().getSupportFragmentManager(), "proDialog");
                     ((DeletedMediaFragment) fragmentLoadHelper).isLoading = true;
                  }


               } catch (Exception e) {
                  e.printStackTrace();
                  Log.d("Fragment Loaded crash", e.toString());
               }
            }
            return;
         }
         case 20: {
            MultiModeAsyncTask task = (MultiModeAsyncTask) payload;
            DeletedMediaFragment media_deletedMessagesFragment = (DeletedMediaFragment) task.target;
            //Check if message list is not empty. if not then set mediaList Adapter
            if (media_deletedMessagesFragment.mediaItems == null || media_deletedMessagesFragment.mediaItems.size() == 0) {
               media_deletedMessagesFragment.recyclerView.setVisibility(View.GONE);
            } else {
               // The adapter is created once and reused on later runs; only its items and refresh
               // change.
               if (media_deletedMessagesFragment.adapter == null) {
                  FragmentActivity activity = media_deletedMessagesFragment.getActivity();
                  ActivityLifecycleCallback activityLifecycleCallback = new ActivityLifecycleCallback(task, 9);
                  media_deletedMessagesFragment.adapter = new ContentAdapter(activity, activityLifecycleCallback);
               }
               if (media_deletedMessagesFragment.recyclerView.getAdapter() == null) {
                  // The two-column grid layout manager is set only when the adapter is first
                  // attached.
                  media_deletedMessagesFragment.recyclerView.setLayoutManager(new GridLayoutManager(media_deletedMessagesFragment.getActivity(), 2));

                  media_deletedMessagesFragment.recyclerView.setAdapter(media_deletedMessagesFragment.adapter);
               }
               if (media_deletedMessagesFragment.adapter != null) {
                  media_deletedMessagesFragment.adapter.items = media_deletedMessagesFragment.mediaItems;
                  media_deletedMessagesFragment.adapter.notifyDataSetChanged();
               }
               media_deletedMessagesFragment.recyclerView.setVisibility(View.VISIBLE);
            }

            media_deletedMessagesFragment.contentLayout.setVisibility(View.GONE);

            if (media_deletedMessagesFragment.refreshLayout.isRefreshing()) {
               media_deletedMessagesFragment.refreshLayout.setRefreshing(false);
            }

            if (media_deletedMessagesFragment.mediaItems == null || media_deletedMessagesFragment.mediaItems.size() == 0) {
               // With no media items, the layouts shown depend on whether required permissions are missing
               if (media_deletedMessagesFragment.isAdded()) {
                  // With permissions missing, the scroll view is shown in place of the empty
                  // layout; with all granted, the empty layout is shown.
                  if (AppUtils.hasMissingPermissions(media_deletedMessagesFragment.getActivity(), media_deletedMessagesFragment.permissions)) {
                     media_deletedMessagesFragment.emptyLayout.setVisibility(View.GONE);
                     media_deletedMessagesFragment.emptyScroll.setVisibility(View.VISIBLE);
                  } else {
                     media_deletedMessagesFragment.emptyLayout.setVisibility(View.VISIBLE);
                     media_deletedMessagesFragment.emptyScroll.setVisibility(View.GONE);
                  }
               }
            } else {
               // With media present, both empty-state views are hidden.
               media_deletedMessagesFragment.emptyLayout.setVisibility(View.GONE);
               media_deletedMessagesFragment.emptyScroll.setVisibility(View.GONE);
            }
            return;
         }
         case 21:
            ((FileListenerService) payload).fileObserver.startWatching();
            return;
         case 22: {
            NotificationListener notificationListener = (NotificationListener) payload;
            RecursiveFileObserver fileObserver = notificationListener.fileObserver;
            // The observer may be null here, while kind 21 starts its observer without a check.
            if (fileObserver != null) {
               fileObserver.startWatching();
            }
            return;
         }
         case 23:
            ((Startable) payload).start();
            return;
         // Kinds 24 to 27 and the fallthrough each pass the payload to a static helper on the
         // class it is cast to.
         case 24:
            BillingRepository.RetryPolicies.a((Function0) payload);
            return;
         case 25:
            ImageView.c((ImageView) payload);
            return;
         case 26:
            LottieView.c((LottieView) payload);
            return;
         case 27:
            ScrollContainerView.c((ScrollContainerView) payload);
            return;
      }
      // Reached by every kind without its own case, so any such payload must be a StackView.
      StackView.c((StackView) payload);
   }
   public TaskRunnable(Object object,int n) {
      this.kind = n;
      this.payload = object;
   }
}
