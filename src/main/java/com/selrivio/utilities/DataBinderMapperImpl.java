/*
 * Connects layout resource ids to generated binding classes through a static table that gives each
 * known layout a small local index. The b() override reads that index and, if the root view
 * carries the expected tag, builds a RateAppBinding from it. The c() override does the same index
 * and tag lookup for a view array. The a() override returns two mapper instances from other
 * packages. The table is filled once in the static initializer before any lookup can run.
 */
package com.selrivio.utilities;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.a_2;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

import bindings.RateAppBinding;

public class DataBinderMapperImpl extends a_2 {
  /**
   * Keys are layout resource ids and values are local indexes starting at 1; SparseIntArray.get
   * returns 0 for an absent key, which the lookups below treat as an unknown layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // This is the only entry, so a new layout needs both its own index here and a matching case in
    // the switch of b().
    layoutIds.put(R.layout.layout_rate_app, 1);
  }

  @Override
  public final List<a_2> a() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<a_2> result = new ArrayList<a_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrenex.analytics.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final e_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.layout_rate_app maps to 1 and any other id maps to 0, which skips the
    // tag read and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this string exactly; any other non-null tag ends in an
          // IllegalArgumentException that reports the received value.
          if ("layout/layout_rate_app_0".equals(tag)) {
            return new RateAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_rate_app is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final e_2 c(View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never indexed out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is checked only when the layout is registered in
      // the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
