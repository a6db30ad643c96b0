package trace;

/** Shortens a stack trace to at most maxDepth frames, keeping the innermost ones. */
public final class StackTraceMapper {
    public final int maxDepth;

    public StackTraceMapper(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] map(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, trimmed, 0, maxDepth);
        return trimmed;
    }
}
