package com.zoho.desk.conversation;

/** What the rich text editor asks of its host: the bubble's direction and colours. */
public final class ZDEditorUtils {

    /** Answers the editor page's questions about how a bubble looks (colours as "#rrggbb"). */
    public interface EditorListener {
        String bubbleBackground();

        String bubbleDirection();

        String getEditorTextColor();

        String showMoreTextColor();
    }

    private ZDEditorUtils() {
    }
}
