/*
 * Runs one of many small deferred jobs chosen by the integer kind, with the target and argument
 * fields cast to whatever that job needs. The jobs cover a WebSocket writer loop and its socket
 * close, a server connection check, a batched drain of a limited executor, coroutine resumption,
 * scheduling and stream subscription, an outlier-detection pass over address trackers, network
 * listener teardown, image-load dispatch and posting a chat notification. Each instance is built
 * for one kind, and run() switches on it. If the two fields don't match the chosen kind, the casts
 * throw ClassCastException. Only kind 12 reassigns argument, and only kind 12 may hand this same
 * instance back to a dispatcher.
 */
package app.livechat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;

import schedulers.LocaleManagerApi;
import schedulers.ScheduledTask;
import schedulers.TaskScheduler;
import schedulers.TaskWorker;

import coroutines.ResumableTask;
import coroutines.ResumableTaskImpl;
import app.coroutines.SimpleType;

import config.BeaconHelper;

import com.google.common.collect.a_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.n0_2;
import com.google.firebase.crashlytics.internal.common.e_2;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import outlier.AddressTracker;
import outlier.ComponentImpl;
import outlier.EjectionAlgorithm;
import outlier.OutlierConfig;
import outlier.OutlierDetector;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.t_2;
import io.reactivex.internal.operators.observable.y_2;

import loader.LoaderEngine;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLong;

import compat.IntentStack;
import compat.ActionListHost;
import app.dispatch3.NotificationHelper;

import kotlin.Unit;

import app.chat.transfer.ChatState;

import callbacks.AdHelperMain;

import reactive.CarouselCompletionListener;
import reactive.CompletionObserver;
import reactive.CompletionSource;
import reactive.Stream;
import reactive.StreamSource;

import utils.ChatUtils;

import image.cache.AppContext;
import image.cache.ChatConstants;

import imageloader.ImageLoaderConfiguration;
import imageloader.CascadingMenuPopup;

import markdown.MarkdownParser;

import network.NetworkMonitor;

import app.livechat.core.ConnectivityReceiver;

import time.TimeSource;

import counters.CallCounter;

import trackers.AddressTrackerMap;

import ejection.FailurePercentageSettings;

import settings.SuccessRateSettings;

import errors.ErrorForwarder;

import disposables.DisposableSlot;

import cancellation.Cancellable;

import dispatchers.MainDispatcher;

import executors.LimitedExecutor;

import continuations.EmptyContext;
import continuations.Resumable;

import ja.AppUtils;

import sockets.SocketConnection;
import sockets.SocketServerBase;

import org.java_websocket.client.WebSocketClient;

public final class TaskDispatcher implements Runnable {
    /**
     * Fixed at construction; it picks the branch run() takes and so decides how target and
     * argument are cast.
     */
    public final int kind;
    public Object argument;
    public final Object target;

    /**
     * Sets the same fields as the next constructor; only the parameter order differs, so callers
     * must match each branch's reading of target and argument.
     */
    public TaskDispatcher(int kind, Object argument, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public TaskDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 13 gets a fresh empty list as argument; run() refills and clears it on each pass, so
     * one instance can be run repeatedly.
     */
    public TaskDispatcher(SocketServerBase server) {
        this.kind = 13;
        this.target = server;
        this.argument = new ArrayList<>();
    }

    /**
     * Closes the socket only if one was opened. An IOException from close is passed to
     * onWebsocketError together with argument, so argument must hold a WebSocketClient for that
     * cast to succeed.
     */
    public final void closeSocket() {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            if (client.socket != null) {
                client.socket.close();
            }
        }
        catch (IOException ex) {
            client.onWebsocketError((WebSocketClient) this.argument, ex);
        }
    }

