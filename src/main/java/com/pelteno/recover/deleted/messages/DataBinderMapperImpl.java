/*
 * Data-binding mapper for this module that maps no layouts itself and lists four mappers from
 * other modules in a().
 */
package com.pelteno.recover.deleted.messages;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends androidx.databinding.a_2 {

  /**
   * Created empty, and with no entries get returns 0 for any layout id, so b and c skip the tag
   * check and return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);
  
  @Override
  public final List<androidx.databinding.a_2> a() {
    ArrayList<androidx.databinding.a_2> result = new ArrayList<androidx.databinding.a_2>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrenex.analytics.DataBinderMapperImpl());
    result.add(new com.selrivio.ads_module.DataBinderMapperImpl());
    result.add(new com.selrivio.utilities.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public final androidx.databinding.e_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public final androidx.databinding.e_2 c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
}
