/*
 * Data-free ScreenResult, used through its one shared INSTANCE.
 */
package app.conversation;

import app.article2.ScreenResult;

public final class CloseConversation extends ScreenResult {
    public static final CloseConversation INSTANCE = new CloseConversation();
}
