package hj;

/** Sends text frames on a messenger socket. */
public interface c_2 {
    void n(String text) throws gj.a_2;
}
