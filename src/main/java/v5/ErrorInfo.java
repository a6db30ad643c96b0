package v5;

/**
 * An error a sign-in flow ended with.
 */
public class ErrorInfo extends Exception {
}
