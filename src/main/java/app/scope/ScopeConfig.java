package app.scope;

/**
 * Settings of a coroutine scope.
 */
public interface ScopeConfig {
}
