package scroll;

/** The chat window (window) and how far its list is to be scrolled (offset, an AtomicInteger). */
public final class ScrollState {
    public final Object window;
    public final Object offset;

    public ScrollState(Object window, Object offset) {
        this.window = window;
        this.offset = offset;
    }
}
