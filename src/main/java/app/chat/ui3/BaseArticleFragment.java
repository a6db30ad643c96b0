package app.chat.ui3;

import androidx.fragment.app.Fragment;

public abstract class BaseArticleFragment extends Fragment {
    /**
     * ArticleCategoryFragment and ArticleListFragment both return false here.
     */
    public abstract boolean isEmptyStateEnabled();

    /** The screen's own handling of back; false lets the activity go back. */
    public boolean onBackPressed() {
        return false;
    }
}
