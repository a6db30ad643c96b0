/*
 * View event naming an attachment file to remove. The name is checked for null at construction,
 * and equality and hash depend on that name alone. toString builds its text from a prefix builder,
 * the name and a closing parenthesis.
 */
package app.message;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAttachment extends ViewEvent {
    public final String fileName;

    public DeleteAttachment(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        this.fileName = str;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("DeleteAttachment(fileName="), this.fileName, ")");
    }

    /**
     * Two events are equal when they are the same object, or when both are DeleteAttachment with
     * equal file names.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteAttachment) {
                if (!Intrinsics.areEqual(this.fileName, ((DeleteAttachment) obj).fileName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileName.hashCode();
    }
}
