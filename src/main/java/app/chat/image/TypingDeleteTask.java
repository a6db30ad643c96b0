package app.chat.image;

/**
 * When run, deletes the typing message with messageId from the view model's chat data source.
 */
public final class TypingDeleteTask implements tk.a_2 {

  public final ChatViewModel viewModel;
  public final long messageId;

  public TypingDeleteTask(ChatViewModel viewModel, long messageId) {
    this.viewModel = viewModel;
    this.messageId = messageId;
  }

  @Override
  public void run() {
    viewModel.chatDataSource.deleteTypingMessage(messageId);
  }

}
