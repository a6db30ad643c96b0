package androidx.fragment.app;

import java.util.Hashtable;

import model.ChatEvent;

/**
 * The visitor chat's pre-chat form as the server gives it (the SDK's own class, which the shrinker
 * moved here): its kind (e: "conversation" asks in the chat, any other kind shows the form), the
 * name (f) and introduction text (g) it is shown with, and its questions (h).
 */
public final class h_2 {
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public h_2(Hashtable form) {
        this.e = form.get("type");
        this.f = form.get("name");
        this.g = form.get("introduction");
        this.h = ChatEvent.listOf(form.get("fields"));
    }
}
