/*
 * A HomeState variant with three flags, an agent list and a signature, compared by value over all
 * five fields. The static copy derives a new instance from an existing one, and a bit mask chooses
 * which fields are kept.
 */
package app.beacon.conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AskOnly extends HomeState {

    public final boolean showPreviousMessages;

    public final boolean chatAgentsAvailable;

    public final boolean chatEnabled;

    public final List agents;

    public final String signature;

    public AskOnly(boolean showPreviousMessages, boolean chatAgentsAvailable, boolean chatEnabled, List agents, String signature) {
        Intrinsics.checkNotNullParameter(agents, "agents");
        Intrinsics.checkNotNullParameter(signature, "signature");

        this.showPreviousMessages = showPreviousMessages;
        this.chatAgentsAvailable = chatAgentsAvailable;
        this.chatEnabled = chatEnabled;
        this.agents = agents;
        this.signature = signature;
    }

    /**
     * A set bit keeps the old value: 1 showPreviousMessages, 2 chatAgentsAvailable, 4 chatEnabled,
     * 8 agents, 16 signature. A clear bit takes the argument for the first two fields, false for
     * chatEnabled, and null for agents and signature. The checks then reject those nulls, so bits
     * 8 and 16 must be set. Example: i = 28 (4+8+16) keeps chatEnabled, agents and signature, and
     * takes both other flags from the arguments.
     */
    public static AskOnly copy(AskOnly askOnly, boolean showPreviousMessages, boolean chatAgentsAvailable, int i) {
        showPreviousMessages = (i & 1) != 0 ? askOnly.showPreviousMessages : showPreviousMessages;
        chatAgentsAvailable = (i & 2) != 0 ? askOnly.chatAgentsAvailable : chatAgentsAvailable;
        boolean chatEnabled = (i & 4) != 0 ? askOnly.chatEnabled : false;
        List agents = (i & 8) != 0 ? askOnly.agents : null;
        String signature = (i & 16) != 0 ? askOnly.signature : null;
        Intrinsics.checkNotNullParameter(agents, "agents");
        Intrinsics.checkNotNullParameter(signature, "signature");
        return new AskOnly(showPreviousMessages, chatAgentsAvailable, chatEnabled, agents, signature);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AskOnly)) return false;

        if (showPreviousMessages != ((AskOnly) other).showPreviousMessages) return false;
        if (chatAgentsAvailable != ((AskOnly) other).chatAgentsAvailable) return false;
        if (chatEnabled != ((AskOnly) other).chatEnabled) return false;
        if (!Intrinsics.areEqual(agents, ((AskOnly) other).agents)) return false;
        if (!Intrinsics.areEqual(signature, ((AskOnly) other).signature)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0. With all three flags true, the first steps give 1, then 1*31+1
        // = 32, then 32*31+1 = 993.
        int result = showPreviousMessages ? 1 : 0;

        result = result * 31 + (chatAgentsAvailable ? 1 : 0);
        result = result * 31 + (chatEnabled ? 1 : 0);
        result = result * 31 + agents.hashCode();
        result = result * 31 + signature.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "AskOnly(showPreviousMessages=" + showPreviousMessages + ", chatAgentsAvailable=" + chatAgentsAvailable + ", chatEnabled=" + chatEnabled + ", agents=" + agents + ", signature=" + signature + ")";
    }
}
