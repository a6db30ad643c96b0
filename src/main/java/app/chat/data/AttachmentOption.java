package app.chat.data;

/** One choice of the chat's attach dialog: its label and icon. */
public final class AttachmentOption {
    public final String label;
    public final int icon;

    public AttachmentOption(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }
}
