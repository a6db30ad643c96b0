package functions;

import java.io.Serializable;

/**
 * Base of the app's function objects: it keeps the arity of the function the subclass implements.
 */
public abstract class LambdaBase implements Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