    /**
     * Writes each queued buffer from index 0 up to its limit and flushes after every buffer, so
     * frames go out without waiting for more data. Runs until the thread is interrupted; an
     * IOException from the stream propagates to the caller.
     */
    public final void writeQueuedFrames() throws IOException {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            while (!Thread.interrupted()) {
                // take() blocks while the queue is empty, so the loop does not spin; an interrupt
                // during the wait lands in the catch below.
                ByteBuffer byteBuffer = (ByteBuffer) client.engine.d.take();
                client.ostream.write(byteBuffer.array(), 0, byteBuffer.limit());
                client.ostream.flush();
            }
        }
        catch (InterruptedException ex) {
            // flush whatever is still queued before restoring the interrupt flag
            for (ByteBuffer byteBuffer2 : (LinkedBlockingQueue<ByteBuffer>) client.engine.d) {
                client.ostream.write(byteBuffer2.array(), 0, byteBuffer2.limit());
                client.ostream.flush();
            }
            // take() throwing InterruptedException clears the flag, so setting it again lets code
            // further up still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run() {
        // Every branch returns or throws, so iterations is used only by kind 12.
        final int kind = this.kind;
        int iterations = 0;
        switch (kind) {
            case 14: {
                WebSocketClient client = (WebSocketClient) this.target;
                // The thread id suffix keeps names distinct when several clients run write threads
                // at once.
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    this.writeQueuedFrames();
                }
                catch (IOException ex) {
                    // A write failure is handed to the client along with the exception; the
                    // finally block runs either way.
                    WebSocketClient._access$000(client, ex);
                }
                finally {
                    // Closing the socket and clearing writeThread happen on every exit, including
                    // interruption, so no live writer is recorded once this returns.
                    this.closeSocket();
                    client.writeThread = null;
                }
                return;
            }
            case 13: {
                final SocketServerBase server = (SocketServerBase) this.target;
                ((ArrayList) this.argument).clear();
                // Any exception while collecting or checking connections ends the pass silently.
                // The clear that follows still runs, so the buffer never keeps connection
                // references between runs.
                try {
                    ((ArrayList) this.argument).addAll(server.getConnections());
                    // The cutoff is one and a half timeouts before now, so connectionLostTimeout
                    // must be in nanoseconds. With 60,000,000,000 the cutoff is 90 seconds ago.
                    // The double product is truncated back to long.
                    long threshold = (long) (System.nanoTime() - server.connectionLostTimeout * 1.5);
                    for (SocketConnection connection : (ArrayList<SocketConnection>) this.argument) {
                        // Every connection is judged against the same cutoff, not against the time
                        // at which the loop reaches it.
                        SocketServerBase._access$100(server, connection, threshold);
                    }
                }
                catch (Exception ex2) {}
                ((ArrayList) this.argument).clear();
                return;
            }
            case 12: {
                LimitedExecutor executor;
                // The loop continues while fewer than 16 tasks have run, and after that for as
                // long as the dispatcher reports that no dispatch is needed. Example: after the
                // 16th task runs and the next one is polled, iterations is 16; if
                // isDispatchNeeded() is true, the loop exits to the re-dispatch with that next
                // task already in argument.
                do {
                    // A Throwable from the task is caught here, so one failing task does not end
                    // the drain of later ones.
                    try {
                        ((Runnable) this.argument).run();
                    }
                    catch (Throwable t) {
                        e_2.O(EmptyContext.INSTANCE, t);
                    }
                    executor = (LimitedExecutor) this.target;
                    AtomicIntegerFieldUpdater runningUpdater = LimitedExecutor.runningWorkers;
                    // A null from pollTask means the executor's queue is empty; this worker then
                    // returns without re-dispatching.
                    Runnable next = executor.pollTask();
                    if (next == null) {
                        return;
                    }
                    // The same instance carries the next task, so no new Runnable is allocated per
                    // task.
                    this.argument = next;
                } while (++iterations < 16 || !executor.dispatcher.isDispatchNeeded());
                // hand the rest back to the dispatcher after a batch of tasks
                executor.dispatcher.dispatch(executor, this);
                return;
            }
            // Kinds 11 and 10 both resume a ResumableTask with Unit on a dispatcher. They differ
            // only in which field holds the task and which holds the dispatcher.
            case 11: {
                ResumableTask task = (ResumableTask) this.argument;
                MainDispatcher dispatcher = (MainDispatcher) this.target;
                Unit unit = Unit.INSTANCE;
                ((ResumableTaskImpl) task).resumeOn(dispatcher, unit);
                return;
            }
            case 10: {
                ResumableTask task = (ResumableTask) this.target;
                SimpleType dispatcher = (SimpleType) this.argument;
                Unit unit = Unit.INSTANCE;
                ((ResumableTaskImpl) task).resumeOn(dispatcher, unit);
                return;
            }
            case 9: {
                final LocaleManagerApi localeManager = (LocaleManagerApi) this.argument;
                localeManager.getClass();
                ((TaskWorker) this.target).getClass();
                throw null;
            }
            // Schedules the task, then hands the task's own slot and the returned Cancellable to
            // DisposableHelper.c.
            case 8: {
                final ScheduledTask task = (ScheduledTask) this.argument;
                final DisposableSlot slot = task.disposable;
                final Cancellable scheduled = ((TaskScheduler) this.target).schedule(task);
                // getClass() throws NullPointerException if the slot is null, before scheduling's
                // result is passed on.
                slot.getClass();
                DisposableHelper.c(slot, scheduled);
                return;
            }
            // Subscribes the observer in argument to the source held by target, on whatever thread
            // runs this task.
            case 7: {
                StreamSource source = ((t_2) this.target).c;
                y_2 observer = (y_2) this.argument;
                ((Stream) source).subscribe(observer);
                return;
            }
            case 6: {
                final CarouselCompletionListener listener = (CarouselCompletionListener) this.target;
                final CompletionObserver observer = (CompletionObserver) this.argument;
                ((CompletionSource) listener).subscribe(observer);
                return;
            }
            // Forwards the Throwable in argument to the handler held by target, on the thread
            // running this task.
            case 5: {
                ((ErrorForwarder) this.target).errorHandler.onError((Throwable) this.argument);
                return;
            }
            // Runs one outlier-detection interval over every address tracker, using the
            // OutlierConfig in argument.
            case 4: {
                final OutlierDetector detector = (OutlierDetector) this.target;
                // The time is read once and stored on the detector, so the ejections and the
                // un-ejection check below share one timestamp.
                detector.detectionTimeNanos = ((TimeSource) detector.timeSource).currentTimeNanos();
                for (AddressTracker tracker : (Collection<AddressTracker>) ((OutlierDetector) this.target).trackerMap.delegate.values()) {
                    // Reset then swap: the counter that collected calls during the interval
                    // becomes inactiveCounter, which the algorithms read, and the zeroed one
                    // collects the next interval.
                    tracker.inactiveCounter.reset();
                    CallCounter previous = tracker.activeCounter;
                    tracker.activeCounter = tracker.inactiveCounter;
                    tracker.inactiveCounter = previous;
                }
                final OutlierConfig outlierConfig = (OutlierConfig) this.argument;
                l0_2 emptyMarker = n0_2.d;
                k0_2 algorithms = new k0_2();
                // Success-rate ejection (type 1) is added before failure-percentage ejection (type
                // 0), so it runs first. With neither setting present, the loop below does nothing.
                if (outlierConfig.successRateEjection != null) {
                    algorithms.r(new EjectionAlgorithm(outlierConfig, 1));
                }
                if (outlierConfig.failurePercentageEjection != null) {
                    algorithms.r(new EjectionAlgorithm(outlierConfig, 0));
                }
                a_2 algorithmIterator = algorithms.u().listIterator(0);
                while (algorithmIterator.hasNext()) {
                    ComponentImpl algorithm = (ComponentImpl) algorithmIterator.next();
                    OutlierDetector current = (OutlierDetector) this.target;
                    AddressTrackerMap trackers = current.trackerMap;
                    long now = current.detectionTimeNanos;
                    EjectionAlgorithm ejection = (EjectionAlgorithm) algorithm;
                    int algorithmType = ejection.type;
                    OutlierConfig algorithmConfig = ejection.config;
                    switch (algorithmType) {
                        case 0: {
                            // failure percentage ejection
                            ArrayList candidates = OutlierDetector.trackersWithVolume(trackers, algorithmConfig.failurePercentageEjection.requestVolume);
                            // Candidates come from trackersWithVolume with the failure setting's
                            // requestVolume.
                            int size = candidates.size();
                            FailurePercentageSettings failureSettings = algorithmConfig.failurePercentageEjection;
                            // Needs at least minimumHosts candidates and a non-empty list, so a
                            // minimumHosts of 0 with no candidates still ejects nothing.
                            if (size >= failureSettings.minimumHosts.intValue() && candidates.size() != 0) {
                                for (AddressTracker tracker : (ArrayList<AddressTracker>) candidates) {
                                    // Checked before each tracker, so ejections made earlier in
                                    // this same loop count toward maxEjectionPercent.
                                    if (trackers.ejectedPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // Skips trackers whose finished interval saw fewer calls than
                                    // requestVolume.
                                    if (tracker.inactiveVolume() < failureSettings.requestVolume.intValue()) {
                                        continue;
                                    }
                                    // threshold is a whole percent: 85 gives 0.85, so 9 failures
                                    // in 10 calls (0.9) qualifies and 8 in 10 (0.8) does not.
                                    double threshold = failureSettings.threshold.intValue() / 100.0;
                                    // A qualifying tracker is ejected with probability
                                    // enforcementPercentage/100. nextInt(100) yields 0 to 99, so
                                    // 100 always ejects and 0 never does.
                                    if ((double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / tracker.inactiveVolume() > threshold
                                            && new Random().nextInt(100) < failureSettings.enforcementPercentage.intValue()) {
                                        tracker.eject(now);
                                    }
                                }
                            }
                            continue;
                        }
                        default: {
                            // success rate ejection: eject trackers below mean - stdev * factor
                            ArrayList candidates = OutlierDetector.trackersWithVolume(trackers, (Integer) algorithmConfig.successRateEjection.requestVolume);
                            // Uses the same volume and minimumHosts gate as the failure branch,
                            // but reads both from the success-rate settings.
                            int size = candidates.size();
                            SuccessRateSettings successSettings = algorithmConfig.successRateEjection;
                            if (size >= ((Integer) successSettings.minimumHosts).intValue() && candidates.size() != 0) {
                                ArrayList<Double> successRates = new ArrayList<>();
                                for (AddressTracker tracker : (ArrayList<AddressTracker>) candidates) {
                                    // Each rate is successes over total calls in the finished
                                    // interval.
                                    successRates.add(Double.valueOf((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / tracker.inactiveVolume()));
                                }
                                double sum = 0.0;
                                for (Double rate : successRates) {
                                    sum += rate;
                                }
                                double mean = sum / successRates.size();
                                // The spread is the population standard deviation, dividing by n
                                // rather than n-1.
                                double squaredDeviations = 0.0;
                                for (Double rate : successRates) {
                                    double deviation = rate - mean;
                                    squaredDeviations += deviation * deviation;
                                }
                                // stdevFactor is in thousandths. Example: rates 0.9, 0.9 and 0.6
                                // give a mean of 0.8; the squared deviations sum to 0.06, and
                                // sqrt(0.06/3) ≈ 0.141. A factor of 1900 (1.9) puts the threshold
                                // near 0.531, so the 0.6 tracker is not ejected.
                                double ejectionThreshold = mean
                                        - Math.sqrt(squaredDeviations / successRates.size()) * (((Integer) successSettings.stdevFactor).intValue() / 1000.0F);
                                for (AddressTracker tracker : (ArrayList<AddressTracker>) candidates) {
                                    // Same maxEjectionPercent cap as in the failure branch,
                                    // checked before each tracker.
                                    if (trackers.ejectedPercentage() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    // Only rates strictly below the threshold qualify, and the
                                    // same enforcementPercentage draw applies.
                                    if ((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / tracker.inactiveVolume() < ejectionThreshold
                                            && new Random().nextInt(100) < ((Integer) successSettings.enforcementPercentage).intValue()) {
                                        tracker.eject(now);
                                    }
                                }
                            }
                            continue;
                        }
                    }
                }
                // After both algorithms, every tracker's multiplier and ejection timer are updated
                // against the same detection time.
                OutlierDetector owner = (OutlierDetector) this.target;
                AddressTrackerMap trackerMap = owner.trackerMap;
                Long detectionTime = owner.detectionTimeNanos;
                for (AddressTracker tracker : (Collection<AddressTracker>) trackerMap.delegate.values()) {
                    if (!tracker.isEjected()) {
                        // A tracker that is not ejected has its multiplier lowered by one, floored
                        // at zero.
                        int multiplier = tracker.ejectionTimeMultiplier;
                        if (multiplier == 0) {
                            multiplier = 0;
                        } else {
                            multiplier--;
                        }
                        tracker.ejectionTimeMultiplier = multiplier;
                    }
                    if (tracker.isEjected()) {
                        long now = detectionTime;
                        // Taking the larger of base and max keeps the cap from falling below one
                        // base period when max is set lower.
                        long maxEjection = Math.max(tracker.config.baseEjectionTimeNanos.longValue(), tracker.config.maxEjectionTimeNanos.longValue());
                        long ejectedAt = tracker.ejectionTimeNanos;
                        // An ejected tracker returns once now passes ejectedAt plus min(base ×
                        // multiplier, cap). Example: with base 30 s, multiplier 3 and max 300 s,
                        // it returns after 90 s; with multiplier 20, after 300 s. A multiplier of
                        // 0 means no wait at all.
                        if (now > Math.min(tracker.config.baseEjectionTimeNanos.longValue() * tracker.ejectionTimeMultiplier, maxEjection) + ejectedAt) {
                            tracker.unEject();
                        }
                    }
                }
                return;
            }
            // Any kind without its own case resumes the continuation in argument with a failure
            // built from the exception in target.
            default: {
                AppUtils.intercepted((Resumable) this.argument).resumeWith(ChatUtils.createFailure((Exception) this.target));
                return;
            }
            // Kinds 3 and 2 detach a NetworkMonitor listener: a broadcast receiver here, a network
            // callback in kind 2.
            case 3: {
                ((NetworkMonitor) this.target).context.unregisterReceiver((ConnectivityReceiver) this.argument);
                return;
            }
            case 2: {
                ((NetworkMonitor) this.target).connectivityManager.unregisterNetworkCallback((AdHelperMain) this.argument);
                return;
            }
            case 1: {
                final LoaderEngine loaderEngine = (LoaderEngine) this.target;
                // The cache check happens before any executor is rebuilt. A null result or a
                // missing file counts as not cached.
                final File cachedFile = ((ImageLoaderConfiguration) loaderEngine.config).diskCache.get(((CascadingMenuPopup) this.argument).uri);
                boolean isCached = cachedFile != null && cachedFile.exists();
                // An executor the loader created itself is rebuilt from poolSize, threadPriority
                // and processingType if it has been shut down; a custom executor is left as it is.
                if (!((ImageLoaderConfiguration) loaderEngine.config).hasCustomExecutor && ((ExecutorService) loaderEngine.taskExecutor).isShutdown()) {
                    ImageLoaderConfiguration configuration = (ImageLoaderConfiguration) loaderEngine.config;
                    loaderEngine.taskExecutor = BeaconHelper.createExecutor(configuration.poolSize, configuration.threadPriority, configuration.processingType);
                }
                if (!((ImageLoaderConfiguration) loaderEngine.config).hasCustomCachedExecutor && ((ExecutorService) loaderEngine.cachedTaskExecutor).isShutdown()) {
                    ImageLoaderConfiguration configuration = (ImageLoaderConfiguration) loaderEngine.config;
                    loaderEngine.cachedTaskExecutor = BeaconHelper.createExecutor(configuration.poolSize, configuration.threadPriority, configuration.processingType);
                }
                // Disk-cache hits queue on their own executor, separate from the tasks in
                // taskExecutor.
                if (isCached) {
                    ((Executor) loaderEngine.cachedTaskExecutor).execute((CascadingMenuPopup) this.argument);
                    return;
                }
                ((Executor) loaderEngine.taskExecutor).execute((CascadingMenuPopup) this.argument);
                return;
            }
            // Posts a chat notification with the title from argument and the Markdown text from
            // target.
            case 0: {
                final Context context = AppContext.chatNotificationChannel.application;
                final String title = (String) this.argument;
                final String text = (String) this.target;
                Random random = ChatConstants.random;
                IntentStack intentStack;
                int sdkInt;
                try {
                    // The back stack is the parent stack of the listed activity, then the app's
                    // launch intent, then a ChatActivity intent on top carrying fixed chid and
                    // mode extras.
                    final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    intentStack = new IntentStack(context);
                    intentStack.addParentStack(SalesIQActivity.class);
                    intentStack.addIntent(launchIntentForPackage);
                    final Intent chatIntent = new Intent(context, ChatActivity.class);
                    chatIntent.putExtra("chid", "trigger_temp_chid");
                    chatIntent.putExtra("mode", "SINGLETASK");
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                    chatIntent.setFlags(335544320);
                    intentStack.addIntent(chatIntent);
                    sdkInt = Build.VERSION.SDK_INT;
                }
                catch (Exception ex3) {
                    // Any failure while building the back stack ends the task without posting
                    // anything.
                    boolean loggingEnabled = ChatState.debugEnabled;
                    return;
                }
                // A random request code keeps this PendingIntent from matching, and under
                // FLAG_UPDATE_CURRENT overwriting, one from an earlier notification, unless the
                // codes happen to collide.
                final Random requestCodes = ChatConstants.random;
                try {
                    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from Android 12 on, FLAG_UPDATE_CURRENT before
                    final PendingIntent pendingIntent = sdkInt >= 31 ? intentStack.getPendingIntent(requestCodes.nextInt(), 201326592)
                            : intentStack.getPendingIntent(requestCodes.nextInt(), 134217728);
                    // The text is converted with ChatUtils.toSpanned, and that result is then
                    // parsed as Markdown.
                    final SpannableStringBuilder message = MarkdownParser.getInstance().parse(ChatUtils.toSpanned(text));
                    final ActionListHost builder = new ActionListHost(context, ChatConstants.channelId);
                    final Notification v = builder.notification;
                    builder.setTitle(title);
                    builder.setText(message);
                    // FLAG_AUTO_CANCEL
                    builder.setFlag(16, true);
                    builder.contentIntent = pendingIntent;
                    v.vibrate = new long[0];
                    builder.priority = 1;
                    // Falls back to the bundled default small icon when the configured icon id is
                    // 0.
                    if (ChatUtils.getNotificationIcon() != 0) {
                        v.icon = ChatUtils.getNotificationIcon();
                    }
                    else {
                        v.icon = R.drawable.salesiq_notification_small_default;
                    }
                    final Notification notification = builder.build();
                    // Every call uses the same null tag and id 1478.
                    new NotificationHelper(context).post(null, 1478, notification);
                    return;
                }
                catch (Exception ex2) {
                    // A failure while building or posting ends the task without a notification.
                    boolean loggingEnabled = ChatState.debugEnabled;
                    return;
                }
            }
        }
    }
}
