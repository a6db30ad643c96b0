package com.zoho.desk.asap.livechat.util;

/** Why the guided chat's session could not be used. */
public enum ZDGCSessionInfo {
    SESSION_CREATE_FAILED,
    SESSION_INIT_FAILED,
    SESSION_EXPIRED
}
