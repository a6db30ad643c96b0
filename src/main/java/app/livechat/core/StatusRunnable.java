/*
 * Forwards a Department, with the chat id of the ChatSession held in a ChatWorker, to that
 * worker's listener through ChatFragment.sendToConversation. Modes 0 and 1 run the same steps, and
 * nothing happens when the listener is null.
 */
package app.livechat.core;

import app.auth.ChatWorker;
import app.chat.ui3.ChatFragment;

import model.ChatSession;
import model.Department;

import listeners.ChatListener;

public final class StatusRunnable implements Runnable {
    public final int mode;
    public final ChatWorker state;
    public final Department payload;

    public StatusRunnable(ChatWorker fileUtils, Department department2, int i) {
        this.mode = i;
        this.state = fileUtils;
        this.payload = department2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Department department2 = this.payload;
        ChatWorker fileUtils = this.state;
        switch (i) {
            case 0:
            default:
                ChatListener chatListener = (ChatListener) fileUtils.payload;
                if (chatListener != null) {
                    // target is read only after the null check; it must be a model.ChatSession and
                    // the listener a ChatFragment, or the casts throw ClassCastException.
                    String str = ((ChatSession) fileUtils.target).chatId;
                    ((ChatFragment) chatListener).sendToConversation(department2, str);
                    return;
                }
                return;
            case 1:
                ChatListener chatListener2 = (ChatListener) fileUtils.payload;
                if (chatListener2 != null) {
                    String str2 = ((ChatSession) fileUtils.target).chatId;
                    ((ChatFragment) chatListener2).sendToConversation(department2, str2);
                    return;
                }
                return;
        }
    }
}
