package com.zoho.desk.asap.kb.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.common.activities.DeskModuleBaseActivity;
import com.zoho.desk.asap.kb.fragments.DeskKBListFragment;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

/**
 * The knowledge base on its own: its categories, and on a tap a category's sections and articles
 * or an article.
 */
public class KBActivity extends DeskModuleBaseActivity implements KBFragmentContract.ListFragmentActivityContract {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            setTitleToToolbar(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
            showFragment(DeskKBListFragment.newInstance(getIntent().getStringExtra("categoryId")), false);
        }
    }

    @Override
    public void onKBCategoryItemClicked(String name, String categoryId, String parentCategoryId, String rootCategoryId, String articlesCount, String sectionsCount) {
        setTitleToToolbar(name);
        showFragment(DeskKBListFragment.newInstance(categoryId), true);
    }

    @Override
    public void onArticleItemClicked(String title, String articleId) {
        Intent intent = new Intent(this, KBArticleActivity.class);
        intent.putExtra("articleId", articleId);
        startActivity(intent);
    }
}
