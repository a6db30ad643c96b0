package wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.MessageCallback;
import chatserver.VisitorChatServer;
import store.FormatEntry;

/** The visitor's realtime channel: login, packets acknowledged by seq, pings and sent text. */
@RunWith(RobolectricTestRunner.class)
public class VisitorChannelTest {
    VisitorChatServer server;
    final LinkedBlockingQueue<Hashtable> packets = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = new VisitorChatServer();
        System.setProperty("javax.net.ssl.trustStore", server.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    Hashtable next() throws InterruptedException {
        Hashtable packet = packets.poll(10, TimeUnit.SECONDS);
        assertTrue("no packet arrived", packet != null);
        return packet;
    }

    @Test
    public void logsInAcknowledgesPacketsAndSendsText() throws Exception {
        ChatSession session = new ChatSession();
        session.handler = new MessageCallback() {
            public void onConnected() {
            }

            public void onDisconnected() {
            }

            public void handleMessage(Hashtable message) {
                packets.add(message);
            }
        };
        FormatEntry params = new FormatEntry("app-key");
        params.label = "visitor-1";
        session.send("wss://" + server.wmsHost() + "/pconnect", params, new HashMap());

        Hashtable login = next();
        assertEquals("0", login.get("mtype").toString());
        assertEquals("visitor-1", ((Hashtable) login.get("msg")).get("zuid"));
        assertEquals("-3", next().get("mtype").toString());

        int seq = server.agentMessage("conv-1", "agent-7", "Ann", "Hello, how can I help?");
        Hashtable message = next();
        assertEquals("12", message.get("mtype").toString());
        assertEquals("Hello, how can I help?", ((Hashtable) message.get("msg")).get("msg"));
        for (int i = 0; i < 200 && !server.acknowledged.contains(seq); i++) {
            Thread.sleep(100);
        }
        assertTrue(server.acknowledged.contains(seq));

        session.transport.send("typing");
        for (int i = 0; i < 200 && !server.received.contains("typing"); i++) {
            Thread.sleep(100);
        }
        assertTrue(server.received.contains("typing"));
    }
}
