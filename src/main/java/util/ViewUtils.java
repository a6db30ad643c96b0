package util;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View binding lookups: a child of the given view by id, null when there is none. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static View findView(int id, View view) {
        return findChildViewById(id, view);
    }

    public static View findOptionalView(int id, View view) {
        return findChildViewById(id, view);
    }

    public static LayoutInflater getLayoutInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
