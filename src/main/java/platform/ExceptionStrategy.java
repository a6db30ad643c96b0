package platform;

import java.lang.reflect.Method;

/**
 * How a platform attaches a suppressed exception to its cause: through Throwable.addSuppressed
 * when the runtime has it.
 */
public class ExceptionStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method addSuppressed = Throwable.class.getMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
