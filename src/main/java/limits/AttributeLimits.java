package limits;

/** The most characters a user attribute may have (null: no limit). */
public final class AttributeLimits {
    public final Object maxLength;

    public AttributeLimits(Integer maxLength) {
        this.maxLength = maxLength;
    }
}
