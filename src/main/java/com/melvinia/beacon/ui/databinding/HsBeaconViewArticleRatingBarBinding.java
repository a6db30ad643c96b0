package com.melvinia.beacon.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvinia.beacon.ui.R;

/** View binding of hs_beacon_view_article_rating_bar: the article's "did this answer" bar. */
public final class HsBeaconViewArticleRatingBarBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout ratingViewContent;
    public final TextView ratingBarText;
    public final View btnPositiveRating;
    public final View btnNegativeRating;
    public final LottieAnimationView positiveLottieRatingAnimation;
    public final LottieAnimationView negativeLottieRatingAnimation;
    public final View ratingShadowTop;
    public final Thanks escalationFeedbackThanks;

    /** The thanks shown once the article was rated. */
    public static final class Thanks {
        public final LinearLayout root;
        public final TextView thanks;

        Thanks(LinearLayout root, TextView thanks) {
            this.root = root;
            this.thanks = thanks;
        }
    }

    private HsBeaconViewArticleRatingBarBinding(View rootView) {
        this.rootView = rootView;
        this.ratingViewContent = rootView.findViewById(R.id.ratingViewContent);
        this.ratingBarText = rootView.findViewById(R.id.ratingBarText);
        this.btnPositiveRating = rootView.findViewById(R.id.btnPositiveRating);
        this.btnNegativeRating = rootView.findViewById(R.id.btnNegativeRating);
        this.positiveLottieRatingAnimation = rootView.findViewById(R.id.positiveLottieRatingAnimation);
        this.negativeLottieRatingAnimation = rootView.findViewById(R.id.negativeLottieRatingAnimation);
        this.ratingShadowTop = rootView.findViewById(R.id.ratingShadowTop);
        this.escalationFeedbackThanks = new Thanks(rootView.findViewById(R.id.escalationFeedbackThanks), rootView.findViewById(R.id.thanks));
    }

    public static HsBeaconViewArticleRatingBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.hs_beacon_view_article_rating_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new HsBeaconViewArticleRatingBarBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
