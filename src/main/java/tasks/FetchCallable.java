package tasks;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;

import remoteconfig.RemoteConfig;

/**
 * Kind 5: applies the fetch settings to Remote Config, off the main thread.
 */
public final class FetchCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final w_2 settings;

    public FetchCallable(int kind, RemoteConfig remoteConfig, w_2 settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 5) {
            remoteConfig.setConfigSettings(settings);
        }
        return null;
    }
}
