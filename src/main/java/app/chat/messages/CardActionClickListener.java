/*
 * Routes taps on bot card elements to one of four outcomes, chosen by an integer action code. Most
 * codes open a card image through the `ChatFragment` behind a holder's `CardActionListener`. Codes
 * 2, 3, 5 and 10 open a link string with `ChatUtils.openLink`. Code 8 sends a drop-down choice as
 * a message, and the default reports an article click. `target` is the holder or adapter whose
 * listener is used, and `value` is the message, link, choice, position holder or article event
 * that goes with it.
 */
package app.chat.messages;

import android.view.View;

import java.util.Hashtable;

import app.chat.ui3.ChatFragment;
import app.notifications.ContentAdapter;
import model.ArticleEvent;
import model.ChatMessage;
import listeners.CardActionListener;
import utils.ChatUtils;

public final class CardActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object value;

    public CardActionClickListener(int action, Object target, Object value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The meaning of `target` and `value` depends entirely on `action`. A mismatched pair
        // throws ClassCastException when the click arrives.
        switch (action) {
            case 0: {
                // Case 0 is the only branch that checks its listener for null. When the listener
                // is absent, the tap does nothing.
                CardActionListener listener = ((RatingCardViewHolder) target).chatListener;
                if (listener != null) {
                    ((ChatFragment) listener).openBotCardImage((ChatMessage) value);
                }
                break;
            }

            case 1:
                ((ChatFragment) ((LinksCardHolder) target).listener3).openBotCardImage((ChatMessage) value);
                break;

            case 2: {
                ChatUtils.openLink((String) value);
                break;
            }

            case 3: {
                ChatUtils.openLink((String) value);
                break;
            }

            case 4:
                ((ChatFragment) ((LocationCardHolder) target).listener5).openBotCardImage((ChatMessage) value);
                break;

            case 5:
                ChatUtils.openLink((String) value);
                break;

            case 6: {
                // Here `target` is a `ContentAdapter`. Its `host` is the multi-product card holder
                // and its `arg` is the message. The tapped item's index comes from the
                // `CardViewHolder` passed as `value`.
                MultiProductCardHolder host = (MultiProductCardHolder) ((ContentAdapter) target).host;
                ((ChatFragment) host.cardActionListener).openBotCardImageAt(
                        (ChatMessage) ((ContentAdapter) target).arg, ((CardViewHolder) value).getAdapterPosition());
                break;
            }

            case 7: {
                ((ChatFragment) ((ChatCardViewHolder) target).eventHandler).openBotCardImage((ChatMessage) value);
                break;
            }

            case 8:
                // A drop-down choice is sent as the message text. The same string also goes in
                // extras under "value", tagged with type "drop-down", so `value` must be a String.
                Hashtable extras = new Hashtable();
                extras.put("type", "drop-down");
                extras.put("value", value);
                ((ChatFragment) ((ChatCardViewHolder) target).listener).sendMessageWithConsent((String) value, extras);
                break;

            case 9:
                ((ChatFragment) ((CardMessageHolder) target).selectionListener).openBotCardImage((ChatMessage) value);
                break;

            case 10: {
                ChatUtils.openLink((String) value);
                break;
            }

            case 11: {
                // The adapter's `owner` supplies the listener, and its `listener` field is cast to
                // the `ChatMessage`. The image index is the clicked `ImageItemHolder`'s adapter
                // position.
                CardListAdapter adapter = (CardListAdapter) target;
                CardActionListener listener = ((CardMessageViewHolder2) adapter.owner).listener9;
                ((ChatFragment) listener).openBotCardImageAt((ChatMessage) adapter.listener, ((ImageItemHolder) value).getAdapterPosition());
                break;
            }

            case 12: {
                ((ChatFragment) ((SliderCardViewHolder) target).cardListener).openBotCardImage((ChatMessage) value);
                break;
            }

            case 13: {
                CardActionListener listener = ((RatingCardViewHolder2) target).cardListener;
                ((ChatFragment) listener).openBotCardImage((ChatMessage) value);
                break;
            }

            case 14: {
                TimeSlotCardViewHolder holder = (TimeSlotCardViewHolder) target;
                ((ChatFragment) holder.messageListener).openBotCardImage((ChatMessage) value);
                break;
            }

            default: {
                // Codes 15 and above all land here, and `value` must be an `ArticleEvent`. The
                // call is made on the holder's `listener` directly, without the `ChatFragment`
                // cast.
                SearchArticleViewHolder holder = (SearchArticleViewHolder) target;
                holder.listener.onArticleClicked((ArticleEvent) value);
            }
        }
    }
}
