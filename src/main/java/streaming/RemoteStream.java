package streaming;

import com.google.firebase.firestore.remote.Stream$State;

import io.grpc.Status;

/** A stream to the backend: its state, and the status it was closed with. */
public class RemoteStream {
    public static int streamFlags;
    public Stream$State state = Stream$State.Initial;
    public Status closeStatus;

    public boolean isOpen() {
        return state == Stream$State.Open;
    }

    public void close(Stream$State finalState, Status status) {
        this.state = finalState;
        this.closeStatus = status;
    }
}
