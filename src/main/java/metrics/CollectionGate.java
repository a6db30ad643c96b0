package metrics;

/** Whether the in-app messages' metrics (impressions, clicks) may be collected. */
public final class CollectionGate {
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
