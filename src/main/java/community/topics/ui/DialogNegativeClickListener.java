package community.topics.ui;

import android.view.View;

import popup.AdState;

/** Opens an options popup from its button: kind 0 a comment's, kind 1 the topic's. */
public final class DialogNegativeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogNegativeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((AdState) target).show();
    }
}
