package com.melvinia.beacon.internal.presentation.ui.chat.rating

import app.chat2.ChatRatingViewState
import chatmodel.AssignedAgent
import rating.ChatRating
import rating.RatingStatus

/** The rating's view state with some of its values replaced, as the rating reducer moves it on. */
fun ChatRatingViewState.copy(
    statusUpdate: RatingStatus = this.statusUpdate,
    assignedAgent: AssignedAgent? = this.assignedAgent,
    rating: ChatRating.Score? = this.rating,
    feedback: String? = this.feedback,
    submitButtonEnabled: Boolean = this.submitButtonEnabled,
    remainingFeedbackChars: Int = this.remainingFeedbackChars,
    hasReachedFeedbackMaxCountWarningThreshold: Boolean = this.hasReachedFeedbackMaxCountWarningThreshold,
) = ChatRatingViewState(statusUpdate, assignedAgent, rating, feedback, submitButtonEnabled, remainingFeedbackChars, hasReachedFeedbackMaxCountWarningThreshold)
