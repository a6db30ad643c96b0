/*
 * Default listener that answers every styling query with null, so the editor's bridge always has a
 * listener to call before a real one is supplied.
 */
package com.zoho.desk.conversation;

public final class EmptyEditorListener implements ZDEditorUtils.EditorListener {
    @Override
    public final String bubbleBackground() {
        return null;
    }

    @Override
    public final String bubbleDirection() {
        return null;
    }

    @Override
    public final String getEditorTextColor() {
        return null;
    }

    @Override
    public final String showMoreTextColor() {
        return null;
    }
}
