package clicks;

import android.view.View;

import app.article2.ArticleDetailClicks;

/** Kind 1: the article card's close button hands the card's position to its close click. */
public final class ActionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ArticleDetailClicks clicks;

    public ActionClickListener(int position, int kind, ArticleDetailClicks clicks) {
        this.position = position;
        this.kind = kind;
        this.clicks = clicks;
    }

    @Override
    public void onClick(View view) {
        clicks.closeClick.invoke(position);
    }
}
