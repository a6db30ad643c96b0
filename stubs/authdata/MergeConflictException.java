// Stand-in for the sign-in UI's account merge conflict (sign-in SDK not here): carries the conflicting sign-in.
package authdata;

public final class MergeConflictException extends Exception {
    public final Object conflictData;

    public MergeConflictException(Object conflictData) {
        super("Account merge conflict");
        this.conflictData = conflictData;
    }
}
