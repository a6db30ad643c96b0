package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.ArticleSearchResponseApi
import com.melvinia.beacon.internal.core.model.ArticleSuggestionApi
import com.melvinia.beacon.internal.core.model.BeaconAgentApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.CountApi
import com.melvinia.beacon.internal.core.model.CustomFieldApi
import com.melvinia.beacon.internal.core.model.ItemsApi
import com.melvinia.beacon.internal.core.model.RegisterPushTokenRequestBodyApi
import com.melvinia.beacon.internal.core.model.StatusApi
import com.melvinia.beacon.internal.core.model.SubscribePushRequestBodyApi
import com.melvinia.beacon.internal.core.model.TokenApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.ConversationApi
import com.melvinia.beacon.internal.domain.model.ConversationBody
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.domain.model.ConversationReplyBody
import com.melvinia.beacon.internal.domain.model.ConversationThread
import com.melvinia.beacon.internal.domain.model.CustomerBody
import com.melvinia.beacon.internal.domain.model.Page
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The beacon REST API, relative to the base URL the SDK is given (BeaconApiUrl). */
interface BeaconUiApiService {
    @GET
    suspend fun beacon(@Url url: String): BeaconConfigApi

    @GET
    suspend fun agents(@Url url: String): ItemsApi<BeaconAgentApi>

    @GET
    suspend fun suggestions(@Url url: String): Response<ItemsApi<ArticleSuggestionApi>>

    @GET("v1/{beaconId}/docs/search")
    suspend fun search(@Path("beaconId") beaconId: String, @Query("query") query: String, @Query("page") page: Int): Response<ArticleSearchResponseApi>

    @GET("v1/{beaconId}/docs/{articleId}")
    suspend fun article(@Path("beaconId") beaconId: String, @Path("articleId") articleId: String, @Header("X-Device-Id") deviceId: String): Response<ArticleDetailsApi>

    @POST("v1/{beaconId}/docs/{articleId}/feedback")
    suspend fun articleFeedback(@Path("beaconId") beaconId: String, @Path("articleId") articleId: String, @Header("X-Device-Id") deviceId: String, @Body feedback: ArticleFeedbackBodyApi): Response<Unit>

    @GET("v1/{beaconId}/custom-fields")
    suspend fun customFields(@Path("beaconId") beaconId: String): ItemsApi<CustomFieldApi>

    @POST("v1/{beaconId}/customer")
    suspend fun identifyCustomer(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Body customer: CustomerBody): StatusApi

    @GET("v1/{beaconId}/conversations/count")
    suspend fun conversationsCount(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String): Response<CountApi>

    @GET("v1/{beaconId}/conversations")
    suspend fun conversations(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Query("page") page: Int): Page<ConversationPreviewApi>

    @POST("v1/{beaconId}/conversations")
    suspend fun createConversation(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Body body: ConversationBody): Response<Unit>

    @GET("v1/{beaconId}/conversations/{conversationId}")
    suspend fun conversation(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String): ConversationApi

    @GET("v1/{beaconId}/conversations/{conversationId}/threads")
    suspend fun conversationThreads(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Path("conversationId") conversationId: String, @Query("page") page: Int): Page<ConversationThread>

    @POST("v1/{beaconId}/conversations/{conversationId}/threads")
    suspend fun sendReply(@Header("Authorization") authToken: String, @Path("beaconId") accountId: String, @Path("conversationId") threadId: String, @Body body: ConversationReplyBody): Response<Unit>

    @PUT("v1/{beaconId}/conversations/{conversationId}/threads/{threadId}/read")
    suspend fun markConversationThreadAsRead(@Header("Authorization") authToken: String, @Path("beaconId") accountId: String, @Path("conversationId") conversationId: String, @Path("threadId") threadId: String): Response<Unit>

    @PUT("v1/{beaconId}/conversations/{conversationId}/subscription")
    suspend fun subscribeToConversation(@Header("Authorization") authToken: String, @Path("beaconId") accountId: String, @Path("conversationId") conversationId: String, @Body subscribePushRequestBody: SubscribePushRequestBodyApi): Response<Unit>

    @Multipart
    @POST("v1/{beaconId}/attachments")
    suspend fun uploadAttachment(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Part file: MultipartBody.Part): Response<Unit>

    @GET("v1/attachments/{attachmentId}")
    suspend fun downloadAttachment(@Path("attachmentId") attachmentId: String): Response<ResponseBody>

    @GET("v1/{beaconId}/conversations/{conversationId}/attachments/{attachmentId}")
    suspend fun downloadThreadAttachment(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Path("conversationId") threadId: String, @Path("attachmentId") attachmentId: String): Response<ResponseBody>

    @PUT("v1/{beaconId}/devices/{deviceId}/push-token")
    suspend fun registerPushToken(@Header("Authorization") authToken: String, @Path("beaconId") accountId: String, @Path("deviceId") deviceId: String, @Header("X-App-Id") appId: String, @Body registerPushTokenRequestBody: RegisterPushTokenRequestBodyApi): Response<Unit>

    @GET("v1/{beaconId}/chat/token")
    suspend fun chatToken(@Header("Authorization") authToken: String, @Path("beaconId") beaconId: String, @Header("X-Device-Id") deviceId: String, @Query("customerId") customerId: String): TokenApi

    @GET("v1/{beaconId}/chat/token/anonymous")
    suspend fun anonymousChatToken(@Path("beaconId") beaconId: String, @Header("X-Device-Id") deviceId: String): TokenApi
}
