/*
 * Rating action that holds the current feedback text, which may be null. Two instances are equal
 * when their texts match, and a null text hashes to 0.
 */
package app.chat2;

import com.applovin.impl.sdk.c.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextChanged extends RatingAction {
    public final String feedback;

    public FeedbackTextChanged(String feedback) {
        super();
        this.feedback = feedback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackTextChanged)) {
            return false;
        }
        final String eq = this.feedback;
        final String str = ((FeedbackTextChanged) other).feedback;
        // Two null feedbacks compare equal here, and a null on only one side gives false.
        if (!Intrinsics.areEqual(eq, str)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String feedback = this.feedback;
        // Returning 0 for null keeps hashCode consistent with equals, since two null feedbacks are
        // equal.
        if (feedback == null) {
            return 0;
        }
        return feedback.hashCode();
    }

    @Override
    public final String toString() {
        return f_2.j(new StringBuilder("FeedbackTextChanged(feedback="), this.feedback, ")");
    }
}
