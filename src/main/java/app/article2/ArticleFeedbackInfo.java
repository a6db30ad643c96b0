/*
 * Four flags describing article rating feedback: whether feedback was left, whether it is being
 * sent, whether sending failed, and whether that failure is ignored. Value equality covers all
 * four, so states built from equal flags compare equal.
 */
package app.article2;

public final class ArticleFeedbackInfo {
    public final boolean hasLeftFeedBack;
    public final boolean isSendingFeedback;
    public final boolean errorSendingFeedback;
    public final boolean ignoreError;

    public ArticleFeedbackInfo(boolean hasLeftFeedBack, boolean isSendingFeedback, boolean errorSendingFeedback,
            boolean ignoreError) {
        this.hasLeftFeedBack = hasLeftFeedBack;
        this.isSendingFeedback = isSendingFeedback;
        this.errorSendingFeedback = errorSendingFeedback;
        this.ignoreError = ignoreError;
    }

    // Bits 2, 4 and 8 of the mask replace the matching argument with false
    public ArticleFeedbackInfo(boolean isSendingFeedback, boolean errorSendingFeedback, boolean ignoreError,
            int mask) {
        // hasLeftFeedBack is always false here. Example: (true, true, true, mask 6) gives (false,
        // false, false, true).
        this(false, (mask & 2) != 0 ? false : isSendingFeedback, (mask & 4) != 0 ? false : errorSendingFeedback,
                (mask & 8) != 0 ? false : ignoreError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleFeedbackInfo)) {
            return false;
        }
        ArticleFeedbackInfo other = (ArticleFeedbackInfo) o;
        // Flags are compared in declaration order, returning at the first one that differs.
        if (hasLeftFeedBack != other.hasLeftFeedBack) {
            return false;
        }
        if (isSendingFeedback != other.isSendingFeedback) {
            return false;
        }
        if (errorSendingFeedback != other.errorSendingFeedback) {
            return false;
        }
        return ignoreError == other.ignoreError;
    }

    @Override
    public final int hashCode() {
        // Each boolean counts as 1 or 0; with all four true the result is ((31+1)*31+1)*31+1 =
        // 30784.
        int result = (hasLeftFeedBack ? 1 : 0) * 31;
        result = (result + (isSendingFeedback ? 1 : 0)) * 31;
        result = (result + (errorSendingFeedback ? 1 : 0)) * 31;
        return result + (ignoreError ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label is ArticleFeedbackInfoUiState rather than the class name.
        return "ArticleFeedbackInfoUiState(hasLeftFeedBack=" + hasLeftFeedBack + ", isSendingFeedback="
                + isSendingFeedback + ", errorSendingFeedback=" + errorSendingFeedback + ", ignoreError="
                + ignoreError + ")";
    }
}
