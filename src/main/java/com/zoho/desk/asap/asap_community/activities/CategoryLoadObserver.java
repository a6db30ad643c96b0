/*
 * Observes a value and acts on it in one of two ways, chosen by caseIndex. Case 0 receives the
 * sub-categories of the category picked in the topic screen's category spinner. It keeps the
 * unlocked ones, shows them in the sub-category spinner and selects the one matching the topic's
 * stored or previously picked sub-category, or else the first. With no sub-categories, it hides
 * that spinner and selects the parent category at position. Any other case posts a
 * CommentsHeaderViewHolder runnable, carrying the result, to a TicketDetailsFragment's
 * conversation list.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.List;

import tickets.CommentsHeaderViewHolder;

public final class CategoryLoadObserver implements Observer {
    public final int caseIndex;
    /**
     * A CategorySpinnerListener in case 0, which gives access to the screen; a
     * TicketDetailsFragment in every other case.
     */
    public final Object payload;
    /**
     * Full-list index of the parent category in categoriesWrapper; it is used only when that
     * category has no sub-categories.
     */
    public final int position;

    /**
     * The arguments come in the order position, caseIndex, payload, which differs from the field
     * order.
     */
    public CategoryLoadObserver(int i, int i2, Object obj) {
        caseIndex = i2;
        payload = obj;
        position = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (caseIndex) {
            case 0:

                // obj is cast with no null check, so a null value throws NullPointerException at
                // size().
                final List<CommunityCategoryEntity> subCategories = (List<CommunityCategoryEntity>) obj;
                int position = this.position;
                // When there are no sub-categories, the parent category itself becomes the
                // selection.
                if (subCategories.size() > 0) {
                    ArrayList<CommunityCategoryEntity> arrayList = new ArrayList<>();
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    // Names and entities of unlocked sub-categories are added together, so spinner
                    // position i2 maps directly to subCategories index i2.
                    for (int i = 0; i < subCategories.size(); i++) {
                        if (!subCategories.get(i).isLocked()) {
                            arrayList2.add(subCategories.get(i).getName());
                            arrayList.add(subCategories.get(i));
                        }
                    }

                    ((CategorySpinnerListener) payload).activity.subCategories = arrayList;
                    // If every sub-category is locked, the list is left empty and the spinner is
                    // hidden; the parent category, chosen before, stays selected.
                    if (arrayList2.size() > 0) {

                        ((CategorySpinnerListener) payload).activity.subCategorySpinner.setItemsArray(arrayList2, false);

                        ((CategorySpinnerListener) payload).activity.subCategorySpinner.setVisibility(View.VISIBLE);

                        // For example, with unlocked [X, Y] and chosenSubCategoryId equal to Y's
                        // id: i2=0 does not match and is not the last index; i2=1 matches, so Y is
                        // selected and the loop breaks.
                        for (int i2 = 0; i2 < ((CategorySpinnerListener) payload).activity.subCategories.size(); i2++) {
                            // Both stored ids are tested on each entry in list order, so the first
                            // entry matching either one is selected.
                            if ((((CategorySpinnerListener) payload).activity.topicSubCategoryId != null && ((CategorySpinnerListener) payload).activity.topicSubCategoryId.equals(((CommunityCategoryEntity) ((CategorySpinnerListener) payload).activity.subCategories.get(i2)).getId()))
                                    || (((CategorySpinnerListener) payload).activity.chosenSubCategoryId != null && ((CategorySpinnerListener) payload).activity.chosenSubCategoryId.equals(((CommunityCategoryEntity) ((CategorySpinnerListener) payload).activity.subCategories.get(i2)).getId()))) {

                                ((CategorySpinnerListener) payload).activity.subCategorySpinner.setSelection(i2);

                                ((CategorySpinnerListener) payload).activity.selectedCategoryId = ((CommunityCategoryEntity) ((CategorySpinnerListener) payload).activity.subCategories.get(i2)).getId();
                                break;
                            }
                            // No stored sub-category matched, fall back to the first one
                            if (i2 == ((CategorySpinnerListener) payload).activity.subCategories.size() - 1) {
                                ((CategorySpinnerListener) payload).activity.selectedCategoryId = ((CommunityCategoryEntity) ((CategorySpinnerListener) payload).activity.subCategories.get(0)).getId();

                                ((CategorySpinnerListener) payload).activity.subCategorySpinner.setSelection(0);
                            }
                        }
                    } else {
                        ((CategorySpinnerListener) payload).activity.subCategorySpinner.setVisibility(View.INVISIBLE);
                    }
                }else {
                    ((CategorySpinnerListener) payload).activity.subCategorySpinner.setVisibility(View.INVISIBLE);
                    ((CategorySpinnerListener) payload).activity.selectedCategoryId = ((CommunityCategoryEntity) ((ArrayList) ((CategorySpinnerListener) payload).activity.categoriesWrapper.getData()).get(position)).getId();
                }
                return;

            default:
                // The result goes to a runnable posted on the conversation RecyclerView, so that
                // work runs later on the UI thread rather than inside this callback.
                DeskModelWrapper result = (DeskModelWrapper) obj;
                ((TicketDetailsFragment)payload).mConversationRecyclerView.post(new CommentsHeaderViewHolder(CategoryLoadObserver.this, result));
                return;
        }
    }
}
