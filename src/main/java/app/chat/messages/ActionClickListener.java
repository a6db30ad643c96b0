/*
 * Handles a tap on a message's action control by changing shared download state and then redrawing
 * the same row. The constructor fixes an integer action code, and `onClick` dispatches on it. Even
 * codes pass the String payload to `DismissCallback.cancel`. Odd codes and the default remove the
 * payload's `MessageMeta.url` from the shared `StateHolder` list. Each case then rebinds the
 * holder with the conversation, message and flag captured at construction.
 */
package app.chat.messages;

import android.view.View;

import java.util.ArrayList;

import app.util2.StateHolder;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import firestore.tasks.DismissCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MessageViewHolder holder;
    public final Object payload;
    public final ChatSession conversation;
    public final ChatMessage message;
    public final boolean flag;

    public ActionClickListener(MessageViewHolder holder, Object payload, ChatSession conversation, ChatMessage message, boolean flag, int action) {
        this.action = action;
        this.holder = holder;
        this.payload = payload;
        this.conversation = conversation;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        // Codes pair up by holder type: 0/1 file, 2/3 audio, and 4 or anything else image. A
        // payload or holder that does not match its code throws ClassCastException.
        switch (action) {
            case 0: {
                // The payload must be a String here, since it is cast directly.
                DismissCallback.getInstance().cancel((String) payload);
                ((FileMessageViewHolder) holder).bindMessage(conversation, message, flag);
                break;
            }

            // The odd codes remove the entry from the list held in `StateHolder.extra`.
            // `ArrayList.remove` on a URL that is not present leaves the list unchanged.
            case 1: {
                ((ArrayList) StateHolder.getInstance().extra).remove(((MessageMeta) payload).url);
                ((FileMessageViewHolder) holder).bindMessage(conversation, message, flag);
                break;
            }

            case 2: {
                DismissCallback.getInstance().cancel((String) payload);
                ((AudioViewHolder) holder).bindMessage(conversation, message, flag);
                break;
            }

            case 3: {
                ((ArrayList) StateHolder.getInstance().extra).remove(((MessageMeta) payload).url);
                ((AudioViewHolder) holder).bindMessage(conversation, message, flag);
                break;
            }

            case 4:
                DismissCallback.getInstance().cancel((String) payload);
                ((ImageAttachmentViewHolder) holder).bindMessage(conversation, message, flag);
                break;

            // Every code other than 0 through 4 reaches this branch, so values such as 5 or 7
            // behave as the image-removal case.
            default: {
                ((ArrayList) StateHolder.getInstance().extra).remove(((MessageMeta) payload).url);
                ((ImageAttachmentViewHolder) holder).bindMessage(conversation, message, flag);
                break;
            }
        }
    }
}
