package token;

/**
 * A name that tells dependencies of one type apart.
 */
public interface TokenContract {
}
