// Stand-in: a small local replacement of the beacon chat's realtime channel (Pusher protocol 7 over a loopback WebSocket).
package beaconserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Speaks the part of the Pusher protocol the chat uses: a connection gets a socket id, subscribes
 * to private and presence channels with a signature that must match the one the chat API gave
 * (sign()), receives the events trigger() sends to a channel, and its client events ("client-*")
 * reach the channel's other members and are kept in clientEvents.
 */
public final class BeaconRealtimeServer extends WebSocketServer {
    public static final String KEY = "beacon";
    private static final String SECRET = "beacon-local-secret";

    private final Map<WebSocket, String> socketIds = new LinkedHashMap<>();
    private final Map<String, Set<WebSocket>> channels = new LinkedHashMap<>();
    /** Client events as received: channel, event name and data. */
    public final List<String[]> clientEvents = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private int nextSocket = 1;

    public BeaconRealtimeServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts listening and waits until the port is bound. */
    public BeaconRealtimeServer startAndWait() throws InterruptedException {
        start();
        started.await(5, TimeUnit.SECONDS);
        return this;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** The signature a subscription to channel from socketId must carry. */
    public static String sign(String socketId, String channel, String channelData) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String text = socketId + ":" + channel + (channelData != null ? ":" + channelData : "");
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return KEY + ":" + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends an event with its JSON data to every subscriber of the channel. */
    public synchronized void trigger(String channel, String event, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("channel", channel);
        message.addProperty("data", data);
        for (WebSocket socket : channels.getOrDefault(channel, new LinkedHashSet<>())) {
            if (socket.isOpen()) socket.send(message.toString());
        }
    }

    public synchronized int subscribers(String channel) {
        return channels.getOrDefault(channel, new LinkedHashSet<>()).size();
    }

    @Override
    public synchronized void onOpen(WebSocket socket, ClientHandshake handshake) {
        String socketId = nextSocket++ + "." + (1000 + nextSocket);
        socketIds.put(socket, socketId);
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        JsonObject message = new JsonObject();
        message.addProperty("event", "pusher:connection_established");
        message.addProperty("data", data.toString());
        socket.send(message.toString());
    }

    @Override
    public synchronized void onClose(WebSocket socket, int code, String reason, boolean remote) {
        socketIds.remove(socket);
        for (Set<WebSocket> members : channels.values()) members.remove(socket);
    }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        if (event.equals("pusher:ping")) {
            socket.send("{\"event\":\"pusher:pong\",\"data\":\"{}\"}");
        } else if (event.equals("pusher:subscribe")) {
            JsonObject data = message.get("data").isJsonObject() ? message.getAsJsonObject("data")
                    : JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject();
            String channel = data.get("channel").getAsString();
            String channelData = data.has("channel_data") ? data.get("channel_data").getAsString() : null;
            String auth = data.has("auth") ? data.get("auth").getAsString() : "";
            if ((channel.startsWith("private-") || channel.startsWith("presence-"))
                    && !auth.equals(sign(socketIds.get(socket), channel, channelData))) {
                JsonObject error = new JsonObject();
                error.addProperty("event", "pusher:error");
                error.addProperty("data", "{\"code\":4009,\"message\":\"Invalid signature\"}");
                socket.send(error.toString());
                return;
            }
            channels.computeIfAbsent(channel, k -> new LinkedHashSet<>()).add(socket);
            JsonObject reply = new JsonObject();
            reply.addProperty("event", "pusher_internal:subscription_succeeded");
            reply.addProperty("channel", channel);
            reply.addProperty("data", channel.startsWith("presence-") ? presence(channelData) : "{}");
            socket.send(reply.toString());
        } else if (event.equals("pusher:unsubscribe")) {
            JsonObject data = message.getAsJsonObject("data");
            Set<WebSocket> members = channels.get(data.get("channel").getAsString());
            if (members != null) members.remove(socket);
        } else if (event.startsWith("client-") && message.has("channel")) {
            String channel = message.get("channel").getAsString();
            String data = message.get("data").isJsonPrimitive() ? message.get("data").getAsString() : message.get("data").toString();
            clientEvents.add(new String[]{channel, event, data});
            for (WebSocket other : channels.getOrDefault(channel, new LinkedHashSet<>())) {
                if (other != socket && other.isOpen()) other.send(text);
            }
        }
    }

    private static String presence(String channelData) {
        String userId = "0";
        if (channelData != null) {
            JsonObject user = JsonParser.parseString(channelData).getAsJsonObject();
            if (user.has("user_id")) userId = user.get("user_id").getAsString();
        }
        return "{\"presence\":{\"count\":1,\"ids\":[\"" + userId + "\"],\"hash\":{\"" + userId + "\":{}}}}";
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
