package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.RatingChatView;

/**
 * A layout change listener; kind picks its owner. Kind 2 is the chat rating's (RatingChatView): while
 * the header's form grows over the chat's list, the list scrolls by what its bottom lost, so its
 * last messages stay in view.
 */
public final class ViewListener implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public ViewListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 2) {
            int lost = (oldBottom - oldTop) - (bottom - top);
            if (lost > 0) {
                ((RatingChatView) owner).binding.chatRecyclerView.scrollBy(0, lost);
            }
        }
    }
}
