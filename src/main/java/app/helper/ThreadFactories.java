package app.helper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of the handlers' executors.
 */
public final class ThreadFactories {
    public static final ThreadFactory factory = Executors.defaultThreadFactory();

    private ThreadFactories() {
    }
}
