package callables;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;
import remoteconfig.RemoteConfig;

/**
 * Kind 5: applies the settings to Remote Config.
 */
public final class SettingsCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final w_2 settings;

    public SettingsCallable(int kind, RemoteConfig remoteConfig, w_2 settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
