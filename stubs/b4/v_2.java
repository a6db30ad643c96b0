// Stand-in for Firebase Analytics' background lookups (not served): kind 2 answers the analytics stand-in's app instance id.
package b4;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class v_2 implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public v_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((FirebaseAnalytics) owner).appInstanceId;
    }
}
