package com.zoho.desk.asap.livechat.network;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The live chat's downloads (a file at a full URL) and its session actions (initiate,
 * reinitiate), as LiveChatApi calls them.
 */
public interface e_2 extends ZDImTalkApi {

    @GET
    Call<ResponseBody> a(@Url String url, @QueryMap HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST("api/v1/sessions/action")
    Call<Object> b(@Body HashMap<String, Object> body, @QueryMap HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);
}
