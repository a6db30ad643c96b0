package handlers;

import app.ui3.AdUnitsFragment;

/**
 * Merged runnable kinds. 22: an ad unit list's action changed the suite's data, so the list
 * (AdUnitsFragment) shows its units again.
 */
public final class IdGeneratorHolder implements Runnable {
    public final Object target;
    public final int kind;

    public IdGeneratorHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                AdUnitsFragment fragment = (AdUnitsFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.reloadAdUnits();
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
