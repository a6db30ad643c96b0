/*
 * Holds token fields that serve two uses, selected by kind. Kind 0 is parsed from a cached token
 * JSON string, and toString writes it back in the same JSON shape. Kind 1 is built from four
 * strings whose fields also feed a visitor transcript fetch. fetchVisitorTranscript builds query
 * parameters from the fields and shared preferences and sends them only while ChatConnector
 * reports CONNECTED, with this object as listener. onResponse then inserts the returned messages
 * through ChatAdapter, and the remaining callbacks do nothing.
 */
package app.auth;

import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.comm.LiveChatAdapter;

import java.util.ArrayList;
import java.util.Hashtable;

import markdown.MarkdownFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ChatUtils;

import image.cache.AppContext;

import app.livechat.core.ChatConnector;

import concurrency.threads.ChatAdapter;

import model.ChatSession;

import app.error.SimpleTextException;

import request.ApiRequest;
import request.ApiException;
import request.TranscriptCallback;

import response.ApiResponse;

public final class AuthToken implements TranscriptCallback {
    /**
     * 0 for the JSON-parsed form, 1 for the four-string form. toString writes JSON only for 0.
     */
    public final int kind;
    public String accessToken;
    public String tokenType;
    public String scopes;
    public String refreshToken;
    /**
     * For kind 0 it is the value read from the JSON, or -1 if parsing stopped before it was read.
     * The four-string constructor sets 0, and fetchVisitorTranscript then leaves ftime out.
     */
    public long expiresIn;


    public AuthToken(String accessToken, String scope, String refreshToken, String tokenType) {
        this.kind = 1;
        this.accessToken = accessToken;
        this.scopes = scope;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresIn = 0;
    }

    public final void fetchVisitorTranscript() {
        SharedPreferences sharedPreferences = io.grpc.f_2.I();
        // Hashtable throws NullPointerException on a null value, so each optional entry below is
        // added only when present.
        Hashtable<String, String> transcriptMap = new Hashtable<>();

        // refreshToken is sent as visitorid and tokenType as uvid.
        if (this.refreshToken != null) {
            transcriptMap.put("visitorid", this.refreshToken);
        }
        if (this.tokenType != null) {
            transcriptMap.put("uvid", this.tokenType);
        }

        String annonId = sharedPreferences.getString("annonid", null);
        if (annonId != null) {
            transcriptMap.put("uid", annonId);
        }
        // tzoffset and type are fixed values sent on every request.
        transcriptMap.put("tzoffset", "330");
        transcriptMap.put("type", "mobile");

        // ftime is sent only for a positive expiresIn, so the 0 from the four-string constructor
        // leaves it out.
        if (this.expiresIn > 0) {
            transcriptMap.put("ftime", String.valueOf(this.expiresIn));
        }

        // When not connected the request is never built and no callback will follow.
        if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
            ApiRequest request = new ApiRequest(ChatUtils.getScreenName() + "/getvisitortranscript.mls", transcriptMap);
            request.method = "GET";
            // Registering this object routes the reply to onResponse.
            request.listener = this;
            try {
                request.addHeader("X-Pex-Agent", io.grpc.f_2.R());
                request.addHeader("X-Mobilisten-Version-Name", "4.2.8");
                request.addHeader("X-Mobilisten-Platform", ChatUtils.getPlatform());
                String siqAppKey = sharedPreferences.getString("salesiq_appkey", null);
                String siqAccessKey = sharedPreferences.getString("salesiq_accesskey", null);
                request.addHeader("X-appkey", siqAppKey);
                request.addHeader("X-accesskey", siqAccessKey);
                request.addHeader("X-bundleid", AppContext.chatNotificationChannel.application.getPackageName());
                ChatConnector.sendRequest(request);

            } catch (ApiException exception) {
                Log.e("ZohoLiveDesk", exception.errorMessage);
            } catch (SimpleTextException exception) {
                Log.e("ZohoLiveDesk", exception.getMessage());
            }
        }
    }

    /**
     * The lifecycle callbacks need no action here and do nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onPending() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResponse(ApiResponse apiResponse, boolean isShowInProgress) {
        // Acts only when isShowInProgress is set and a response exists. The content is serialized
        // and reparsed with MarkdownFormatter to get a Hashtable whose "d" entry holds the message
        // list.
        if (isShowInProgress && apiResponse != null) {
            Hashtable apiResponseContent = (Hashtable) MarkdownFormatter.parse(MarkdownFormatter.serialize(apiResponse.content));
            ArrayList resp = (ArrayList) apiResponseContent.get("d");
            if (resp != null && !resp.isEmpty()) {

                // accessToken is passed to ChatAdapter as the chat id. When it is null, the id
                // comes from the session ChatUtils finds for scopes. A missing or empty list
                // inserts nothing.
                String clientMessageId = this.accessToken;
                String value = this.scopes;

                if (clientMessageId != null) {
                    ChatAdapter.insertMessages(clientMessageId, value, resp);
                } else {
                    ChatSession chatSession = ChatUtils.getChatSession(value);
                    String str = chatSession.chatId;
                    ChatAdapter.insertMessages(str, value, resp);
                }
            }
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public String toString() {
        // Kind 0 gives a JSON object with the five keys the string constructor reads, so the
        // output can be parsed back. Other kinds fall back to Object's default string.
        switch (kind) {
            case 0:
                JSONObject tokenObj = new JSONObject();
                try {
                    tokenObj.put("scopes", this.scopes);
                    tokenObj.put("access_token",this.accessToken);
                    tokenObj.put("refresh_token", this.refreshToken);
                    tokenObj.put("token_type", this.tokenType);
                    tokenObj.put("expires_in", this.expiresIn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return tokenObj.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Keys are read in order, and a missing or mistyped key stops parsing with the fields read so
     * far kept. For example, JSON without refresh_token keeps scopes, accessToken and expiresIn
     * but leaves refreshToken and tokenType null.
     */
    public AuthToken(String tokenCacheString) {
        this.kind = 0;
        this.expiresIn = -1;
        try {
            JSONObject tokenCache = new JSONObject(tokenCacheString);
            this.scopes = tokenCache.getString("scopes");
            this.accessToken = tokenCache.getString("access_token");
            this.expiresIn = tokenCache.getLong("expires_in");
            this.refreshToken = tokenCache.getString("refresh_token");
            this.tokenType = tokenCache.getString("token_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
