package com.squareup.picasso;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import api.ApiUrls;
import app.chat.transfer.ChatState;
import app.livechat.TrackingConnection;
import app.livechat.core.ChatConnector;
import markdown.MarkdownFormatter;
import utils.ChatUtils;

/**
 * The visitor chat's background threads by kind. Kind 1 registers the visitor with the chat
 * server: it sends the visitor id it has (none the first time) and keeps what the server answers,
 * the visitor id ("annonid"), the install id ("insid"), the hosts of the chat and tracking
 * channels ("wms_server_url", "uts_server_url") and the embed's status (with the pre-chat form),
 * then opens both channels.
 */
public final class f0_2 extends Thread {
    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                registerVisitor();
        }
    }

    static void registerVisitor() {
        SharedPreferences preferences = io.grpc.f_2.I();
        if (preferences == null) {
            return;
        }
        try {
            URL url = new URL(ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/visitors", ChatUtils.getScreenName()));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.addRequestProperty("X-SIQ-Channel", "android");
            connection.addRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("x-appkey", String.valueOf(ChatUtils.getAppKey()));
            Hashtable visitor = new Hashtable();
            visitor.put("id", preferences.getString("annonid", ""));
            visitor.put("name", String.valueOf(ChatUtils.getVisitorName(false)));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(MarkdownFormatter.serialize(visitor).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return;
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            Object response = MarkdownFormatter.parse(body.toString());
            Object data = response instanceof Hashtable ? ((Hashtable) response).get("data") : null;
            if (!(data instanceof Hashtable)) {
                return;
            }
            Hashtable registered = (Hashtable) data;
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : new String[]{"annonid", "insid", "wms_server_url", "uts_server_url"}) {
                if (registered.get(key) != null) {
                    editor.putString(key, ChatUtils.asString(registered.get(key)));
                }
            }
            editor.apply();
            if (registered.get("embed_status") instanceof Hashtable) {
                views.ViewUtils.updateEmbedData((Hashtable) registered.get("embed_status"));
            }
            ChatConnector.connect();
            TrackingConnection.connect();
            app.chat.g_2.x = true;
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }
}
