package com.ralrenex.analytics;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics module's mapper: it has no bound layouts of its own.
 */
public final class DataBinderMapperImpl extends androidx.databinding.a_2 {
    @Override
    public final List<androidx.databinding.a_2> a() {
        ArrayList<androidx.databinding.a_2> result = new ArrayList<androidx.databinding.a_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final androidx.databinding.e_2 b(View view, int layoutId) {
        return null;
    }

    @Override
    public final androidx.databinding.e_2 c(View[] views, int layoutId) {
        return null;
    }
}
