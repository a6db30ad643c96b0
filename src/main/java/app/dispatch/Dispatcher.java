/*
 * Packs many small callbacks into one class: each instance holds a kind code plus two captured
 * objects, `target` and `argument`, and each interface method casts them to the types that kind
 * expects. The behaviours include recording a fetch outcome in preferences, building per-track
 * selection items (with a pixel cap derived from a viewport), filtering documents, rewriting
 * impression lists, running an in-app messaging campaign fetch over gRPC, bumping event counters,
 * LRU cache garbage collection over SQLite, and applying an acknowledged write batch. Kind 14
 * creates a kind-16 instance to carry the campaign fetch. Each instance must be built with the
 * kind that matches the interface method that will call it, or the casts fail.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.widget.j4_2;

import c7.d1_2;
import c7.OptionRowHolder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.b1_2;
import com.google.common.collect.c1_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.u0_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.h0_2;

import e8.ActionTextHolder;

import firestore.tasks.c0_2;
import firestore.tasks.CursorConsumer;
import firestore.tasks.j0_2;

import app.helper.r0_2;

import io.grpc.MethodDescriptor$MethodType;
import io.grpc.g1_2;
import io.grpc.v0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.proto.AccountsUrls;

import app.ui5.k0_2;

import app.chat.model.ThemeUtils;

import vc.m0_2;
import vc.p0_2;
import vc.w0_2;

import vd.BundleFactory;

import w8.d0_2;

/**
 * Some methods ignore `kind` entirely: `c`, `displayMessage` and `onComplete` always use one fixed
 * cast of `target` and `argument`.
 */
public final class Dispatcher implements w8.ValueCallback, t8.l_2, ad.a_2, ic.q_2, ic.m_2, Continuation, FirebaseInAppMessagingDisplay, func.Mapper, OnCompleteListener {
    /** Selects which of the callback behaviours below this instance performs. */
    public final int kind;
    /**
     * Receiver of the callback, cast differently per kind (for example a fetch handler, an
     * impression store, or a local store).
     */
    public final Object target;
    /**
     * Second captured value whose type also depends on kind (for example a fetch time, a set of
     * keys, or a write batch result).
     */
    public final Object argument;

    /**
     * Nothing is validated here, so a mismatched kind or wrong object types only show up as a
     * ClassCastException when the callback runs.
     */
    public Dispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used by the default branch of `then`. On success it stores status -1 and the captured fetch
     * time. On failure it calls `g()` when the exception is a `kd.e_2` and `f()` otherwise. A
     * failed task with a null exception records nothing.
     */
    private final void recordFetchResult(Task task) {
        ld.g_2 fetchHandler = (ld.g_2) this.target;
        Date fetchTime = (Date) this.argument;
        int[] intervals = ld.g_2.k;
        fetchHandler.getClass();
        boolean successful = task.isSuccessful();
        ld.j_2 metadata = fetchHandler.h;
        if (successful) {
            // Both preference writes happen under the `metadata.b` lock, so another writer using
            // that lock cannot interleave between the status and the time.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            return;
        }
        if (exception instanceof kd.e_2) {
            metadata.g();
        } else {
            metadata.f();
        }
    }

