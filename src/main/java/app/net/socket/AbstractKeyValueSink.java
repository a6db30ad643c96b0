package app.net.socket;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Holds key-value entries and forwards key-value pairs to {@link #setEntry(String, String)}.
 * <p>
 * Subclasses implement {@link #setEntry(String, String)}.
 */
public abstract class AbstractKeyValueSink {
  public final Hashtable entries = new Hashtable();

  /**
   * Handles a key-value pair.
   *
   * @param key   key
   * @param value value
   */
  public abstract void setEntry(String key, String value);

  /**
   * Passes each key-value pair to {@link #setEntry(String, String)}.
   *
   * @param values key-value pairs
   */
  public final void dispatchAll(final HashMap values) {
    // Keys and values must be Strings or the casts throw; the call order follows HashMap iteration
    // and is unspecified.
    for (final Iterator it = values.keySet().iterator(); it.hasNext(); ) {
      final String key = (String) it.next();
      final String value = (String) values.get(key);
      setEntry(key, value);
    }
  }

  /**
   * Store all key-value pairs in the internal storage.
   *
   * @param values key-value pairs
   */
  public final void storeAll(final HashMap values) {
    for (final Iterator it = values.keySet().iterator(); it.hasNext(); ) {
      final String key = (String) it.next();
      final String value = (String) values.get(key);
      // Hashtable rejects a null key or value with NullPointerException, and pairs stored before
      // that point stay stored.
      entries.put(key, value);
    }
  }

}
