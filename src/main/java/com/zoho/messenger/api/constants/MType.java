package com.zoho.messenger.api.constants;

/**
 * The kinds of messages the messenger channel delivers, by their mtype number. Numbers 0 and
 * below are the channel's own (login, connected, ready, reconnect...).
 */
public enum MType {
    WM_JOIN(1),
    WM_TXT_MSG(2),
    WM_NFY_ATTACH(3),
    WM_NFY_IDLE(4),
    WM_NFY_INFOMSG(5),
    WM_NFY_INVITE(6),
    WM_NFY_MEMBERADD(7),
    WM_NFY_MEMBERDELETE(8),
    WM_NFY_REMOVE(9),
    WM_NFY_TITLECHANGE(10),
    WM_NFY_TXTENTRD(11),
    WM_NFY_TYPING(12),
    WM_NFY_USERSTATUS(13),
    WM_CONTACTS_MSG(14),
    WM_STATUS_CHANGE(15),
    WM_CUSTOM_MSG(16),
    WM_CROSSPRD_MSG(17),
    ZOHO_MSG(18),
    WM_ACS_MSG(19),
    WM_CONTACTS_UPDATE(20),
    WM_CONTACTS_DETAILS(21);

    private final int value;

    MType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
