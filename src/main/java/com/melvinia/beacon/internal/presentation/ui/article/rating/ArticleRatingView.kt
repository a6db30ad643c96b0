/*
 * Rating bar under an article. Pressing a thumb plays its Lottie animation; when the positive one
 * ends, a thanks message fades in, and when the negative one ends, a RatingDialog opens unless the
 * bar is docs-only. bind must run before a rating can finish, because it supplies docsOnly and the
 * click handlers that showFeedbackDialog reads, and it restores the bar through resetViews. The
 * fade animators are stored so that resetViews can cancel what showThanksFeedback started, and
 * timings are read lazily from the platform animation-time integers.
 */
package com.melvinia.beacon.internal.presentation.ui.article.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch4.ChatHeaderStrings as StringResolver
import com.melvinia.beacon.ui.R
import com.melvinia.beacon.ui.databinding.HsBeaconViewArticleRatingBarBinding
import feedbackdialog.RatingDialog
import layoutext.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.rating.AnimationController
import app.rating.AnimationTouchListener
import app.rating.RatingViewClicks
import viewext.gone
import viewext.hideAnimated
import viewext.onClick
import viewext.visible
import kotlin.properties.Delegates

class ArticleRatingView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0), KoinComponent {

    private val stringResolver: StringResolver by inject()

    /**
     * Reading docsOnly before bind throws IllegalStateException, so bind has to come before any
     * negative rating animation ends.
     */
    private var docsOnly: Boolean by Delegates.notNull()

    private lateinit var clickHandlers: RatingViewClicks

    /**
     * Set to true when either rating animation starts; only bind sets it back to false, and
     * resetViews leaves it alone.
     */
    var ratingPending: Boolean = false

    private var thanksFadeAnimator: ViewPropertyAnimator? = null

    private var contentFadeAnimator: ViewPropertyAnimator? = null

    var pendingCallback: (() -> Unit)? = null

    private val revertAnimInDelay: Long by lazy {
        resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }

