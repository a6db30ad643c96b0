package app.device;

/**
 * Reads one value about the device or the app (target SDK, minimum SDK, form factor, installer);
 * its kind tells which.
 */
public interface DeviceValueExtractor {
}
