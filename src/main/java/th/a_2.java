package th;

import java.util.Map;

/** Told the time zone the visitor picked. */
public interface a_2 {
    void a(Map timeZone);
}
