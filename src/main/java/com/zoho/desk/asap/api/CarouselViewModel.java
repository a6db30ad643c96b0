package com.zoho.desk.asap.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the SDK's calls only while the SDK's logs are enabled.
 */
public final class CarouselViewModel implements Interceptor {

    public final OkHttpClient.Builder builder;
    public final HttpLoggingInterceptor loggingInterceptor;

    public CarouselViewModel(OkHttpClient.Builder builder, HttpLoggingInterceptor loggingInterceptor) {
        this.builder = builder;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        loggingInterceptor.setLevel(ZohoDeskPortalSDK.Logger.isLogsEnabled() ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        return chain.proceed(chain.request());
    }
}
