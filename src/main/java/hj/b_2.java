package hj;

/**
 * Told a messenger socket's events (a: connected, b: disconnected); a holds the socket's
 * connection state.
 */
public abstract class b_2 {
    public d_2 a;

    public abstract void a();

    public abstract void b();
}
