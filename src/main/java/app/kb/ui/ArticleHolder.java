/*
 * Holder for an article row: it reuses the shared category views and sends taps on the whole row
 * to ArticleClickListener.
 */
package app.kb.ui;

import android.view.View;

public final class ArticleHolder extends BaseCategoryHolder {
    public ArticleHolder(KbListAdapter adapter, View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ArticleClickListener(adapter, itemView));
    }
}
