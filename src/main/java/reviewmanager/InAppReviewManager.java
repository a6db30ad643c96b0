package reviewmanager;

import android.os.Handler;
import android.os.Looper;

import reviewservice.ReviewServiceClient;

/** Asks the Play Store for an in-app review flow through its client. */
public final class InAppReviewManager {
    public final Object client;
    public final Object handler = new Handler(Looper.getMainLooper());

    public InAppReviewManager(ReviewServiceClient client) {
        this.client = client;
    }
}