    @Override // t8.l_2
    public final c1_2 createItems(int rendererIndex, ActionTextHolder actionText, int[] formatSupport) {
        switch (this.kind) {
            case 4: {
                t8.h_2 parameters = (t8.h_2) this.target;
                String preferredValue = (String) this.argument;
                b1_2 ordering = t8.o_2.j;
                l0_2 emptyList = n0_2.d;
                // Items go into a plain array that starts at length 4. When it is full, it is
                // regrown with `Arrays.copyOf` to the length returned by `u0_2.f`.
                u0_2.b(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int size = 0;
                // `actionText.c` is the track count, so `formatSupport` must have at least that
                // many entries. With zero tracks, `n0_2.m` receives size 0.
                while (trackIndex < actionText.c) {
                    int support = formatSupport[trackIndex];
                    t8.k_2 item = new t8.k_2(rendererIndex, actionText, trackIndex, parameters, support, preferredValue);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, u0_2.f(items.length, newSize));
                    }
                    items[size] = item;
                    trackIndex++;
                    size = newSize;
                }
                // Only the first `size` slots of `items` are filled; the rest of the array is
                // passed along unused.
                return n0_2.m(size, items);
            }
            default: {
                t8.h_2 parameters = (t8.h_2) this.target;
                int[] mixedSupport = (int[]) this.argument;
                b1_2 ordering = t8.o_2.j;
                // Here the captured array is indexed by renderer, while `formatSupport` is indexed
                // by track; both values go into each item.
                int rendererSupport = mixedSupport[rendererIndex];
                int maxWidth = parameters.k;
                int maxHeight;
                int maxPixels;
                // The pixel cap is computed only when both maximum width and maximum height are
                // set. If either is Integer.MAX_VALUE, the cap stays unlimited and every track
                // passes the check below.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.l) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int trackIndex = 0; trackIndex < actionText.c; trackIndex++) {
                        OptionRowHolder format = actionText.f[trackIndex];
                        int width = format.s;
                        // Formats with a width or height of zero or less (including -1) are
                        // skipped, so they cannot lower the cap.
                        if (width > 0) {
                            int height = format.t;
                            if (height > 0) {
                                int viewportHeight;
                                int viewportWidth;
                                // Swap the viewport when the orientation may change and differs from the format's.
                                if (parameters.m && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // The cross products compare aspect ratios without division. If
                                // width/height ≥ viewportWidth/viewportHeight, the format is
                                // fitted to the viewport width, otherwise to its height. Example:
                                // format 1920x1080 in viewport 1280x720 gives 1,382,400 ≥
                                // 1,382,400, so the fitted size is 1280 by ceil(1,382,400/1920) =
                                // 720.
                                int widthByViewportHeight = width * viewportHeight;
                                int heightByViewportWidth = height * viewportWidth;
                                Point point;
                                if (widthByViewportHeight >= heightByViewportWidth) {
                                    int sdk = d0_2.a;
                                    // `(a + b - 1) / b` is ceiling division, so the fitted side is
                                    // rounded up and never undershoots.
                                    int scaledHeight = (heightByViewportWidth + width - 1) / width;
                                    point = new Point(viewportWidth, scaledHeight);
                                } else {
                                    int sdk = d0_2.a;
                                    int scaledWidth = (widthByViewportHeight + height - 1) / height;
                                    point = new Point(scaledWidth, viewportHeight);
                                }
                                int formatWidth = format.s;
                                int pixels = formatWidth * height;
                                // A format qualifies if it reaches at least 98% of the fitted size
                                // on both sides, and the smallest qualifying pixel count becomes
                                // the cap. For a fitted size of 1280x720 the bounds are 1254 and
                                // 705: a 1280x720 track (921,600 pixels) and a 1920x1080 track
                                // both qualify, and the cap ends at 921,600.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                l0_2 emptyList = n0_2.d;
                u0_2.b(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < actionText.c) {
                    OptionRowHolder format = actionText.f[trackIndex];
                    int width = format.s;
                    int height;
                    int pixelCount;
                    // A dimension of -1 means unknown, and it marks the whole pixel count as -1.
                    if (width != -1 && (height = format.t) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // Under an unlimited cap every track passes. Otherwise a track with unknown
                    // size fails, and a known one passes only if it is at or below the cap. In the
                    // example above, 1920x1080 gets false and 1280x720 gets true.
                    boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    int support = formatSupport[trackIndex];
                    t8.n_2 item = new t8.n_2(rendererIndex, actionText, trackIndex, parameters, support, rendererSupport, withinMaxPixels);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, u0_2.f(items.length, newSize));
                    }
                    items[size] = item;
                    trackIndex++;
                    size = newSize;
                }
                return n0_2.m(size, items);
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        // Returned by kind 9 when its filter matches.
        boolean matched = true;
        switch (this.kind) {
            case 9: {
                app.ui.Query query = (app.ui.Query) this.target;
                Set keys = (Set) this.argument;
                com.google.firebase.firestore.model.m_2 document = (com.google.firebase.firestore.model.m_2) value;
                // A document is rejected only when the query does not match it and its `b` field
                // is also missing from the key set. Either condition alone keeps it.
                return !query.d(document) && !keys.contains(document.b) ? false : matched;
            }
            case 12: {
                vc.t_2 impressionStore = (vc.t_2) this.target;
                vd.c_2 impression = (vd.c_2) this.argument;
                vd.f_2 impressions = (vd.f_2) value;
                vd.f_2 emptyImpressions = vc.t_2.c;
                impressionStore.getClass();
                // The builder starts from the existing impressions, and the captured impression is
                // passed to `vd.f_2.x` with the builder's message before building. The result goes
                // to `impressionStore.a.a`.
                h0_2 builder = vd.f_2.B(impressions);
                builder.i();
                vd.f_2.x(impression, (vd.f_2) builder.d);
                vd.f_2 updatedImpressions = (vd.f_2) builder.g();
                xk.b_2 write = impressionStore.a.a(updatedImpressions);
                // The flag 0 here, against 1 in kind 13, is the only difference between the two
                // `vc.s_2` callbacks.
                vc.s_2 onWritten = new vc.s_2(impressionStore, updatedImpressions, 0);
                eh.b_2 scheduler = AccountsUrls.p_3;
                return new xk.k_2(write, scheduler, onWritten);
            }
            case 13: {
                vc.t_2 impressionStore = (vc.t_2) this.target;
                HashSet clearedIds = (HashSet) this.argument;
                vd.f_2 impressions = (vd.f_2) value;
                vd.f_2 emptyImpressions = vc.t_2.c;
                impressionStore.getClass();
                BundleFactory.W("Existing impressions: " + impressions.toString());
                // Unlike kind 12, this builder starts empty. Only impressions whose `z()` id is
                // not in the cleared set are copied in, so an empty set rebuilds the same list and
                // a set covering every id yields an empty one.
                h0_2 builder = vd.f_2.A();
                for (vd.c_2 impression : (Iterable<vd.c_2>) impressions.y()) {
                    if (!clearedIds.contains(impression.z())) {
                        builder.i();
                        vd.f_2.x(impression, (vd.f_2) builder.d);
                    }
                }
                vd.f_2 remainingImpressions = (vd.f_2) builder.g();
                BundleFactory.W("New cleared impression list: " + remainingImpressions.toString());
                xk.b_2 write = impressionStore.a.a(remainingImpressions);
                vc.s_2 onWritten = new vc.s_2(impressionStore, remainingImpressions, 1);
                eh.b_2 scheduler = AccountsUrls.p_3;
                return new xk.k_2(write, scheduler, onWritten);
            }
            case 14: {
                vc.InputBundle inputBundle = (vc.InputBundle) this.target;
                pk.g_2 cachedResponse = (pk.g_2) this.argument;
                vd.f_2 impressions = (vd.f_2) value;
                pk.g_2 result;
                // When `inputBundle.n.a()` is false, no fetch is attempted and the result is a
                // response built with only the value 1L passed to `vd.o_2.x`.
                if (!inputBundle.n.a()) {
                    BundleFactory.X("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    h0_2 builder = vd.o_2.B();
                    builder.i();
                    vd.o_2.x((vd.o_2) builder.d, 1L);
                    result = pk.g_2.c((vd.o_2) builder.g());
                } else {
                    d1_2 filter = new d1_2(5);
                    cachedResponse.getClass();
                    // Pipeline: the cached response, filtered by `d1_2(5)`, feeds a kind-16
                    // Dispatcher that holds the impressions. A fallback response built like the
                    // one above is supplied through `g`, then five `zk.x_2` stages follow, each on
                    // the same scheduler.
                    zk.g_2 filtered = new zk.g_2(cachedResponse, filter, 0);
                    // Kind 16 reads `target` as the input bundle and `argument` as the
                    // impressions, so both must keep these types.
                    Dispatcher fetch = new Dispatcher(16, inputBundle, impressions);
                    pk.g_2 withFetch = new zk.l_2(filtered, fetch, 1);
                    h0_2 builder = vd.o_2.B();
                    builder.i();
                    vd.o_2.x((vd.o_2) builder.d, 1L);
                    zk.g_2 withDefault = withFetch.g(pk.g_2.c((vd.o_2) builder.g()));
                    com.applovin.exoplayer2.i.n_2 firstStep = new com.applovin.exoplayer2.i.n_2(8);
                    eh.b_2 scheduler = AccountsUrls.p_3;
                    zk.x_2 firstStage = new zk.x_2(withDefault, firstStep, scheduler);
                    vc.u_2 secondStep = new vc.u_2(inputBundle, 1);
                    zk.x_2 secondStage = new zk.x_2(firstStage, secondStep, scheduler);
                    vc.b_2 firstHandler = inputBundle.j;
                    // Checking the handlers here makes a missing one fail while the pipeline is
                    // being built, not when a stage runs.
                    Objects.requireNonNull(firstHandler);
                    h5.b_2 thirdStep = new h5.b_2(firstHandler, 2);
                    zk.x_2 thirdStage = new zk.x_2(secondStage, thirdStep, scheduler);
                    w0_2 secondHandler = inputBundle.k;
                    Objects.requireNonNull(secondHandler);
                    h5.b_2 fourthStep = new h5.b_2(secondHandler, 3);
                    zk.x_2 fourthStage = new zk.x_2(thirdStage, fourthStep, scheduler);
                    com.applovin.exoplayer2.i.n_2 lastStep = new com.applovin.exoplayer2.i.n_2(9);
                    // The last stage passes its arguments in a different order from the earlier
                    // stages, and the chain ends with `.d(zk.e_2.c)`.
                    result = new zk.x_2(fourthStage, scheduler, lastStep).d(zk.e_2.c);
                }
                return result;
            }
            case 16: {
                vc.InputBundle inputBundle = (vc.InputBundle) this.target;
                vd.f_2 impressions = (vd.f_2) this.argument;
                vc.d_2 installation = (vc.d_2) value;
                vc.c_2 client = inputBundle.e;
                client.getClass();
                BundleFactory.X("Fetching campaigns from service.");
                vc.h0_2 providerInstaller = client.e;
                providerInstaller.getClass();
                // Asks Play services to install or update the security provider before the network
                // call. Both failure types are only printed, and the fetch goes on regardless.
                try {
                    ProviderInstaller.installIfNeeded(providerInstaller.a);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                vc.p_2 grpcClient = (vc.p_2) client.a.get();
                // The request combines the project value from the app options, the current
                // impressions, an app-info message and a client-info message. Each field is set
                // through the builder's current message `d`, after calling `i()`.
                h0_2 requestBuilder = vd.l_2.C();
                za.h_2 app = client.b;
                app.a();
                String projectValue = app.c.e;
                requestBuilder.i();
                vd.l_2.x((vd.l_2) requestBuilder.d, projectValue);
                com.google.protobuf.s0_2 impressionList = impressions.y();
                requestBuilder.i();
                vd.l_2.y((vd.l_2) requestBuilder.d, impressionList);
                h0_2 appInfoBuilder = ya.c_2.B();
                // Device data comes from the platform: the SDK level as a decimal string, the
                // default locale's `toString()` (for example "en_US"), and the default time zone
                // id.
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                appInfoBuilder.i();
                ya.c_2.z((ya.c_2) appInfoBuilder.d, sdkVersion);
                String languageCode = Locale.getDefault().toString();
                appInfoBuilder.i();
                ya.c_2.A((ya.c_2) appInfoBuilder.d, languageCode);
                String id = TimeZone.getDefault().getID();
                appInfoBuilder.i();
                ya.c_2.y((ya.c_2) appInfoBuilder.d, id);
                Context context = client.c;
                String versionName;
                // If the package lookup fails, the error is logged and the version is left out. An
                // empty version name is also left out by `TextUtils.isEmpty`.
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                    versionName = null;
                }
                if (!TextUtils.isEmpty(versionName)) {
                    appInfoBuilder.i();
                    ya.c_2.x((ya.c_2) appInfoBuilder.d, versionName);
                }
                ya.c_2 appInfo = (ya.c_2) appInfoBuilder.g();
                requestBuilder.i();
                vd.l_2.z((vd.l_2) requestBuilder.d, appInfo);
                h0_2 clientBuilder = vd.i_2.A();
                za.h_2 app2 = client.b;
                app2.a();
                String appValue = app2.c.b;
                clientBuilder.i();
                vd.i_2.x((vd.i_2) clientBuilder.d, appValue);
                // The installation id and token both come from the value passed into this kind.
                String installationId = installation.a;
                clientBuilder.i();
                vd.i_2.y((vd.i_2) clientBuilder.d, installationId);
                String installationToken = installation.b.a;
                clientBuilder.i();
                vd.i_2.z((vd.i_2) clientBuilder.d, installationToken);
                vd.i_2 clientInfo = (vd.i_2) clientBuilder.g();
                requestBuilder.i();
                vd.l_2.A((vd.l_2) requestBuilder.d, clientInfo);
                vd.l_2 request = (vd.l_2) requestBuilder.g();
                k0_2 stub = grpcClient.a;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                io.grpc.e_2 channel = (io.grpc.e_2) stub.a;
                io.grpc.d_2 callOptions = (io.grpc.d_2) stub.b;
                callOptions.getClass();
                if (timeUnit == null) {
                    le.a_2 ticker = io.grpc.w_2.f;
                    throw new NullPointerException("units");
                }
                // The deadline is 30,000 ms, handed over as 30,000,000,000 nanoseconds.
                io.grpc.w_2 deadline = new io.grpc.w_2(timeUnit.toNanos(30000L));
                j2.b0_2 optionsBuilder = io.grpc.d_2.b(callOptions);
                optionsBuilder.c = deadline;
                // Options carrying the deadline are used only for the call below; `stub.b` itself
                // is not reassigned.
                io.grpc.d_2 deadlineOptions = new io.grpc.d_2(optionsBuilder);
                BundleFactory.q(channel, "channel");
                g1_2 method = BundleFactory.a;
                // Lazy creation with a double check: the descriptor is built once and shared
                // through `BundleFactory.a`. The second check inside the lock stops two threads
                // that both saw null from each building and storing one.
                if (method == null) {
                    synchronized (BundleFactory.class) {
                        method = BundleFactory.a;
                        if (method == null) {
                            MethodDescriptor$MethodType type = MethodDescriptor$MethodType.UNARY;
                            String fullMethodName = g1_2.a("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                    "FetchEligibleCampaigns");
                            vd.l_2 defaultRequest = vd.l_2.B();
                            com.google.protobuf.z_2 registry = gk.c_2.a;
                            gk.b_2 requestMarshaller = new gk.b_2(defaultRequest);
                            vd.o_2 defaultResponse = vd.o_2.y();
                            gk.b_2 responseMarshaller = new gk.b_2(defaultResponse);
                            // A unary method whose marshallers are built from the default request
                            // and response instances.
                            method = new g1_2(type, fullMethodName, requestMarshaller, responseMarshaller, null, false, false, true);
                            BundleFactory.a = method;
                        }
                    }
                }
                // The response is returned by this call itself and used right away, so this branch
                // runs the network exchange synchronously.
                vd.o_2 response = (vd.o_2) io.grpc.stub.e_2.a(channel, method, deadlineOptions, request);
                long expiration = response.z();
                client.d.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Keep the server's expiration only if it lies between one minute and three days from now.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                    long expirationAgain = response.z();
                    long currentTimeMillisAgain = System.currentTimeMillis();
                    if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillisAgain) {
                        return response;
                    }
                }
                // Any expiration outside the window is replaced with now plus one day. Example:
                // with a server value of now + 30 s (under one minute) or now + 4 days (over
                // 259,200,000 ms), the stored value becomes now + 86,400,000 ms. The clock is read
                // separately for each check.
                h0_2 responseBuilder = (vd.n_2) response.v();
                long now = System.currentTimeMillis();
                long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + now;
                responseBuilder.i();
                vd.o_2.x((vd.o_2) responseBuilder.d, defaultExpiration);
                response = (vd.o_2) responseBuilder.g();
                return response;
            }
            default: {
                p0_2 counters = (p0_2) this.target;
                zc.b_2 event = (zc.b_2) this.argument;
                m0_2 counter = (m0_2) value;
                p0_2 emptyCounters = vc.s0_2.d;
                // The counter is rebuilt: `m0_2.y` is applied first, then the count is set to the
                // old `C()` plus one. So a counter at 0 becomes 1.
                h0_2 counterBuilder = m0_2.E(counter);
                counterBuilder.i();
                m0_2.y((m0_2) counterBuilder.d);
                long count = counter.C() + 1L;
                counterBuilder.i();
                m0_2.x((m0_2) counterBuilder.d, count);
                m0_2 updatedCounter = (m0_2) counterBuilder.g();
                h0_2 countersBuilder = p0_2.A(counters);
                String key = event.a;
                // `getClass()` makes a null event key throw NullPointerException before the map is
                // touched.
                key.getClass();
                countersBuilder.i();
                // The updated counter replaces any entry under the same key in a new copy built
                // from the captured counters, and that copy is returned.
                p0_2.x((p0_2) countersBuilder.d).put(key, updatedCounter);
                return (p0_2) countersBuilder.g();
            }
        }
    }

    @Override // ad.a_2
    public final void c(ad.c_2 handler) {
        ad.a_2 first = (ad.a_2) this.target;
        ad.a_2 second = (ad.a_2) this.argument;
        first.c(handler);
        second.c(handler);
    }

    @Override // FirebaseInAppMessagingDisplay
    public final void displayMessage(zc.k_2 message, lc.s_2 callbacks) {
        nc.c_2 display = (nc.c_2) this.target;
        Activity activity = (Activity) this.argument;
        // A stored message in `display.l` blocks any new one, so this path never replaces an
        // active message.
        if (display.l != null) {
            ThemeUtils.Y("Active FIAM exists. Skipping trigger");
            return;
        }
        display.c.getClass();
        // The message and callbacks are stored before `display.j` runs, so the guard above already
        // sees them during that call.
        display.l = message;
        display.m = callbacks;
        display.j(activity);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 7: {
                firestore.tasks.j_2 localStore = (firestore.tasks.j_2) this.target;
                firestore.tasks.p_2 collector = (firestore.tasks.p_2) this.argument;
                SparseArray activeTargets = localStore.j;
                p7.g_2 params = collector.b;
                firestore.tasks.n_2 results;
                // A value of -1 in `params.a` turns collection off. Otherwise the same field is
                // the cache-size threshold in bytes.
                if (params.a == -1L) {
                    ic.p_2.a("LruGarbageCollector", "Garbage collection skipped; disabled");
                    results = new firestore.tasks.n_2();
                } else {
                    g4.c_2 delegate = collector.a;
                    j0_2 persistence = (j0_2) delegate.f;
                    long pageCount = (Long) persistence.u0("PRAGMA page_count").I(new DialogNegativeClickListener(23));
                    long cacheSize = (Long) persistence.u0("PRAGMA page_size").I(new DialogNegativeClickListener(22)) * pageCount;
                    long threshold = params.a;
                    if (cacheSize >= threshold) {
                        long startTime = System.currentTimeMillis();
                        j0_2 countingPersistence = (j0_2) delegate.f;
                        long targetCount = countingPersistence.i.c;
                        // Counts the sequence numbers that are candidates: documents held by
                        // exactly one row with target id 0, plus `countingPersistence.i.c`.
                        long sequenceNumberCount = (Long) countingPersistence.u0("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                                .I(new DialogNegativeClickListener(21)) + targetCount;
                        // `params.b` is a percentage of that total, capped at `params.c`. Example:
                        // 10 percent of 5,000 gives 500, and with a cap of 1,000 it stays 500. The
                        // float result is truncated toward zero.
                        int toCollect = (int) (params.b / 100.0F * sequenceNumberCount);
                        int maxToCollect = params.c;
                        if (toCollect > maxToCollect) {
                            ic.p_2.a("LruGarbageCollector",
                                    s2.l_2.e("Capping sequence numbers to collect down to the maximum of ", maxToCollect,
                                    " from ", toCollect));
                            toCollect = maxToCollect;
                        }
                        long countedTime = System.currentTimeMillis();
                        long upperBound;
                        // When nothing is to be collected, -1 becomes the upper bound and no
                        // buffer is filled.
                        if (toCollect == 0) {
                            upperBound = -1L;
                        } else {
                            // A buffer sized to the collect count is fed sequence numbers from
                            // every stored target proto and from every orphaned document. The
                            // value at the head of `buffer.a` becomes the upper bound.
                            firestore.tasks.o_2 buffer = new firestore.tasks.o_2(toCollect);
                            firestore.tasks.m_2 targetConsumer = new firestore.tasks.m_2(buffer, 0);
                            r0_2 targetCache = ((j0_2) delegate.f).i;
                            ((j0_2) targetCache.d_4).u0("SELECT target_proto FROM targets").J(new firestore.tasks.d0_2(5, targetCache, targetConsumer));
                            firestore.tasks.m_2 documentConsumer = new firestore.tasks.m_2(buffer, 1);
                            ((j0_2) delegate.f)
                                    .u0("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                    .J(new CursorConsumer(documentConsumer, 0));
                            upperBound = (Long) buffer.a.peek();
                        }
                        long determinedTime = System.currentTimeMillis();
                        r0_2 targetCache = ((j0_2) delegate.f).i;
                        // These one-element arrays serve as counters that the consumers can
                        // increment. The target consumer also receives `localStore.j`.
                        int[] removedTargetCount = new int[1];
                        r7.v_2 targetQuery = ((j0_2) targetCache.d_4)
                                .u0("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                        targetQuery.y(upperBound);
                        // Removes targets whose last listen sequence number is at or below the
                        // bound; `targetCache.k()` is then called once after the scan.
                        targetQuery.J(new c0_2(targetCache, activeTargets, removedTargetCount, 5));
                        targetCache.k();
                        int targetsRemoved = removedTargetCount[0];
                        long targetsRemovedTime = System.currentTimeMillis();
                        int[] removedDocumentCount = new int[1];
                        ArrayList paths = new ArrayList<>();
                        // Keep removing documents in pages of 100 until a page comes back short.
                        boolean fullPage = true;
                        while (fullPage) {
                            r7.v_2 documentQuery = ((j0_2) delegate.f)
                                    .u0("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                            Object[] queryArguments = new Object[2];
                            queryArguments[0] = upperBound;
                            queryArguments[1] = 100;
                            documentQuery.y(queryArguments);
                            // When `J` returns exactly 100, the size of the LIMIT, another page is
                            // requested. So 250 candidates take three queries, and exactly 200
                            // take a third query that comes back empty.
                            fullPage = documentQuery.J(new c0_2(delegate, removedDocumentCount, paths, 1)) == 100;
                        }
                        ((j0_2) delegate.f).k.l(paths);
                        int documentsRemoved = removedDocumentCount[0];
                        long endTime = System.currentTimeMillis();
                        // Durations come from the five timestamps taken between phases, and they
                        // are formatted only when `ic.p_2.c()` is true.
                        if (ic.p_2.c()) {
                            StringBuilder builder = h0.e_2.p("LRU Garbage Collection:\n\tCounted targets in "
                                    + (countedTime - startTime) + "ms\n");
                            Locale locale = Locale.ROOT;
                            ic.p_2.a("LruGarbageCollector",
                                    h0.e_2.p(h0.e_2.p(h0.e_2.p(builder.append(String.format(locale,
                                    "\tDetermined least recently used %d sequence numbers in %dms\n",
                                    Integer.valueOf(toCollect), Long.valueOf(determinedTime - countedTime)))
                                    .toString())
                                    .append(String.format(locale, "\tRemoved %d targets in %dms\n",
                                    Integer.valueOf(targetsRemoved), Long.valueOf(targetsRemovedTime - determinedTime)))
                                    .toString())
                                    .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                    Integer.valueOf(documentsRemoved), Long.valueOf(endTime - targetsRemovedTime)))
                                    .toString())
                                    .append(String.format(locale, "Total Duration: %dms",
                                    Long.valueOf(endTime - startTime))).toString());
                        }
                        return new firestore.tasks.n_2();
                    }
                    // Below the threshold nothing is removed; only the size and the threshold are
                    // logged.
                    ic.p_2.a("LruGarbageCollector",
                            com.applovin.impl.sdk.c.f_2.k("Garbage collection skipped; Cache size ", cacheSize,
                            " is lower than threshold ").append(threshold).toString());
                    results = new firestore.tasks.n_2();
                }
                return results;
            }
            default: {
                firestore.tasks.j_2 localStore = (firestore.tasks.j_2) this.target;
                androidx.fragment.app.h_2 batchResult = (androidx.fragment.app.h_2) this.argument;
                int storeConstant = firestore.tasks.j_2.n;
                localStore.getClass();
                fc.i_2 batch = (fc.i_2) batchResult.d;
                // Applies an acknowledged write batch: its fields `d` (batch), `g`, `h` (versions
                // per key), `f` (mutation results) and `e` (commit version) are read as shown.
                localStore.c.h(batch, (com.google.protobuf.o_2) batchResult.g);
                fc.i_2 acknowledgedBatch = (fc.i_2) batchResult.d;
                for (com.google.firebase.firestore.model.i_2 key : (HashSet<com.google.firebase.firestore.model.i_2>) acknowledgedBatch.a()) {
                    firestore.tasks.w_2 documentCache = localStore.e;
                    com.google.firebase.firestore.model.m_2 document = documentCache.f(key);
                    com.google.firebase.firestore.model.p_2 acknowledgedVersion = (com.google.firebase.firestore.model.p_2) ((ub.c_2) batchResult.h)
                            .e(key);
                    // Every key written by the batch must have an acknowledged version, or the
                    // check reports the message given.
                    rq.e_2.r(acknowledgedVersion != null, "docVersions should contain every doc in the write.");
                    // Mutations are applied only when the cached document's version compares lower
                    // than the acknowledged one, so an already newer document is left alone.
                    if (document.d.a(acknowledgedVersion) < 0) {
                        List mutations = acknowledgedBatch.d;
                        int size = mutations.size();
                        List mutationResults = (List) batchResult.f;
                        // Mutations and results are paired by index, so both lists must be the
                        // same length. Only the mutations whose key equals the document's `b` are
                        // applied.
                        rq.e_2.r(mutationResults.size() == size,
                                "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                        for (int index = 0; index < size; index++) {
                            fc.h_2 mutation = (fc.h_2) mutations.get(index);
                            if (mutation.a.equals(document.b)) {
                                mutation.b(document, (fc.j_2) mutationResults.get(index));
                            }
                        }
                        // The document is written back with the batch's `e` version only when
                        // `j()` is true after the mutations.
                        if (document.j()) {
                            documentCache.o(document, (com.google.firebase.firestore.model.p_2) batchResult.e);
                        }
                    }
                }
                localStore.c.b(acknowledgedBatch);
                localStore.c.a();
                localStore.d.t(((fc.i_2) batchResult.d).a);
                firestore.tasks.g_2 localDocuments = localStore.f;
                HashSet changedKeys = new HashSet<>();
                // A key is collected when the result at the same index has a non-empty `b`. Those
                // keys are then passed to `localDocuments.g` through `a.k`.
                for (int index = 0; index < ((List) batchResult.f).size(); index++) {
                    if (!((fc.j_2) ((List) batchResult.f).get(index)).b.isEmpty()) {
                        changedKeys.add(((fc.h_2) ((fc.i_2) batchResult.d).d.get(index)).a);
                    }
                }
                localDocuments.g(localDocuments.a.k(changedKeys));
                return localStore.f.b(batch.a());
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Kinds 0 to 2 only dereference the listener, so a null listener throws
            // NullPointerException and nothing else happens.
            case 0: {
                ((c_2) listener).getClass();
                return;
            }
            case 1: {
                ((c_2) listener).getClass();
                return;
            }
            case 2: {
                ((c_2) listener).getClass();
                return;
            }
            default: {
                x8.x_2 videoSize = (x8.x_2) this.argument;
                ChatCardAdapter chatCardAdapter = (ChatCardAdapter) listener;
                n0.ReplyClickListener pending = chatCardAdapter.o;
                if (pending != null) {
                    OptionRowHolder format = (OptionRowHolder) pending.e;
                    // A size is filled in only when the pending format's `t` is -1. A format with
                    // a known value is kept unchanged.
                    if (format.t == -1) {
                        c7.r0_2 formatBuilder = new c7.r0_2(format);
                        formatBuilder.p = videoSize.c;
                        formatBuilder.q = videoSize.d;
                        // A fresh format is built from a copy that carries the video size's `c`
                        // and `d` as `p` and `q`. The pending listener is then replaced, keeping
                        // its `d` and `f` and using 2 as its last argument.
                        OptionRowHolder sizedFormat = new OptionRowHolder(formatBuilder);
                        chatCardAdapter.o = new n0.ReplyClickListener(sizedFormat, pending.d, (String) pending.f, 2);
                    }
                }
                int width = videoSize.c;
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 10:
                j4_2 callHolder = (j4_2) this.target;
                g1_2 method = (g1_2) this.argument;
                callHolder.getClass();
                // `getResult()` throws if the task failed, so `h` runs only on success, and its
                // value is wrapped in an already-completed task.
                return Tasks.forResult(((v0_2) task.getResult()).h(method, (io.grpc.d_2) callHolder.d));
            case 19:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                Object lock = hd.h_2.c;
                // A retry through `hd.h_2.a` happens only on Android O or later when the result is
                // 402. Any other result returns the original task unchanged.
                if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    return hd.h_2.a(context, intent).continueWith(new w.a_2(9), new d1_2(8));
                }
                return task;
            case 20:
                hd.p_2 requestDeduplicator = (hd.p_2) this.target;
                String key = (String) this.argument;
                // The key is removed under the deduplicator's lock whatever the task's outcome.
                // The same task is returned, so later steps see the original result.
                synchronized (requestDeduplicator) {
                    requestDeduplicator.b.remove(key);
                }
                return task;
            case 21:
                ld.g_2 fetchHandler = (ld.g_2) this.target;
                Map headers = (Map) this.argument;
                int[] intervals = ld.g_2.k;
                // Re-enters `fetchHandler.b` with 0L, the finished task and the captured headers.
                return fetchHandler.b(0L, task, headers);
            default:
                // The default kind records the outcome as a side effect and passes the task
                // through unchanged.
                recordFetchResult(task);
                return task;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        hd.g_2 service = (hd.g_2) this.target;
        Intent intent = (Intent) this.argument;
        int serviceConstant = hd.g_2.h;
        service.a(intent);
    }
}
