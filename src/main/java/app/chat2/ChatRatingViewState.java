/*
 * Immutable, parcelable snapshot of a chat rating screen. Seven values are passed in, and the
 * constructor derives three display fields from them: whether to show the submit button, whether
 * to show the character counter, and the counter's color resource. copy builds a new snapshot from
 * an old one plus replacement values, so the derived fields are always recomputed. equals,
 * hashCode, toString and writeToParcel cover only the seven passed-in values, since the derived
 * ones follow from them.
 */
package app.chat2;

import android.os.Parcel;
import android.os.Parcelable;

import chatmodel.AssignedAgent;
import auth.credential.ParcelableCreator;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import rating.ChatRating;
import com.melvinia.beacon.ui.R;
import rating.RatingStatus;
import text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRatingViewState implements Parcelable {
    /**
     * Instances are rebuilt from a Parcel by this creator, which must read the values in the same
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChatRatingViewState> CREATOR = new ParcelableCreator(12);

    public final RatingStatus statusUpdate;
    public final AssignedAgent assignedAgent;
    public final ChatRating.Score rating;
    public final String feedback;
    public final boolean submitButtonEnabled;
    /**
     * Can go negative when the feedback exceeds the limit; a negative value selects the error
     * color below.
     */
    public final int remainingFeedbackChars;
    public final boolean hasReachedFeedbackMaxCountWarningThreshold;
    public final boolean showSubmitButton;
    public final boolean charCountShown;
    public final int charCountColor;

    public ChatRatingViewState(
            RatingStatus ratingStatus,
            AssignedAgent assignedAgent,
            ChatRating.Score ratingValue,
            String feedback,
            boolean submitButtonEnabled,
            int remainingFeedbackChars,
            boolean hasReachedFeedbackMaxCountWarningThreshold) {

        // statusUpdate is the only argument checked for null, and hashCode and writeToParcel
        // dereference it without a further check.
        Intrinsics.checkNotNullParameter(ratingStatus, "statusUpdate");
        this.statusUpdate = ratingStatus;
        this.assignedAgent = assignedAgent;
        this.rating = ratingValue;
        this.feedback = feedback;
        this.submitButtonEnabled = submitButtonEnabled;
        this.remainingFeedbackChars = remainingFeedbackChars;
        this.hasReachedFeedbackMaxCountWarningThreshold = hasReachedFeedbackMaxCountWarningThreshold;
        // Example: status ADDING_FEEDBACK_EXPANDED with empty feedback and no rating gives false,
        // and adding a rating makes it true. RATING_SENT or RATING_SKIPPED keeps it false whatever
        // the other inputs are. TextUtils.isEmpty treats null feedback as empty.
        this.showSubmitButton = ratingStatus != RatingStatus.RATING_SKIPPED
                && ratingStatus != RatingStatus.RATING_SENT
                && (!android.text.TextUtils.isEmpty(feedback)
                || ratingValue != null);
        // The character counter shows in the expanded feedback state once the warning threshold is
        // reached.
        this.charCountShown = ratingStatus == RatingStatus.ADDING_FEEDBACK_EXPANDED
                && hasReachedFeedbackMaxCountWarningThreshold;
        // Example: -3 remaining picks the error color, while 0 or more, including exactly 0, picks
        // the warning color.
        this.charCountColor = remainingFeedbackChars < 0
                ? R.color.hs_beacon_feedback_char_count_error_color
                : R.color.hs_beacon_feedback_char_count_warning_color;
    }

    // Each set bit in mutableFlags keeps the matching value of the source state.
    public static ChatRatingViewState copy(
            ChatRatingViewState chatRatingViewState,
            RatingStatus ratingStatus,
            AssignedAgent assignedAgent,
            ChatRating.Score ratingValue,
            String feedback,
            boolean submitButtonEnabled,
            int remainingChars,
            boolean hasReachedFeedbackMaxCountWarningThreshold,
            int mutableFlags) {

        // Bits 1, 2, 4, 8, 16, 32 and 64 map in order to the seven arguments. For example,
        // mutableFlags 12 (4 | 8) keeps the source rating and feedback and takes every other value
        // from the arguments. Going through the constructor re-derives the display fields from the
        // merged values.
        return new ChatRatingViewState(
                (mutableFlags & 1) != 0 ? chatRatingViewState.statusUpdate : ratingStatus,
                (mutableFlags & 2) != 0 ? chatRatingViewState.assignedAgent : assignedAgent,
                (mutableFlags & 4) != 0 ? chatRatingViewState.rating : ratingValue,
                (mutableFlags & 8) != 0 ? chatRatingViewState.feedback : feedback,
                (mutableFlags & 16) != 0 ? chatRatingViewState.submitButtonEnabled : submitButtonEnabled,
                (mutableFlags & 32) != 0 ? chatRatingViewState.remainingFeedbackChars : remainingChars,
                (mutableFlags & 64) != 0 ? chatRatingViewState.hasReachedFeedbackMaxCountWarningThreshold : hasReachedFeedbackMaxCountWarningThreshold
        );
    }

    @Override
    public String toString() {

        return StringUtils.build(new StringBuilder("ChatRatingViewState(statusUpdate=").append(statusUpdate).append(", assignedAgent=").append(assignedAgent).append(", rating=").append(rating).append(", feedback=").append(feedback).append(", submitButtonEnabled=").append(submitButtonEnabled).append(", remainingFeedbackChars=").append(remainingFeedbackChars).append(", hasReachedFeedbackMaxCountWarningThreshold="), this.hasReachedFeedbackMaxCountWarningThreshold, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChatRatingViewState)) {
            return false;
        } else {
            ChatRatingViewState other = (ChatRatingViewState) o;

            // Enum fields are compared by identity and the nullable object fields with a
            // null-aware equality; the three derived fields are not compared.
            if (this.statusUpdate != other.statusUpdate) {
                return false;
            } else if (!Intrinsics.areEqual(this.assignedAgent, other.assignedAgent)) {
                return false;
            } else if (this.rating != other.rating) {
                return false;
            } else if (!Intrinsics.areEqual(this.feedback, other.feedback)) {
                return false;
            } else if (this.submitButtonEnabled != other.submitButtonEnabled) {
                return false;
            } else if (this.remainingFeedbackChars != other.remainingFeedbackChars) {
                return false;
            } else {
                return this.hasReachedFeedbackMaxCountWarningThreshold == other.hasReachedFeedbackMaxCountWarningThreshold;
            }
        }
    }

    @Override
    public int hashCode() {

        // Uses the usual 31-multiplier combination over the same seven fields that equals
        // compares, where null objects add 0 and booleans add 1 or 0.
        int result = this.statusUpdate.hashCode();
        result = 31 * result + (this.assignedAgent == null ? 0 : this.assignedAgent.hashCode());
        result = 31 * result + (this.rating == null ? 0 : this.rating.hashCode());
        result = 31 * result + (this.feedback != null ? this.feedback.hashCode() : 0);
        result = 31 * result + (this.submitButtonEnabled ? 1 : (this.submitButtonEnabled ? 1 : 0));
        result = 31 * result + this.remainingFeedbackChars;
        result = 31 * result + (this.hasReachedFeedbackMaxCountWarningThreshold ? 1 : (this.hasReachedFeedbackMaxCountWarningThreshold ? 1 : 0));
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The status is written by its enum name, and the nullable rating as a 0/1 presence flag
        // followed by its name, so a reader must check the flag before reading a name.
        out.writeString(this.statusUpdate.name());

        out.writeSerializable(this.assignedAgent);

        ChatRating.Score ratingValue = this.rating;
        if (ratingValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(ratingValue.name());
        }

        out.writeString(this.feedback);
        // Booleans are stored as 1 or 0 ints.
        out.writeInt(this.submitButtonEnabled ? 1 : 0);
        out.writeInt(this.remainingFeedbackChars);
        out.writeInt(this.hasReachedFeedbackMaxCountWarningThreshold ? 1 : 0);
    }

}
