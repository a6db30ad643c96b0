package init;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;
import remoteconfig.RemoteConfig;

/**
 * Work handed to the remote config's executor; kind 5 applies the given settings and returns
 * null.
 */
public final class InitCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public InitCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        ((RemoteConfig) target).setConfigSettings((w_2) argument);
        return null;
    }
}
