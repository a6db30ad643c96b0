/*
 * Retrofit interface to the chat backend. Every call except getByUrl targets the same relative
 * path, imapi/integrations/imtalk.do, against the client's base URL, so only the query map tells
 * one operation from another. The variants differ in HTTP method, in whether a body map goes
 * through the configured converter, and in response type: ZDResources, ZDTimeZone, UploadResponse,
 * a raw Object, or Void. getByUrl fetches any given URL as a raw body, and uploadFile sends a
 * multipart request.
 */
package com.zoho.desk.asap.livechat.network;

import com.zoho.desk.conversation.pojo.resources.ZDResources;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;

import java.util.HashMap;

import model.UploadResponse;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ZDImTalkApi {

    /**
     * Despite the parameter name, each pathParams entry is sent as a URL query parameter, and each
     * headers entry as a request header.
     */
    @GET("imapi/integrations/imtalk.do")
    Call<ZDResources> getResources(@QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Object> postFinalAction(@QueryMap HashMap<String, Object> pathParams, @Body HashMap<String, Object> body, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Object> postQuery(@QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Object> postQueryWithBody(@QueryMap HashMap<String, Object> pathParams, @Body HashMap<String, Object> body, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Object> postCommand(@QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Object> postCommandWithBody(@QueryMap HashMap<String, Object> pathParams, @Body HashMap<String, Object> body, @HeaderMap HashMap<String, Object> headers);

    /**
     * A Void response type means the body is discarded; callers see only whether the call
     * succeeded and its status.
     */
    @POST("imapi/integrations/imtalk.do")
    Call<Void> postImTalkAction(@QueryMap HashMap<String, Object> pathParams, @Body HashMap<String, Object> body, @HeaderMap HashMap<String, Object> headers);

    @POST("imapi/integrations/imtalk.do")
    Call<Void> postVoidAction(@QueryMap HashMap<String, Object> pathParams, @Body HashMap<String, Object> body, @HeaderMap HashMap<String, Object> headers);

    @GET
    Call<ResponseBody> getByUrl(@Url String url, @QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);

    @GET("imapi/integrations/imtalk.do")
    Call<ZDTimeZone> getTimeZone(@QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);

    @Multipart
    @POST("imapi/integrations/imtalk.do")
    Call<UploadResponse> uploadFile(@Part MultipartBody.Part ff, @QueryMap HashMap<String, Object> pathParams, @HeaderMap HashMap<String, Object> headers);
}
