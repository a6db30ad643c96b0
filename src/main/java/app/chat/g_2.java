package app.chat;

/** Whether the visitor was registered and the chat's channels opened in this process. */
public final class g_2 {
    public static boolean x;

    private g_2() {
    }
}
