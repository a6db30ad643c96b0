package od;

/** A transform of one document field (server time, increment...), by field path. */
public final class w_2 {
    public final String fieldPath;

    public w_2(String fieldPath) {
        this.fieldPath = fieldPath;
    }
}
