/*
 * Value holder wrapping a single ArticleFeedbackInfo, with equality, hash and text all based on
 * it.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackUpdate {

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof FeedbackUpdate)) {
            return false;
        }
        FeedbackUpdate feedbackUpdate = (FeedbackUpdate) p0;
        // areEqual is null-safe and defers to ArticleFeedbackInfo's equals, so two updates match
        // when their infos are equal.
        if (!Intrinsics.areEqual(feedbackInfo, feedbackUpdate.feedbackInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return feedbackInfo.hashCode();
    }

    @Override
    public String toString() {
        return "FeedbackUpdate(feedbackInfo=" + feedbackInfo + ')';
    }

    public final ArticleFeedbackInfo feedbackInfo;

    public FeedbackUpdate(ArticleFeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }
}
