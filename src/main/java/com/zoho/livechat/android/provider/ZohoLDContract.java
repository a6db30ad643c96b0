package com.zoho.livechat.android.provider;

/** Constants of the live chat's stored rows. */
public final class ZohoLDContract {
    private ZohoLDContract() {
    }

    /** Status of a stored message, as kept in SIQ_MESSAGES.STATUS. */
    public enum MSGSTATUS {
        NOTSENT(0), SENDING(1), ONPROGRESS(2), SENT(3), DELIVERED(4), FAILURE(5);

        private final int value;

        MSGSTATUS(int value) {
            this.value = value;
        }

        public int b() {
            return value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Where a stored notification came from. */
    public enum NOTTYPE {
        WMS(1), PUSH(2);

        private final int value;

        NOTTYPE(int value) {
            this.value = value;
        }

        public int b() {
            return value;
        }
    }
}
