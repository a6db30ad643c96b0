package app.calls;

import java.io.File;

import io.grpc.Metadata;
import io.grpc.Status;

/** Told that a call closed, with its status and trailers. */
public interface Delay {
    void handleClose(Status status, Metadata trailers);

    /** A split APK's id: its file name without ".apk". */
    static String splitIdOf(File file) {
        String name = file.getName();
        return name.endsWith(".apk") ? name.substring(0, name.length() - 4) : name;
    }
}
