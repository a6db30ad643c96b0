/*
 * Form state holding one flag, showPreviousMessages, with equality, hash and text based on that
 * flag.
 */
package app.message;

public final class MessageSent extends FormState {
    public final boolean showPreviousMessages;

  public MessageSent(boolean z) {
      this.showPreviousMessages = z;
  }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageSent) {
                if (!(this.showPreviousMessages == ((MessageSent) obj).showPreviousMessages)) {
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
        // Gives 1 for true and 0 for false, so two equal instances always share a hash.
        return this.showPreviousMessages ? 1 : 0;
    }

    @Override
    public String toString() {
        return "MessageSent(showPreviousMessages=" + this.showPreviousMessages + ")";
    }
}
