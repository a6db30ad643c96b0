package auth.credential;

/** A credential of a provider signed in with OAuth. */
public abstract class BaseAuthCredential extends AuthTask {
}
