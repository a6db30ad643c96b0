package com.zoho.messenger.api;

/** The messenger's chat API: the listener categories a channel delivers to. */
public final class BaseChatAPI {
    private BaseChatAPI() {
    }

    public enum handlerType {
        CHAT(1),
        ENTITYCHAT(2);

        private final int category;

        handlerType(int category) {
            this.category = category;
        }

        /** The category number the channel keys its listeners by. */
        public int b() {
            return category;
        }
    }
}
