/*
 * Subcategory row holder with the same title-visible setup and category click handling as
 * top-level rows. It adds a section line that the adapter uses for the article count.
 */
package app.kb.ui;

import android.view.View;
import android.widget.TextView;

import com.zoho.desk.asap.kb.R;

public final class SubcategoryHolder extends BaseCategoryHolder {
    public final TextView sectionTitle;

    public SubcategoryHolder(KbListAdapter adapter, View itemView) {
        super(itemView);
        itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        // The adapter hides this line while binding unless the article count is positive.
        sectionTitle = (TextView) itemView.findViewById(R.id.deskCategorySection);
        itemView.setOnClickListener(new CategoryClickListener(adapter, itemView));
    }
}
