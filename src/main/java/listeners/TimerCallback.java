package listeners;

/** Told each second of a countdown and when it ends. */
public interface TimerCallback {
    void onTick(int seconds);

    void onFinish();
}
