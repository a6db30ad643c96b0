package customtabs;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfig;

/**
 * Kind 10: Remote Config's fetch for the legacy pro screen completed; the outcome is logged.
 */
public final class CustomTabs implements OnCompleteListener<Boolean> {
    public final Activity activity;
    public final RemoteConfig remoteConfig;
    public final int kind;

    public CustomTabs(Activity activity, RemoteConfig remoteConfig, int kind) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (kind == 10) {
            Log.d("ProActivityLegacy", "remote config fetched: " + task.isSuccessful());
        }
    }
}
