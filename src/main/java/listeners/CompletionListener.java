package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how a Remote Config fetch-and-activate ended: kind 1 the first run's, kind 2 a later one's.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        String run = kind == 1 ? "first" : "later";
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated (" + run + " fetch): " + task.getResult());
        } else {
            Log.d("RemoteConfig", "Fetch failed (" + run + " fetch)", task.getException());
        }
    }
}
