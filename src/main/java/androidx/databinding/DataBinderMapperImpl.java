package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's merged mapper: asks the app's own mapper and, once each, every mapper it depends on,
 * in order, until one knows the layout.
 */
public final class DataBinderMapperImpl extends a_2 {
    final List<a_2> mappers = new ArrayList<>();
    final List<Class<?>> added = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.pelteno.recover.deleted.messages.DataBinderMapperImpl());
    }

    void add(a_2 mapper) {
        if (added.contains(mapper.getClass())) {
            return;
        }
        added.add(mapper.getClass());
        mappers.add(mapper);
        for (a_2 dependency : mapper.a()) {
            add(dependency);
        }
    }

    @Override
    public e_2 b(View view, int layoutId) {
        for (a_2 mapper : mappers) {
            e_2 binding = mapper.b(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public e_2 c(View[] views, int layoutId) {
        for (a_2 mapper : mappers) {
            e_2 binding = mapper.c(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
