package app.scope;

/**
 * Empty {@link ScopeConfig} implementation.
 */
public final class DefaultScopeConfig implements ScopeConfig {
}
