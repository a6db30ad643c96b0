package com.zoho.accounts.clientframework;

/**
 * The outcome codes of a sign-in token request.
 */
public enum IAMErrorCodes {
    OK,
    NETWORK_ERROR,
    general_error
}
