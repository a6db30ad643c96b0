/*
 * Header row holder that reuses the category layout and shows only its name block. It sets no
 * click listener, so header rows ignore taps.
 */
package app.kb.ui;

import android.view.View;

import com.zoho.desk.asap.kb.R;

public final class CategoryHeaderHolder extends BaseCategoryHolder {
    public CategoryHeaderHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.GONE);
        itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.VISIBLE);
    }
}
