package app.util2;

/** What tapping a message does: the URL it opens (none: it only dismisses). */
public final class ActionLink {
    public final String actionUrl;

    public ActionLink(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
