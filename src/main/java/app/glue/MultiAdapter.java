/*
 * One object stands in for many unrelated callbacks: a constructor, or setListener, puts a
 * delegate in target, and each method that uses it casts target to the one type it needs, then
 * forwards to it or acts on it. The roles are protobuf field writing to a w_2 output, SwipeConfig
 * setters, sync-engine forwarding, token and reCAPTCHA task callbacks, view-tree serialization,
 * crash breadcrumb logging, window-inset padding and split-install XML parsing. A method that
 * casts target to a type other than what the instance was built with throws ClassCastException,
 * and one that dereferences a null target throws NullPointerException. For breadcrumbs,
 * setListener must run before onEvent, which drops events while target is null.
 */
package app.glue;

import analytics.AnalyticsEventListener;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import auth.TokenRefresher;
import auth.TokenResult;

import barcode.BarcodeWriter;

import cache.ViewCache;

import codes.ErrorCodes;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SheetSizes;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.core.OnlineState;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.a2_2;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.squareup.picasso.g0_2;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;
import com.zoho.desk.conversation.pojo.ZDMessage;

import app.chat.events.ChatEventHandler;

import database.ChatDatabaseTask;

import display.InAppDisplay;

import errors.InstallException;

import events.EventHandler;

import exceptions.TokenRefreshException;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import io.grpc.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import json.JsonBuilder;

import kotlinx.coroutines.channels.BufferOverflow;

import chat.ui.MessageActionListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import recaptcha.Delay;

import registry.SessionRegistry;

import requests.InstallRequest;

import sessions.SessionState;

import splits.LoadCallback;
import splits.LongPollRequest;
import splits.SplitInstallReader;
import splits.StatusCallback;

import swipe.SwipeConfig;
import swipe.SwipeListener;

import sync.ViewResult;

import tasks.TaskCallback;
import tasks.TaskExecutor;
import firestore.tasks.TaskRunnable;

import app.support.StringExt;

import timer.EventSink;

import tracking.TrackedSession;

import app.chat.model.GlUtils;
import util.LogUtils;

import viewtracking.ViewSerializer;
import viewtracking.ViewSerializerDelegate;

/**
 * Shared adapter for many callback interfaces; what {@link #target} holds depends on the constructor used.
 */
public final class MultiAdapter implements OnApplyWindowInsetsListener, LoadCallback, StatusCallback, OnFailureListener, Continuation, OnSuccessListener, AnalyticsEventListener, EventHandler, EventSink, TaskCallback, SwipeListener, BarcodeWriter, ViewSerializer, com.yandex.metrica.d_2, ChatEventHandler, ZDClearDataInterface, MessageActionListener {
    /**
     * Delegate for whichever role this instance plays; set by a constructor or by setListener. It
     * is left null by the int constructor for code 18 or unknown codes and by the
     * SwipeDismissBehavior constructor. It is public and reassignable, so callers can swap it
     * after construction.
     */
    public Object target;

    /**
     * The first argument picks the delegate and the second is ignored. Code 16 gives a fresh
     * SwipeConfig for the setters below, 20 gives the g_2 writer that g relies on, and 21 gives a
     * shared flow; 18 or any other value leaves target null. For example, new MultiAdapter(20, 0)
     * yields an adapter on which g can encode UPC-A.
     */
    public MultiAdapter(int i, int i2) {
        switch (i) {
            case 16:
                this.target = new SwipeConfig();
                return;
            case 18:
                this.target = null;
                return;
            case 20:
                this.target = new com.google.zxing.oned.g_2(0);
                return;
            case 21:
                this.target = GlUtils.createSharedFlow(1, 1, BufferOverflow.SUSPEND);
                return;
            default:
                return;
        }
    }

