package androidx.databinding.library.baseAdapters;

import android.view.View;

/**
 * The data binding library's own mapper: it has no bound layouts.
 */
public final class DataBinderMapperImpl extends androidx.databinding.a_2 {
    @Override
    public androidx.databinding.e_2 b(View view, int layoutId) {
        return null;
    }

    @Override
    public androidx.databinding.e_2 c(View[] views, int layoutId) {
        return null;
    }
}
