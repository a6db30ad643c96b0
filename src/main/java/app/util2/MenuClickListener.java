package app.util2;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import app.chat.image.ChatSessionViewModel;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import sessions.GcSession;
import sessions.SessionDao;
import updates.ChatUpdate;
import zoho.livechat.download.ErrorCallback;
import zoho.livechat.download.SuccessCallback;

/**
 * The live chat's answers for a session or a message: a session the server took the "initiate"
 * action for is marked initiated and stored, so it is not initiated again; a message whose file
 * upload failed leaves the pending uploads and its chat is handed back to the screen as an update.
 */
public final class MenuClickListener implements SuccessCallback, ErrorCallback {
    public final ChatSessionViewModel viewModel;
    public final Object target;

    public MenuClickListener(ChatSessionViewModel viewModel, GcSession session) {
        this.viewModel = viewModel;
        this.target = session;
    }

    public MenuClickListener(ChatSessionViewModel viewModel, ZDMessage message) {
        this.viewModel = viewModel;
        this.target = message;
    }

    @Override
    public void onSuccess(Response response) {
        if (target instanceof GcSession) {
            GcSession session = (GcSession) target;
            session.initiated = true;
            SessionDao dao = (SessionDao) viewModel.database.target;
            viewModel.disposables.add(Completable.fromAction(() -> dao.insert(session)).subscribeOn(Schedulers.io()).subscribe());
        }
    }

    @Override
    public void onError(Exception exc) {
        if (target instanceof ZDMessage) {
            ZDChat chat = ((ZDMessage) target).getChat();
            viewModel.pendingUploads.remove(chat.getMessageId());
            ChatUpdate update = new ChatUpdate();
            update.chat = chat;
            viewModel.chatUpdates.postValue(update);
        }
    }
}
