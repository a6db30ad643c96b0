/*
 * Packs many unrelated deferred jobs into one Runnable: the int type picks the job, and the three
 * untyped slots first, second and third carry its inputs, which each case casts to the classes it
 * expects. The jobs range from forwarding chat and FAQ events and inserting message lists, through
 * showing an in-app message with its image, pacing crash-report sends and building split-install
 * intents, to delivering network responses and polling for a token. Type 4 chains into type 3 by
 * posting a new instance, and types 0 and 1 share TokenFetchThread and the status and token fields
 * on StateDispatcher. A caller must pair each type with slot contents of matching classes, or run
 * fails with a ClassCastException.
 */
package app.dispatch2;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b2_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.o_2;

import app.billing.BillingClientCore;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import app.billing.StandardResults;

import app.coroutines.Logging;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.zzbn;
import java.util.concurrent.Future;
import com.google.firebase.inappmessaging.display.R;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.firebase.inappmessaging.model.MessageType;
import com.zoho.commons.PagerScrollingIndicator;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;
import com.zoho.desk.conversation.database.ZDChatDaoInterface;
import com.zoho.livechat.android.listeners.SalesIQChatListener;
import com.zoho.livechat.android.listeners.SalesIQFAQListener;

import app.log.AlertDialogHolder;
import app.log.NetworkRequest;
import app.log.RequestErrorListener;

import app.helper.ChunkService;
import app.helper.PackStateStore;
import app.helper.PackUpdateHandler;
import app.helper.StateDispatcher;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.SynchronizationContext;
import io.grpc.internal.t0_2;
import io.grpc.internal.u0_2;

import app.work.WorkLauncherHost;
import app.work.WorkProcessor;
import app.work.WorkToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui4.ClickHandler;
import app.ui5.DiscountDialogConfig;



import app.util2.ActionLink;
import app.util2.BannerContent;
import app.util2.CommentsHeaderViewHolder;
import app.util2.ImageOnlyContent;
import app.util2.ModalContent;
import app.util2.NamedBitmap;
import app.util2.TransitionListener;

import app.carousel.CarouselViewModel;
import app.chat.image.ChatSessionViewModel;
import util.LogUtils;
import app.chat.ui2.ChatViewModel;
import imageloader.DisplayImageOptions;
import imageloader.ImageDisplayTask;
import app.loadlistener.LoadingListener;
import target.ImageViewTarget;
import ui.pager.PagerHelper;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import app.builder.ObjectBuilder;
import app.calls.Delay;
import model.ChatSession;
import app.chatutil.ChatUtils;
import app.function.ResultConsumer;
import app.header.OffsetHeaderBehavior;
import app.imagefetch.ImageFetcher;
import app.imagerequest.ImageRequestCreator;
import app.inappdisplay.ImageLoadCallback;
import app.inappdisplay.MessageDisplay;
import app.network.RequestOutcome;
import app.provider.DepartmentViewHolder;
import app.reports.ReportSendQueue;
import app.splitinstall.InstallTask;
import app.splitinstall.SplitInstaller;
import app.splitsession.SessionInfo;
import app.token.TokenResultCallback;
import ja.AppUtils;
import bindings.BindingWrapper;

