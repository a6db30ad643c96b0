/*
 * Reports an attachment upload's progress and completion back into the chat store. Each report
 * clones the captured message, rewrites the clone's chat value, error message and attachment
 * fields from the local file, and passes a one-element chat list plus a copy of the message's
 * layouts to viewModel.saveChatMessages. updateProgress writes only while the message id is still
 * a key in viewModel.pendingUploads. onSuccess writes every time.
 */
package app.chat.image;

import retrofit2.Response;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import java.io.File;
import java.util.ArrayList;

import zoho.livechat.download.SuccessCallback;

import model.Attachment;
import model.UploadResponse;

public final class AttachmentCallback implements SuccessCallback {

  public final ChatSessionViewModel viewModel;
  public final ZDMessage message;
  public final File file;

  public AttachmentCallback(ChatSessionViewModel viewModel, ZDMessage message, File file) {
    this.viewModel = viewModel;
    this.message = message;
    this.file = file;
  }

  public void updateProgress(int progress) {
    // Once the message id is no longer a key in pendingUploads, later progress calls store
    // nothing.
    if (viewModel.pendingUploads.containsKey(message.getChat().getMessageId())) {
      Attachment attachment = new Attachment();
      ArrayList<Attachment> data = new ArrayList<>();
      data.add(attachment);
      attachment.path = file.getAbsolutePath();
      attachment.name = file.getName();
      attachment.mimeType = ZDUtil.getMimeType(file.getName());
      String url = file.getAbsolutePath();
      ZDMessage message = null;
      try {
        message = this.message.clone();
      } catch (CloneNotSupportedException ignored) {
      }
      // While uploading, the chat value holds the progress as text; for example, progress 42
      // stores "42". onSuccess later reuses the same field.
      message.getChat().setValue(String.valueOf(progress));
      message.getChat().setErrorMessage("");
      message.getChat().getAttachment().setUrl(url);
      if (!data.isEmpty()) {
        message.getChat().getAttachment().setName(data.get(0).name);
        message.getChat().getAttachment().setType(data.get(0).mimeType);
        message.getChat().getAttachment().setSize(data.get(0).size);
      }
      ZDChat messageChat = message.getChat();
      ArrayList layoutList = new ArrayList<>(message.getLayouts());
      ArrayList<ZDChat> chatList = new ArrayList<>();
      chatList.add(messageChat);
      // The single chat and its layouts go in as two lists, the shape saveChatMessages takes; the
      // attachment url is the local absolute path, not a server address.
      viewModel.saveChatMessages(chatList, layoutList);
    }
  }


  @Override
  public void onSuccess(Response response) {
    UploadResponse res = (UploadResponse) response.body();

    String url = file.getAbsolutePath();
    ZDMessage message = null;
    try {
      message = this.message.clone();
    } catch (CloneNotSupportedException ignored) {
    }
    // The value is first set to "100". It is then replaced by the uploaded file's id when the body
    // parses to an UploadResponse, so with a null body it stays "100".
    message.getChat().setValue("100");
    message.getChat().setErrorMessage("");
    message.getChat().getAttachment().setUrl(url);
    message.getChat().getAttachment().setName(file.getName());
    if (res != null) {
      message.getChat().setValue(res.id);
    }

    ZDChat messageChat = message.getChat();
    ArrayList layoutList = new ArrayList<>(message.getLayouts());
    ArrayList<ZDChat> chatList = new ArrayList<>();
    chatList.add(messageChat);
    viewModel.saveChatMessages(chatList, layoutList);
  }
}
