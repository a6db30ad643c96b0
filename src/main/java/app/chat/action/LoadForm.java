/*
 * Action asking for a form tied to a conversation id. Equality compares that id with a
 * null-tolerant check, and the text form shows it.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class LoadForm extends androidx.leanback.transition.c_2 {
    public final String conversationId;

    public LoadForm(String str) {
        super(3, 0);
        this.conversationId = str;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("LoadForm(conversationId="), this.conversationId, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadForm)) {
            return false;
        }
        // Two forms are equal when their ids are equal strings or both are null.
        if (!Intrinsics.areEqual(this.conversationId, ((LoadForm) obj).conversationId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.conversationId.hashCode();
    }
}
