package com.zoho.desk.asap.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the HTTP log lines of the SDK's calls to the SDK's log.
 */
public final class ActionClickListener implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(message);
    }
}