/**
 * One instance runs exactly one job, chosen by type when run is called; no slot is checked before
 * its cast.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString; any value other than 0 to 28 falls to the default
     * branch.
     */
    public int type;
    public final Object first;
    public final Object second;
    /**
     * Left non-final because the type 0 branch stores the thread it starts here after
     * construction.
     */
    public Object third;

    /**
     * Builds a type 0 job; third stays null until run fills it with the polling thread.
     */
    public TaskRunnable(Context context, TokenResultCallback callback) {
        this.type = 0;
        this.first = callback;
        this.second = context;
    }

    /**
     * General form with the slots in first, second, third order.
     */
    public TaskRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The last argument only sets this argument order apart from the constructor above.
    public TaskRunnable(Object third, Object first, Object second, int type, int unused) {
        // The argument order differs from the constructor above; when choosing a slot, follow the
        // field names, not the argument positions.
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a type 15 job; through the five-argument constructor the owner lands in third, the
     * report in first and the completion source in second, which is the layout case 15 reads.
     */
    public TaskRunnable(ReportSendQueue owner, com.google.firebase.crashlytics.internal.common.a_2 report, TaskCompletionSource taskCompletionSource) {
        this(owner, report, taskCompletionSource, 15, 0);
    }

    @Override
    public final void run() {
        // Each branch casts the slots it needs and returns, so no branch falls through into the
        // next.
        switch (this.type) {
            case 28:
                ((u0_2) this.third).f.e((Delay) this.first, (Status) this.second);
                return;
            case 27:
                ((SynchronizationContext) this.third).execute((Runnable) this.first);
                return;
            case 26: {
                ImageDisplayTask task = (ImageDisplayTask) this.third;
                DisplayImageOptions displayImageOptions = task.options;
                // A loading image is shown only if one is configured; a nonzero resource id wins
                // over the drawable, so with imageResOnLoading 0 and imageOnLoading set, the
                // drawable is used.
                if (displayImageOptions.imageOnLoading != null || displayImageOptions.imageResOnLoading != 0) {
                    ImageViewTarget imageAware = task.imageAware;
                    int loadingResId = displayImageOptions.imageResOnLoading;
                    imageAware.setImageDrawable(loadingResId != 0 ? task.resources.getDrawable(loadingResId) : displayImageOptions.imageOnLoading);
                }
                LoadingListener listener = ((ImageDisplayTask) this.third).listener;
                ((ImageDisplayTask) this.third).imageAware.getView();
                listener.onStarted();
                return;
            }
            case 25: {
                String event = (String) this.first;
                // The event name in first picks the FAQ listener call, and the article id in third
                // is passed through; an unknown name does nothing, and a null name throws
                // NullPointerException, as any switch on a null String does.
                switch (event) {
                    case "ARTICLE_CLOSE":
                        ((SalesIQFAQListener) this.second).handleArticleClosed((String) this.third);
                        break;
                    case "ARTICLE_DISLIKE":
                        ((SalesIQFAQListener) this.second).handleArticleDisliked((String) this.third);
                        break;
                    case "ARTICLE_LIKE":
                        ((SalesIQFAQListener) this.second).handleArticleLiked((String) this.third);
                        break;
                    case "ARTICLE_OPEN":
                        ((SalesIQFAQListener) this.second).handleArticleOpened((String) this.third);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 24: {
                String event = (String) this.first;
                // Same dispatch for chat events; the two chat-view events pass only the session's
                // chatId, while every other event converts the whole session with ChatUtils first.
                switch (event) {
                    case "CHAT_MISSED":
                        ((SalesIQChatListener) this.second).handleChatMissed(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHAT_RATING":
                        ((SalesIQChatListener) this.second).handleRating(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHAT_REOPEN":
                        ((SalesIQChatListener) this.second).handleChatReOpened(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHAT_FEEDBACK":
                        ((SalesIQChatListener) this.second).handleFeedback(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHATVIEW_OPEN":
                        ((SalesIQChatListener) this.second).handleChatViewOpen(((ChatSession) this.third).chatId);
                        break;
                    case "CHAT_ATTENDED":
                        ((SalesIQChatListener) this.second).handleChatAttended(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHATVIEW_CLOSE":
                        ((SalesIQChatListener) this.second).handleChatViewClose(((ChatSession) this.third).chatId);
                        break;
                    case "CHAT_CLOSE":
                        ((SalesIQChatListener) this.second).handleChatClosed(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "CHAT_OPEN":
                        ((SalesIQChatListener) this.second).handleChatOpened(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    case "QUEUE_POSITION":
                        ((SalesIQChatListener) this.second).handleQueuePositionChange(ChatUtils.toVisitorChat((ChatSession) this.third));
                        break;
                    default:
                        break;
                }
                return;
            }
            case 23:
                ((ChatViewModel) this.third).dataSource.insertMessage((ArrayList) this.first, (ArrayList) this.second);
                return;
            case 22:
                ((CarouselViewModel) this.third).dataSource.insertMessage((ArrayList) this.first, (ArrayList) this.second);
                return;
            case 21:
                ((ZDChatDaoInterface) this.first).insertMessage((ArrayList) this.second, (ArrayList) this.third);
                return;
            case 20:
                ((ZDGCFileDownloadService) this.third).localDataSource.insertMessage((ArrayList) this.first, (ArrayList) this.second);
                return;
            case 19:
                ((ChatSessionViewModel) this.third).chatDataSource.insertMessage((ArrayList) this.first, (ArrayList) this.second);
                return;
            case 18:
                ((PagerScrollingIndicator) this.third).m = -1;
                ((PagerScrollingIndicator) this.third).b(this.first, (PagerHelper) this.second);
                return;
            case 17:
                ((WebView) this.first).loadUrl((String) this.second);
                return;
            case 16: {
                MessageDisplay display = (MessageDisplay) this.third;
                // With no current message nothing is shown; first must be the Activity and second
                // the binding for the message layout.
                if (display.currentMessage != null) {
                    // This listener dismisses the message and serves as the fallback for every
                    // action without a URL.
                    androidx.appcompat.widget.c_2 dismissListener = new androidx.appcompat.widget.c_2(2, display, (Activity) this.first);
                    BindingWrapper binder = (BindingWrapper) this.second;
                    HashMap actionListeners = new HashMap();
                    TransitionListener message = display.currentMessage;
                    ArrayList actions = new ArrayList();
                    // Banner, modal and image-only messages carry one action and cards carry two;
                    // any other type gets a single built placeholder action, which then goes
                    // through the URL check below.
                    switch (message.messageType) {
                        case BANNER:
                            actions.add(((BannerContent) message).action);
                            break;
                        case MODAL:
                            actions.add(((ModalContent) message).action);
                            break;
                        case IMAGE_ONLY:
                            actions.add(((ImageOnlyContent) message).action);
                            break;
                        case CARD:
                            CommentsHeaderViewHolder cardMessage = (CommentsHeaderViewHolder) message;
                            actions.add(cardMessage.primaryAction);
                            actions.add(cardMessage.secondaryAction);
                            break;
                        default:
                            actions.add(new ObjectBuilder(26, (Object) null).build());
                            break;
                    }
                    for (ActionLink action : (ArrayList<ActionLink>) actions) {
                        Object clickHandler;
                        // A null action or one with an empty URL is mapped to dismiss; a null key
                        // is allowed in the HashMap, so even a missing card action gets a
                        // listener.
                        if (action == null || TextUtils.isEmpty(action.actionUrl)) {
                            LogUtils.logInfo("No action url found for action. Treating as dismiss.");
                            clickHandler = dismissListener;
                        } else {
                            clickHandler = new ClickHandler(display, action, (Activity) this.first, 2);
                        }
                        actionListeners.put(action, clickHandler);
                    }
                    // inflate returns a layout listener only when the layout needs one; that same
                    // listener is later handed to the image callback.
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = binder.inflate(actionListeners, dismissListener);
                    if (layoutListener != null) {
                        binder.getImageView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                    NamedBitmap image;
                    // Only card messages keep two images; every other type supplies one through
                    // getImage.
                    if (display.currentMessage.messageType == MessageType.CARD) {
                        CommentsHeaderViewHolder card = (CommentsHeaderViewHolder) display.currentMessage;
                        int orientation = display.application.getResources().getConfiguration().orientation;
                        image = card.portraitImage;
                        NamedBitmap landscapeImage = card.landscapeImage;
                        // Each orientation prefers its own image and falls back to the other one.
                        if (orientation == 1
                                ? !(image != null && !TextUtils.isEmpty(image.name))
                                : (landscapeImage != null && !TextUtils.isEmpty(landscapeImage.name))) {
                            image = landscapeImage;
                        }
                    } else {
                        image = display.currentMessage.getImage();
                    }
                    ImageLoadCallback imageCallback = new ImageLoadCallback(display, binder, (Activity) this.first, layoutListener);
                    // With no usable image URL, the code skips loading and calls onSuccess on the
                    // callback directly, so showing the message never waits on a download.
                    if (image != null && !TextUtils.isEmpty(image.name)) {
                        String imageUrl = image.name;
                        ImageFetcher imageFetcher = display.imageFetcher;
                        LogUtils.logDebug("Starting Downloading Image : " + imageUrl);
                        // The image is asked for with "Accept: image/*".
                        LazyHeaders headers = new LazyHeaders.Builder().addHeader("Accept", "image/*").build();
                        GlideUrl url = new GlideUrl(imageUrl, headers);
                        RequestBuilder requestOptions = imageFetcher.requestManager.load(url);
                        DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;
                        Logging.requireNonNull(decodeFormat);
                        // Both the bitmap decoder and the GIF decoder are told to prefer
                        // ARGB_8888.
                        RequestBuilder requestBuilder = (RequestBuilder) requestOptions.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat);
                        ImageRequestCreator requestCreator = new ImageRequestCreator(imageFetcher, requestBuilder);
                        // The Activity's simple class name tags the request, so requests can be
                        // grouped per screen.
                        requestCreator.tag = ((Activity) this.first).getClass().getSimpleName();
                        // trackRequest runs once here and again after the callback is attached at
                        // the end of this branch.
                        requestCreator.trackRequest();
                        int placeholder = R.drawable.image_placeholder;
                        ((RequestBuilder) requestCreator.requestBuilder).placeholder(placeholder);
                        LogUtils.logDebug("Downloading Image Placeholder : " + placeholder);
                        ImageView imageView = binder.getImageView();
                        LogUtils.logDebug("Downloading Image Callback : " + imageCallback);
                        // The callback needs the target view before into is called, because the
                        // load can finish and deliver to it.
                        imageCallback.imageView = imageView;
                        RequestBuilder target = (RequestBuilder) requestCreator.requestBuilder;
                        target.into(imageCallback);
                        requestCreator.callback = imageCallback;
                        requestCreator.trackRequest();
                        return;
                    }
                    imageCallback.onSuccess();
                    return;
                }
                return;
            }
            case 15: {
                ReportSendQueue queue = (ReportSendQueue) this.third;
                com.google.firebase.crashlytics.internal.common.a_2 report = (com.google.firebase.crashlytics.internal.common.a_2) this.first;
                // The report is sent first; the rest of this branch only makes the calling thread
                // wait before the next job on it.
                queue.sendReport(report, (TaskCompletionSource) this.second);
                ((AtomicInteger) ((ReportSendQueue) this.third).onDemandCounter.droppedCount).set(0);
                // Wait in milliseconds is 60000 / ratePerMinute times base to the power of
                // calcStep, capped at one hour; for example, a rate of 10, base 2 and step 3 give
                // 6000 × 8 = 48000 ms, logged as "48.00 s".
                double baseDelay = 60000.0d / queue.ratePerMinute;
                double exponent = queue.calcStep();
                double min = Math.min(3600000.0d, Math.pow(queue.base, exponent) * baseDelay);
                String format = String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d));
                String message = "Delay for: " + format + " s for report: " + report.sessionId;
                // Level 3 is Log.DEBUG, so the delay line is written only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // This blocks the thread that runs the job; an interrupt ends the wait early
                    // and is swallowed without restoring the interrupt flag.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            }
            case 14: {
                SplitInstaller installer = (SplitInstaller) this.first;
                List splitFiles = (List) this.second;
                List pendingItems = (List) this.third;
                ArrayList intents = new ArrayList();
                ArrayList moduleNames = new ArrayList();
                // Each split file becomes a VIEW intent whose MIME type is taken from the content
                // resolver for its file URI.
                for (File file : (List<File>) splitFiles) {
                    String splitId = Delay.splitIdOf(file);
                    Uri fileUri = Uri.fromFile(file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(fileUri, installer.context.getContentResolver().getType(fileUri));
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiver read
                    // the file URI.
                    intent.addFlags(1);
                    // The module name is the split id up to its first ".config."; for example,
                    // "feature.config.xxhdpi" gives "feature", and an id without that marker is
                    // used whole.
                    intent.putExtra("module_name", splitId.split("\\.config\\.", 2)[0]);
                    intent.putExtra("split_id", splitId);
                    intents.add(intent);
                    moduleNames.add(Delay.splitIdOf(file).split("\\.config\\.", 2)[0]);
                }
                // Without a live session, the intents are built and then dropped, so nothing is
                // installed.
                SessionInfo session = (SessionInfo) installer.sessionRef.get();
                if (session != null) {
                    long sessionId = session.sessionId;
                    installer.executor.execute(new InstallTask(installer, sessionId, intents, moduleNames, pendingItems));
                    return;
                }
                return;
            }
            case 13: {
                PackUpdateHandler updateHandler = (PackUpdateHandler) this.first;
                PackStateStore store = updateHandler.packStore;
                Bundle bundle = (Bundle) this.second;
                // Only when the store's exclusive update returns true is the change posted to the
                // main thread and the chunk service told to finish; on false, nothing else
                // happens.
                if (((Boolean) store.runExclusive(store, bundle)).booleanValue()) {
                    updateHandler.mainHandler.post(new androidx.appcompat.widget.j_2(updateHandler, (zzbn) this.third, 23));
                    ((ChunkService) ((DepartmentViewHolder) updateHandler.serviceProvider).provide()).notifyComplete();
                    return;
                }
                return;
            }
            case 12:
                BadgeUtils.attachBadgeDrawable((BadgeDrawable) this.third, (View) this.first, (FrameLayout) this.second);
                return;
            case 11: {
                View view = (View) this.second;
                // Each call is one animation frame of a header fling; a null view or a missing
                // scroller ends it without snapping.
                if (view != null) {
                    OverScroller scroller = ((OffsetHeaderBehavior) this.third).scroller;
                    if (scroller != null) {
                        // While the scroller still moves, the header takes its current Y and this
                        // same job is reposted for the next frame, so the fling repeats until
                        // computeScrollOffset returns false.
                        if (scroller.computeScrollOffset()) {
                            ((OffsetHeaderBehavior) this.third).setHeaderOffset((CoordinatorLayout) this.first, view, ((OffsetHeaderBehavior) this.third).scroller.getCurrY());
                            ViewCompat.postOnAnimation(view, this);
                            return;
                        }
                        // At the end of the fling, third must also be an AppBarLayout.Behavior and
                        // the view an AppBarLayout, or these casts fail.
                        CoordinatorLayout layout = (CoordinatorLayout) this.first;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        // Snaps to the nearest child edge and updates the lifted state.
                        ((AppBarLayout.Behavior) this.third).onStopNestedScroll(layout, appBarLayout, layout, ViewCompat.TYPE_NON_TOUCH);
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                NetworkRequest request = (NetworkRequest) this.first;
                // onDelivery is marked before the result or the error is handed out.
                request.onDelivery();
                RequestOutcome outcome = (RequestOutcome) this.second;
                if (outcome.error == null) {
                    request.deliverResponse(outcome.result);
                } else {
                    AlertDialogHolder error = (AlertDialogHolder) outcome.error;
                    RequestErrorListener errorListener;
                    // The error listener is read under the request lock but called outside it, so
                    // the callback never runs while that lock is held.
                    synchronized (request.lock) {
                        errorListener = request.errorListener;
                    }
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
                // An intermediate response leaves the request open for a later one; only a final
                // response finishes it with "done".
                if (outcome.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // The optional runnable in third runs last, after the request is marked or
                // finished.
                Runnable runnable = (Runnable) this.third;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            }
            case 9: {
                BillingClientCore client = (BillingClientCore) this.first;
                ConsumeResponseListener componentImpl = (ConsumeResponseListener) this.second;
                ConsumeParams consumeRequest = (ConsumeParams) this.third;
                ObjectBuilder eventLogger = client.eventLogger;
                // This branch never consumes anything: it logs the standard consume-failure result
                // and passes that result, with the purchase token from the params, to the
                // listener.
                BillingResult billingResult = StandardResults.consumeFailure;
                eventLogger.logEvent(StandardResults.event(24, 4, billingResult));
                componentImpl.onConsumeResponse(billingResult, consumeRequest.getPurchaseToken());
                return;
            }
            case 8:
                ((WorkLauncherHost) this.first).launcher.startWork((WorkToken) this.second, this.third);
                return;
            case 7: {
                // If the future fails or the wait is interrupted, the work is reported as needing
                // a reschedule, because the default stays true.
                boolean needsReschedule = true;
                try {
                    // The future must yield a non-null Boolean; a null would throw
                    // NullPointerException when unboxed.
                    needsReschedule = (Boolean) ((Future) this.third).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((WorkProcessor) this.first).onExecuted(this.second, needsReschedule);
                return;
            }
            case 6:
                ((n_2) this.first).a();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((b2_2) this.second) + "has completed");
                    return;
                }
                return;
            case 5: {
                List operations = (List) this.first;
                b2_2 operation = (b2_2) this.second;
                // The operation is removed and passed to o_2.j only while it is still in the list,
                // so a second run of the same job does nothing.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    o_2.j(operation);
                    return;
                }
                return;
            }
            case 4: {
                // Runs the callable here and hands its result (null on failure) to the consumer on the handler.
                Object result = null;
                try {
                    // Only Exception is caught; an Error thrown by the callable escapes run and
                    // nothing is posted.
                    result = ((Callable) this.first).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.third).post(new TaskRunnable(this, (ResultConsumer) this.second, result, 3, 0));
                return;
            }
            case 3:
                ((ResultConsumer) this.first).accept(this.second);
                return;
            case 2: {
                AppUtils appUtils = (AppUtils) ((DiscountDialogConfig) this.first).target;
                // The typeface is dropped when the config no longer has a target.
                if (appUtils != null) {
                    appUtils.setTypeface((Typeface) this.second);
                    return;
                }
                return;
            }
            case 1: {
                // Integer 0 or a token string ends polling; anything else retries after 10 s.
                Object response = com.pgl.ssdk.ces.a_2.meta(302, (Context) this.second, (byte[]) this.first);
                if ((response instanceof Integer) && ((Integer) response).intValue() == 0) {
                    ((TokenFetchThread) this.third).retryCount = 0;
                    ((TokenFetchThread) this.third).quit();
                } else if (response instanceof String) {
                    ((TokenFetchThread) this.third).retryCount = 0;
                    ((TokenFetchThread) this.third).quit();
                    StateDispatcher.token = (String) response;
                } else {
                    ((TokenFetchThread) this.third).retryCount++;
                    ((TokenFetchThread) this.third).handler.sendEmptyMessageDelayed(1, 10000L);
                    return;
                }
                StateDispatcher.status = 200;
                return;
            }
            case 0: {
                Context context = (Context) this.second;
                // The timestamp string is built and discarded.
                String.valueOf(System.currentTimeMillis());
                String host = "";
                // Region 0 and region 1 each pick a host; any other region leaves the host empty.
                switch (StateDispatcher.region) {
                    case 0: // SG
                        host = "https://ssdk-sg.pangle.io";
                        break;
                    case 1: // VA
                        host = "https://ssdk-va.pangle.io";
                        break;
                }
                try {
                    // Request 301 produces the payload; a null or empty payload sets status 501
                    // and returns before the callback, while an exception sets 501 and still
                    // reaches the callback below.
                    byte[] payload = (byte[]) com.pgl.ssdk.ces.a_2.meta(301, context, null);
                    if (payload != null && payload.length > 0) {
                        String tokenUrl = host + "/ssdk/sd/token?" + ("os=android&app_id=" + StateDispatcher.appId + "&did=" + com.pgl.ssdk.ces.d_2.b() + "&app_ver=" + com.pgl.ssdk.ces.e.a_2.a(context) + "&platform=android&ver=1.0.0&mode=1");
                        Thread thread = new TokenFetchThread(context, tokenUrl, payload);
                        // The thread is kept in third and started before its looper is fetched for
                        // the handler; message 1 then starts the first fetch attempt.
                        this.third = thread;
                        thread.start();
                        ((TokenFetchThread) this.third).handler = new Handler(((TokenFetchThread) this.third).getLooper(), ((TokenFetchThread) this.third).callback);
                        ((TokenFetchThread) this.third).handler.sendEmptyMessage(1);
                    } else {
                        StateDispatcher.status = 501;
                        return;
                    }
                } catch (Throwable ignored) {
                    StateDispatcher.status = 501;
                }
                TokenResultCallback callback = (TokenResultCallback) this.first;
                if (callback != null) {
                    // The callback gets the current result at once, right after the first attempt
                    // is queued, not after polling finishes.
                    callback.onResult(StateDispatcher.currentResult());
                    return;
                }
                return;
            }
            default: {
                // Passes the status in second and the metadata in first to handleClose on the
                // listener taken from third.
                Delay listener = ((t0_2) this.third).h;
                listener.handleClose((Status) this.second, (Metadata) this.first);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Only type 27 has its own description, which appends a scheduling note to the text of
        // second; every other type uses Object's.
        switch (this.type) {
            case 27:
                return ((Runnable) this.second).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }
}
