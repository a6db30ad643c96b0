package com.pelteno.recover.deleted.messages.util;

/**
 * What an app row offers: a switch on the monitored apps screen, or a menu button on Home.
 */
public enum CallbackType {
    ALL_APPS_TOGGLE,
    TRACKED_APP_MENU
}
