/*
 * Top-level category row holder: it shows the title block, hides the name block and sends taps
 * through CategoryClickListener, which reads the row's tags.
 */
package app.kb.ui;

import android.view.View;

import com.zoho.desk.asap.kb.R;

public final class CategoryHolder extends BaseCategoryHolder {
    public CategoryHolder(KbListAdapter adapter, View itemView) {
        super(itemView);
        itemView.findViewById(R.id.deskCategoryTitleLayout).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.deskCategoryNameLayout).setVisibility(View.GONE);
        itemView.setOnClickListener(new CategoryClickListener(adapter, itemView));
    }
}
