package realtime;

import com.google.android.gms.common.util.Clock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a realtime connection to the configuration server: connects, listens, and on failure
 * retries after a growing backoff.
 */
public class RealtimeHandler {
    public final BackoffStore backoffStore;
    public final Clock clock;
    public final URL url;
    public final ScheduledExecutorService scheduler;
    public int remainingRetries = 8;
    public boolean inProgress;
    public boolean failed;

    public RealtimeHandler(BackoffStore backoffStore, Clock clock, URL url, ScheduledExecutorService scheduler) {
        this.backoffStore = backoffStore;
        this.clock = clock;
        this.url = url;
        this.scheduler = scheduler;
    }

    /** What reads the server's messages from an open connection. */
    public interface Listener {
        void listen() throws IOException;
    }

    public synchronized boolean canConnect() {
        return remainingRetries > 0 && !inProgress && !failed;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public synchronized void scheduleRetry() {
        if (remainingRetries > 0) {
            remainingRetries--;
            long wait = Math.max(0L, backoffStore.getBackoffMetadata().backoffEndTime.getTime() - clock.currentTimeMillis());
            scheduler.schedule(new com.google.firebase.crashlytics.internal.common.f_2(this, 3), wait, TimeUnit.MILLISECONDS);
        }
    }

    public HttpURLConnection createConnection() throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    public Listener createListener(HttpURLConnection connection) {
        return () -> {
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while (in.read(buffer) != -1) {
                // messages are read until the server closes the stream
            }
        };
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryableStatus(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** Counts a failure and waits twice as long (in minutes: 1, 2, 4... at most 240) before the next attempt. */
    public void updateBackoff(Date now) {
        int failures = backoffStore.getBackoffMetadata().numFailedStreams + 1;
        long minutes = Math.min(240L, 1L << Math.min(failures - 1, 8));
        backoffStore.setBackoffMetadata(failures, new Date(now.getTime() + TimeUnit.MINUTES.toMillis(minutes)));
    }

    public static String parseErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server.";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = errorStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "Unable to connect to the server.";
        }
    }

    public synchronized void onConnectionFailed() {
        failed = true;
    }
}
