package com.zoho.desk.asap;

import android.app.Application;

import com.google.gson.Gson;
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
        // FileProvider keeps the files folder of the first test's app; each test has its own
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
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
     * Runs the main looper until the condition holds (the server answers on its own threads).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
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
