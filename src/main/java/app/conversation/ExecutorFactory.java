/*
 * Multi-purpose object whose behaviour in several methods is chosen by the kind given at
 * construction. c creates executors and b shuts them down. Kind 17 gets a one-thread scheduled
 * pool and any other kind gets a cached pool. e, f and g branch on kinds 15 and 13, and apply
 * returns its argument unchanged. The channel-id sender and the file copier ignore kind.
 */
package app.conversation;

import android.util.Log;

import io.grpc.internal.k4_2;
import io.grpc.internal.l0_2;
import io.grpc.internal.m0_2;
import io.grpc.internal.n5_2;
import io.grpc.internal.p1_2;
import io.grpc.j1_2;
import io.grpc.n1_2;
import io.grpc.t0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import func.Mapper;

import app.livechat.core.ChatConnector;

import app.chat.transfer.ChatState;

import wms.ChatRequest;
import app.chat.request.ChatRequestException;
import app.chat.request.ChatRequestListener;
import app.chat.request.ParamsRequest;

public final class ExecutorFactory
        implements
        com.squareup.picasso.u_2,
        ChatRequestListener,
        dj.a_2,
        n1_2,
        l0_2,
        m0_2,
        n5_2,
        Mapper {
    /**
     * Selects the branch in b, c, e, f, g and toString; the no-arg constructor uses 14 and
     * getSharedInstance uses 6.
     */
    public int kind;

    @Override
    public final void a() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void h() {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void j() {

    }

    @Override
    public final void k() {

    }

    @Override
    public final void l() {

    }

    @Override
    public final void m() {

    }

    @Override
    public final void n(v8.r_2 channel, boolean closed) {

    }

    @Override
    public final void onFailure() {

    }

    @Override
    public final Object apply(Object t) {
        // Identity mapping, matching the "IdentityFunction" name toString reports for kind 19.
        return t;
    }

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    public final void sendChannelIds(String channelIds) {
        Hashtable attributes = new Hashtable();
        attributes.put("chids", channelIds);
        ChatRequest request = new ParamsRequest(attributes);
        // This object receives the request's outcome, but its onFailure does nothing.
        request.listener = this;
        try {
            if (false) {
                throw (ChatRequestException) null;
            }
            ChatConnector.sendRequest(request);
        } catch (ChatRequestException ex) {
            ex.toString();
            boolean debugEnabled = ChatState.debugEnabled;
        }
    }

    public ExecutorFactory() {
        this(14);
    }

    @Override
    public final void b(Object executor) {
        // The executor must come from c on an object of the same kind; kind 17 given a
        // non-scheduled executor throws ClassCastException.
        switch (kind) {
            case 17:
                ((ScheduledExecutorService) executor).shutdown();
                return;
            default:
                ((ExecutorService) executor).shutdown();
                return;
        }
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 17:
                ScheduledExecutorService executor =
                        Executors.newScheduledThreadPool(1, p1_2.d("grpc-timer-%d"));

                // setRemoveOnCancelPolicy(true) removes cancelled timer tasks from the queue at
                // once instead of after their delay. The call is reflective, so a missing method
                // is simply ignored.
                try {
                    Method method = executor.getClass().
                            getMethod("setRemoveOnCancelPolicy", boolean.class);

                    method.invoke(executor, true);
                } catch (NoSuchMethodException nme) {
                    // ignore
                } catch (RuntimeException re) {
                    // Runtime failures pass through unchanged, while checked ones such as
                    // InvocationTargetException are wrapped.
                    throw re;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                // The wrapper hides the pool's configuration methods, so its size and policy
                // cannot be changed later.
                return Executors.unconfigurableScheduledExecutorService(executor);
            default:
                return Executors.newCachedThreadPool(p1_2.d("grpc-okhttp-%d"));
        }
    }

    @Override
    public final int e(k4_2 source, int size, Object target, int flags) throws IOException {
        switch (kind) {
            case 15:
                // Kind 15 discards size bytes from source; other kinds write them to target, which
                // must be an OutputStream. Both return 0.
                source.skipBytes(size);
                break;
            default:
                source.v0((OutputStream) target, size);
        }
        return 0;
    }

    @Override
    public final boolean f(Object task) {
        // Kind 13 treats task as t0_2 and other kinds as j1_2; g follows the same rule.
        switch (kind) {
            case 13:
                return ((t0_2) task).m();
            default:
                return ((j1_2) task).U();
        }
    }

    @Override
    public final int g(Object task) {
        switch (kind) {
            case 13:
                return ((t0_2) task).l();
            default:
                return ((j1_2) task).V();
        }
    }

    public final synchronized void copyFile(File source, File dest) throws IOException {
        // Both streams close in finally blocks, so they are released even when opening dest,
        // reading or writing fails.
        InputStream is1 = new FileInputStream(source);
        try {

            OutputStream os2 = new FileOutputStream(dest);

            try {
                // Copies in 1024-byte chunks until read reports end of file.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is1.read(buffer)) > 0) {
                    os2.write(buffer, 0, length);
                }
            } finally {
                os2.close();
            }

            // Logged at error level, with both absolute paths, after each completed copy.
            Log.e("copy_file", "from : " + source.getAbsolutePath() + " to : " + dest.getAbsolutePath());
        } finally {

            is1.close();
        }
    }

    public static ExecutorFactory defaultInstance;

    public static ExecutorFactory sharedInstance;

    public static ExecutorFactory getSharedInstance() {
        // Creates a kind-6 instance on the first call and returns that object on every later call.
        if (sharedInstance == null) {
            sharedInstance = new ExecutorFactory(6);
        }
        return sharedInstance;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 19:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
