package app.chat.image;

import app.util2.MenuClickListener;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.io.File;
import java.util.HashMap;

/**
 * Once a token arrives, uploads the file of the message with it; without one nothing is sent.
 */
public final class AttachmentTokenCallback implements ZDPortalCallback.ZDPortalTokenCallback {

    public final ChatSessionViewModel viewModel;
    public final ZDMessage message;
    public final File file;

    public AttachmentTokenCallback(ChatSessionViewModel viewModel, ZDMessage message, File file) {
        this.viewModel = viewModel;
        this.message = message;
        this.file = file;
    }

    @Override
    public void onTokenSuccess(String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Zoho-oauthtoken " + token);
        viewModel.attachFile(file, message, headers);
    }

    /**
     * Without a token nothing is uploaded; the message goes back to the screen as after a failed
     * upload.
     */
    @Override
    public void onException(ZDPortalException e) {
        new MenuClickListener(viewModel, message).onError(e);
    }
}
