/*
 * Shows a typing indicator as three dots that pulse one after another. The constructor gives all
 * three dots one circle drawable, tinted with the theme's tertiary text color. When the theme's
 * typing-indicator style attribute equals 1, it also capitalises the first letter of the label.
 * Each `bindMessage` builds a fresh `AnimatorSet` and starts it, with an `AnimationEndListener`
 * attached that receives this holder and code 1. `resetCircles` cancels the running set and
 * returns every dot to scale 1.
 */
package app.chat.messages;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.operation.AnimationEndListener;

import app.chat.model.ThemeUtils;
import model.ChatMessage;
import model.ChatSession;

public final class TypingIndicatorHolder extends MessageViewHolder {

    /**
     * Holds the most recently started animation. It stays null until the first bind, and
     * `resetCircles` relies on it being non-null.
     */
    public AnimatorSet typingAnimation;
    public final View circle1;
    public final View circle2;
    public final View circle3;

    public TypingIndicatorHolder(View itemView, boolean isIncoming) {
        super(itemView, isIncoming);
        this.circle1 = itemView.findViewById(R.id.siq_typing_circle1);
        this.circle2 = itemView.findViewById(R.id.siq_typing_circle2);
        this.circle3 = itemView.findViewById(R.id.siq_typing_circle3);
        int themeColor = ThemeUtils.getThemeColor(android.R.attr.textColorTertiary, this.circle1.getContext());
        // A single drawable instance backs all three dots, so they always share one color.
        GradientDrawable createCircle = ThemeUtils.createCircle(themeColor);
        this.circle1.setBackground(createCircle);
        this.circle2.setBackground(createCircle);
        this.circle3.setBackground(createCircle);
        Context context = this.circle1.getContext();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.siq_chat_message_typingIndicator_style, typedValue, true);
        // With style 1 only the first character is upper-cased: "typing..." becomes "Typing...".
        // Other values leave the layout's text unchanged.
        if (typedValue.data == 1) {
            View typingText = itemView.findViewById(R.id.siq_typing_text);
            String str = typingText.getContext().getResources().getString(R.string.livechat_message_typingindicator);
            ((TextView) typingText).setText(str.substring(0, 1).toUpperCase() + str.substring(1));
        }
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean interactive) {
        super.bindMessage(chatSession, chatMessage, interactive);
        // A rebind while the previous set is still running cancels it and restores the scales
        // first. Otherwise two sets would drive the same dots from mid-pulse values.
        if (typingAnimation != null && typingAnimation.isRunning()) {
            resetCircles();
        }
        // Each dot grows to 1.6 times its size and returns to 1.0, with X and Y animated together
        // so it stays circular.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(this.circle1, "scaleX", 1.0f, 1.6f, 1.0f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(this.circle1, "scaleY", 1.0f, 1.6f, 1.0f);
        AnimatorSet bounceAnimator1 = new AnimatorSet();
        bounceAnimator1.playTogether(new Animator[]{scaleX1, scaleY1});

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(this.circle2, "scaleX", 1.0f, 1.6f, 1.0f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(this.circle2, "scaleY", 1.0f, 1.6f, 1.0f);
        AnimatorSet bounceAnimator2 = new AnimatorSet();
        bounceAnimator2.playTogether(new Animator[]{scaleX2, scaleY2});
        // The start delays of 0, 250 and 500 ms stagger the dots left to right. With the 500 ms
        // duration below, one full cycle ends after 1000 ms.
        bounceAnimator2.setStartDelay(250);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(this.circle3, "scaleX", 1.0f, 1.6f, 1.0f);
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(this.circle3, "scaleY", 1.0f, 1.6f, 1.0f);
        AnimatorSet bounceAnimator3 = new AnimatorSet();
        bounceAnimator3.playTogether(new Animator[]{scaleX3, scaleY3});
        bounceAnimator3.setStartDelay(500);

        typingAnimation = new AnimatorSet();
        typingAnimation.playTogether(new Animator[]{bounceAnimator1, bounceAnimator2, bounceAnimator3});
        typingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // `setDuration` on the outer set overrides each child's duration, but start delays are
        // kept. Every pulse therefore lasts 500 ms.
        typingAnimation.setDuration(500);
        typingAnimation.addListener(new AnimationEndListener(this, 1));
        typingAnimation.start();
    }

    /**
     * Must only be called once `typingAnimation` is non-null; in this holder that is only after a
     * running animation is detected.
     */
    public final void resetCircles() {
        typingAnimation.cancel();
        this.circle1.setScaleX(1.0f);
        this.circle1.setScaleY(1.0f);
        this.circle2.setScaleX(1.0f);
        this.circle2.setScaleY(1.0f);
        this.circle3.setScaleX(1.0f);
        this.circle3.setScaleY(1.0f);
    }
}
