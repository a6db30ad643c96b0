package com.zoho.accounts.clientframework;

/**
 * The outcome codes of a sign-in token request, each with its description (b(), which the token
 * listeners log).
 */
public enum IAMErrorCodes {
    OK("Success"),
    NETWORK_ERROR("Network error"),
    general_error("General error");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String b() {
        return description;
    }
}
