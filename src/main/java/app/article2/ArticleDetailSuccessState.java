/*
 * State for an article that loaded, pairing its details with client-side feedback flags.
 * ArticleDetailView.bindArticle shows the title and loads the details into the web view for this
 * state. copy builds altered states from a bit mask, and currentFeedbackInfo merges the local
 * flags with the details' device flag.
 */
package app.article2;

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailSuccessState extends ArticleDetailState {
    /**
     * Source of the id, the title and the device feedback flag.
     */
    public final ArticleDetailsApi details;
    public final ArticleFeedbackInfo feedbackInfo;

    public ArticleDetailSuccessState(ArticleDetailsApi details, ArticleFeedbackInfo feedbackInfo) {
        super();
        this.details = details;
        this.feedbackInfo = feedbackInfo;
    }

    // Bit 1 keeps the current details, bit 2 keeps the current feedback info
    public static ArticleDetailSuccessState copy(ArticleDetailSuccessState state, ArticleFeedbackInfo feedbackInfo,
            int mask) {
        ArticleDetailsApi details;
        // Example: mask 1 keeps state.details and uses the given feedbackInfo; mask 3 yields a
        // state equal to the one passed in; mask 0 leaves details null.
        if ((mask & 1) != 0) {
            details = state.details;
        } else {
            details = null;
        }
        if ((mask & 2) != 0) {
            feedbackInfo = state.feedbackInfo;
        }
        return new ArticleDetailSuccessState(details, feedbackInfo);
    }

    public final ArticleFeedbackInfo currentFeedbackInfo() {
        // Feedback is left when the details say so or a vote sent since they loaded was kept. A
        // null device flag counts as false here.
        ArticleFeedbackInfo feedbackInfo = this.feedbackInfo;
        // Example: a local flag of false with a device flag of TRUE gives true; false with a null
        // device flag gives false.
        boolean hasLeftFeedback = feedbackInfo.hasLeftFeedBack || Intrinsics.areEqual(details.getDeviceHasLeftFeedback(), Boolean.TRUE);
        boolean isSendingFeedback = feedbackInfo.isSendingFeedback;
        boolean errorSendingFeedback = feedbackInfo.errorSendingFeedback;
        boolean ignoreError = feedbackInfo.ignoreError;
        // Builds a new object; this state is left unchanged and the other three flags pass through
        // as they are.
        return new ArticleFeedbackInfo(hasLeftFeedback, isSendingFeedback, errorSendingFeedback, ignoreError);
    }

    @Override
    public final String getArticleId() {
        return details.getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleDetailSuccessState)) {
            return false;
        }
        ArticleDetailSuccessState other = (ArticleDetailSuccessState) o;
        if (!Intrinsics.areEqual(details, other.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(feedbackInfo, other.feedbackInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as the other data classes: the details hash times 31, plus the
        // feedback hash.
        int result = details.hashCode() * 31;
        return feedbackInfo.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(detailsApi=" + details + ", feedbackInfo=" + feedbackInfo + ")";
    }
}
