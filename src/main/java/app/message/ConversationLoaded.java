/*
 * Screen result with no data, exposed as one static instance.
 */
package app.message;

import app.article2.ScreenResult;

public final class ConversationLoaded extends ScreenResult {
  public static final ConversationLoaded instance = new ConversationLoaded();
}
