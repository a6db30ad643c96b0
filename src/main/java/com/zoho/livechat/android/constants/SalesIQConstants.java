package com.zoho.livechat.android.constants;

/** Constants of the visitor chat: the error codes the server answers with. */
public final class SalesIQConstants {
    private SalesIQConstants() {
    }

    public static final class Error {
        private Error() {
        }

        public enum Codes {
            /** The conversation the request names is not known to the server. */
            INVALID_CONVERSATION_ID(1004);

            public final int code;

            Codes(int code) {
                this.code = code;
            }
        }
    }
}
