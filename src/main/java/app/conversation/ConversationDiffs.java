package app.conversation;

import app.article2.ArticleItemDiffCallback;

public abstract class ConversationDiffs {
    /**
     * One shared diff callback instance, used by ConversationAdapter.
     */
    public static final ArticleItemDiffCallback DIFF_CALLBACK = new ArticleItemDiffCallback(1);
}
