/*
 * Holds three views of a bound item layout for LayoutBinding. The two constructors fill the same
 * fields but take their arguments in a different order.
 */
package app.chat.ui4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class ItemViewHolder implements LayoutBinding {
    public final View actionView;
    public final View contentView;
    public final View labelView;

    public ItemViewHolder(ViewGroup viewGroup, View view, ViewGroup labelGroup) {
        this.actionView = viewGroup;
        this.contentView = view;
        this.labelView = labelGroup;
    }

    /**
     * In this constructor the first argument, a LinearLayout, becomes the content view and the
     * Button becomes the action view. That is the reverse of the other constructor's first two
     * arguments.
     */
    public ItemViewHolder(LinearLayout linearLayout, Button button, TextView textView) {
        this.contentView = linearLayout;
        this.actionView = button;
        this.labelView = textView;
    }
}
