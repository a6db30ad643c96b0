package androidx.appcompat.widget;

/**
 * The backend call provider: a the context, c the worker queue, d the call options of new calls,
 * f the connection info, g the call credentials.
 */
public final class j4_2 {
    public final Object a;
    public final Object c;
    public Object d;
    public final Object f;
    public final Object g;

    public j4_2(Object context, Object queue, Object connectionInfo, Object credentials) {
        this.a = context;
        this.c = queue;
        this.f = connectionInfo;
        this.g = credentials;
    }
}
