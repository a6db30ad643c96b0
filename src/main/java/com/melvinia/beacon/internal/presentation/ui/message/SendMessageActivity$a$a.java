package com.melvinia.beacon.internal.presentation.ui.message;

/** Where the contact form's collapsing app bar stands: fully open, fully closed, or between. */
public enum SendMessageActivity$a$a {
    EXPANDED,
    COLLAPSED,
    IDLE
}
