/*
 * Validates a text field as the user types and pushes each change into the view model. The trimmed
 * text, plus an error label when it is too long, goes into a clone of the bound chat, and that
 * clone is handed to ChatViewModel.insertChats. Only onTextChanged does any work.
 */
package app.conversation.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.chat.ui2.ChatViewModel;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.ArrayList;

public final class ChatTextWatcher implements TextWatcher {


    public final ZDChat chat;
    public final EditText editText;
    public final ChatViewModel submitter;
    public ChatTextWatcher(ZDChat chat, EditText editText, ChatViewModel submitter) {
        this.chat = chat;
        this.editText = editText;
        this.submitter = submitter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Length is checked on the trimmed text, so leading and trailing spaces never count
            // toward the limit.
            String requestString = s.toString().trim();
            TextUtils.htmlEncode(requestString);

            // Cloning leaves the bound chat untouched; if cloning fails, the exception is
            // swallowed and that keystroke is not recorded.
            ZDChat newChat = chat.clone();
            newChat.setValue(requestString);

            // The EditText must carry a tag. A tag of URL allows up to 3000 characters and any
            // other tag allows 200, so 201 characters in a plain field sets the text-length error.
            if (editText.getTag().toString().equals("URL")) {
                if (requestString.length() <= 3000) {
                    newChat.setErrorMessage("");
                } else {
                    newChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_LENGTH_VALIDATION));
                }
            } else {
                if (requestString.length() <= 200) {
                    newChat.setErrorMessage("");
                } else {
                    newChat.setErrorMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION));
                }
            }

            ArrayList<ZDChat> messages = new ArrayList<>();
            messages.add(newChat);
            submitter.insertChats(messages);

        } catch (
                CloneNotSupportedException e) {
        }
    }


    @Override
    public final void afterTextChanged(Editable s) {

    }



}
