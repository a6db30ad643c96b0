package com.zoho.desk.asap.livechat.network;

import com.zoho.desk.conversation.pojo.resources.ZDResources;
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone;

import http.BodyParam;
import http.HttpGet;
import http.HeaderParams;
import http.MultipartForm;
import http.HttpPost;
import http.FormPart;
import http.QueryParams;
import http.DynamicUrl;

import java.util.HashMap;

import call.ApiCall;

import net.ActionListHost;
import net.ActionResponse;

import upload.UploadResponse;

/**
 * Every call except getByUrl targets the same imtalk.do path. What sets the calls apart is the
 * HTTP method and the query map, body and headers the caller passes.
 */
public interface ZDImTalkApi {

    /**
     * Despite their name, the pathParams maps are sent as query parameters in every method here.
     */
    @HttpGet("imapi/integrations/imtalk.do")
    ApiCall<ZDResources> getResources(@QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);

    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Object> postFinalAction(@QueryParams HashMap<String, Object> pathParams, @BodyParam HashMap<String, Object> body, @HeaderParams HashMap<String, Object> headers);

    /**
     * postQuery/postQueryWithBody and postCommand/postCommandWithBody differ only in whether a
     * body is sent.
     */
    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Object> postQuery(@QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);

    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Object> postQueryWithBody(@QueryParams HashMap<String, Object> pathParams, @BodyParam HashMap<String, Object> body, @HeaderParams HashMap<String, Object> headers);

    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Object> postCommand(@QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);

    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Object> postCommandWithBody(@QueryParams HashMap<String, Object> pathParams, @BodyParam HashMap<String, Object> body, @HeaderParams HashMap<String, Object> headers);

    /**
     * postImTalkAction and postVoidAction have identical signatures and both return Void.
     */
    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Void> postImTalkAction(@QueryParams HashMap<String, Object> pathParams, @BodyParam HashMap<String, Object> body, @HeaderParams HashMap<String, Object> headers);

    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<Void> postVoidAction(@QueryParams HashMap<String, Object> pathParams, @BodyParam HashMap<String, Object> body, @HeaderParams HashMap<String, Object> headers);

    /**
     * The annotation has no path, so the full request address comes from the url argument.
     */
    @HttpGet
    ApiCall<ActionResponse> getByUrl(@DynamicUrl String url, @QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);

    @HttpGet("imapi/integrations/imtalk.do")
    ApiCall<ZDTimeZone> getTimeZone(@QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);

    /**
     * Sent as a multipart form to the same endpoint, with the query map and headers alongside.
     */
    @MultipartForm
    @HttpPost("imapi/integrations/imtalk.do")
    ApiCall<UploadResponse> uploadFile(@FormPart ActionListHost ff, @QueryParams HashMap<String, Object> pathParams, @HeaderParams HashMap<String, Object> headers);
}
