/*
 * Screen result with no data, used through its single shared instance.
 */
package app.message;

import app.article2.ScreenResult;

public final class ConversationIdle extends ScreenResult {
  public static final ConversationIdle instance = new ConversationIdle();
}
