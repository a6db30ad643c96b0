package swipe;

/**
 * Settings of a swipe: weights, sizes and flags, each null until set.
 */
public final class SwipeConfig {
    public Float primaryWeight;
    public Float secondaryWeight;
    public Integer firstSize;
    public Integer secondSize;
    public Integer thirdSize;
    public Integer fourthSize;
    public Integer fifthSize;
    public Integer sixthSize;
    public Boolean firstFlag;
    public Boolean secondFlag;
    public Boolean thirdFlag;
}
