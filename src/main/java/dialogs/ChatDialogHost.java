package dialogs;

/**
 * A dialog's owner in the chat screens: the fragment whose result DismissHandler reports when the
 * dialog goes away.
 */
public final class ChatDialogHost {
    public final Object fragment;

    public ChatDialogHost(Object fragment) {
        this.fragment = fragment;
    }
}
