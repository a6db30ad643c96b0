/*
 * Supplies the authorization for an attachment upload. With a token it builds an Authorization
 * header map and calls viewModel.attachFile with the file and message given at construction. On
 * failure it routes the error through MenuClickListener for that message.
 */
package app.chat.image;

import app.util2.MenuClickListener;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.io.File;
import java.util.HashMap;

public final class FileUploadTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

  public final ChatSessionViewModel viewModel;
  public final File file;
  public final ZDMessage message;

  public FileUploadTokenCallback(ChatSessionViewModel viewModel, ZDMessage message, File file) {
    this.viewModel = viewModel;
    this.file = file;
    this.message = message;
  }

  @Override
  public void onTokenSuccess(String token) {
    HashMap<String, String> map = new HashMap<>();
    map.put("Authorization", "Zoho-oauthtoken "+token);
    // attachFile receives the header map as its third argument, after the same file and message
    // objects the constructor stored.
    viewModel.attachFile(file, message, map);
  }

  /**
   * On a token failure nothing is uploaded; the message goes back to the screen as after a failed
   * upload.
   */
  @Override
  public void onException(ZDPortalException e) {
    new MenuClickListener(viewModel, message).onError(e);
  }
}
