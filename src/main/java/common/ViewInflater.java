package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a list row's layout for its parent list, not yet attached to it. */
public final class ViewInflater {
    public final int kind;

    public ViewInflater(int kind) {
        this.kind = kind;
    }

    public static View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
