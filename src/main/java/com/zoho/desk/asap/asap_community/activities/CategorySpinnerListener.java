/*
 * Handles a pick in the topic screen's category spinner. It maps the spinner position to the full
 * category list, which also holds locked categories, and stores the chosen category's id and index
 * on the screen. It then fetches that category's sub-categories, wraps them in a new
 * MutableLiveData and observes it with a CategoryLoadObserver in case 0, which fills or hides the
 * sub-category spinner.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.viewmodels.OptionViewHolder;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;

import java.util.ArrayList;

public final class CategorySpinnerListener implements DeskLabelTextSpinner.OnItemChosenListener {
      public final AddEditTopicActivity activity;

      public CategorySpinnerListener(AddEditTopicActivity addEditTopicActivity) {
            activity = addEditTopicActivity;
      }

      @Override
      public final void onItemChosen(View view, AdapterView adapterView, View view2, int i, long j) {
            // The spinner lists only unlocked categories: each locked one up to the chosen entry
            // moves i on by one, to its index in the full list.
            for (int k = 0; k <= i && k < ((ArrayList) activity.categoriesWrapper.getData()).size(); k++) {
                  // Trace with list [A, B locked, C] and spinner pick 1 (C): k=0 finds A unlocked;
                  // k=1 finds B locked, so i becomes 2; k=2 is still within i and finds C
                  // unlocked. The result is i=2, which is C.
                  if (((CommunityCategoryEntity) ((ArrayList) activity.categoriesWrapper.getData()).get(k)).isLocked()) i++;
            }
            activity.selectedCategoryId = ((CommunityCategoryEntity) ((ArrayList) activity.categoriesWrapper.getData()).get(i)).getId();
            // selectedCategoryId can later be replaced by a sub-category id, while
            // chosenCategoryId keeps this parent pick.
            activity.chosenCategoryId = ((CommunityCategoryEntity) ((ArrayList) activity.categoriesWrapper.getData()).get(i)).getId();
            activity.selectedCategoryIndex = i;

            OptionViewHolder optionViewHolder = activity.categoryViewModel;
            String id = ((CommunityCategoryEntity) ((ArrayList) activity.categoriesWrapper.getData()).get(i)).getId();

            // Because the value is set before observe is called, the observer receives it as soon
            // as the screen is at least started.
            MutableLiveData liveData = new MutableLiveData();
            liveData.setValue(optionViewHolder.categoryRepository.getSubCategories(id));
            // i is the adjusted full-list index, which the observer uses as position when there
            // are no sub-categories.
            liveData.observe(activity, new CategoryLoadObserver(i,0, CategorySpinnerListener.this));
      }

      @Override
      public final void onNothingChosen(View view, AdapterView adapterView) {
      }
}
