package reporting;

/** Reports an exception with its message (ExceptionReporter is one). */
public interface CarouselViewModel {
    void reportException(String message, Throwable error);
}
