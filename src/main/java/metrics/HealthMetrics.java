package metrics;

import java.util.Map;

/**
 * The transport's health report: the events dropped, by log source and reason.
 */
public final class HealthMetrics {
    public final Map droppedCounts;

    public HealthMetrics(Map droppedCounts) {
        this.droppedCounts = droppedCounts;
    }
}
