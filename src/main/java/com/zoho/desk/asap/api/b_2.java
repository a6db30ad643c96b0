package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.response.HCPreferences;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.ValidationRulesList;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The help-center REST API. Every call takes the request's query parameters and, where a user is
 * signed in, its Authorization header.
 */
public interface b_2 {

    String AUTH = "Authorization";

    // Portal set-up and user

    @GET("portal/api/asapApp")
    Call<HashMap> w(@QueryMap HashMap<String, Object> params);

    @GET("portal/api/installationId")
    Call<HashMap> v(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/users/setUser")
    Call<DeskUserProfileWrapper> a(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/myProfile")
    Call<DeskUserProfile> c(@Body JsonObject body, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/pushNotifications")
    Call<ResponseBody> b(@QueryMap HashMap<String, Object> params, @Query("isEnabled") boolean enabled, @Header(AUTH) String token);

    @DELETE("portal/api/pushNotifications")
    Call<ResponseBody> c(@QueryMap HashMap<String, Object> params, @Query("isEnabled") boolean enabled, @Header(AUTH) String token);

    @GET("portal/api/helpCenters/{hcId}/preferences")
    Call<HCPreferences> n(@Path("hcId") String hcId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    // Knowledge base

    @GET("portal/api/kbRootCategories")
    Call<KBCategoriesList> b(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/kbCategories/{categoryId}")
    Call<KBCategory> a(@Path("categoryId") String categoryId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/kbCategoryTree")
    Call<KBCategory> c(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/kbArticles")
    Call<KBArticlesList> a(@QueryMap HashMap<String, Object> params, @Query("includeSubCategories") boolean includeSubCategories, @Header(AUTH) String token);

    @GET("portal/api/kbArticle")
    Call<KBArticle> e(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/kbArticles/{articleId}/{vote}")
    Call<ResponseBody> d(@Path("articleId") String articleId, @Path("vote") String vote, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/kbArticles/{articleId}/{vote}")
    Call<ResponseBody> e(@Path("articleId") String articleId, @Path("vote") String vote, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/kbArticles/{articleId}/feedbacks")
    Call<ResponseBody> a(@Path("articleId") String articleId, @Query("locale") String locale, @Body JsonObject feedback, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/kbArticles/{articleId}/attachments")
    Call<ASAPAttachmentsList> c(@Path("articleId") String articleId, @Query("sessionId") String sessionId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/kbArticles/{articleId}/attachments/{attachmentId}/content")
    Call<ResponseBody> a(@Path("articleId") String articleId, @Path("attachmentId") String attachmentId, @Query("fileName") String fileName, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    // Tickets

    @GET("portal/api/tickets")
    Call<TicketsList> u(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}")
    Call<Ticket> l(@Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/tickets/{ticketId}")
    Call<Ticket> b(@Body JsonObject body, @Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/tickets")
    Call<Ticket> b(@Body JsonObject ticket, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/guestTickets")
    Call<Ticket> a(@Body JsonObject ticket, @QueryMap HashMap<String, Object> params);

    @GET("portal/api/tickets/{ticketId}/threads")
    Call<TicketThreads> m(@Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> h(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/tickets/{ticketId}/sendReply")
    Call<TicketThread> c(@Body JsonObject body, @Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> c(@Body JsonObject body, @Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/conversations")
    Call<TicketConversation> a(@Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token, @Query("includeContent") boolean includeContent);

    @POST("portal/api/tickets/{ticketId}/comments")
    Call<TicketComment> a(@Body JsonObject comment, @Path("ticketId") String ticketId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token, @Query("isPublic") boolean isPublic);

    @PATCH("portal/api/tickets/{ticketId}/comments/{commentId}")
    Call<TicketComment> a(@Body JsonObject comment, @Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token, @Query("isPublic") boolean isPublic);

    @DELETE("portal/api/tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> i(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    /** A community topic's comment (CommentEditRequest, whose reply handler is CommunityCommentDeleteAdapter). */
    @DELETE("portal/api/communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> f(@Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    /** A reply to a community topic's comment. */
    @DELETE("portal/api/communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> b(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/attachments/{attachmentId}/content")
    Call<ResponseBody> g(@Path("ticketId") String ticketId, @Path("attachmentId") String attachmentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/threads/{threadId}/attachments/{attachmentId}/content")
    Call<ResponseBody> d(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @Path("attachmentId") String attachmentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/comments/{commentId}/attachments/{attachmentId}/content")
    Call<ResponseBody> c(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @Path("attachmentId") String attachmentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/tickets/{ticketId}/conversations/{conversationId}/attachments/{attachmentId}/content")
    Call<ResponseBody> e(@Path("ticketId") String ticketId, @Path("conversationId") String conversationId, @Path("attachmentId") String attachmentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @Multipart
    @POST("portal/api/uploads")
    Call<ASAPAttachmentUploadResponse> a(@Part MultipartBody.Part file, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @Multipart
    @POST("portal/api/guestUploads")
    Call<ASAPAttachmentUploadResponse> b(@Part MultipartBody.Part file, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/ticketFields")
    Call<TicketFieldsList> a(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token, @Query("ticketId") String ticketId);

    @GET("portal/api/ticketForm")
    Call<TicketForm> p(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/layoutRules")
    Call<LayoutRulesList> s(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/validationRules")
    Call<ValidationRulesList> t(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/departments")
    Call<DepartmentsList> o(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/products")
    Call<ProductsList> q(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/ticketTemplates")
    Call<ArrayList<TicketTemplate>> r(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/ticketTemplates/{templateId}")
    Call<HashMap> k(@Path("templateId") String templateId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    // Community

    @GET("portal/api/communityPreference")
    Call<CommunityPreference> h(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityCategories")
    Call<CommunityCategoriesList> f(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityCategories/{categoryId}")
    Call<CommunityCategory> b(@Path("categoryId") String categoryId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityTopics")
    Call<DeskTopicsList> i(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityTopics")
    Call<DeskTopicsList> j(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityCategoryTopics")
    Call<DeskTopicsList> k(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/myCommunityTopics")
    Call<DeskTopicsList> l(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityTopics/search")
    Call<DeskTopicsList> m(@QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics")
    Call<CommunityTopic> d(@Body JsonObject topic, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/communityTopics/{topicId}")
    Call<CommunityTopic> d(@Body JsonObject topic, @Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityTopics/{topicId}")
    Call<CommunityTopic> e(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @DELETE("portal/api/communityTopics/{topicId}")
    Call<ResponseBody> g(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics/{topicId}/follow")
    Call<ResponseBody> h(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics/{topicId}/unfollow")
    Call<ResponseBody> i(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics/{topicId}/vote")
    Call<ResponseBody> j(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @GET("portal/api/communityTopics/{topicId}/comments")
    Call<ArrayList<CommunityTopicComment>> f(@Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics/{topicId}/comments")
    Call<CommunityTopicComment> a(@Body JsonObject comment, @Path("topicId") String topicId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @POST("portal/api/communityTopics/{topicId}/comments/{parentId}/replies")
    Call<CommunityTopicComment> a(@Body JsonObject comment, @Path("topicId") String topicId, @Path("parentId") String parentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> b(@Body JsonObject comment, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

    @PATCH("portal/api/communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> a(@Body JsonObject comment, @Path("topicId") String topicId, @Path("commentId") String commentId, @Query("type") String commentType, @QueryMap HashMap<String, Object> params, @Header(AUTH) String token);

}
