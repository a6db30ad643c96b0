package com.melvinia.beacon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import beaconserver.BeaconApiServer;
import cm.BeaconHelper;

import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The local beacon API for a test, seeded with a beacon, and a wait that runs the main looper. */
public final class BeaconTestSupport {
    public static final String BEACON = "/v1/recover-messages-help";

    private BeaconTestSupport() {
    }

    /** Starts the server on a free port and points the help at it. */
    public static BeaconApiServer startServer(String config) throws IOException {
        BeaconApiServer server = new BeaconApiServer(0).start();
        System.setProperty("beacon.api.url", server.url());
        server.put(BEACON, config);
        return server;
    }

    /** Stops the server and the help's container, which other parts' tests must not find started. */
    public static void tearDown(BeaconApiServer server) {
        // A chat's realtime client and its checks would go on reconnecting to this test's server.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        Object sync = koin == null ? null : koin.getOrNull(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ChatEventSynchronizerService.class), null, null);
        if (sync != null) ((ChatEventSynchronizerService) sync).stop();
        if (server != null) server.stop();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Posts JSON to the server as another client would (an earlier session, an agent); answers the new member's id. */
    /** Opens the contact form as a user does: the settings' help row, then the home's message button; waits for its fields. */
    public static SendMessageActivity openMessageForm() {
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> home.I().e.getMessageButton().isShown());
        home.I().e.getMessageButton().performClick();
        SendMessageActivity form = Robolectric.buildActivity(SendMessageActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // A send before the form's data (its agents, from the server) has loaded does nothing.
        await(() -> form.E().j.getMessageLayout().isShown() && form.y().getStateData().getValue() instanceof app.message.ContactFormState);
        return form;
    }

    public static String post(BeaconApiServer server, String path, String json) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        post.getResponseCode();
        return post.getHeaderField("Resource-ID");
    }

    /** Runs the main looper until the condition holds (calls to the server run on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000; // generous: CI machines may be slow
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
