package com.melvinia.beacon.internal.domain.model;

/** Who wrote a thread or took part in a conversation, as the API gives it: the customer ("self") or an agent. */
public final class ConversationAuthorApi {
    public String id = "";
    public String type = "customer";
    public String name = "";
    public String initials = "";
    public String image;

    /** The customer who uses the help wrote it. */
    public boolean isSelf() {
        return "customer".equals(type);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInitials() {
        return initials;
    }

    public String getImage() {
        return image;
    }
}
