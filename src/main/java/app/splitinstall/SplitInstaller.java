package app.splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.splitsession.SessionInfo;

/** Installs downloaded split APKs in the current session, on its executor. */
public final class SplitInstaller {
    public final Context context;
    public final AtomicReference<SessionInfo> sessionRef = new AtomicReference<>();
    public final Executor executor;

    public SplitInstaller(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
