/*
 * Handles a long press on a text message row by passing that row's message to the fragment's
 * copyMessage.
 */
package app.chat.messages;

import android.view.View;

import app.chat.ui3.ChatFragment;
import listeners.CardActionListener;
import model.ChatMessage;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final TextMessageHolder owner;
    public final ChatMessage item;
    public ConversationLongClickListener(TextMessageHolder textMessageHolder, ChatMessage chatMessage) {
        this.owner = textMessageHolder;
        this.item = chatMessage;
    }
    @Override
    public final boolean onLongClick(View view) {
        TextMessageHolder holder = this.owner;
        // listener2 is cast to ChatFragment before copyMessage is called, so any other
        // CardActionListener implementation throws ClassCastException here.
        CardActionListener cardActionListener = holder.listener2;
        ChatMessage item = this.item;
        ((ChatFragment) cardActionListener).copyMessage(item);
        // Returning true tells the View the long press was consumed.
        return true;
    }
}
