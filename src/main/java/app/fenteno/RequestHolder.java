package app.fenteno;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

public final class RequestHolder {
    public final String placementId;
    public final String dialogTag;
    public final String label;
    public final String productId;
    public final Callable action;
    public final Integer actionId;

    public RequestHolder(String placementId, String dialogTag, String label, String productId, Callable action, Integer actionId) {
        this.placementId = placementId;
        this.dialogTag = dialogTag;
        this.label = label;
        this.productId = productId;
        this.action = action;
        this.actionId = actionId;
    }

    /**
     * Forwards to FentenoDialogFragment.show with the three middle arguments always null;
     * only the fragment manager, tag, placement id and action are supplied.
     */
    public static void dispatch(FragmentManager fragmentManager, String tag, String placementId, Callable action) {
        FentenoDialogFragment.show(
                fragmentManager,
                tag,
                placementId,
                null, null, null,
                action
        );
    }
}
