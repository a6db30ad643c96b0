package listeners;

/** Told which time slot the visitor picked. */
public interface ResultCallback {
    void onSelected(String display, Object value);
}
