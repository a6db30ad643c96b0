package com.zoho.desk.conversation.util;

/** What the visitor submitted from a chat message: a skip, a file, or a message or choice. */
public enum ZDMessageType {
    SKIP,
    FILE,
    MESSAGE
}
