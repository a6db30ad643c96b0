package app.chat.messages;

/** What the phone card's country list hands to a picked row: the listener that opened the list and its dialog. */
public final class ActionCardAdapter {
    public final Object listener;
    public final Object payload;

    public ActionCardAdapter(Object listener, Object payload) {
        this.listener = listener;
        this.payload = payload;
    }
}
