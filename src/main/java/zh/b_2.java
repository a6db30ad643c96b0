package zh;

/** Sends text frames on a socket. */
public interface b_2 {
    void w(String text) throws yh.a_2;
}
