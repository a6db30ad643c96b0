package app.auth;

/**
 * Interface to notify if the user has logged out in IAM.
 */

public interface LogoutListener {

    /**
     * Triggered upon successful logout
     */
    void onLogoutSuccess();

    /**
     * Triggered upon failure in logout
     */
    void onLogoutFailed();

}
