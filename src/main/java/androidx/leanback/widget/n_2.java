package androidx.leanback.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout parameters of a grid child: the optical insets (left g, top h, right i, bottom j) that
 * alignment takes off its bounds.
 */
public class n_2 extends RecyclerView.LayoutParams {
    public int g;
    public int h;
    public int i;
    public int j;

    public n_2(int width, int height) {
        super(width, height);
    }

    public n_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
