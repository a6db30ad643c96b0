package com.zoho.desk.asap.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.util.c_2;

import java.io.File;
import java.util.HashMap;

import app.portal.BaseRequest;
import app.portal.CommentDeleteRequest;
import app.portal.CreateTicketTask;
import app.portal.DeskApiClient;
import app.portal.DepartmentsRequest;
import app.portal.GuestTicketTask;
import app.portal.TemplatesListRequest;
import app.portal.PortalClient;
import app.portal.TemplateDetailsRequest;
import app.portal.ThreadDetailsPayloadRequest;
import app.portal.ThreadDetailsRequest;
import app.portal.TicketCommentRequest;
import app.portal.TicketCommentTask;
import app.portal.TicketConversationRequest;
import app.portal.TicketDetailsRequest;
import app.portal.TicketDetailsRequest2;
import app.portal.TicketFormRequest;
import app.portal.TicketAttachmentDownloadRequest;
import app.portal.TicketThreadDetailsRequest;
import app.portal.TicketsRequest;
import app.portal.UploadAttachmentTask;

/**
 * The ticket calls of the signed-in user.
 */
public class ZDPortalTicketsAPI {

    public static PortalClient getClient() {
        if (PortalClient.instance == null) {
            PortalClient.instance = new PortalClient(ZohoDeskPortalSDK.instance.context);
        }
        return PortalClient.instance;
    }

    public static void run(BaseRequest request) {
        getClient().checkAndRun(request, true);
    }

    /** A call a guest makes too (the ticket form and the guest's ticket); a user's token goes along. */
    public static void runOpen(BaseRequest request) {
        getClient().checkAndRun(request, false, true);
    }

    public static HashMap orEmpty(HashMap params) {
        return params == null ? new HashMap() : params;
    }

    public static JsonObject toJson(HashMap map) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(map), JsonObject.class);
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap params) {
        run(new TicketsRequest(getClient(), orEmpty(params), callback, callback));
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap params) {
        run(new TicketDetailsRequest(getClient(), orEmpty(params), callback, ticketId, callback));
    }

    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap fields, HashMap params) {
        run(new TicketDetailsRequest2(getClient(), orEmpty(params), callback, toJson(fields), ticketId, callback));
    }

    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap params) {
        run(new TicketConversationRequest(getClient(), orEmpty(params), callback, ticketId, true, callback));
    }

    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap params) {
        run(new TicketThreadDetailsRequest(getClient(), orEmpty(params), callback, ticketId, threadId, callback));
    }

    public static void addReply(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, HashMap reply, HashMap params) {
        run(new ThreadDetailsRequest(getClient(), orEmpty(params), callback, toJson(reply), ticketId, callback));
    }

    /** Sends a draft reply with the given content in its place. */
    public static void sendDraft(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap reply, HashMap params) {
        run(new ThreadDetailsPayloadRequest(getClient(), orEmpty(params), callback, toJson(reply), ticketId, threadId, callback));
    }

    public static void addComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, HashMap comment, HashMap params) {
        run(new TicketCommentTask(getClient(), orEmpty(params), callback, toJson(comment), ticketId, true, callback));
    }

    public static void updateComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, String commentId, HashMap comment, HashMap params) {
        run(new TicketCommentRequest(getClient(), orEmpty(params), callback, toJson(comment), ticketId, commentId, true, callback));
    }

    public static void deleteComment(ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, HashMap params) {
        run(new CommentDeleteRequest(getClient(), orEmpty(params), callback, ticketId, commentId, callback));
    }

    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap params) {
        runOpen(new TicketFormRequest(getClient(), orEmpty(params), callback, callback));
    }

    public static void getTemplateDetails(ZDPortalCallback.TemplatesDetailsCallback callback, String templateId, HashMap params) {
        runOpen(new TemplateDetailsRequest(getClient(), orEmpty(params), callback, templateId, callback));
    }

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap params) {
        runOpen(new UploadAttachmentTask(getClient(), orEmpty(params), callback, file, callback));
    }

    public static void downloadThreadAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String threadId, String attachmentId, HashMap params) {
        run(new TicketAttachmentDownloadRequest(getClient(), orEmpty(params), callback, ticketId, threadId, attachmentId, callback));
    }
    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap params) {
        runOpen(new DepartmentsRequest(getClient(), orEmpty(params), callback, callback));
    }

    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap params) {
        runOpen(new TemplatesListRequest(getClient(), orEmpty(params), callback, callback));
    }

    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, JsonObject ticket, HashMap params) {
        run(new CreateTicketTask(getClient(), orEmpty(params), callback, ticket, callback));
    }

    public static void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, JsonObject ticket, HashMap params) {
        runOpen(new GuestTicketTask(getClient(), orEmpty(params), callback, ticket, callback));
    }

    /** The department's layout rules: which fields show, hide or become required on which values. */
    public static void getLayoutRules(final ZDPortalCallback.LayoutRulesCallback rulesCallback, HashMap params) {
        runOpen(new BaseRequest(getClient(), orEmpty(params), rulesCallback) {
            @Override
            public void run() {
                super.run();
                if (error != null) {
                    return;
                }
                DeskApiClient.apiService.s(this.params, accessToken).enqueue(new c_2() {
                    @Override
                    public void onSuccess(Object result) {
                        rulesCallback.onLayoutRulesDownloaded((LayoutRulesList) result);
                    }

                    @Override
                    public void onFailure(ZDPortalException exception) {
                        rulesCallback.onException(exception);
                    }
                });
            }
        });
    }

    /** The department's validation rules: value combinations a ticket is refused for. */
    public static void getValidationRules(final ZDPortalCallback.ValidationRulesCallback rulesCallback, HashMap params) {
        runOpen(new BaseRequest(getClient(), orEmpty(params), rulesCallback) {
            @Override
            public void run() {
                super.run();
                if (error != null) {
                    return;
                }
                DeskApiClient.apiService.t(this.params, accessToken).enqueue(new c_2() {
                    @Override
                    public void onSuccess(Object result) {
                        rulesCallback.onValidationRulesDownloaded((ValidationRulesList) result);
                    }

                    @Override
                    public void onFailure(ZDPortalException exception) {
                        rulesCallback.onException(exception);
                    }
                });
            }
        });
    }
}
