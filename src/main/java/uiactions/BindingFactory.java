/*
 * Turns an integer index into an inflated, checked view binding for one of nine activity layouts.
 * The constructor stores the index and the host activity. invoke forwards to createBinding, which
 * inflates the chosen layout with the host's LayoutInflater. It then looks up each required child
 * by resource id and builds the matching binding class from the views it found. If a required
 * child is absent, it throws a NullPointerException naming that id rather than returning a partial
 * binding. Both fields are final, so every call inflates a fresh view tree for the same layout.
 */
package uiactions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconComposerBottomBar;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView;
import com.melvinia.beacon.internal.presentation.common.widget.EmailPromptView;
import com.melvinia.beacon.internal.presentation.common.widget.EndedView;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.common.widget.MessageFormView;
import com.melvinia.beacon.internal.presentation.common.widget.StaticViewPager;
import com.melvinia.beacon.internal.presentation.common.widget.attachment.AttachmentsContainerView;
import com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.DelegatedSwipeRefreshLayout;
import com.melvinia.beacon.internal.presentation.common.widget.stack.CardStackRecyclerView;
import com.melvinia.beacon.internal.presentation.ui.home.AnswersView;
import com.melvinia.beacon.internal.presentation.ui.home.AskChooserView;
import com.melvinia.beacon.ui.R;

import external.com.github.chrisbanes.photoview.PhotoView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import util.ViewUtils;

import androidx.viewbinding.ViewBinding;

import databinding.HsBeaconActivityArticleBinding;
import databinding.HsBeaconActivityChatBinding;
import databinding.HsBeaconActivityComposeReplyBinding;
import databinding.HsBeaconActivityConversationBinding;
import databinding.HsBeaconActivityConversationsBinding;
import databinding.HsBeaconActivityCustomNavigateBinding;
import databinding.HsBeaconActivityFullScreenImageBinding;
import databinding.HsBeaconActivityHomeBinding;
import databinding.HsBeaconActivitySendMessageBinding;

/**
 * Lazily inflates the view binding of one Beacon activity layout, chosen by {@link #layoutIndex}.
 */
public final class BindingFactory extends Lambda implements Function0
{
    /**
     * Picks the layout in createBinding. Values 0 to 7 each map to their own layout, and every
     * other value, including negatives and 8 or more, takes the default branch. For example, an
     * index of 9 inflates the compose-reply layout.
     */
    public final int layoutIndex;
    /**
     * Supplies the LayoutInflater for every branch. An inflater taken from an activity uses that
     * activity's context and theme, so views inflate with the host's styling.
     */
    public final FragmentActivity host;

