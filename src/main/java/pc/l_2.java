package pc;

/** Told when a timer has run out. */
public interface l_2 {
    void onFinish();
}
