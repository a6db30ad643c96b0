package sync;

/**
 * Runs work while holding the event store, so that no other writer changes it meanwhile.
 */
public interface CriticalSectionGuard {
    <T> T runGuarded(GuardedSection<T> section);
}
