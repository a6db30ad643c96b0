/*
 * An Action that, when run, asks viewModel.chatDataSource to delete the typing message with the id
 * given at construction.
 */
package app.chat.image;

public final class TypingDeleteTask implements io.reactivex.functions.Action {

  public final ChatSessionViewModel viewModel;
  public final long messageId;

  public TypingDeleteTask(ChatSessionViewModel viewModel, long messageId) {
    this.viewModel = viewModel;
    this.messageId = messageId;
  }

  @Override
  public void run() {
    viewModel.chatDataSource.deleteTypingMessage(messageId);
  }

}
