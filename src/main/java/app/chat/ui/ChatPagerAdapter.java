/*
 * Backs a ViewPager with up to two tabs, a conversation list and an article fragment. Each
 * fragment is created once in the constructor, and only if its flag is set. getCount is 2 only
 * when both flags are set, and 1 otherwise. getItem returns the conversation list for position 0
 * when it exists and the article fragment in every other case, so with hasFirst false, position 0
 * is the articles tab.
 */
package app.chat.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.chat.ui3.ArticleBaseFragment;
import app.chat.ui3.ConversationListFragment;

public final class ChatPagerAdapter extends FragmentPagerAdapter {
    public final boolean hasFirst;
    public final boolean hasSecond;
    public ConversationListFragment firstFragment;
    public ArticleBaseFragment secondFragment;

    public ChatPagerAdapter(FragmentManager fragmentManager, boolean hasFirst2, boolean hasSecond2) {
        super(fragmentManager, 0);
        this.hasSecond = hasSecond2;
        this.hasFirst = hasFirst2;
        if (hasFirst2) {
            this.firstFragment = new ConversationListFragment();
        }
        if (hasSecond2) {
            this.secondFragment = new ArticleBaseFragment();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        if (position != 0 || !this.hasFirst) {
            return this.secondFragment;
        }
        return this.firstFragment;
    }

    @Override
    public final int getCount() {
        return (this.hasSecond && this.hasFirst) ? 2 : 1;
    }
}
