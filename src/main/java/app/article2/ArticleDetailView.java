/*
 * Card view that shows one article: it inflates the layout, collects its nine required child views
 * into a binding, and switches between spinner, error view and web view according to the
 * ArticleDetailState it is bound to. bindArticle is the entry point and must run before any click
 * or web callback fires, since ArticleDetailActions, ArticleDetailListener and
 * ArticleDetailViewClick read article and clickHandlers from this view when they run. For a
 * successful load, the web view's loading callback later reveals the content and decides whether
 * the rating view is shown and wired. Strings come from a resolver obtained lazily through Koin.
 */
package app.article2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleWebView;
import com.melvinia.beacon.internal.presentation.ui.article.rating.ArticleRatingView;
import com.melvinia.beacon.ui.R;

import kotlin.LazyThreadSafetyMode;

import app.dispatch4.ChatHeaderStrings;
import app.rating.RatingViewClicks;
import beacon.ui.list.KoinResolver;
import clicks.ActionClickListener;
import databinding.ArticleDetailBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import util.ViewUtils;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import kotlin.Lazy;
import properties.ObservableProperty;
import kotlin.reflect.KProperty;
import runtime.ChatUtils;
import kotlin.jvm.internal.Intrinsics;
import touch.ContainerTouchListener;
import views.ActivityUtils;

