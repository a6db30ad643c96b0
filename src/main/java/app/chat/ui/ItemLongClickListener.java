/*
 * Long-pressing a message passes it to the adapter's action listener for copying, and that
 * listener must be a ChatFragment or the cast throws. Returning true consumes the press, so no
 * click follows.
 */
package app.chat.ui;

import android.view.View;

import app.chat.ui3.ChatFragment;
import model.ChatMessage;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ChatMessage item;
    public final MessageListAdapter owner;

    public ItemLongClickListener(MessageListAdapter owner2, ChatMessage chatMessage) {
        this.owner = owner2;
        this.item = chatMessage;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ChatFragment) this.owner.actionListener).copyMessage(this.item);
        return true;
    }
}
