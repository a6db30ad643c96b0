package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleWebView;
import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;

/** View binding of hs_beacon_article_details: one article's card. */
public final class ArticleDetailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView articleCardView;
    public final FloatingActionButton articleClose;
    public final LinearLayout articleContainer;
    public final ErrorView articleErrorView;
    public final BeaconLoadingView articleLoadingView;
    public final TextView articleTitle;
    public final ArticleWebView articleWebView;
    public final ArticleRatingView ratingView;

    public ArticleDetailBinding(FrameLayout rootView, CardView articleCardView, FloatingActionButton articleClose,
            LinearLayout articleContainer, ErrorView articleErrorView, BeaconLoadingView articleLoadingView,
            TextView articleTitle, ArticleWebView articleWebView, ArticleRatingView ratingView) {
        this.rootView = rootView;
        this.articleCardView = articleCardView;
        this.articleClose = articleClose;
        this.articleContainer = articleContainer;
        this.articleErrorView = articleErrorView;
        this.articleLoadingView = articleLoadingView;
        this.articleTitle = articleTitle;
        this.articleWebView = articleWebView;
        this.ratingView = ratingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
