package com.retrofit;

import billing.model.RetrofitGeneralResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's REST API: a paid order is sent to the backend, which answers the subscription it
 * grants.
 */
public interface RestInterface {
    @FormUrlEncoded
    @POST("orders")
    Call<RetrofitGeneralResponse> sendUserOrderDetails(@Field("orderId") String orderId, @Field("appVersion") String appVersion,
                                                       @Field("language") String language, @Header("Authorization") String accessToken);

    /** The one service instance, built on first use. */
    final class Companion {
        public static RestInterface restService;

        private Companion() {}
    }
}
