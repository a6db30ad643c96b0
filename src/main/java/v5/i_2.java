package v5;

/**
 * The answer of a sign-in flow that an AuthUiResult carries.
 */
public final class i_2 {
}
