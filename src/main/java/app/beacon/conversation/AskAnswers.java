/*
 * A HomeState variant carrying a current tab, suggestion and agent lists, two flags, a focus mode
 * and a signature, with value equality over all seven fields. The static copy builds a changed
 * instance from an existing one, and a bit mask chooses which fields keep their old values. Both
 * the constructor and copy reject null for the required fields before storing them.
 */
package app.beacon.conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AskAnswers extends HomeState {

    public final com.melvinia.beacon.internal.presentation.ui.home.a_2 currentTab;

    public final List suggestions;

    public final List agents;

    public final boolean showPreviousMessages;

    public final boolean chatAgentsAvailable;

    public final com.melvinia.beacon.model.FocusMode focusMode;

    public final String signature;

    /**
     * currentTab, agents, focusMode and signature must be non-null. suggestions is not checked
     * here, although copy does check it.
     */
    public AskAnswers(com.melvinia.beacon.internal.presentation.ui.home.a_2 currentTab, List suggestions, List agents, boolean showPreviousMessages, boolean chatAgentsAvailable, com.melvinia.beacon.model.FocusMode focusMode, String signature) {
        Intrinsics.checkNotNullParameter(currentTab, "currentTab");
        Intrinsics.checkNotNullParameter(agents, "agents");
        Intrinsics.checkNotNullParameter(focusMode, "focusMode");
        Intrinsics.checkNotNullParameter(signature, "signature");

        this.currentTab = currentTab;
        this.suggestions = suggestions;
        this.agents = agents;
        this.showPreviousMessages = showPreviousMessages;
        this.chatAgentsAvailable = chatAgentsAvailable;
        this.focusMode = focusMode;
        this.signature = signature;
    }

    /**
     * Each set bit in i keeps the existing field: 1 currentTab, 2 suggestions, 4 agents, 8
     * showPreviousMessages, 16 chatAgentsAvailable, 32 focusMode, 64 signature. A clear bit takes
     * the matching argument for the three parameters. For the other four fields it gives null,
     * which the checks below reject, so bits 2, 4, 32 and 64 have to be set. Example: i = 103
     * (1+2+4+32+64) keeps everything except the two booleans, which come from the arguments.
     */
    public static AskAnswers copy(AskAnswers askAnswers, com.melvinia.beacon.internal.presentation.ui.home.a_2 currentTab, boolean showPreviousMessages, boolean chatAgentsAvailable, int i) {
        if ((i & 1) != 0) {
            currentTab = askAnswers.currentTab;
        }
        List suggestions = (i & 2) != 0 ? askAnswers.suggestions : null;
        List agents = (i & 4) != 0 ? askAnswers.agents : null;
        if ((i & 8) != 0) {
            showPreviousMessages = askAnswers.showPreviousMessages;
        }
        if ((i & 16) != 0) {
            chatAgentsAvailable = askAnswers.chatAgentsAvailable;
        }
        com.melvinia.beacon.model.FocusMode focusMode = (i & 32) != 0 ? askAnswers.focusMode : null;
        String signature = (i & 64) != 0 ? askAnswers.signature : null;
        Intrinsics.checkNotNullParameter(currentTab, "currentTab");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        Intrinsics.checkNotNullParameter(agents, "agents");
        Intrinsics.checkNotNullParameter(focusMode, "focusMode");
        Intrinsics.checkNotNullParameter(signature, "signature");
        return new AskAnswers(currentTab, suggestions, agents, showPreviousMessages, chatAgentsAvailable, focusMode, signature);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AskAnswers)) return false;

        // currentTab and focusMode are compared with != (identity), so distinct instances that are
        // equal() still count as different.
        if (currentTab != ((AskAnswers) other).currentTab) return false;

        if (!Intrinsics.areEqual(suggestions, ((AskAnswers) other).suggestions)) return false;
        if (!Intrinsics.areEqual(agents, ((AskAnswers) other).agents)) return false;
        if (showPreviousMessages != ((AskAnswers) other).showPreviousMessages) return false;
        if (chatAgentsAvailable != ((AskAnswers) other).chatAgentsAvailable) return false;
        if (focusMode != ((AskAnswers) other).focusMode) return false;
        if (!Intrinsics.areEqual(signature, ((AskAnswers) other).signature)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as result*31 + next, and each boolean adds 1 or
        // 0.
        int result = currentTab.hashCode();
        result = result * 31 + suggestions.hashCode();
        result = result * 31 + agents.hashCode();
        result = result * 31 + (showPreviousMessages ? 1 : 0);
        result = result * 31 + (chatAgentsAvailable ? 1 : 0);
        result = result * 31 + focusMode.hashCode();
        result = result * 31 + signature.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "AskAnswers(currentTab=" + currentTab + ", suggestions=" + suggestions + ", agents=" + agents + ", showPreviousMessages=" + showPreviousMessages + ", chatAgentsAvailable=" + chatAgentsAvailable + ", focusMode=" + focusMode + ", signature=" + signature + ")";
    }
}