    private val thanksFeedbackAnimInDelay: Long by lazy {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    private val thanksFeedbackAnimOutDuration: Long by lazy {
        resources.getInteger(android.R.integer.config_longAnimTime).times(2).toLong()
    }

    private val thanksFeedbackAnimOutDelay: Long by lazy {
        // The out delay is twice the out duration, and both are multiples of the platform long
        // animation time.
        resources.getInteger(android.R.integer.config_longAnimTime).times(4).toLong()
    }

    @JvmField
    val binding: HsBeaconViewArticleRatingBarBinding

    fun resetViews() {
        pendingCallback = null
        binding.positiveLottieRatingAnimation.cancelAnimation()
        binding.negativeLottieRatingAnimation.cancelAnimation()
        // The listener is cleared before cancelling, so the cancelled fade cannot reach its end
        // callback and hide the content that is made visible just below.
        contentFadeAnimator?.setListener(null)?.cancel()
        thanksFadeAnimator?.cancel()

        binding.ratingViewContent.visible()
        binding.btnPositiveRating.visible()
        binding.btnNegativeRating.visible()
        binding.escalationFeedbackThanks.root.gone()

        // Restores the alpha of the bar itself as well as that of its children.
        alpha = 1.0f
        binding.ratingViewContent.alpha = 1.0f
        binding.escalationFeedbackThanks.root.alpha = 1.0f
    }

    private fun showFeedbackDialog() {
        // When docsOnly is true, no dialog opens and the bar stays visible.
        if (!docsOnly) {
            val dialog = RatingDialog(context)
            // Whether the dialog is dismissed or cancelled, this waits revertAnimInDelay, then
            // resets the bar and shows it again, since gone() hid it when the dialog opened.
            val onDialogClosed = {
                postDelayed({
                    resetViews()
                    visible()
                }, revertAnimInDelay)
            }
            // The handlers are read now, so the dialog keeps the ones from the bind that was
            // current when it opened.
            val searchClick = clickHandlers.onSearchClick
            val talkClick = clickHandlers.onTalkClick

            dialog.setOnDismissListener { onDialogClosed() }

            dialog.setOnCancelListener { onDialogClosed() }

            dialog.binding.searchCard.setOnClickListener {
                searchClick.invoke(it)
            }

            dialog.binding.talkCard.setOnClickListener {
                talkClick.invoke(it)
            }
            dialog.show()
            gone()
        }
    }

    // Fades the thanks message in while the rating content fades out.
    fun showThanksFeedback() {
        val thanksView = binding.escalationFeedbackThanks.root
        val content = binding.ratingViewContent
        val inDelay = thanksFeedbackAnimInDelay
        val duration = thanksView.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        thanksView.alpha = 0.0f
        // The thanks view starts transparent but visible, so its fade-in is seen; the content
        // fades out with the same delay and duration and is set gone when that fade ends.
        thanksView.visibility = View.VISIBLE
        thanksFadeAnimator = thanksView.animate().alpha(1.0f).setStartDelay(inDelay).setDuration(duration).setListener(null)

        val onContentHidden = { content.gone() }
        contentFadeAnimator = content.animate().alpha(0.0f).setStartDelay(inDelay).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onContentHidden()
                }
            })
    }

    init {
        binding = HsBeaconViewArticleRatingBarBinding.inflate(inflater(), this, true)

        val positiveClickCb = AnimationController(binding.positiveLottieRatingAnimation).apply {
            onStartCallback = {
                ratingPending = true
            }

            // Darkens the top shadow as the animation plays: progress 0 gives 1.0, 0.5 gives 0.8
            // and 1 gives 0.6.
            onProgressCallback =
                { progress: Float -> binding.ratingShadowTop.alpha = (1f - (progress * .4f)) }

            onEndCallback = {
                showThanksFeedback()
            }
        }

        val negativeClickCb = AnimationController(binding.negativeLottieRatingAnimation).apply {
            onStartCallback =
                { ratingPending = true }

            onProgressCallback =
                { progress: Float -> binding.ratingShadowTop.alpha = (1f - (progress * .4f)) }

            onEndCallback = {
                showFeedbackDialog()
            }
        }

        // Touch drives each animation through AnimationTouchListener, while bind adds the click
        // handlers that report the rating.
        binding.btnPositiveRating.setOnTouchListener(
            AnimationTouchListener(
                positiveClickCb
            )
        )

        binding.btnNegativeRating.setOnTouchListener(AnimationTouchListener(negativeClickCb))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each text is built from a resource id, a configured string and a literal fallback.
        binding.ratingBarText.text = stringResolver.resolve(
            R.string.hs_beacon_escalation_question_feedback,
            stringResolver.strings.escalationQuestionFeedback,
            "Did this answer your question?"
        )

        binding.escalationFeedbackThanks.thanks.text = stringResolver.resolve(
            R.string.hs_beacon_escalation_thanks_feedback,
            stringResolver.strings.escalationThanksFeedback,
            "Thanks for the feedback"
        )
    }

    fun bind(
        isDocsOnly: Boolean,
        clicks: RatingViewClicks
    ) {
        docsOnly = isDocsOnly
        clickHandlers = clicks
        // Clearing ratingPending and cancelling running animations makes a rebind show a fresh
        // bar.
        ratingPending = false
        resetViews()
        binding.btnPositiveRating.onClick { clicks.positiveClick.invoke(binding.btnPositiveRating) }
        binding.btnNegativeRating.onClick { clicks.negativeClick.invoke(binding.btnNegativeRating) }

        visible()
    }

    fun hideThanksFeedback(animationEnd: (() -> Unit)? = null) {
        val outDelay = thanksFeedbackAnimOutDelay

        hideAnimated(
            thanksFeedbackAnimOutDuration,
            outDelay,
            animationEnd = animationEnd
        )
    }
}
