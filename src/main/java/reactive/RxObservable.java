package reactive;

/** A deferred piece of work; toSource gives what runs it. */
public interface RxObservable {
    Object toSource();
}
