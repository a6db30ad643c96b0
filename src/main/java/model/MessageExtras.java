package model;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The bot card of a message: what the visitor is asked to enter (input), the offered suggestions
 * or cards, an image and a button, read from the message's meta table.
 */
public class MessageExtras {
    public final Hashtable data;
    public CardInput input;
    public ArrayList suggestions;
    public ArrayList cards;
    public CardImage image;
    public CardImage card;
    public Hashtable senderDetails;
    public Button button;
    public ExtraData extraData;
    public String systemTag;
    public boolean skipEnabled;
    public String skipText;
    public boolean showButton;
    public boolean hasCards;
    public String actionStatus;
    public Object abuseAlert;
    /** A client action of the message that still waits for its result, and the card it came with. */
    public boolean awaitingAction;
    public Object actionCard;
    /** True when the bot waits for the visitor to type, and the bot's input mode. */
    public boolean inputRequired;
    public String mode;
    /** True once the visitor answered this message. */
    public boolean responded;
    /** Seconds the message is shown as being typed before it appears. */
    public int delaySeconds;
    /** A resource card's resource: its type ("article"), id, title, times, creator and owner. */
    public String resourceType;
    public String articleId;
    public String title;
    public long createdTime;
    public long modifiedTime;
    public Hashtable creator;
    public Hashtable owner;
    /** The input check; its errors are the server's messages for a rejected value. */
    public CardInput.Validation validation;

    public MessageExtras(Hashtable table) {
        this.data = table == null ? new Hashtable() : table;
        if (data.get("input_card") instanceof Hashtable) {
            input = new CardInput((Hashtable) data.get("input_card"));
        }
        if (data.get("suggestions") instanceof ArrayList) {
            suggestions = (ArrayList) data.get("suggestions");
        }
        if (data.get("card") instanceof Hashtable) {
            Hashtable card = (Hashtable) data.get("card");
            this.card = new CardImage(card);
            hasCards = true;
            if (card.get("elements") instanceof ArrayList) {
                cards = (ArrayList) card.get("elements");
            }
        }
        if (data.get("image") instanceof Hashtable) {
            image = new CardImage((Hashtable) data.get("image"));
        }
        if (data.get("sender_details") instanceof Hashtable) {
            senderDetails = (Hashtable) data.get("sender_details");
        }
        if (data.get("button") instanceof Hashtable) {
            button = new Button((Hashtable) data.get("button"));
            showButton = true;
        }
        if (data.get("data") != null) {
            extraData = new ExtraData(data.get("data"));
        }
        systemTag = MessageMeta.string(data.get("system_tag"));
        skipEnabled = Boolean.TRUE.equals(data.get("skippable")) || "true".equals(String.valueOf(data.get("skippable")));
        skipText = MessageMeta.string(data.get("skip_text"));
        actionStatus = MessageMeta.string(data.get("action_status"));
        abuseAlert = data.get("abuse_alert");
        awaitingAction = flag(data.get("awaiting_action"));
        actionCard = data.get("action_card");
        inputRequired = flag(data.get("input_required"));
        mode = MessageMeta.string(data.get("mode"));
        responded = flag(data.get("responded"));
        delaySeconds = data.get("delay") != null ? (int) Double.parseDouble(data.get("delay").toString()) : 0;
        resourceType = MessageMeta.string(data.get("resource_type"));
        articleId = MessageMeta.string(data.get("article_id"));
        title = MessageMeta.string(data.get("title"));
        createdTime = (long) MessageMeta.number(data.get("created_time"));
        modifiedTime = (long) MessageMeta.number(data.get("modified_time"));
        creator = data.get("creator") instanceof Hashtable ? (Hashtable) data.get("creator") : null;
        owner = data.get("owner") instanceof Hashtable ? (Hashtable) data.get("owner") : null;
        validation = new CardInput.Validation(data.get("validation") instanceof Hashtable ? (Hashtable) data.get("validation") : new Hashtable());
    }

    private static boolean flag(Object value) {
        return Boolean.TRUE.equals(value) || "true".equals(String.valueOf(value));
    }

    /** The message type the card's "type" names, else fallback. */
    public int getMessageType(int fallback) {
        Object type = data.get("type");
        try {
            return type != null ? (int) Double.parseDouble(type.toString()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Object get(Object key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        return data.toString();
    }

    /** A button under the card: its label and the message it sends. */
    public static class Button {
        public final String label;
        public final String message;

        public Button(Hashtable table) {
            label = MessageMeta.string(table.get("label"));
            message = MessageMeta.string(table.get("message"));
        }
    }

    /** Data the card carries for its action. */
    public static class ExtraData {
        public final Object data;

        public ExtraData(Object data) {
            this.data = data;
        }
    }
}
