package app.device;

/**
 * A named value about the device or the app, such as the target SDK or the installer, as a
 * library-version entry.
 */
public final class TracingDeviceValue {
    public final String name;
    public final String version;

    public TracingDeviceValue(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "/" + version;
    }
}
