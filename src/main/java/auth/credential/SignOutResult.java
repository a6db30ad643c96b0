package auth.credential;

/**
 * The token the sign-in service hands over with a sent code; given back, it sends the same code
 * again.
 */
public class SignOutResult {
}
