package le;

import java.util.Hashtable;

/** Told a chat socket's events: connected (n), disconnected (o), a packet (p). */
public interface g_2 {
    void n();

    void o();

    void p(Hashtable packet);
}
