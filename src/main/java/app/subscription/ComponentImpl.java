package app.subscription;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the order API's HTTP log to logcat.
 */
public final class ComponentImpl implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("SubsRepo", message);
    }
}
