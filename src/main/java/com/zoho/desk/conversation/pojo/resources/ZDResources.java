package com.zoho.desk.conversation.pojo.resources;

import java.util.HashMap;

/** The chat's labels in one language as the server sends them, by the bot or service they belong to. */
public class ZDResources {
    private Labels deskGcBot;
    private Labels deskZiaBot;
    private Labels imtalk;
    private int version;

    /** One service's labels, name to text. */
    public static class Labels {
        private HashMap<String, String> labels;

        public HashMap<String, String> getLabels() {
            return labels != null ? labels : new HashMap<>();
        }
    }

    public Labels getDeskGcBot() {
        return deskGcBot != null ? deskGcBot : new Labels();
    }

    public Labels getDeskZiaBot() {
        return deskZiaBot != null ? deskZiaBot : new Labels();
    }

    public Labels getImtalk() {
        return imtalk != null ? imtalk : new Labels();
    }

    public int getVersion() {
        return version;
    }
}