public final class ArticleDetailView extends FrameLayout implements KoinComponent {
    /**
     * Property metadata handed to the delegates' getValue: index 0 describes articlePos and index
     * 1 docsOnly, so this order must match the getters.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(ArticleDetailView.class, "articlePos", "getArticlePos()I", 0)),
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(ArticleDetailView.class, "docsOnly", "getDocsOnly()Z", 0))};
    /**
     * Current state; replaced by every bindArticle call and read by the action and click objects
     * when they fire.
     */
    public ArticleDetailState article;
    public ArticleDetailClicks clickHandlers;
    /**
     * Resolved on first use only; SYNCHRONIZED mode means concurrent first calls still get a
     * single instance.
     */
    public final Lazy stringResolverLazy =
            kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 4));
    public final ArticleDetailBinding binding;
    /**
     * Backing store for articlePos and docsOnly; the setters write value directly and the getters
     * read through getValue.
     */
    public final ObservableProperty articlePosDelegate;
    public final ObservableProperty docsOnlyDelegate;

    public ArticleDetailView(Context context) {
        super(context, null, 0);
        // Inflated without attaching, then added explicitly as the single child of this frame.
        View view = ViewUtils.getLayoutInflater(this).inflate(R.layout.hs_beacon_article_details, this, false);
        addView(view);
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.articleCardView;
        // Each lookup first stores its id in viewId, so when a lookup returns null the chain falls
        // through with that id still set.
        CardView articleCardView = (CardView) ViewUtils.findChildViewById(viewId, view);
        if (articleCardView != null) {
            viewId = R.id.articleClose;
            FloatingActionButton articleClose = (FloatingActionButton) ViewUtils.findChildViewById(viewId, view);
            if (articleClose != null) {
                viewId = R.id.articleContainer;
                LinearLayout articleContainer = (LinearLayout) ViewUtils.findChildViewById(viewId, view);
                if (articleContainer != null) {
                    viewId = R.id.articleErrorView;
                    ErrorView articleErrorView = (ErrorView) ViewUtils.findChildViewById(viewId, view);
                    if (articleErrorView != null) {
                        viewId = R.id.articleLoadingView;
                        BeaconLoadingView articleLoadingView =
                                (BeaconLoadingView) ViewUtils.findChildViewById(viewId, view);
                        if (articleLoadingView != null) {
                            viewId = R.id.articleTitle;
                            TextView articleTitle = (TextView) ViewUtils.findChildViewById(viewId, view);
                            if (articleTitle != null) {
                                viewId = R.id.articleWebView;
                                ArticleWebView articleWebView =
                                        (ArticleWebView) ViewUtils.findChildViewById(viewId, view);
                                if (articleWebView != null) {
                                    viewId = R.id.ratingView;
                                    ArticleRatingView ratingView =
                                            (ArticleRatingView) ViewUtils.findChildViewById(viewId, view);
                                    if (ratingView != null) {
                                        // All nine views were found; the early return skips the
                                        // exception below, which is also how the final fields stay
                                        // definitely assigned.
                                        binding = new ArticleDetailBinding((FrameLayout) view, articleCardView,
                                                articleClose, articleContainer, articleErrorView, articleLoadingView,
                                                articleTitle, articleWebView, ratingView);
                                        articlePosDelegate = new ObservableProperty();
                                        docsOnlyDelegate = new ObservableProperty();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if articleTitle is absent, viewId still holds R.id.articleTitle and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void bindRatingClicks(ArticleDetailView articleView) {
        // Reads docsOnly, so it relies on bindArticle having set it; the four callbacks are
        // ArticleDetailViewClick types 0 to 3, which raise positive rating, negative rating, keep
        // searching and talk to us.
        articleView.binding.ratingView.bind(articleView.getDocsOnly(),
                new RatingViewClicks(new ArticleDetailViewClick(articleView, 0),
                        new ArticleDetailViewClick(articleView, 1), new ArticleDetailViewClick(articleView, 2),
                        new ArticleDetailViewClick(articleView, 3)));
    }

    private final void setArticlePos(int articlePos) {
        articlePosDelegate.value = articlePos;
    }

    private final void setDocsOnly(boolean docsOnly) {
        docsOnlyDelegate.value = docsOnly;
    }

    public final void bindArticle(ArticleDetailState article, int articlePos, boolean docsOnly,
            ArticleDetailClicks clickHandlers) {
        // Held in fields rather than captured, so every callback wired below sees whatever state
        // and handlers the most recent bind stored.
        this.article = article;
        setArticlePos(articlePos);
        setDocsOnly(docsOnly);
        this.clickHandlers = clickHandlers;
        ArticleDetailBinding binding = this.binding;
        ArticleRatingView ratingView = binding.ratingView;
        LinearLayout articleContainer = binding.articleContainer;
        ratingView.binding.rootView.setOnTouchListener(new ContainerTouchListener(articleContainer, 1));
        // Replaced on each bind so the close button reports the new position and handler bundle.
        ActionClickListener closeListener = new ActionClickListener(articlePos, 1, clickHandlers);
        binding.articleClose.setOnClickListener(closeListener);
        CardView articleCardView = binding.articleCardView;
        boolean isLoading = article instanceof LoadingArticleState;
        // The card stays hidden while loading and becomes visible for every other state.
        ActivityUtils.setVisible(articleCardView, !isLoading);
        if (isLoading) {
            showLoading();
        } else {
            boolean isLoadingError = article instanceof LoadingErrorArticleState;
            ErrorView articleErrorView = binding.articleErrorView;
            // resolveString receives the resource id, the configured docs article error text and a
            // literal English message; the retry action is ArticleDetailActions type 1, which
            // calls reloadArticleClick with the article id.
            if (isLoadingError) {
                ChatHeaderStrings stringResolver = getStringResolver();
                String docsArticleErrorText = stringResolver.strings.getDocsArticleErrorText();
                String errorTitle = stringResolver.resolveString(R.string.hs_beacon_error_article,
                        docsArticleErrorText,
                        "There was a problem retrieving this article. Please double-check your internet connection and try again.");
                ArticleDetailActions reloadAction = new ArticleDetailActions(this, 1);
                ErrorView.ErrorAction action = new ErrorView.ErrorAction(null, reloadAction);
                ActivityUtils.show(articleErrorView.setErrorType(
                        new ErrorView.ErrorType.ArticleDetailError(errorTitle, action)));
                // Hides the spinner and shows the web view; the error view shown just above is not
                // touched by it.
                showArticleContent();
            } else if (article instanceof NotFoundArticleState) {
                String errorTitle = getStringResolver().resources.getString(R.string.hs_beacon_error_article_not_found);
                String actionText =
                        getStringResolver().resources.getString(R.string.hs_beacon_error_article_not_found_go_back);
                // Type 0 clicks the close button, so going back follows the same listener as a
                // direct close.
                ArticleDetailActions closeAction = new ArticleDetailActions(this, 0);
                ErrorView.ErrorAction action = new ErrorView.ErrorAction(actionText, closeAction);
                ActivityUtils.show(articleErrorView.setErrorType(
                        new ErrorView.ErrorType.ArticleDetailError(errorTitle, action)));
                showArticleContent();
            } else if (article instanceof ArticleDetailSuccessState) {
                // Content is not revealed here: the type 1 listener shows it when invoked with
                // false, and also decides on the rating view.
                ArticleDetailsApi details = ((ArticleDetailSuccessState) article).details;
                String name = details.getName();
                binding.articleTitle.setText(name);
                ArticleDetailListener onLinkClicked = new ArticleDetailListener(this, details, 0);
                ArticleDetailListener onLoadingChanged = new ArticleDetailListener(this, details, 1);
                binding.articleWebView.loadArticle(details, onLinkClicked, onLoadingChanged);
            }
        }
    }

    /**
     * Static bridge to the private getter, used by ArticleDetailActions and
     * ArticleDetailViewClick; article must already be set by bindArticle.
     */
    public static final String getArticleIdOf(ArticleDetailView articleView) {
        return articleView.getArticleId();
    }

    private final String getArticleId() {
        return article.getArticleId();
    }

    private final int getArticlePos() {
        KProperty property = delegatedProperties[0];
        // The delegate yields a boxed value, unboxed here through Number.
        return ((Number) articlePosDelegate.getValue(this, property)).intValue();
    }

    private final boolean getDocsOnly() {
        KProperty property = delegatedProperties[1];
        return (Boolean) docsOnlyDelegate.getValue(this, property);
    }

    private final ChatHeaderStrings getStringResolver() {
        return (ChatHeaderStrings) stringResolverLazy.getValue();
    }

    public final void showArticleContent() {
        ArticleDetailBinding binding = this.binding;
        ArticleWebView articleWebView = binding.articleWebView;
        ActivityUtils.show(articleWebView);
        BeaconLoadingView articleLoadingView = binding.articleLoadingView;
        ActivityUtils.hide(articleLoadingView);
    }

    public final void showLoading() {
        ArticleDetailBinding binding = this.binding;
        ArticleWebView articleWebView = binding.articleWebView;
        ActivityUtils.invisible(articleWebView);
        ErrorView articleErrorView = binding.articleErrorView;
        // Unlike showArticleContent, this also hides the error view, so rebinding to a loading
        // state clears a previous error.
        ActivityUtils.hide(articleErrorView);
        BeaconLoadingView articleLoadingView = binding.articleLoadingView;
        ActivityUtils.show(articleLoadingView);
    }

    @Override
    public Koin getKoin() {
        // Supplies the process-wide Koin container for this view's KoinComponent lookups.
        return ChatUtils.getGlobalKoin();
    }
}
