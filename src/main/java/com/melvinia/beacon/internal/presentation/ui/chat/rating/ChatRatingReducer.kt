/*
 * Turns chat-rating actions into new ChatRatingViewState copies and pushes each one through
 * StateDispatcher.updateState. Picking a score records it and moves to the collapsed feedback
 * step. SendRating trims the feedback, starts the submission in viewModelScope and marks the
 * rating as sent. Submit, back and skip end the flow by dispatching Close, with SECONDARY when the
 * status is RATING_SKIPPED and PRIMARY otherwise. postState logs each status and dispatches
 * IdleState for the rating and feedback statuses before it stores the state.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import chat.ChatRatingSubmitter
import app.chat2.ChatRatingViewState
import app.chat2.Close
import app.chat2.ClosedState
import app.chat2.DualState
import app.chat2.FeedbackTextChanged
import app.chat2.IdleState
import app.chat2.Rating
import app.chat2.RatingAction
import app.chat2.RatingActionBack
import app.chat2.RatingActionClose
import app.chat2.RatingActionConfirm
import app.chat2.RatingActionDismiss
import app.chat2.RatingActionNone
import app.chat2.RatingActionOpen
import app.chat2.RatingActionRetry
import app.chat2.RatingActionSkip
import app.chat2.RatingActionSubmit
import app.chat2.SendRating
import app.chat2.SimpleNameState
import rating.ChatRating.Score as RatingValue
import com.melvinia.common.mvi.MviReducer
import com.melvinia.common.mvi.StateDispatcher
import kotlinx.coroutines.launch
import rating.RatingStatus
import timber.log.Timber
import store.ViewModelScope

class ChatRatingReducer(
    viewModelScope: ViewModelScope,
    val ratingRepository: ChatRatingSubmitter,
) : MviReducer<RatingAction, ChatRatingViewState, SimpleNameState>(viewModelScope) {

    override val stateKey: String get() = "ChatRatingReducer"

    /**
     * The status starts at IDLE with no rating, no agent and no feedback.
     */
    override fun createInitialState(): ChatRatingViewState =
        ChatRatingViewState(RatingStatus.IDLE, null, null, null, true, 0, false)

    override fun reduce(
        action: RatingAction,
        previousState: ChatRatingViewState,
    ) {
        when (action) {
            is Rating -> {
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.RATING,
                    assignedAgent = action.assignedAgent
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionConfirm -> {
                // Confirm, Retry and Close each record a different score (POSITIVE, NEUTRAL,
                // NEGATIVE) and move to the same collapsed feedback status. Dismiss only collapses
                // and leaves the score as it was.
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.ADDING_FEEDBACK_COLLAPSED,
                    rating = RatingValue.POSITIVE
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionRetry -> {
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.ADDING_FEEDBACK_COLLAPSED,
                    rating = RatingValue.NEUTRAL
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionClose -> {
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.ADDING_FEEDBACK_COLLAPSED,
                    rating = RatingValue.NEGATIVE
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionDismiss -> {
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.ADDING_FEEDBACK_COLLAPSED
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionOpen -> {
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.ADDING_FEEDBACK_EXPANDED
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionNone -> {
                val newState = previousState.copy(statusUpdate = RatingStatus.RATING_SKIPPED)
                StateDispatcher.updateState(this, newState)
            }
            is SendRating -> {
                val trimmedFeedback = action.feedback?.trim()
                // submitRatingFeedback reads the score from currentState when the coroutine runs.
                // SendRating never changes the score, so the one sent is whatever Confirm, Retry
                // or Close stored earlier.
                viewModelScope.launch { submitRatingFeedback(trimmedFeedback) }
                val newState = previousState.copy(
                    statusUpdate = RatingStatus.RATING_SENT,
                    feedback = trimmedFeedback
                )
                StateDispatcher.updateState(this, newState)
            }
            is RatingActionSubmit -> emitRatingOutcome(previousState)
            is RatingActionBack -> {
                // When the submit button is shown, back closes only the form through ClosedState.
                // Otherwise back ends the flow the same way Submit does.
                val isClosingRatingForm = previousState.showSubmitButton
                if (isClosingRatingForm) {
                    dispatch(ClosedState.INSTANCE)
                } else {
                    emitRatingOutcome(previousState)
                }
            }
            is RatingActionSkip -> {
                // The copy is passed to emitRatingOutcome but never stored, so skip always gives
                // SECONDARY.
                emitRatingOutcome(previousState.copy(statusUpdate = RatingStatus.RATING_SKIPPED))
            }
            is FeedbackTextChanged -> {
                val trimmedFeedback = action.feedback?.trim()
                val AVERAGE_MAX_RATING_FEEDBACK_CHARACTER_COUNT = 500
                // Null feedback counts as zero characters. Example: 485 trimmed characters leave
                // 15, which turns the warning on and keeps submit enabled. 510 characters leave
                // -10, which disables submit.
                val remainingCharCount = AVERAGE_MAX_RATING_FEEDBACK_CHARACTER_COUNT - (trimmedFeedback ?: "").length
                val hasReachedWarningThreshold = remainingCharCount <= 20
                val shouldEnableButtonSubmit = remainingCharCount >= 0

                // Only update the state when one of the feedback values actually changed
                if (previousState.hasReachedFeedbackMaxCountWarningThreshold != hasReachedWarningThreshold ||
                    previousState.submitButtonEnabled != shouldEnableButtonSubmit ||
                    (hasReachedWarningThreshold && (previousState.remainingFeedbackChars != remainingCharCount))
                ) {
                    // Outside the warning zone a changed count alone does not trigger this. Typing
                    // from 100 to 101 characters keeps the stored remaining count at its old
                    // value.
                    val newState = previousState.copy(
                        submitButtonEnabled = shouldEnableButtonSubmit,
                        remainingFeedbackChars = remainingCharCount,
                        hasReachedFeedbackMaxCountWarningThreshold = hasReachedWarningThreshold
                    )
                    StateDispatcher.updateState(this, newState)
                }
            }
        }
    }

    override fun postState(state: ChatRatingViewState) {
        // Every incoming status is logged under the "RatingMotion" tag before it is handled.
        Timber.tag("RatingMotion").d(state.statusUpdate.toString())

        when (state.statusUpdate) {
            RatingStatus.IDLE -> {
                // no op
            }
            RatingStatus.RATING_SKIPPED -> {
            }
            RatingStatus.RATING,
            RatingStatus.ADDING_FEEDBACK_COLLAPSED,
            RatingStatus.ADDING_FEEDBACK_EXPANDED -> {
                // These three statuses dispatch IdleState before the state is stored. IDLE,
                // RATING_SKIPPED and RATING_SENT add nothing and are only stored.
                dispatch(IdleState.INSTANCE)
            }
            RatingStatus.RATING_SENT -> {
            }
        }

        StateDispatcher.updateState(this, state)
    }

    /** Sends the chosen rating with the feedback (none is sent as empty) to the chat API. */
    private suspend fun submitRatingFeedback(feedback: String?) {
        // With no score chosen, nothing is submitted. Null feedback is sent as an empty string.
        val rating = currentState.rating ?: return
        ratingRepository.submitRating(rating, feedback ?: "")
    }

    fun emitRatingOutcome(previousState: ChatRatingViewState) {
        // Example: RatingActionNone stores RATING_SKIPPED, so a later Submit or Back emits
        // Close(SECONDARY).
        val isRatingSkipped = previousState.statusUpdate == RatingStatus.RATING_SKIPPED
        val dualState = if (isRatingSkipped) DualState.SECONDARY else DualState.PRIMARY
        dispatch(Close(dualState))
    }
}
