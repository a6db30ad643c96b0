/*
 * Holds one static ArticleItemDiffCallback, built once at class load with argument 2.
 */
package app.chat.viewholder;

import app.article2.ArticleItemDiffCallback;

public abstract class ChatItemConstants {
    public static final ArticleItemDiffCallback dispatcher = new ArticleItemDiffCallback(2);
}
