/*
 * Answer state pairing the originating Ask with a suggestions result, the focus mode and the
 * current home tab. It mirrors WithSearchAnswer field for field apart from the answer type. Ask
 * and answer may be null, but focus mode and tab may not.
 */
package app.chat.action;

import com.melvinia.beacon.model.FocusMode;

import kotlin.jvm.internal.Intrinsics;

public final class WithSuggestionsAnswer extends AnswerState {

    public final WithSuggestions answer;
    public final Ask ask;
    public final com.melvinia.beacon.internal.presentation.ui.home.a_2 currentTab;
    public final FocusMode focusMode;

    public WithSuggestionsAnswer(Ask ask, WithSuggestions answer, FocusMode focusMode, com.melvinia.beacon.internal.presentation.ui.home.a_2 currentTab) {
        super();
        Intrinsics.checkNotNullParameter(focusMode, "focusMode");
        Intrinsics.checkNotNullParameter(currentTab, "currentTab");
        this.ask = ask;
        this.answer = answer;
        this.focusMode = focusMode;
        this.currentTab = currentTab;
    }

    public int hashCode() {
        // Same chain as its search counterpart: ((askHash*31 + answerHash)*31 + focusHash)*31 +
        // tabHash, with nulls counting as 0. For example, ask hash 1, null answer, focus 0 and tab
        // 0 give 29791.
        return this.currentTab.hashCode() + ((this.focusMode.hashCode() + (((this.answer == null ? 0 : this.answer.hashCode()) + ((this.ask == null ? 0 : this.ask.hashCode()) * 31)) * 31)) * 31);
    }

    public String toString() {
        // Prints as WithSuggestions, the same prefix the WithSuggestions state uses, so logs alone
        // do not tell the two apart.
        return "WithSuggestions(ask=" + this.ask + ", answer=" + this.answer + ", focusMode=" + this.focusMode + ", currentTab=" + this.currentTab + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithSuggestionsAnswer)) {
            return false;
        }
        WithSuggestionsAnswer withSuggestionsAnswer = (WithSuggestionsAnswer) obj;
        if (!Intrinsics.areEqual(this.ask, withSuggestionsAnswer.ask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, withSuggestionsAnswer.answer)) {
            return false;
        }
        // Focus mode and tab compare by reference, while ask and answer use null-safe equals.
        if (this.focusMode != withSuggestionsAnswer.focusMode) {
            return false;
        }
        if (this.currentTab != withSuggestionsAnswer.currentTab) {
            return false;
        }
        return true;
    }
}
