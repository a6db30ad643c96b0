package util;

/** Takes one value, such as a cursor row. */
public interface ValueConsumer {
    void accept(Object value);
}
