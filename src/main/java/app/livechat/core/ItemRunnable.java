/*
 * Delivers a ChatEvent to whatever listener a ChatWorker holds in its payload at the moment the
 * runnable executes, and skips delivery when that payload is null.
 */
package app.livechat.core;

import app.auth.ChatWorker;
import app.chat.ui3.ChatFragment;

import model.ChatEvent;

import listeners.ChatListener;

/**
 * Modes 0 and 1 behave the same. Both pass the chat event to the listener's fillFormField.
 */
public final class ItemRunnable implements Runnable {
    public final int mode;
    /**
     * Only its payload field is read, once per run.
     */
    public final ChatWorker state;
    public final ChatEvent item;

    public ItemRunnable(ChatWorker fileUtils, ChatEvent chatEvent, int i) {
        this.mode = i;
        this.state = fileUtils;
        this.item = chatEvent;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ChatEvent chatEvent = this.item;
        ChatWorker fileUtils = this.state;
        switch (i) {
            case 0:
            default:
                // Read at run time, not at construction, so a listener cleared in between is
                // skipped; a non-null payload that is not a ChatFragment throws
                // ClassCastException.
                ChatListener chatListener = (ChatListener) fileUtils.payload;
                if (chatListener != null) {
                    ((ChatFragment) chatListener).fillFormField(chatEvent);
                    return;
                }
                return;
            case 1:
                ChatListener chatListener2 = (ChatListener) fileUtils.payload;
                if (chatListener2 != null) {
                    ((ChatFragment) chatListener2).fillFormField(chatEvent);
                    return;
                }
                return;
        }
    }
}
