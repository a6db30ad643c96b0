package com.zoho.desk.asap.api;

import android.os.Build;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.common.ZohoDeskSSLSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor$Level;

import qd.r_2;

import xo.i_2;
import xo.n0_2;

public class ZohoNetworkProvider {

    /**
     * Each call returns a new, unbuilt builder with its own cache object, so settings added by the
     * caller affect only that builder.
     */
    public static n0_2 getClientBuilder(){

        lp.b_2 httpLoggingInterceptor = new lp.b_2(new ActionClickListener());
        HttpLoggingInterceptor$Level level = HttpLoggingInterceptor$Level.BASIC;
        r_2.r(level, "level");
        httpLoggingInterceptor.b = level;
        // The cache holds at most 5 * 1024 * 1024 = 5,242,880 bytes; with no cache directory, no
        // cache is attached.
        i_2 cache = ZohoDeskAPIImpl.getNetworkCacheDir() != null? new i_2(ZohoDeskAPIImpl.getNetworkCacheDir(), 5 * 1024 * 1024): null;
        n0_2 contextHolder = new n0_2();
        contextHolder.d(2, TimeUnit.MINUTES);
        contextHolder.c(2, TimeUnit.MINUTES);
        contextHolder.A = zo.b_2.b(2,TimeUnit.MINUTES);
        contextHolder.k = cache;
        contextHolder.a(httpLoggingInterceptor);
        contextHolder.a(new CarouselViewModel(contextHolder, httpLoggingInterceptor));

        // The custom socket factory is installed only below API 22. If it cannot be created, the
        // builder is returned without it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                ZohoDeskSSLSocketFactory sslSocketFactory = new ZohoDeskSSLSocketFactory();
                contextHolder.e(sslSocketFactory, sslSocketFactory.getTrustManagerFactory());
            } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                //Fail silently
            }
        }

        return contextHolder;
    }


}
