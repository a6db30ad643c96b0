/*
 * Runnable that runs one of many unrelated UI or network steps, chosen by `taskId`, each casting
 * `payload` to the one type that step expects. Ids 0 to 28 each have their own branch, and ids 20,
 * 21 and any unlisted id all update the chat launcher badge. The steps include showing an in-app
 * message window, one connection attempt to a real-time config stream with backoff, and chat and
 * launcher UI updates. The fragment-opening branches hand `this` to a new callback. A wrong
 * payload type for an id fails with ClassCastException when the task runs.
 */
package com.google.firebase.crashlytics.internal.common;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.firestore.remote.Stream$State;
import com.google.firebase.inappmessaging.display.internal.FiamAnimator;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.conversation.carousel.ZDCarouselActivity;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.operation.DragTouchListener;
import com.zoho.livechat.android.operation.LauncherOverlayManager;
import com.zoho.livechat.android.ui.activities.ChatActivity;

import animation.SlideAnimationListener;

import banner.BannerBindingWrapper;

import bindings.BindingWrapper;

import firestore.tasks.DismissCallback;

import app.carousel.CarouselMessageObserver;
import app.carousel.VideoCarouselFragment;

import chatui.CalendarFragment;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.TimeslotFragment;

import markdown.MarkdownFormatter;
import utils.ChatUtils;
import utils.UnreadCounter;

import tickets.callbacks.ThreadReloadObserver;

import configerror.ServerStatusException;

import app.chat.image.CustomMessageHandler;
import app.chat.image.ImageChatHandler;

import events.DroppedEventMapper;

import fiamwindow.DisplayWindowHelper;
import app.swipe.SwipeDismissListener;
import fiamwindow.WindowConfig;
import fiamwindow.WindowSwipeDismissListener;

import inappdisplay.FiamShowTask;
import app.inappdisplay.MessageDisplay;

import io.grpc.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import image.cache.AppContext;
import image.cache.ChatTitle;

import launcherview.LauncherBinder;
import launcherview.LauncherHost;

import listeners.ChatListener;

import app.chat.messages.CalendarCardHolder;
import app.chat.messages.EmailCardViewHolder;
import messages.InputCardViewHolder;
import app.chat.messages.NameCardViewHolder;
import app.chat.messages.TimeSlotCardViewHolder;
import app.chat.messages.UrlInputCardHolder;

import app.desk.tickets.TicketStore;

import realtime.BackoffMetadata;
import realtime.BackoffStore;
import realtime.RealtimeHandler;

import app.chat.events.ChatEventReceiver;


import model.ChatSession;

import streaming.RemoteStream;

import sync.TicketSyncTask;

import tasks.PendingTicketTask;

import util.LogUtils;

import app.auth.ChatWorker;

public final class f_2 implements Runnable {
    /**
     * Selects the branch in `run`; each id is tied to one payload type.
     */
    public final int taskId;
    public final Object payload;

