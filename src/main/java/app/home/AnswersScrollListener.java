/*
 * Turns each end-of-list page request from the scroll base class into a search call that reuses
 * the text currently in the answers search field, so paging continues the same query rather than
 * starting a new one.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinia.beacon.internal.presentation.common.widget.ClearableEditText;
import com.melvinia.beacon.internal.presentation.ui.home.AnswersView;

import beacon.ui.list.EndlessScrollListener;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

final public class AnswersScrollListener extends EndlessScrollListener {
    final public AnswersView answersView;
    final public Function2 onSearch;

    public AnswersScrollListener(LinearLayoutManager layoutManager, AnswersView answersView, Function2 onSearch) {
        super(layoutManager);
        this.answersView = answersView;
        this.onSearch = onSearch;
    }


    /**
     * Defines the process for loading more items for the current adapter.
     *
     * @param recyclerView The current RecyclerView
     * @param newPage      The page number being requested
     */
    @Override
    final public void onLoadMore(RecyclerView recyclerView, int newPage) {
        // Fails fast on a null scrolled view, before the search field is read.
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        String query = String.valueOf(((ClearableEditText) this.answersView.e.e).getText());
        // A blank query such as "" or "   " requests nothing, so scrolling with an empty field
        // loads no further page.
        if (!StringsKt.isBlank(query)) {
            // For example, query "printer" at newPage 3 calls onSearch("printer", 3), and the
            // callback decides how that page is fetched.
            this.onSearch.invoke(query, newPage);
        }
    }
}
