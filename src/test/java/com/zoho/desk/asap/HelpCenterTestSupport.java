package com.zoho.desk.asap;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.kb.callbacks.KBRepository;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.portal.ArticleInstance;
import app.portal.DeskApiClient;
import app.portal.PortalClient;
import app.portal.PortalInstance;
import helpcenter.HelpCenterServer;

import static org.junit.Assert.assertTrue;

/**
 * Starts a help-center server for one test and sets the SDK up against it as the app does.
 */
public final class HelpCenterTestSupport {

    public static HelpCenterServer start() throws Exception {
        HelpCenterServer server = HelpCenterServer.start(0);
        System.setProperty("desk_domain", server.baseUrl);
        ZohoDeskPortalSDK.instance = null;
        ZohoDeskAPIImpl.instance = null;
        ZohoDeskPrefUtil.instance = null;
        DeskApiClient.apiService = null;
        ArticleInstance.instance = null;
        PortalClient.instance = null;
        PortalInstance.instance = null;
        KBRepository.instance = null;
        DeskKBDatabase.b = null;
        TicketRepository.instance = null;
        DeskTicketsDatabase.instance = null;
        community.data.CommunityDataManager.instance = null;
        com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase.c = null;
        app.tickets.NotificationHelper.instance = null;
        com.pelteno.recover.deleted.messages.FileProviderRoots.clear();
        Application app = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK.getInstance(app).initDesk(7L, "app-7", ZohoDeskPortalSDK.DataCenter.US);
        await(() -> ZohoDeskPrefUtil.getInstance(app).isInitFetchDone());
        return server;
    }

    /**
     * Puts what a portal's agents publish into the server.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> publish(HelpCenterServer server, String path, Object body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl + "admin/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        byte[] bytes = body instanceof byte[] ? (byte[]) body : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        connection.getOutputStream().write(bytes);
        String answer = new String(HelpCenterServer.readAll(connection.getInputStream()), StandardCharsets.UTF_8);
        return new Gson().fromJson(answer, Map.class);
    }

    /**
     * Signs the portal's user in with the token the server knows them by.
     */
    public static void signIn(HelpCenterServer server, String token, Map<String, Object> user) throws Exception {
        publish(server, "users?token=" + token, user);
        boolean[] signedIn = new boolean[1];
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).setUserToken(token, new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        });
        await(() -> signedIn[0]);
    }

    /**
     * Lays a list out on a tall screen, so that its rows have view holders.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds (the server answers on its
     * own threads); bounded generously for a slow, loaded machine.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 4000; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
