package warmup;

/**
 * Entry point marker of the warm-up work; no members.
 */
public interface WarmupEntryPoint {
}
