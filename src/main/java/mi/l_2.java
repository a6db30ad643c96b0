package mi;

/** Asked to look at the connection's state. */
public interface l_2 {
    void checkConnection();
}
