package app.ui;

import events.EventHandler;

/**
 * The sync engine of the document store, as its component provider hands it out.
 */
public interface TypingViewHolder extends EventHandler {
}
