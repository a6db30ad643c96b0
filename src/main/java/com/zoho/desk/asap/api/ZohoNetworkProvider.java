/*
 * Builds a preconfigured OkHttp client builder with two-minute read, connect and write timeouts
 * and a 5 MiB response cache when a cache directory is available. It adds a BASIC-level logging
 * interceptor, then a second interceptor that is given both the builder and that logger. On API
 * levels below 22 it also installs a custom SSL socket factory. Callers get the builder rather
 * than a built client, so they can add settings before calling build().
 */
package com.zoho.desk.asap.api;

import android.os.Build;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.common.ZohoDeskSSLSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ZohoNetworkProvider {

    public static OkHttpClient.Builder getClientBuilder(){

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new ActionClickListener());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 5 * 1024 * 1024 is 5,242,880 bytes. With no cache directory the cache is null, and
        // passing null to cache() leaves the client without a response cache.
        Cache cache = ZohoDeskAPIImpl.getNetworkCacheDir() != null? new Cache(ZohoDeskAPIImpl.getNetworkCacheDir(), 5 * 1024 * 1024): null;
        OkHttpClient.Builder contextHolder = new OkHttpClient.Builder();
        contextHolder.readTimeout(2, TimeUnit.MINUTES);
        contextHolder.connectTimeout(2, TimeUnit.MINUTES);
        contextHolder.writeTimeout(2, TimeUnit.MINUTES);
        contextHolder.cache(cache);
        contextHolder.addInterceptor(httpLoggingInterceptor);
        // Application interceptors run in the order they are added, so the logging interceptor
        // wraps each call before the second interceptor sees it.
        contextHolder.addInterceptor(new CarouselViewModel(contextHolder, httpLoggingInterceptor));

        // LOLLIPOP_MR1 is API 22, so only API 21 and below take this branch. If the factory cannot
        // be built, the builder keeps its default socket factory.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                ZohoDeskSSLSocketFactory sslSocketFactory = new ZohoDeskSSLSocketFactory();
                contextHolder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManagerFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                //Fail silently
            }
        }

        return contextHolder;
    }


}
