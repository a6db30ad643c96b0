/*
 * Handles a pick in the sub-category spinner by storing the picked sub-category's id as both the
 * selected category and the remembered sub-category choice.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;

public final class SubCategorySpinnerListener implements DeskLabelTextSpinner.OnItemChosenListener {
      public final AddEditTopicActivity activity;

      public SubCategorySpinnerListener(AddEditTopicActivity addEditTopicActivity) {
            activity = addEditTopicActivity;
      }

      @Override
      public final void onItemChosen(View view, AdapterView adapterView, View view2, int i, long j) {
            // Spinner position i indexes subCategories directly, because that list holds only the
            // unlocked entries shown in the spinner, in the same order.
            activity.selectedCategoryId = ((CommunityCategoryEntity) activity.subCategories.get(i)).getId();
            activity.chosenSubCategoryId = ((CommunityCategoryEntity) activity.subCategories.get(i)).getId();
      }

      @Override
      public final void onNothingChosen(View view, AdapterView adapterView) {
      }
}