    /**
     * Target must be a k_2; synchronizing on it makes concurrent crashing threads handle their
     * exceptions one at a time. The work is wrapped in an h_2 task queued on crashlyticsCore.d and
     * then handed to x_2.a. A TimeoutException from that call is logged as a settings time-out,
     * and any other Exception is logged too, so neither escapes back to the crashing thread.
     */
    public final void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.c_2 settings, Thread thread, Throwable th) {
        com.google.firebase.crashlytics.internal.common.k_2 crashlyticsCore = (com.google.firebase.crashlytics.internal.common.k_2) this.target;
        synchronized (crashlyticsCore) {
            String name2 = thread.getName();
            String str = "FirebaseCrashlytics";
            String str2 = "Handling uncaught exception \"" + th + "\" from thread " + name2;
            // Priority 3 is Log.DEBUG, so the message reaches logcat only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable(str, 3)) {
                Log.d(str, str2, null);
            }
            // Taken before the task is queued, so the task receives the time the exception was
            // handled rather than when it later runs.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = crashlyticsCore.d.k(new com.google.firebase.crashlytics.internal.common.h_2(crashlyticsCore, currentTimeMillis, th, thread, settings));
            try {
                com.google.firebase.crashlytics.internal.common.x_2.a(task);
            } catch (TimeoutException unused) {
                Log.e(str, "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e(str, "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * This method and the fragment, action and online-state callbacks below need a
     * DepartmentFieldHolder target and forward their arguments unchanged to its sync engine; this
     * one returns whatever the engine returns.
     */
    @Override
    public final ViewResult getViewHolder(int i) {
        return ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().getViewHolder(i);
    }

    @Override
    public final void onAction(int i, Status status) {
        ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().onAction(i, status);
    }

    /**
     * Failures are ignored here.
     */
    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onFragmentAttached(androidx.fragment.app.h_2 fragmentEvent) {
        ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().onFragmentAttached(fragmentEvent);
    }

    @Override
    public final void onFragmentDetached(androidx.fragment.app.h_2 fragmentEvent) {
        ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().onFragmentDetached(fragmentEvent);
    }

    @Override
    public final void onOperatorAction(int i, Status status) {
        ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().onOperatorAction(i, status);
    }

    /**
     * Target for onSuccess, which completes this source with a TokenResult.
     */
    public MultiAdapter(TaskCompletionSource taskCompletionSource) {
        this.target = taskCompletionSource;
    }

    /**
     * Target for getSheetWidth and getAvailableWidth.
     */
    public MultiAdapter(SideSheetBehavior behavior) {
        this.target = behavior;
    }

    /**
     * Generic constructor: the caller must pass an object of the type that the methods it will
     * call cast target to, such as Delay for then or InAppDisplay for onFinish.
     */
    public MultiAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Any kind other than 23 stores this app's SharedPreferences file named
     * TrustedWebActivityLauncherPrefs, where mode 0 is MODE_PRIVATE. Kind 23 builds a memory cache
     * sized from the device memory class instead.
     */
    public MultiAdapter(Context context, int kind) {
        if (kind != 23) {
            this.target = context.getSharedPreferences("TrustedWebActivityLauncherPrefs", 0);
            return;
        }
        StringBuilder builder = g0_2.a;
        // The string is Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP, which selects getLargeMemoryClass over
        // getMemoryClass. Multiplying by the long 1048576L before dividing keeps the MB-to-byte
        // conversion in long arithmetic, so a 2048 MB class does not overflow int. For example,
        // 256 MB gives 268435456 / 7 = 38347922 bytes.
        boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
        // Cache size is a seventh of the heap the app may use.
        this.target = new com.squareup.picasso.n_2((int) ((largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L));
    }

    /**
     * Cache sized directly by the caller instead of from the memory class.
     */
    public MultiAdapter(int maxSize) {
        this.target = new com.squareup.picasso.n_2(maxSize);
    }

    /**
     * A null output is rejected with a NullPointerException naming the parameter. Storing this
     * adapter in output.h lets writeGroup pass output.h to the schema, so nested fields come back
     * through these write methods.
     */
    public MultiAdapter(com.google.protobuf.w_2 output) {
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.h = this;
    }

    /**
     * Only configures the behaviour; target stays null. Alpha starts changing at 10% of the view's
     * width of swipe and stops at 60%, and direction 0 is SWIPE_DIRECTION_START_TO_END.
     */
    public MultiAdapter(SwipeDismissBehavior behavior) {
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(0);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStateChanged(OnlineState onlineState) {
        ((android.support.v4.media.DepartmentFieldHolder) this.target).getSyncEngine().onStateChanged(onlineState);
    }

    /**
     * Continuation for a reCAPTCHA token task, with a Delay target. A failed task is logged, and
     * its exception is returned in a new failed Task. A canceled task has no exception, so
     * checkNotNull throws NullPointerException instead. On success the task result, cast to
     * String, goes to fetchToken, and its Task is returned.
     */
    @Override
    public final Object then(Task task) {
        Delay delay = (Delay) this.target;
        if (!task.isSuccessful()) {
            Exception exception = (Exception) Preconditions.checkNotNull(task.getException());
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ".concat(String.valueOf(exception.getMessage())));
            return Tasks.forException(exception);
        }
        return delay.fetchToken((String) task.getResult());
    }

    /**
     * Takes the views of all tracked sessions and keeps those that are attached, shown and have no
     * ancestor with alpha 0. It serializes each distinct root view once into jSONObject, lowest Z
     * first, using viewWalker as a ViewCache and target as the ViewSerializer. view and z are not
     * read. With no SessionRegistry instance nothing is visited.
     */
    @Override
    public final void fillJson(View view, JSONObject jSONObject, ViewSerializerDelegate viewWalker, boolean z) {
        // Collect the distinct root views of visible tracked views, ordered by elevation.
        ArrayList arrayList = new ArrayList();
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            // Iteration runs over a read-only view of registry.sessions rather than a copy.
            Collection sessions = Collections.unmodifiableCollection(registry.sessions);
            // Identity map: two root views count as the same only when they are the same object,
            // regardless of equals. Capacity 2n+3 leaves room for one root per session.
            IdentityHashMap identityHashMap = new IdentityHashMap(sessions.size() * 2 + 3);
            Iterator it = sessions.iterator();
            while (it.hasNext()) {
                // A session whose view reference returns null is skipped.
                View view2 = (View) ((TrackedSession) it.next()).viewRef.get();
                if (view2 != null) {
                    boolean isAttachedToWindow = view2.isAttachedToWindow();
                    boolean isShown = view2.isShown();
                    boolean z2 = false;
                    if (isAttachedToWindow && isShown) {
                        View view3 = view2;
                        // Walks from the view up through its parents; reaching a parent that is
                        // not a View, as at the window root, ends the walk with null.
                        while (view3 != null) {
                            if (view3.getAlpha() == 0.0f) {
                                break;
                            }
                            ViewParent parent = view3.getParent();
                            view3 = parent instanceof View ? (View) parent : null;
                        }
                        // Visible only if no ancestor is fully transparent.
                        z2 = view3 == null;
                    }
                    if (z2) {
                        View rootView = view2.getRootView();
                        if (rootView != null) {
                            if (!identityHashMap.containsKey(rootView)) {
                                identityHashMap.put(rootView, rootView);
                                // Insertion step keeping arrayList ascending by Z: scan back past
                                // entries with greater Z and insert after the last one not
                                // greater, so equal Z keeps discovery order. For example, with Z
                                // values [0, 4] and a new root at 2: size is 2, entry 4 > 2 so
                                // size becomes 1, entry 0 is not greater, and the root is inserted
                                // at 1, giving [0, 2, 4].
                                float z3 = rootView.getZ();
                                int size = arrayList.size();
                                while (true) {
                                    if (size <= 0) {
                                        size = 0;
                                        break;
                                    } else if (!(((View) arrayList.get(size - 1)).getZ() > z3)) {
                                        break;
                                    } else {
                                        size--;
                                    }
                                }
                                arrayList.add(size, rootView);
                            }
                        }
                    }
                }
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ((ViewCache) viewWalker).visitView((View) it2.next(), (ViewSerializer) this.target, jSONObject);
        }
    }

    /**
     * Needs the g_2 target from the int constructor with code 20. Any format other than UPC_A
     * throws IllegalArgumentException naming the format.
     */
    @Override
    public final BitMatrix g(String str, BarcodeFormat barcodeFormat) throws WriterException {
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            // UPC-A is written as EAN-13 with a leading zero.
            return ((com.google.zxing.oned.g_2) this.target).g(android.support.v4.media.session.a_2.i("0", str), BarcodeFormat.EAN_13);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got " + barcodeFormat);
    }

    @Override
    public final void onStop() {
    }

    /**
     * The write methods below need a w_2 target from the protobuf constructor and map each field
     * type to one output call. They take the field number first and the value second, except
     * writeDouble and writeFloat, which take the value first.
     */
    public final void writeBool(int i, boolean z) throws IOException {
        ((com.google.protobuf.w_2) this.target).S(i, z);
    }

    public final void writeBytes(int i, ByteString protoBytes) throws IOException {
        ((com.google.protobuf.w_2) this.target).U(i, protoBytes);
    }

    /**
     * Raw bit conversion keeps NaN payloads unchanged. For example, 1.0 becomes
     * 0x3FF0000000000000, written as a fixed64 through the same Y call as writeFixed64.
     */
    public final void writeDouble(double d, int i) throws IOException {
        com.google.protobuf.w_2 protoOutput = (com.google.protobuf.w_2) this.target;
        protoOutput.Y(i, Double.doubleToRawLongBits(d));
    }

    /**
     * Fixed32 and SFixed32 share W because a signed int and its unsigned reading have the same 32
     * bits on the wire.
     */
    public final void writeFixed32(int i, int i2) throws IOException {
        ((com.google.protobuf.w_2) this.target).W(i, i2);
    }

    /**
     * Fixed64 and SFixed64 share Y for the same reason in 64 bits.
     */
    public final void writeFixed64(int i, long j) throws IOException {
        ((com.google.protobuf.w_2) this.target).Y(i, j);
    }

    /**
     * The schema writes the message body through protoOutput.h, which the protobuf constructor set
     * to this adapter, between the start and end tags.
     */
    public final void writeGroup(int i, a2_2 messageSchema, Object obj) throws IOException {
        com.google.protobuf.w_2 protoOutput = (com.google.protobuf.w_2) this.target;
        MessageLite protoMessage = (MessageLite) obj;
        // Wire types 3 and 4 open and close the group.
        protoOutput.g0(i, 3);
        messageSchema.d(protoMessage, protoOutput.h);
        protoOutput.g0(i, 4);
    }

    /**
     * Int32 and Enum both go through a0.
     */
    public final void writeInt32(int i, int i2) throws IOException {
        ((com.google.protobuf.w_2) this.target).a0(i, i2);
    }

    public final void writeInt64(int i, long j) throws IOException {
        ((com.google.protobuf.w_2) this.target).j0(i, j);
    }

    /**
     * Static helper that does not use target. Each bundle key is copied into parameters; org.json
     * drops a key whose value is null and throws JSONException for a NaN or infinite double. For
     * example, name "purchase" with value=3 gives {"name":"purchase","parameters":{"value":3}}.
     */
    public static String toEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    public final void writeEnum(int i, int i2) throws IOException {
        ((com.google.protobuf.w_2) this.target).a0(i, i2);
    }

    public final void writeFloat(float f, int i) throws IOException {
        com.google.protobuf.w_2 protoOutput = (com.google.protobuf.w_2) this.target;
        protoOutput.W(i, Float.floatToRawIntBits(f));
    }

    /**
     * Needs a target of type l_2, normally set by setListener; with a null target events are
     * dropped. The event JSON is prefixed with "$A$:" and queued as an i_2 task on the
     * controller's d, with a timestamp of the current time minus core.d. A serialization failure
     * is logged as a warning, and the event is lost.
     */
    @Override
    public final void onEvent(Bundle bundle, String str) {
        com.google.firebase.crashlytics.internal.common.l_2 crashlyticsReceiver = (com.google.firebase.crashlytics.internal.common.l_2) this.target;
        if (crashlyticsReceiver != null) {
            try {
                String eventJson = toEventJson(bundle, str);
                String str2 = "$A$:" + eventJson;
                com.google.firebase.crashlytics.internal.common.n_2 core = crashlyticsReceiver.a;
                long timestamp = System.currentTimeMillis() - core.d;
                com.google.firebase.crashlytics.internal.common.k_2 controller = core.g;
                com.google.firebase.crashlytics.internal.common.i_2 logTask = new com.google.firebase.crashlytics.internal.common.i_2(controller, timestamp, str2);
                controller.d.j(logTask);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Message framing and encoding are left to c0 with the given schema.
     */
    public final void writeMessage(int i, a2_2 messageSchema, Object obj) throws IOException {
        ((com.google.protobuf.w_2) this.target).c0(i, (MessageLite) obj, messageSchema);
    }

    public final void writeSFixed32(int i, int i2) throws IOException {
        ((com.google.protobuf.w_2) this.target).W(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws IOException {
        ((com.google.protobuf.w_2) this.target).Y(i, j);
    }

    /**
     * For example, -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 = 2 and -2 gives 3; the result is then
     * written through h0 like writeUInt32.
     */
    public final void writeSInt32(int i, int i2) throws IOException {
        com.google.protobuf.w_2 protoOutput = (com.google.protobuf.w_2) this.target;
        // ZigZag encoding keeps small negative values short.
        protoOutput.h0(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * Same mapping in 64 bits; the arithmetic shift by 63 yields all ones for negatives and zero
     * otherwise, so -3 becomes 5.
     */
    public final void writeSInt64(int i, long j) throws IOException {
        com.google.protobuf.w_2 protoOutput = (com.google.protobuf.w_2) this.target;
        // ZigZag encoding keeps small negative values short.
        protoOutput.j0(i, (j >> 63) ^ (j << 1));
    }

    /**
     * Uses h0 without the ZigZag step applied in writeSInt32.
     */
    public final void writeUInt32(int i, int i2) throws IOException {
        ((com.google.protobuf.w_2) this.target).h0(i, i2);
    }

    public final void writeUInt64(int i, long j) throws IOException {
        ((com.google.protobuf.w_2) this.target).j0(i, j);
    }

    /**
     * These setters need the SwipeConfig target from code 16 of the int constructor. Each
     * overwrites one boxed field, so null is stored as is.
     */
    public final void setPrimaryWeight(Float primaryWeight) {
        ((SwipeConfig) this.target).primaryWeight = primaryWeight;
    }

    public final void setSecondaryWeight(Float secondaryWeight) {
        ((SwipeConfig) this.target).secondaryWeight = secondaryWeight;
    }

    public final void setFourthSize(Integer fourthSize) {
        ((SwipeConfig) this.target).fourthSize = fourthSize;
    }

    public final void setThirdSize(Integer thirdSize) {
        ((SwipeConfig) this.target).thirdSize = thirdSize;
    }

    public final void setSixthSize(Integer sixthSize) {
        ((SwipeConfig) this.target).sixthSize = sixthSize;
    }

    public final void setFifthSize(Integer fifthSize) {
        ((SwipeConfig) this.target).fifthSize = fifthSize;
    }

    public final void setSecondFlag(Boolean secondFlag) {
        ((SwipeConfig) this.target).secondFlag = secondFlag;
    }

    public final void setThirdFlag(Boolean thirdFlag) {
        ((SwipeConfig) this.target).thirdFlag = thirdFlag;
    }

    public final void setFirstFlag(Boolean firstFlag) {
        ((SwipeConfig) this.target).firstFlag = firstFlag;
    }

    public final void setFirstSize(Integer firstSize) {
        ((SwipeConfig) this.target).firstSize = firstSize;
    }

    public final void setSecondSize(Integer secondSize) {
        ((SwipeConfig) this.target).secondSize = secondSize;
    }

    /**
     * Needs an AddEditTicketActivity target: hides the description error view found under its p
     * view, then stores desc in M.
     */
    @Override
    public final void onArticle(String desc) {
        ((AddEditTicketActivity) target).p.findViewById(R.id.desc_error).setVisibility(View.GONE);
        ((AddEditTicketActivity) target).M = desc;
    }

    /**
     * Notifications are ignored.
     */
    @Override
    public final void onNotify(String message) {
    }

    /**
     * Needs an InsetsView target. It records the system window insets in a lazily created
     * insetsRect, pads menuView by the insets, passes them on to headerLayout and returns them
     * consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        if (((InsetsView) this.target).insetsRect == null) {
            ((InsetsView) this.target).insetsRect = new Rect();
        }
        ((InsetsView) this.target).insetsRect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        FileAttachmentViewHolder ticketDetailViewHolder = ((InsetsView) this.target).k;
        int e = windowInsetsCompat.getSystemWindowInsetTop();
        // Top padding changes only when the top inset changes. It equals the inset only while
        // headerLayout has no children and applyTopInset is set, and is 0 otherwise. For example,
        // inset 24 with an empty header gives top padding 24; with one header child it gives 0.
        if (ticketDetailViewHolder.topInset != e) {
            ticketDetailViewHolder.topInset = e;
            ticketDetailViewHolder.menuView.setPadding(0, (ticketDetailViewHolder.headerLayout.getChildCount() == 0 && ticketDetailViewHolder.applyTopInset) ? ticketDetailViewHolder.topInset : 0, 0, ticketDetailViewHolder.menuView.getPaddingBottom());
        }
        // Bottom padding follows the bottom inset on every call, keeping whatever top padding is
        // already set.
        ticketDetailViewHolder.menuView.setPadding(0, ticketDetailViewHolder.menuView.getPaddingTop(), 0, windowInsetsCompat.getSystemWindowInsetBottom());
        ViewCompat.dispatchApplyWindowInsets(ticketDetailViewHolder.headerLayout, windowInsetsCompat);
        ((InsetsView) this.target).setWillNotDraw(windowInsetsCompat.getSystemWindowInsets().equals(Insets.NONE) || ((InsetsView) this.target).insetForeground == null);
        // With no insets or no insetForeground there is nothing to draw, so setWillNotDraw(true)
        // lets the view skip onDraw; this invalidation repaints on the next animation frame.
        ViewCompat.postInvalidateOnAnimation((InsetsView) this.target);
        // The returned copy has the system window insets consumed, so they are not dispatched on
        // to this view's other children.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    /**
     * Needs a TaskExecutor target; wraps this adapter in a TaskRunnable with code 2 and submits it
     * under the name "build overlays".
     */
    @Override
    public final void run() {
        ((TaskExecutor) this.target).runTask(new TaskRunnable(this, 2), "build overlays");
    }

    /**
     * Needs an InstallRequest target and builds the next session state for its module names.
     */
    @Override
    public final SessionState transform(SessionState state) {
        InstallRequest request = (InstallRequest) this.target;
        int i = LongPollRequest.counter;
        if (state != null) {
            int i2 = state.status;
            // A new session may only follow one that is idle, installed, failed or canceled.
            if (i2 != 0 && i2 != 5 && i2 != 6 && i2 != 7) {
                throw new InstallException(-1);
            }
        }
        // The new state has id 1 when there is no previous state, otherwise the previous id plus
        // one, with status 1, zeros for the next three values and an empty second list. For
        // example, a state with id 4 and status 5 becomes id 5, status 1.
        return SessionState.create(state == null ? 1 : state.sessionId + 1, 1, 0, 0L, 0L, (List) request.moduleNames, new ArrayList());
    }

    /**
     * Ignores the view and returns JsonBuilder.create(0, 0, 0, 0).
     */
    @Override
    public final JSONObject toJson(View view) {
        return JsonBuilder.create(0, 0, 0, 0);
    }

    /**
     * Replaces whatever target held, so this instance then serves onEvent; passing null disables
     * breadcrumbs.
     */
    @Override
    public final void setListener(com.google.firebase.crashlytics.internal.common.l_2 crashlyticsReceiver) {
        this.target = crashlyticsReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Only TokenRefreshException triggers a retry; other failures are ignored. Needs a
     * ChatDatabaseTask target whose refresher is a TokenRefresher.
     */
    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof TokenRefreshException) {
            Logger logger = TokenRefresher.logger;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher tokenRefresher = (TokenRefresher) ((ChatDatabaseTask) this.target).refresher;
            // Trace: 30 gives 60, 480 gives 960, 960 stays 960, and any other value, such as 0 or
            // 45, resets to 30.
            int i = (int) tokenRefresher.delaySeconds;
            // Double the back-off up to 960 seconds, otherwise restart at 30.
            long j = (i == 30 || i == 60 || i == 120 || i == 240 || i == 480) ? tokenRefresher.delaySeconds + tokenRefresher.delaySeconds : i != 960 ? 30L : 960L;
            tokenRefresher.delaySeconds = j;
            // The scheduled time and the postDelayed delay both come from the new delay in
            // milliseconds, so 60 s gives now + 60000.
            tokenRefresher.refreshAtMillis = (j * 1000) + DefaultClock.getInstance().currentTimeMillis();
            logger.v(StringExt.append("Scheduling refresh for ", tokenRefresher.refreshAtMillis));
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshRunnable, tokenRefresher.delaySeconds * 1000);
        }
    }

    /**
     * Needs an InAppDisplay target and does nothing unless a current message and its callbacks are
     * both set. It then logs the campaign id and calls a() on the callbacks.
     */
    @Override
    public final void onFinish() {
        if (((InAppDisplay) this.target).current.currentMessage == null || ((InAppDisplay) this.target).current.callbacks == null) {
            return;
        }
        LogUtils.logDebug("Impression timer onFinish for: " + ((InAppDisplay) this.target).current.currentMessage.metadata.campaignId);
        ((androidx.profileinstaller.b_2) ((InAppDisplay) this.target).current.callbacks).a();
    }

    /**
     * Needs the TaskCompletionSource target; the result, cast to String, becomes the middle field
     * of a TokenResult. setResult throws IllegalStateException if the source is already complete.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((TaskCompletionSource) this.target).setResult(new TokenResult(null, (String) obj, null));
    }

    /**
     * Width left after the child width and inner margin, floored at 0. For example, parent 400,
     * child 300 and margin 120 give -20, which is returned as 0.
     */
    public final int getAvailableWidth() {
        return Math.max(0, getSheetWidth() - SheetSizes.childWidth((SideSheetBehavior) this.target) - SheetSizes.innerMargin((SideSheetBehavior) this.target));
    }

    public final int getSheetWidth() {
        return SheetSizes.parentWidth((SideSheetBehavior) this.target);
    }

    /**
     * Returns null regardless of state.
     */
    @Override
    public final ZDMessage getLatestMessage() {
        return null;
    }

    /**
     * Message actions are ignored.
     */
    @Override
    public final void handleMessageAction(ZDMessage zDMessage, int i, String str) {
    }

    @Override
    public final void onClearedSuccess() {
    }

    /**
     * Needs a SplitInstallReader whose parser is on a split-install-error start tag. It reads the
     * module and errorCode attributes, maps the module to the parsed code in the builder's map and
     * advances the parser to an end tag.
     */
    @Override
    public final void parseSplitInstallErrors() throws IOException, XmlPullParserException {
        int i;
        XmlPullParser xmlPullParser;
        String str = null;
        String str2 = null;
        int i2 = 0;
        while (true) {
            i = i2;
            int attributeCount = ((SplitInstallReader) this.target).parser.getAttributeCount();
            xmlPullParser = ((SplitInstallReader) this.target).parser;
            // Scans every attribute; if a name repeats, the later value wins.
            if (i >= attributeCount) {
                break;
            }
            if ("module".equals(xmlPullParser.getAttributeName(i))) {
                str = xmlPullParser.getAttributeValue(i);
            }
            if ("errorCode".equals(xmlPullParser.getAttributeName(i))) {
                str2 = xmlPullParser.getAttributeValue(i);
            }
            i2 = i + 1;
        }
        // Missing either attribute aborts with an XmlPullParserException carrying the parser
        // position.
        if (str == null || str2 == null) {
            throw new XmlPullParserException(String.format("'%s' element does not contain 'module'/'errorCode' attributes.", "split-install-error"), xmlPullParser, null);
        }
        int parse = ErrorCodes.parse(str2);
        Map map = (Map) ((SplitInstallReader) this.target).builder.errorCodesByModule;
        // The map must be set on the builder beforehand; a null map throws IllegalStateException
        // before anything is stored. An existing entry for the module is replaced.
        if (map == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        // After storing, the loop that follows calls next() until it returns 3,
        // XmlPullParser.END_TAG. That is the first end tag reached, which is this element's own
        // when it has no children.
        map.put(str, parse);
        // Skip ahead to the element's end tag.
        do {
        } while (((SplitInstallReader) this.target).parser.next() != 3);
    }
}
