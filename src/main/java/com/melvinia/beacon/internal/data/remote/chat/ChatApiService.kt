package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.squareup.moshi.Json
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

data class AddMessageRequestBodyApi(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "text") val text: String,
    @Json(name = "attachments") val attachments: List<ChatAttachmentApi>,
)

data class StartChatRequestBodyApi(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "events") val events: List<Map<String, String>>,
    @Json(name = "answers") val answers: List<String>,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "sessionAttributes") val sessionAttributes: Map<String, String>,
)

data class PaginationApi(@Json(name = "page") val page: Int = 1, @Json(name = "hasMore") val hasMore: Boolean = false)

data class ChatEventsPageApi(
    @Json(name = "results") val results: List<ChatEventApi> = emptyList(),
    @Json(name = "pagination") val pagination: PaginationApi = PaginationApi(),
)

data class AvailableAgentsApi(@Json(name = "agents") val agents: List<BeaconAgent> = emptyList())

data class EventCountApi(@Json(name = "results") val results: Map<String, Long> = emptyMap())

/** The chat REST API, relative to the beacon API's base URL (BeaconApiUrl). */
interface ChatApiService {
    @GET("v1/chat/agents")
    suspend fun availableAgents(@Header("X-Session-Token") sessionToken: String, @Header("X-App-Id") appId: String): Response<AvailableAgentsApi>

    @POST("v1/chat/{chatId}")
    suspend fun startChat(@Header("Authorization") chatToken: String, @Path("chatId") chatId: String, @Body payload: StartChatRequestBodyApi): Response<ChatEnvelopeApi>

    @POST("v1/chat/{chatId}/messages/{clientId}")
    suspend fun addMessage(@Header("Authorization") chatToken: String, @Path("chatId") chatId: String, @Path("clientId") clientId: String, @Body payload: AddMessageRequestBodyApi): Response<ChatEnvelopeApi>

    @Multipart
    @POST("v1/chat/{chatId}/attachments")
    suspend fun addAttachments(@Header("Authorization") chatToken: String, @Path("chatId") chatId: String, @Part file: MultipartBody.Part): Response<ChatEventApi>

    @GET("v1/chat/{chatId}")
    suspend fun getChat(@Header("Authorization") chatToken: String, @Path("chatId") chatId: String): Response<ChatEnvelopeApi>

    @GET("v1/visitors/{visitorId}/events")
    suspend fun getChatEvents(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String, @Query("page") page: Int): Response<ChatEventsPageApi>

    @GET("v1/visitors/{visitorId}/events/{eventId}")
    suspend fun getChatEvent(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String, @Path("eventId") eventId: String): Response<ChatEventApi>

    @GET("v1/visitors/{visitorId}/events/count")
    suspend fun getCount(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String): Response<EventCountApi>

    @POST("v1/visitors/{visitorId}/rating")
    suspend fun rateChat(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String, @Body payload: ChatRatingRequestBodyApi): Response<Unit>

    @POST("v1/visitors/{visitorId}/end")
    suspend fun endChat(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String): Response<ChatEnvelopeApi>

    @POST("v1/visitors/{visitorId}/closed")
    suspend fun sendBeaconClosedEvent(@Header("Authorization") chatToken: String, @Path("visitorId") visitorId: String): Response<UserApi>

    @POST("v1/realtime/auth")
    fun pusherAuth(@Header("Authorization") chatToken: String, @Body body: MultipartBody): Call<Map<String, RealtimeChannelApi>>
}