    /**
     * Each branch follows the same pattern. It inflates with a null parent and attachToRoot false,
     * so the returned root is detached and nothing here adds it to the activity. It then checks
     * the required children one by one in a fixed order and only constructs the binding once all
     * of them are found. The order matters for errors: when several ids are missing, the exception
     * names the first one tried.
     */
    public final ViewBinding createBinding() {
        int i = layoutIndex;
        // Widened to Activity because only getLayoutInflater is needed, which Activity already
        // provides.
        Activity activity = host;
        switch (i) {
            // Catch-all for any index outside 0 to 7, so an unexpected value still yields a
            // compose-reply binding instead of an exception.
            default: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Fails fast with a message naming layoutInflater if the activity returns null,
                // before inflation is attempted.
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_compose_reply, null, false);
                // The id variable is reassigned just before each lookup, so when a check fails it
                // still holds the id that was not found. The throw below uses it to build its
                // message.
                int i2 = R.id.appBarLayout;
                // The app bar is only tested for presence and is not passed to the binding. The
                // layout must still contain it, or this branch throws.
                if (((AppBarLayout) ViewUtils.findChildViewById(i2, view)) != null) {
                    i2 = R.id.attachmentContainerView;
                    AttachmentsContainerView attachmentContainerView = (AttachmentsContainerView) ViewUtils.findChildViewById(i2, view);
                    if (attachmentContainerView != null) {
                        i2 = R.id.beaconLoading;
                        BeaconLoadingView beaconLoadingView = (BeaconLoadingView) ViewUtils.findChildViewById(i2, view);
                        if (beaconLoadingView != null) {
                            // Casting the root assumes the layout's top element is a
                            // ConstraintLayout. A different root type would raise
                            // ClassCastException here instead of the missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i2 = R.id.errorView;
                            ErrorView errorView = (ErrorView) ViewUtils.findChildViewById(i2, view);
                            if (errorView != null) {
                                i2 = R.id.replyBottomBar;
                                BeaconComposerBottomBar beaconComposerBottomBar = (BeaconComposerBottomBar) ViewUtils.findChildViewById(i2, view);
                                if (beaconComposerBottomBar != null) {
                                    i2 = R.id.replyMessage;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewUtils.findChildViewById(i2, view);
                                    if (textInputEditText != null) {
                                        i2 = R.id.replyMessageInputLayout;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewUtils.findChildViewById(i2, view);
                                        if (textInputLayout != null) {
                                            i2 = R.id.toolbar;
                                            // Like the app bar, the toolbar is required but not
                                            // stored. Only the seven views passed below become
                                            // fields of the binding.
                                            if (((Toolbar) ViewUtils.findChildViewById(i2, view)) != null) {
                                                return new HsBeaconActivityComposeReplyBinding(constraintLayout, attachmentContainerView, beaconLoadingView, errorView, beaconComposerBottomBar, textInputEditText, textInputLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested checks found null. getResourceName turns the
                // stored id into its full resource name, so the message points at the exact child.
                // For example, a missing reply input layout would be reported by the name of
                // R.id.replyMessageInputLayout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
            }
            // Full-screen image layout, whose root is cast to RelativeLayout when the binding is
            // built.
            case 0: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_full_screen_image, null, false);
                int i3 = R.id.appBarLayout;
                // The app bar is required but not stored, while the GIF image, photo view,
                // progress bar and toolbar all become binding fields.
                if (((AppBarLayout) ViewUtils.findChildViewById(i3, view)) != null) {
                    i3 = R.id.attachmentGif;
                    ImageView imageView = (ImageView) ViewUtils.findChildViewById(i3, view);
                    if (imageView != null) {
                        i3 = R.id.attachmentImage;
                        PhotoView photoView = (PhotoView) ViewUtils.findChildViewById(i3, view);
                        if (photoView != null) {
                            i3 = R.id.loadingIndicator;
                            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(i3, view);
                            if (progressBar != null) {
                                i3 = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(i3, view);
                                if (toolbar != null) {
                                    // The root cast happens only after all five lookups succeed,
                                    // so a missing child is reported before any root-type
                                    // mismatch.
                                    return new HsBeaconActivityFullScreenImageBinding((RelativeLayout) view, imageView, photoView, progressBar, toolbar);
                                }
                            }
                        }
                    }
                }
                // Names whichever of the five ids failed first, in the order app bar, GIF image,
                // photo view, loading indicator, toolbar.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            }
            // Article layout, which needs just one child, the card stack list.
            case 1: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_article, null, false);
                int i4 = R.id.articleCardStackView;
                CardStackRecyclerView cardStackRecyclerView = (CardStackRecyclerView) ViewUtils.findChildViewById(i4, view);
                if (cardStackRecyclerView != null) {
                    // The root is cast to RelativeLayout only on success. If the card stack is
                    // absent, the throw below runs instead.
                    return new HsBeaconActivityArticleBinding((RelativeLayout) view, cardStackRecyclerView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i4)));
            }
            // Chat layout. Here the lookups are handed to the binding's static bind method rather
            // than done inline, so any missing-view checks happen inside that method.
            case 2: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                return HsBeaconActivityChatBinding.bind(layoutInflater.inflate(R.layout.hs_beacon_activity_chat, null, false));
            }
            case 3: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                // Conversation layout, whose root is a CardView and which has eight required
                // children checked in sequence.
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_conversation, null, false);
                int i5 = R.id.buttonsBarrier;
                // The buttons barrier must be present but is not kept in the binding.
                if (((Barrier) ViewUtils.findChildViewById(i5, view)) != null) {
                    i5 = R.id.conversationCloseImage;
                    ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(i5, view);
                    if (imageView2 != null) {
                        i5 = R.id.conversationDataView;
                        BeaconDataView beaconDataView = (BeaconDataView) ViewUtils.findChildViewById(i5, view);
                        if (beaconDataView != null) {
                            i5 = R.id.conversationOpenDraftReplyButton;
                            Button button = (Button) ViewUtils.findChildViewById(i5, view);
                            if (button != null) {
                                i5 = R.id.conversationOpenReplyButton;
                                Button button2 = (Button) ViewUtils.findChildViewById(i5, view);
                                if (button2 != null) {
                                    i5 = R.id.conversationRefreshLayout;
                                    DelegatedSwipeRefreshLayout delegatedSwipeRefreshLayout = (DelegatedSwipeRefreshLayout) ViewUtils.findChildViewById(i5, view);
                                    if (delegatedSwipeRefreshLayout != null) {
                                        i5 = R.id.conversationScrollableContentShadow;
                                        // The content shadow is fetched as a plain View with no
                                        // cast, so any view type carrying that id passes the
                                        // check.
                                        View x = ViewUtils.findChildViewById(i5, view);
                                        if (x != null) {
                                            i5 = R.id.conversationTitle;
                                            TextView textView = (TextView) ViewUtils.findChildViewById(i5, view);
                                            if (textView != null) {
                                                // Every view found after the barrier goes into the
                                                // binding, in lookup order, after the CardView root.
                                                return new HsBeaconActivityConversationBinding((CardView) view, imageView2, beaconDataView, button, button2, delegatedSwipeRefreshLayout, x, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing id among the barrier, close image, data view, both
                // reply buttons, refresh layout, shadow and title.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
            }
            // Conversations list layout, with a CoordinatorLayout root.
            case 4: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_conversations, null, false);
                // The root is cast before any child lookup. A layout with another root type fails
                // here with ClassCastException, even if every child exists.
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                int i6 = R.id.conversationsAppBarLayout;
                // The app bar and, later, the toolbar are required but not stored. Only the data
                // view, refresh layout and email prompt reach the binding.
                if (((AppBarLayout) ViewUtils.findChildViewById(i6, view)) != null) {
                    i6 = R.id.conversationsDataView;
                    BeaconDataView beaconDataView2 = (BeaconDataView) ViewUtils.findChildViewById(i6, view);
                    if (beaconDataView2 != null) {
                        i6 = R.id.conversationsRefreshLayout;
                        DelegatedSwipeRefreshLayout delegatedSwipeRefreshLayout2 = (DelegatedSwipeRefreshLayout) ViewUtils.findChildViewById(i6, view);
                        if (delegatedSwipeRefreshLayout2 != null) {
                            i6 = R.id.emailPrompt;
                            EmailPromptView emailPromptView = (EmailPromptView) ViewUtils.findChildViewById(i6, view);
                            if (emailPromptView != null) {
                                i6 = R.id.toolbar;
                                if (((Toolbar) ViewUtils.findChildViewById(i6, view)) != null) {
                                    return new HsBeaconActivityConversationsBinding(coordinatorLayout, beaconDataView2, delegatedSwipeRefreshLayout2, emailPromptView);
                                }
                            }
                        }
                    }
                }
                // Names the first missing id among the app bar, data view, refresh layout, email
                // prompt and toolbar.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
            }
            // Home layout, with a LinearLayout root and ten required children.
            case 5: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_home, null, false);
                int i7 = R.id.askPage;
                // The ask page scroll view is checked first, before the root cast. A layout
                // missing it throws the missing-view error even if the root type is also wrong.
                if (((ScrollView) ViewUtils.findChildViewById(i7, view)) != null) {
                    // Cast only after the scroll view check passes. The ask page itself is not
                    // kept in the binding.
                    final LinearLayout linearLayout = (LinearLayout) view;
                    i7 = R.id.homeAnswersView;
                    AnswersView answersView = (AnswersView) ViewUtils.findChildViewById(i7, view);
                    if (answersView != null) {
                        i7 = R.id.homeAppBarContainer;
                        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(i7, view);
                        if (frameLayout != null) {
                            i7 = R.id.homeAppBarExitButton;
                            ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(i7, view);
                            if (imageView3 != null) {
                                i7 = R.id.homeAskChooserView;
                                AskChooserView askChooserView = (AskChooserView) ViewUtils.findChildViewById(i7, view);
                                if (askChooserView != null) {
                                    i7 = R.id.homeErrorView;
                                    ErrorView errorView2 = (ErrorView) ViewUtils.findChildViewById(i7, view);
                                    if (errorView2 != null) {
                                        i7 = R.id.homeLoading;
                                        BeaconLoadingView beaconLoadingView2 = (BeaconLoadingView) ViewUtils.findChildViewById(i7, view);
                                        if (beaconLoadingView2 != null) {
                                            i7 = R.id.homeNoTabsTitle;
                                            TextView textView2 = (TextView) ViewUtils.findChildViewById(i7, view);
                                            if (textView2 != null) {
                                                i7 = R.id.homeTabs;
                                                TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(i7, view);
                                                if (tabLayout != null) {
                                                    i7 = R.id.homeViewPager;
                                                    StaticViewPager staticViewPager = (StaticViewPager) ViewUtils.findChildViewById(i7, view);
                                                    if (staticViewPager != null) {
                                                        // Nine child views follow the root, in the same
                                                        // order they were looked up, from the answers view
                                                        // through the view pager.
                                                        return new HsBeaconActivityHomeBinding(linearLayout, answersView, frameLayout, imageView3, askChooserView, errorView2, beaconLoadingView2, textView2, tabLayout, staticViewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first id not found among the eleven lookups in this branch, starting
                // with the ask page.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i7)));
            }
            // Send-message layout, the largest branch, with sixteen child lookups before the
            // binding is built.
            case 6: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_send_message, null, false);
                // The agents header is tried first, so when it is missing the error names it even
                // if later children are missing as well.
                int i8 = R.id.agentsHeader;
                AgentsView agentsView = (AgentsView) ViewUtils.findChildViewById(i8, view);
                if (agentsView != null) {
                    i8 = R.id.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(i8, view);
                    if (appBarLayout != null) {
                        i8 = R.id.beaconBottomBar;
                        BeaconComposerBottomBar beaconComposerBottomBar2 = (BeaconComposerBottomBar) ViewUtils.findChildViewById(i8, view);
                        if (beaconComposerBottomBar2 != null) {
                            i8 = R.id.beaconLoading;
                            BeaconLoadingView beaconLoadingView3 = (BeaconLoadingView) ViewUtils.findChildViewById(i8, view);
                            if (beaconLoadingView3 != null) {
                                // The root is cast to ConstraintLayout only after the first four
                                // children are found.
                                final ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                i8 = R.id.collapsingToolbar;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewUtils.findChildViewById(i8, view);
                                if (collapsingToolbarLayout != null) {
                                    i8 = R.id.errorView;
                                    ErrorView errorView3 = (ErrorView) ViewUtils.findChildViewById(i8, view);
                                    if (errorView3 != null) {
                                        i8 = R.id.message;
                                        TextView textView3 = (TextView) ViewUtils.findChildViewById(i8, view);
                                        if (textView3 != null) {
                                            i8 = R.id.messageContainer;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findChildViewById(i8, view);
                                            if (linearLayout2 != null) {
                                                i8 = R.id.messageForm;
                                                MessageFormView messageFormView = (MessageFormView) ViewUtils.findChildViewById(i8, view);
                                                if (messageFormView != null) {
                                                    i8 = R.id.messageScrollableContentShadow;
                                                    // The scrollable-content shadow, like the one in the
                                                    // conversation layout, is taken as a plain View
                                                    // without a cast.
                                                    View x2 = ViewUtils.findChildViewById(i8, view);
                                                    if (x2 != null) {
                                                        i8 = R.id.messageSentView;
                                                        EndedView endedView = (EndedView) ViewUtils.findChildViewById(i8, view);
                                                        if (endedView != null) {
                                                            i8 = R.id.scrollView;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewUtils.findChildViewById(i8, view);
                                                            if (nestedScrollView != null) {
                                                                i8 = R.id.toolbar;
                                                                // The toolbar is required but, as in the other
                                                                // branches, is not passed to the binding.
                                                                if (((Toolbar) ViewUtils.findChildViewById(i8, view)) != null) {
                                                                    i8 = R.id.toolbarExpandedContent;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewUtils.findChildViewById(i8, view);
                                                                    if (linearLayout3 != null) {
                                                                        i8 = R.id.toolbarExpandedTitle;
                                                                        TextView textView4 = (TextView) ViewUtils.findChildViewById(i8, view);
                                                                        if (textView4 != null) {
                                                                            i8 = R.id.toolbarSubtitle;
                                                                            TextView textView5 = (TextView) ViewUtils.findChildViewById(i8, view);
                                                                            if (textView5 != null) {
                                                                                i8 = R.id.toolbarSubtitle2;
                                                                                TextView textView6 = (TextView) ViewUtils.findChildViewById(i8, view);
                                                                                if (textView6 != null) {
                                                                                    // Seventeen arguments go to the binding: the root
                                                                                    // first, then every child except the toolbar, in
                                                                                    // lookup order.
                                                                                    return new HsBeaconActivitySendMessageBinding(constraintLayout2, agentsView, appBarLayout, beaconComposerBottomBar2, beaconLoadingView3, collapsingToolbarLayout, errorView3, textView3, linearLayout2, messageFormView, x2, endedView, nestedScrollView, linearLayout3, textView4, textView5, textView6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing id among the sixteen lookups, from the agents header
                // through the second subtitle.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i8)));
            }
            // Custom-navigate layout, with a FrameLayout root and two required children.
            case 7: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                View view = layoutInflater.inflate(R.layout.hs_beacon_activity_custom_navigate, null, false);
                // The root is cast before the lookups, so a non-FrameLayout root fails with
                // ClassCastException before any child check.
                FrameLayout frameLayout2 = (FrameLayout) view;
                int i9 = R.id.customNavigateErrorView;
                ErrorView errorView4 = (ErrorView) ViewUtils.findChildViewById(i9, view);
                if (errorView4 != null) {
                    i9 = R.id.customNavigateLoadingView;
                    BeaconLoadingView beaconLoadingView4 = (BeaconLoadingView) ViewUtils.findChildViewById(i9, view);
                    if (beaconLoadingView4 != null) {
                        // The same FrameLayout is passed twice, once as the binding's root and
                        // once as a separate field, so both refer to one view.
                        return new HsBeaconActivityCustomNavigateBinding(frameLayout2, frameLayout2, errorView4, beaconLoadingView4);
                    }
                }
                // Names either the error view or the loading view id, whichever was not found
                // first.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i9)));
            }
        }
    }

    /**
     * Satisfies Function0, so this object can be handed to any code that takes a no-argument
     * Kotlin function and called later to produce the binding.
     */
    @Override
    public final Object invoke() {
        // The switch has only a default arm, so every index reaches createBinding. The index is
        // used inside createBinding, not here.
        switch (layoutIndex) {
            default:
                return createBinding();
        }
    }

    /**
     * Stores the layout choice and host for later. Nothing is inflated until invoke or
     * createBinding is called.
     */
    public BindingFactory(int layoutIndex, FragmentActivity host) {
        // Passes arity 0 to Lambda, matching the Function0 interface this class implements.
        super(0);
        this.layoutIndex = layoutIndex;
        this.host = host;
    }

}
