/*
 * Binding type for an item layout: the constructor hands the view, 0 and the given object to the
 * e_2 base and keeps the root ConstraintLayout for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class ImageTextItemBinding extends e_2  {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout root;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextItemBinding(Object obj, View view, ImageView img2, ConstraintLayout constraintLayout, TextView textView) {
        super(view, 0, obj);
        this.root = constraintLayout;
    }

}
