package com.zoho.desk.conversation.util;

import com.zoho.desk.conversation.database.ZDLabelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chat's texts: the labels the server sent for the chosen language (kept in the database and
 * handed in with setLablesList), keyed by the resource name, with a plain English text for a
 * label the server did not send; and the time zones the visitor can pick from.
 */
public final class ZDResourceUtil {
    public static List timeZoneList = new ArrayList();
    private static final HashMap<String, String> labels = new HashMap<>();

    private ZDResourceUtil() {
    }

    public enum ZDResourceName {
        ACCEPTED_TYPE("Accepted types: {0}"),
        ASK_AGENT("Ask agent"),
        CANCEL("Cancel"),
        CHAT_WITH_AGENT("Chat with agent"),
        CHAT_WITH_US("Chat with us"),
        CONFIRM("Confirm"),
        CURRENCY_PLACEHOLDER("Amount in {0}"),
        DELETE("Delete"),
        EMAIL_PLACEHOLDER("Email placeholder"),
        EMAIL_VALIDATION("Email validation"),
        EMPTY("Please enter a value"),
        FULL_CONVERSATION("Full conversation"),
        IS_HELPFUL("Was this helpful?"),
        MESSAGE_FAILED("Message failed"),
        MESSAGE_FAILED_INFO("Message failed info"),
        NO_INFO_FOUND("No info found"),
        PREVIEW("Preview"),
        REMOVE("Remove"),
        RESEND("Resend"),
        RESTART_CHAT("Restart chat"),
        SELECT_TIME_ZONE("Select time zone"),
        SENDING("Sending"),
        SESSION_EXPIRED("Session expired"),
        TAP_TO_RESEND("Tap to resend"),
        SHOW_LESS("Show less"),
        SHOW_MORE("Show more"),
        SIZE_VALIDATION("The file must not be larger than {0}"),
        SKIP("Skip"),
        SKIPPED("Skipped"),
        SOMETHING_WENT_WRONG("Something went wrong"),
        SUBMIT_AS_TICKET("Submit as ticket"),
        SUBMIT_TICKET("Submit ticket"),
        TAP_FOR_NEW_MESSAGE("Tap for new message"),
        TEXT_LENGTH_VALIDATION("Text length validation"),
        TEXT_PLACEHOLDER("Text placeholder"),
        THANKS_FOR_RATING("Thanks for rating"),
        TICKET_CREATED("Ticket created"),
        TIME_ZONE("Time zone"),
        TIME_ZONE_NO_MATCH("Time zone no match"),
        UPLOAD_AUDIO("Upload audio"),
        UPLOAD_FILE("Upload file"),
        UPLOAD_IMAGE("Upload image"),
        UPLOAD_VIDEO("Upload video"),
        URL_LENGTH_VALIDATION("Url length validation"),
        URL_PLACEHOLDER("Url placeholder"),
        URL_VALIDATION("Url validation"),
        VALUE_CANNOT_BE_EMPTY("Value cannot be empty"),
        YOU("You");

        public final String fallback;

        ZDResourceName(String fallback) {
            this.fallback = fallback;
        }
    }

    /** Replaces the labels with the stored ones (ZDLabelEntity rows). */
    public static synchronized void setLablesList(List list) {
        labels.clear();
        for (Object item : list) {
            ZDLabelEntity label = (ZDLabelEntity) item;
            labels.put(label.getKey(), label.getValue());
        }
    }

    /** The label of name; "{0}", "{1}"... in it are replaced by the arguments in order. */
    public static synchronized String renderLabel(ZDResourceName name, String... arguments) {
        String label = labels.get(name.name());
        if (label == null) {
            label = name.fallback;
        }
        for (int i = 0; i < arguments.length; i++) {
            label = label.replace("{" + i + "}", String.valueOf(arguments[i]));
        }
        return label;
    }
}
