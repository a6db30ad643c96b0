package transport;

import com.google.firebase.encoders.DataEncoder;

/**
 * The backend events are uploaded to: how requests are encoded and how long a response may take.
 */
public final class UploadBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public UploadBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
