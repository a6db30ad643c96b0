package wl;

import java.io.Serializable;

/**
 * Base of the app's function objects: it keeps the arity of the function the subclass implements.
 */
public abstract class l_2 implements Serializable {
    private final int arity;

    public l_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
