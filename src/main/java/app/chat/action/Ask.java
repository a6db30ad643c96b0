/*
 * Immutable value holding whether earlier messages exist, whether chat agents are available, and
 * the agent list. equals, hashCode and toString compare and print all three fields, and
 * withChatAgentsAvailable derives a copy with one flag changed.
 */
package app.chat.action;

import model.AgentList;
import app.article3.ArticleEvent;
import kotlin.jvm.internal.Intrinsics;

public final class Ask extends ArticleEvent {

    public final AgentList agents;
    public final boolean chatAgentsAvailable;
    public final boolean hasPreviousMessages;

    public Ask(boolean hasPreviousMessages, boolean chatAgentsAvailable, AgentList agents) {
        this.hasPreviousMessages = hasPreviousMessages;
        this.chatAgentsAvailable = chatAgentsAvailable;
        this.agents = agents;
    }

    // Copy of the given state with only the chat agent availability replaced.
    public static Ask withChatAgentsAvailable(Ask ask, boolean chatAgentsAvailable) {
        boolean hasPreviousMessages = ask.hasPreviousMessages;
        AgentList agentList = ask.agents;
        // The copied agent list is checked here, so copying an Ask that was built with null agents
        // throws instead of passing the null on.
        Intrinsics.checkNotNullParameter(agentList, "agents");
        return new Ask(hasPreviousMessages, chatAgentsAvailable, agentList);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ask)) {
            return false;
        }
        Ask ask = (Ask) obj;
        if (this.hasPreviousMessages != ask.hasPreviousMessages) {
            return false;
        }
        if (this.chatAgentsAvailable != ask.chatAgentsAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agents, ask.agents)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean previous = this.hasPreviousMessages;
        int i = 1;
        // Booleans enter the hash as 1 or 0. i starts at 1 and is reset to 0 only when agents are
        // unavailable.
        int i2 = previous ? 1 : 0;
        boolean available = this.chatAgentsAvailable;
        if (!available) {
            i = available ? 1 : 0;
        }
        // Example: hasPreviousMessages true and chatAgentsAvailable false give ((1*31)+0)*31 =
        // 961, which is added to the agent list hash. agents must be non-null here or this throws.
        return this.agents.hashCode() + (((i2 * 31) + i) * 31);
    }

    public String toString() {
        return "Ask(hasPreviousMessages=" + this.hasPreviousMessages + ", chatAgentsAvailable=" + this.chatAgentsAvailable + ", agents=" + this.agents + ")";
    }
}
