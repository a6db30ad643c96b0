/*
 * Screen result with no data, used only via its shared instance.
 */
package app.message;

import app.article2.ScreenResult;

public final class ConversationLoading extends ScreenResult {
  public static final ConversationLoading instance = new ConversationLoading();
}
