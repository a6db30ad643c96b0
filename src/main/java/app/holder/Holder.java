package app.holder;

import app.glue.MultiAdapter;

/**
 * Keeps a HolderTarget; class initialization runs the static block once, before any Holder exists.
 */
public final class Holder {

    public static final int DEFAULT_INDEX = 0;

    public final HolderTarget target;

    // the instance is created only for its constructor's side effects
    static {
        new MultiAdapter(18, DEFAULT_INDEX);
    }

    public Holder(HolderTarget target) {
        this.target = target;
    }
}
