package auth;

/** The signed-in user whose local data is read. */
public final class UserAccount {
    public final String uid;

    public UserAccount(String uid) {
        this.uid = uid;
    }
}
