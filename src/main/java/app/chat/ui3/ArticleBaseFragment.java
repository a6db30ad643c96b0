/*
 * Inflates the article base layout and fills its frame with either a category fragment or a flat
 * article list, each given the FAQ title under the "title" argument. The choice depends on the FAQ
 * "categorize" setting in the chat config and a stored visibility preference.
 */
package app.chat.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import utils.ChatUtils;

import java.util.Hashtable;

public class ArticleBaseFragment
extends BaseArticleFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.siq_fragment_article_base, viewGroup, false);
        FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        // With a null config the check short-circuits to false and the flat list is shown. With
        // categorize enabled, the preference defaults to true, so categories show until the
        // preference is stored as false.
        Hashtable hashtable = ChatUtils.getConfig();
        // Categories are shown when enabled in the FAQ config and by the stored visibility preference
        boolean showCategories = hashtable != null && ChatUtils.toBoolean(((Hashtable)((Hashtable)hashtable.get("faq")).get("categorize")).get("enabled")) ? f_2.I().getBoolean("articles_category_visibility", true) : false;
        if (showCategories) {
            ArticleCategoryFragment articleCategoryFragment = new ArticleCategoryFragment();
            // The saved-state parameter is reused as the variable for a fresh arguments bundle;
            // its incoming value is never read.
            bundle = new Bundle();
            bundle.putString("title", ChatUtils.getFaqTitle());
            articleCategoryFragment.setArguments(bundle);
            // Both branches target the same frame id and differ only in the fragment class and the
            // class-name tag passed with it.
            transaction.g(R.id.siq_article_base_frame, articleCategoryFragment, ArticleCategoryFragment.class.getName());
            transaction.j();
        } else {
            ArticleListFragment articleListFragment = new ArticleListFragment();
            bundle = new Bundle();
            bundle.putString("title", ChatUtils.getFaqTitle());
            articleListFragment.setArguments(bundle);
            transaction.g(R.id.siq_article_base_frame, articleListFragment, ArticleListFragment.class.getName());
            transaction.j();
        }
        return view;
    }

    @Override
    public final boolean isEmptyStateEnabled() {
        // This container reports no empty state; the child fragments handle their own content.
        return false;
    }
}
