/*
 * Field-less view event reached through the shared INSTANCE; equality is identity.
 */
package app.chat.action;

import events.ViewEvent;

public final class Idle extends ViewEvent {
    public static final Idle INSTANCE = new Idle();
}
