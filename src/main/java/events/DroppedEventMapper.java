package events;

/** Marks, per thread, that events are being dropped. */
public final class DroppedEventMapper {
    public final ThreadLocal<Boolean> threadMarker = new ThreadLocal<>();
}
