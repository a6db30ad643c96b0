// Stand-in for the crash reporter (crash reporting is not served): it keeps the messages and exceptions it is sent, in memory.
package reporting;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public final List<String> messages = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        messages.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }
}
