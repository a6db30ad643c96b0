package com.melvinia.beacon.internal.presentation.ui.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import app.chat2.ChatRatingViewState
import app.chat2.Close
import app.chat2.FeedbackTextChanged
import app.chat2.Rating
import app.chat2.RatingActionClose
import app.chat2.RatingActionConfirm
import app.chat2.RatingActionRetry
import app.chat2.RatingActionSubmit
import app.chat2.SendRating
import chatmodel.AssignedAgent
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import rating.ChatRating
import rating.RatingStatus

/**
 * The chat's rating in the chat screen's rating container, while RatingChatView (the header's
 * MotionLayout form) is out: its choices, feedback and submit go to ChatRatingReducer as the
 * form's do, and the reducer's Close hands the outcome to [onClose].
 */
class ChatRatingPanel(
    private val container: ViewGroup,
    private val reducer: ChatRatingReducer,
    owner: LifecycleOwner,
    private val onClose: () -> Unit,
) {
    private val root: View = LayoutInflater.from(container.context).inflate(R.layout.hs_beacon_view_chat_rating, container, true)
    private val label = root.findViewById<TextView>(R.id.ratingLabel)!!
    private val positive = root.findViewById<Button>(R.id.ratingPositive)!!
    private val neutral = root.findViewById<Button>(R.id.ratingNeutral)!!
    private val negative = root.findViewById<Button>(R.id.ratingNegative)!!
    private val feedback = root.findViewById<EditText>(R.id.feedbackInput)!!
    private val submit = root.findViewById<Button>(R.id.submitButton)!!
    private val confirmation = root.findViewById<TextView>(R.id.ratingConfirmationTitle)!!
    private val done = root.findViewById<Button>(R.id.ratingDoneButton)!!

    init {
        positive.setOnClickListener { reducer.dispatchAction(RatingActionConfirm.INSTANCE) }
        neutral.setOnClickListener { reducer.dispatchAction(RatingActionRetry.INSTANCE) }
        negative.setOnClickListener { reducer.dispatchAction(RatingActionClose.INSTANCE) }
        feedback.doAfterTextChanged { reducer.dispatchAction(FeedbackTextChanged(it?.toString())) }
        submit.setOnClickListener { reducer.dispatchAction(SendRating(feedback.text.toString())) }
        done.setOnClickListener { reducer.dispatchAction(RatingActionSubmit.INSTANCE) }
        reducer.states.observe(owner) { render(it) }
        reducer.effects.observe(owner) { if (it is Close) onClose() }
    }

    /** Opens the rating for the chat's agent, once. */
    fun show(agent: AssignedAgent) {
        if (container.visibility == View.VISIBLE) return
        container.visibility = View.VISIBLE
        reducer.dispatchAction(Rating(agent))
    }

    private fun render(state: ChatRatingViewState) {
        val name = state.assignedAgent?.name?.takeIf { it.isNotBlank() }
            ?: container.context.getString(R.string.hs_beacon_chat_agent_name_if_missing)
        label.text = container.context.getString(R.string.hs_beacon_chat_rating_label).formatName(name)
        positive.isSelected = state.rating == ChatRating.Score.POSITIVE
        neutral.isSelected = state.rating == ChatRating.Score.NEUTRAL
        negative.isSelected = state.rating == ChatRating.Score.NEGATIVE
        val sent = state.statusUpdate == RatingStatus.RATING_SENT
        val choosing = state.statusUpdate == RatingStatus.ADDING_FEEDBACK_COLLAPSED || state.statusUpdate == RatingStatus.ADDING_FEEDBACK_EXPANDED
        feedback.visibility = if (choosing) View.VISIBLE else View.GONE
        submit.visibility = if (choosing && state.showSubmitButton) View.VISIBLE else View.GONE
        submit.isEnabled = state.submitButtonEnabled
        root.findViewById<View>(R.id.ratingButtons)!!.visibility = if (sent) View.GONE else View.VISIBLE
        confirmation.visibility = if (sent) View.VISIBLE else View.GONE
        done.visibility = confirmation.visibility
    }
}
