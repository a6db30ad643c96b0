package com.zoho.desk.asap.common.utils;

/**
 * The names of the user actions the portal screens report.
 */
public class ZDeskEvents {

    public enum ScreenName {
        DASHBOARD, KB_FEEDBACK, TICKET_REPLY, TICKET_COMMENT, COMMUNITY_NEW_TOPIC, COMMUNITY_TOPIC_REPLY
    }

    public enum Event {
        CLICK
    }

    public enum SourceOfTheEvent {
        BACK_PRESSED, CLOSE_BUTTON
    }

    public enum ActionName {
        KB_CLICK, COMMUNITY_CLICK, MY_TICKETS_CLICK, SUBMIT_TICKET_CLICK, LIVE_CHAT_CLICK, KB_ARTICLE_FEEDBACK_SKIP,
        TICKET_REPLY_SUBMIT, TICKET_COMMENT_SUBMIT, COMMUNITY_ADD_TOPIC_SUBMIT, COMMUNITY_REPLY_SUBMIT
    }
}
