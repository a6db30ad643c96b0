package com.google.firebase.inappmessaging;

/** How an in-app message was dismissed. */
public enum FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
