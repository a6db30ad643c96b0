package auth;

import java.util.concurrent.Executor;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

/**
 * Adds the signed-in user's token to each backend call; nobody is signed in here, so calls go out
 * without one.
 */
public final class CredentialsProvider extends CallCredentials {
    public String token;

    @Override
    public void applyRequestMetadata(RequestInfo requestInfo, Executor executor, MetadataApplier applier) {
        Metadata headers = new Metadata();
        if (token != null) {
            headers.put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer " + token);
        }
        applier.apply(headers);
    }
}
