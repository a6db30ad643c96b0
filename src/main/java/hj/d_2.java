package hj;

/** A messenger socket's connection state (b). */
public final class d_2 {
    public zc.g_2 b;
}
