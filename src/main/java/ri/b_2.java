package ri;

/**
 * A chat session socket: its state (b, 1 connected), listener (a), sender (e), and the tokens the
 * server gave: visitor token (h), portal token (g), session id (i).
 */
public final class b_2 {
    public int b;
    public Object a;
    public zh.b_2 e;
    public String h;
    public String g;
    public String i;
}
