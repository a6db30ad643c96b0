// Stand-in for the in-app messaging protocol's event type (Firebase In-App Messaging is not served).
package com.google.firebase.inappmessaging;

public enum EventType {
    UNKNOWN_EVENT_TYPE,
    IMPRESSION_EVENT_TYPE,
    CLICK_EVENT_TYPE
}
