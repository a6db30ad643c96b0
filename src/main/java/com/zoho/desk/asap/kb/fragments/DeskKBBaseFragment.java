package com.zoho.desk.asap.kb.fragments;

import androidx.fragment.app.Fragment;

import com.zoho.desk.asap.kb.callbacks.KBRepository;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

/**
 * Base of the knowledge base fragments: the shared repository, and the list's item clicks.
 */
public abstract class DeskKBBaseFragment extends Fragment implements KBFragmentContract.ListFragmentAdapterContract {

    public KBRepository getRepository() {
        if (KBRepository.instance == null) {
            KBRepository.instance = new KBRepository(requireContext().getApplicationContext());
        }
        return KBRepository.instance;
    }

    @Override
    public void onArticleItemClicked(String articleId, String title) {
    }

    @Override
    public void onCategoryItemClicked(String categoryId, String name) {
    }
}
