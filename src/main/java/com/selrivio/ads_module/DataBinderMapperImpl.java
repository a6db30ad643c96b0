/*
 * Turns an inflated layout's root view into the matching binding object. The static table
 * translates each supported layout resource id into a case number from 1 to 12. `b` uses that
 * number to pick one binding class, but only after checking that the view's tag names the same
 * layout. `a` lists three mappers from other packages that sit alongside this one. `c` handles the
 * array-of-views form, and for a known layout it checks only that the first view is tagged.
 */
package com.selrivio.ads_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.a_2;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LanguageRowBinding;
import app.databinding.LanguageListBinding;
import app.databinding.BuildYearlyScreenBinding;
import app.databinding.FentenoLayoutBinding;
import app.databinding.PlanDetailsScreenBinding;
import app.databinding.SimpleScreenBinding;
import app.databinding.SubscriptionCardBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.SupportContactBindingImpl;
import app.databinding.PlanCardBindingImpl;
import app.databinding.UpgradePlanBindingImpl;
import app.databinding.SubscriptionScreenBinding;

public class DataBinderMapperImpl extends a_2 {
  /**
   * Keys are layout resource ids and values are the case numbers used by the switch in `b`.
   * Numbering starts at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 can
   * safely mean "not handled here". The capacity of 12 matches the twelve entries put below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(12);

  static {
    layoutIdMap.put(R.layout.activity_free_trial, 1);
    layoutIdMap.put(R.layout.activity_pro_plan, 2);
    layoutIdMap.put(R.layout.activity_select_language, 3);
    layoutIdMap.put(R.layout.activity_subscription_plan, 4);
    layoutIdMap.put(R.layout.adapter_select_language, 5);
    layoutIdMap.put(R.layout.layout_build_yearly, 6);
    layoutIdMap.put(R.layout.layout_fenteno_full_screen_dialog, 7);
    layoutIdMap.put(R.layout.layout_sku_details_adapter, 8);
    layoutIdMap.put(R.layout.pro_features_recycler_view, 9);
    layoutIdMap.put(R.layout.quick_support_layout, 10);
    layoutIdMap.put(R.layout.subscription_plan_bottom_card_layout, 11);
    layoutIdMap.put(R.layout.subscription_plan_bottom_card_view, 12);
  }

  /**
   * Builds a new list of three mapper instances on every call, in a fixed order: the base-adapters
   * mapper, the analytics mapper and the utilities mapper.
   */
  @Override
  public final List<a_2> a() {
    ArrayList<a_2> result = new ArrayList<a_2>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrenex.analytics.DataBinderMapperImpl());
    result.add(new com.selrivio.utilities.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view, or null when the layout id is not in the table.
   */
  @Override
  public final e_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An unmapped id yields 0, which skips all checks and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view carries no tag is treated as an error, not as "not handled", so
      // the caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<name>_0". For example,
      // R.layout.activity_pro_plan maps to 2, and a tag of "layout/activity_pro_plan_0" yields a
      // SubscriptionScreenBinding. Any other tag throws IllegalArgumentException with the received
      // tag in its message.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new FentenoLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_pro_plan_0".equals(tag)) {
            return new SubscriptionScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_plan is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new LanguageListBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_subscription_plan_0".equals(tag)) {
            return new PlanDetailsScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_plan is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/adapter_select_language_0".equals(tag)) {
            return new LanguageRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_language is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_build_yearly_0".equals(tag)) {
            return new BuildYearlyScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_build_yearly is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_fenteno_full_screen_dialog_0".equals(tag)) {
            return new SimpleScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_fenteno_full_screen_dialog is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_sku_details_adapter_0".equals(tag)) {
            return new SubscriptionCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_sku_details_adapter is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/pro_features_recycler_view_0".equals(tag)) {
            return new ImageTextItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for pro_features_recycler_view is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/quick_support_layout_0".equals(tag)) {
            return new SupportContactBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for quick_support_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/subscription_plan_bottom_card_layout_0".equals(tag)) {
            return new PlanCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for subscription_plan_bottom_card_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/subscription_plan_bottom_card_view_0".equals(tag)) {
            return new UpgradePlanBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for subscription_plan_bottom_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since every mapped case either returns or
    // throws.
    return null;
  }

  /**
   * This variant takes several root views for one layout and returns null when the array is empty.
   */
  @Override
  public final e_2 c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag throws just as in `b`.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