    @Override
    public final void run() {
        switch (taskId) {
            // Sets the payload's thread-local marker on whichever thread runs this task.
            case 0:
                ((ThreadLocal) ((DroppedEventMapper) payload).threadMarker).set(true);
                return;
            case 1: {
                RemoteStream stream = (RemoteStream) payload;
                // static read kept for its class-initialisation side effect
                int flags = RemoteStream.streamFlags;
                // Only an open stream is closed, moving it back to its Initial state with an OK
                // status.
                if (stream.isOpen()) {
                    stream.close(Stream$State.Initial, Status.OK);
                }
                return;
            }
            // Shows an in-app message as a window on top of the activity, unless one is already
            // visible or the activity is finishing.
            case 2: {
                FiamShowTask task = (FiamShowTask) payload;
                DisplayWindowHelper windowHelper = task.display.windowHelper;
                BindingWrapper binding = task.bindingWrapper;
                Activity activity = task.activity;
                BindingWrapper current = windowHelper.currentBinding;
                // A message counts as active only if a current binding exists and its root view is
                // on screen; a stale binding whose view is gone does not block the new one.
                if (current == null ? false : current.getRootView().isShown()) {
                    LogUtils.logDebug("Fiam already active. Cannot show new Fiam.");
                } else if (activity.isFinishing()) {
                    LogUtils.logDebug("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                } else {
                    WindowConfig config = binding.getConfig();
                    // Type 1003 is WindowManager's TYPE_APPLICATION_ATTACHED_DIALOG and format -3
                    // is PixelFormat.TRANSLUCENT. Width, height and flags come from the binding's
                    // config.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(config.windowWidth.intValue(), config.windowHeight.intValue(), 1003, config.windowFlags.intValue(), -3);
                    Rect insets = DisplayWindowHelper.getInsets(activity);
                    // 48 is Gravity.TOP. Gravity 49 (TOP | CENTER_HORIZONTAL) gives 49 & 48 = 48
                    // and shifts the window down by the top inset, while 17 (CENTER) gives 16 and
                    // does not.
                    if ((config.windowGravity.intValue() & 48) == 48) {
                        params.y = insets.top;
                    }
                    params.dimAmount = 0.3f;
                    params.gravity = config.windowGravity.intValue();
                    params.windowAnimations = 0;
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    windowManager.addView(binding.getRootView(), params);
                    Rect shownInsets = DisplayWindowHelper.getInsets(activity);
                    LogUtils.logPair("Inset (top, bottom)", shownInsets.top, shownInsets.bottom);
                    LogUtils.logPair("Inset (left, right)", shownInsets.left, shownInsets.right);
                    if (binding instanceof BannerBindingWrapper) {
                        DismissCallback dismissCallback = new DismissCallback(windowHelper, binding, 1);
                        // Width -1 (MATCH_PARENT) uses the plain swipe listener. Narrower banners
                        // use the window variant, which also receives the layout params and window
                        // manager.
                        SwipeDismissListener touchListener = config.windowWidth.intValue() == -1 ? new SwipeDismissListener(binding.getDialogView(), dismissCallback) : new WindowSwipeDismissListener(binding.getDialogView(), dismissCallback, params, windowManager, binding);
                        binding.getDialogView().setOnTouchListener(touchListener);
                    }
                    // Recording the binding makes the next show attempt see this message as
                    // active.
                    windowHelper.currentBinding = binding;
                }
                // This check is outside the if/else above, so it runs whether or not the window
                // was added.
                if (task.bindingWrapper.getConfig().animate) {
                    MessageDisplay display = task.display;
                    Application application = display.application;
                    ViewGroup rootView = task.bindingWrapper.getRootView();
                    // The position is fixed at TOP, so the switch resolves to (0,
                    // −measuredHeight); a 200 px tall view starts at (0, −200).
                    FiamAnimator.Position position = FiamAnimator.Position.TOP;
                    rootView.setAlpha(0.0f);
                    rootView.measure(-2, -2);
                    Point point;
                    switch (position) {
                        case LEFT:
                            point = new Point(rootView.getMeasuredWidth() * -1, 0);
                            break;
                        case RIGHT:
                            point = new Point(rootView.getMeasuredWidth() * 1, 0);
                            break;
                        case TOP:
                            point = new Point(0, rootView.getMeasuredHeight() * -1);
                            break;
                        case BOTTOM:
                            point = new Point(0, rootView.getMeasuredHeight() * 1);
                            break;
                        default:
                            point = new Point(0, rootView.getMeasuredHeight() * -1);
                            break;
                    }
                    // The 1 ms translation moves the transparent view to its start offset at once,
                    // and the listener takes over when that finishes.
                    rootView.animate().translationX(((float) point.x)).translationY(((float) point.y)).setDuration(1L).setListener(new SlideAnimationListener(rootView, application));
                }
                return;
            }
            // Makes one attempt to open the real-time stream, honouring stored backoff. Afterwards
            // it either reports a failure or schedules the next attempt.
            case 3: {
                RealtimeHandler handler = (RealtimeHandler) payload;
                if (!handler.canConnect()) {
                    return;
                }
                BackoffMetadata metadata = handler.backoffStore.getBackoffMetadata();
                // While the stored backoff end time is still in the future, nothing connects and
                // only a retry is scheduled.
                if (new Date(handler.clock.currentTimeMillis()).before(metadata.backoffEndTime)) {
                    handler.scheduleRetry();
                    return;
                }
                // The in-progress flag is cleared again in the finally block on every exit from
                // the try.
                handler.setInProgress(true);
                HttpURLConnection connection = null;
                Integer responseCode = null;
                try {
                    connection = handler.createConnection();
                    responseCode = connection.getResponseCode();
                    if (responseCode.intValue() == 200) {
                        // The retry budget is reset to 8 under the handler's lock, and stored
                        // backoff is cleared, before the listener starts.
                        synchronized (handler) {
                            handler.remainingRetries = 8;
                        }
                        handler.backoffStore.setBackoffMetadata(0, BackoffStore.noBackoffTime);
                        handler.createListener(connection).listen();
                    }
                } catch (IOException e) {
                    // After an IOException `responseCode` may still be null, and null counts as
                    // retryable below.
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    RealtimeHandler.closeConnection(connection);
                    handler.setInProgress(false);
                    // A null code or a status that `isRetryableStatus` accepts extends the backoff
                    // from the current time.
                    boolean retryable = responseCode == null || RealtimeHandler.isRetryableStatus(responseCode);
                    if (retryable) {
                        handler.updateBackoff(new Date(handler.clock.currentTimeMillis()));
                    }
                    // Only a non-retryable, non-200 code reaches the failure path. A 200 and every
                    // retryable outcome fall to `scheduleRetry`.
                    if (!retryable && responseCode.intValue() != 200) {
                        String s = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the generic message is replaced with text parsed from the
                        // connection's error stream.
                        if (responseCode.intValue() == 403) {
                            s = RealtimeHandler.parseErrorMessage(connection.getErrorStream());
                        }
                        new ServerStatusException(responseCode.intValue(), s, 0);
                        handler.onConnectionFailed();
                    } else {
                        handler.scheduleRetry();
                    }
                }
                return;
            }
            // Wraps the task's callback in a pending task and queues it on the ticket store the
            // callback targets.
            case 4: {
                DismissCallback callback = ((TicketSyncTask) payload).callback;
                ((TicketStore) callback.target).enqueue(new PendingTicketTask(callback));
                return;
            }
            case 5:
                // Throws on the running thread, using whatever text the builder holds when the
                // task runs, not when it was created.
                throw new NullPointerException(((StringBuilder) payload).toString());
            case 6:
                ((com.yandex.metrica.g_2) payload).b.a();
                return;
            // Hides the soft keyboard if a view has focus, hides the form views (8 is View.GONE)
            // and makes `I` visible (0 is View.VISIBLE).
            case 7: {
                AddEditTopicActivity topicActivity = (AddEditTopicActivity) payload;
                View focusedView = topicActivity.getCurrentFocus();
                if (focusedView != null) {
                    ((InputMethodManager) topicActivity.getSystemService("input_method")).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                topicActivity.v.setVisibility(8);
                AddEditTopicActivity.J(topicActivity).setVisibility(8);
                AddEditTopicActivity.K(topicActivity).setVisibility(8);
                AddEditTopicActivity.L(topicActivity).setVisibility(8);
                topicActivity.s.setVisibility(8);
                topicActivity.findViewById(com.zoho.desk.asap.asap_community.R.id.spinner_wrapper).setVisibility(8);
                topicActivity.I.setVisibility(0);
                return;
            }
            case 8: {
                ThreadReloadObserver observer = (ThreadReloadObserver) payload;
                // Redraws only the row at the observer's stored comment index, not the whole list.
                observer.fragment.mConversationAdapter.notifyItemChanged(observer.commentIndex);
                return;
            }
            case 9: {
                DeskLoadmoreAdapter adapter = ((com.zoho.desk.asap.common.adapters.a_2) payload).c;
                // Notifies the insertion at the last position; with 5 items that is index 4.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                return;
            }
            case 10:
                ((CustomMessageHandler) payload).viewModel.indexSubject.onNext(-1L);
                return;
            case 11:
                ((ZDChatDatabase) payload).clearAllTables();
                return;
            case 12: {
                ZDCarouselActivity carouselActivity = ((CarouselMessageObserver) payload).activity;
                // Moves the pager to the position stored on the activity.
                carouselActivity.viewPager.setCurrentItem(carouselActivity.position);
                return;
            }
            case 13: {
                VideoCarouselFragment videoCarouselFragment = (VideoCarouselFragment) payload;
                // Controls are hidden only while the video plays; here both are set to GONE.
                if (videoCarouselFragment.imageView.isPlaying()) {
                    videoCarouselFragment.controller.setVisibility(8);
                    videoCarouselFragment.playIcon.setVisibility(8);
                }
                return;
            }
            case 14: {
                ZDFileChooserDetailedPreviewActivity previewActivity = (ZDFileChooserDetailedPreviewActivity) payload;
                if (previewActivity.videoView.isPlaying()) {
                    // Unlike the carousel branch, the controller becomes INVISIBLE (4), which
                    // keeps its layout space, while the play icon is GONE.
                    previewActivity.controller.setVisibility(4);
                    previewActivity.playIcon.setVisibility(8);
                }
                return;
            }
            case 15: {
                // Reads the shared launcher manager from a static field and attaches the launcher
                // to the activity it holds as current.
                LauncherOverlayManager launcher = AppContext.chatNotificationChannel;
                launcher.addLauncherView(launcher.currentActivity);
                return;
            }
            case 16: {
                LauncherHost host = (LauncherHost) ((LauncherBinder) payload).owner;
                // Finishes the owning chat activity only when an owner is set.
                if (host != null) {
                    ((ChatActivity) host).finish();
                }
                return;
            }
            case 17: {
                // Resolves which chat the fragment shows and then either checks it or sends it.
                // The lookup tries the session's id, then "temp_chid", then "trigger_temp_chid".
                // Nothing happens if the worker has no listener or no chat is found.
                ChatWorker worker = (ChatWorker) payload;
                ChatListener listener = (ChatListener) worker.payload;
                if (listener != null) {
                    String chatId = ((ChatSession) worker.target).chatId;
                    ChatFragment chatFragment = (ChatFragment) listener;
                    chatFragment.chat = ChatUtils.getChat(chatId);
                    if (chatFragment.chat == null) {
                        chatFragment.chat = ChatUtils.getChat("temp_chid");
                    }
                    if (chatFragment.chat == null) {
                        chatFragment.chat = ChatUtils.getChat("trigger_temp_chid");
                    }
                    ChatSession chatSession = chatFragment.chat;
                    if (chatSession != null) {
                        // A chat with a real id starts the proactive check. A null id or either
                        // temp id sends the chat with the last message of its conversation; for
                        // example, a chat found only under "temp_chid" is sent.
                        if (chatSession.chatId != null && !chatSession.chatId.equalsIgnoreCase("temp_chid") && !chatFragment.chat.chatId.equalsIgnoreCase("trigger_temp_chid")) {
                            ChatFragment.startProactiveCheck(chatFragment.chat);
                        } else {
                            ChatSession pendingSession = chatFragment.chat;
                            chatFragment.sendChat(pendingSession, ChatUtils.getLastMessage(pendingSession.convId), false, false);
                        }
                    }
                }
                return;
            }
            case 18:
                ((DragTouchListener) payload).owner.launcherDragging = false;
                return;
            case 19: {
                String title = ChatTitle.title;
                LauncherBinder binder = (LauncherBinder) payload;
                LauncherOverlayManager launcher = (LauncherOverlayManager) binder.owner;
                Drawable icon = (Drawable) launcher.launcherState.icon;
                // Falls back to the bundled floating chat icon when the launcher state has no
                // icon.
                if (icon == null) {
                    icon = ContextCompat.getDrawable(launcher.application.getApplicationContext(), R.drawable.salesiq_vector_chat_floating);
                }
                ((ImageView) binder.iconView).setImageDrawable(icon);
                // A positive unread count shows the badge with that number, e.g. 3 shows "3". Zero
                // hides it as INVISIBLE (4), keeping its space.
                if (UnreadCounter.getUnreadCount() > 0) {
                    ((TextView) binder.badgeView).setVisibility(0);
                    ((TextView) binder.badgeView).setText("" + UnreadCounter.getUnreadCount());
                } else {
                    ((TextView) binder.badgeView).setVisibility(4);
                }
                ((LauncherOverlayManager) binder.owner).launcherShown = true;
                return;
            }
            case 20:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                return;
            case 21:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                return;
            case 22: {
                CalendarCardHolder calendarCardHolder = (CalendarCardHolder) payload;
                // The card's extras are serialized and passed to the new fragment under the "data"
                // key.
                String data = MarkdownFormatter.serialize(calendarCardHolder.item.extras.data);
                FragmentManager fragmentManager = ((AppCompatActivity) calendarCardHolder.button.getContext()).getSupportFragmentManager();
                app.chat.ui3.ContextHolder calendarFragment = new app.chat.ui3.ContextHolder();
                // The fragment's callback is built from this task with mode 6.
                calendarFragment.callback = new ImageChatHandler(this, 6);
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                calendarFragment.setArguments(bundle);
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // The fragment is placed in the activity's root content container.
                transaction.f(android.R.id.content, calendarFragment, null, 1);
                transaction.d(null);
                transaction.j();
                return;
            }
            case 23:
                ((EmailCardViewHolder) payload).emailEditText.requestFocus();
                ChatUtils.showKeyboard(((EmailCardViewHolder) payload).emailEditText.getContext());
                return;
            case 24:
                ((NameCardViewHolder) payload).nameEditText.requestFocus();
                ChatUtils.showKeyboard(((NameCardViewHolder) payload).nameEditText.getContext());
                return;
            case 25:
                ((InputCardViewHolder) payload).inputEditText.requestFocus();
                ChatUtils.showKeyboard(((InputCardViewHolder) payload).inputEditText.getContext());
                return;
            case 26:
                ((UrlInputCardHolder) payload).urlEditText.requestFocus();
                ChatUtils.showKeyboard(((UrlInputCardHolder) payload).urlEditText.getContext());
                return;
            case 27: {
                TimeSlotCardViewHolder timeSlotCardViewHolder = (TimeSlotCardViewHolder) payload;
                // Same flow as the calendar card, but with the time-slot fragment and a callback
                // of mode 7.
                String data = MarkdownFormatter.serialize(timeSlotCardViewHolder.message.extras.data);
                FragmentManager fragmentManager = ((AppCompatActivity) timeSlotCardViewHolder.timeSlotButton.getContext()).getSupportFragmentManager();
                TimeslotFragment timeslotFragment = new TimeslotFragment();
                timeslotFragment.callback = new ImageChatHandler(this, 7);
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                timeslotFragment.setArguments(bundle);
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.f(android.R.id.content, timeslotFragment, null, 1);
                transaction.d(null);
                transaction.j();
                return;
            }
            case 28: {
                ChatEventReceiver receiver = (ChatEventReceiver) payload;
                ((ChatFragment) receiver.target).binding.loadingView.setVisibility(8);
                Toast.makeText(((ChatFragment) receiver.target).getContext(), ((ChatFragment) receiver.target).getString(R.string.mobilisten_general_failure_error), 0).show();
                return;
            }
            default:
                AppContext.chatNotificationChannel.updateLauncherBadge();
                return;
        }
    }

    /**
     * The argument order is payload first, then task id.
     */
    public f_2(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
