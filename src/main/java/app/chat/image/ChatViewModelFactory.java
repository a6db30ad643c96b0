package app.chat.image;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import app.glue.MultiAdapter;

/**
 * Builds only ChatSessionViewModel. Every instance gets the same appId, userId, store and data source,
 * with "ZOHO_DESK" fixed as the third argument.
 */
public final class ChatViewModelFactory implements ViewModelProvider.Factory {

    public final String appId, userId;
    public final MultiAdapter store;
    public final ZDChatLocalDataSource localDataSource;


    public ChatViewModelFactory(String appId,String userId, MultiAdapter storeService, ZDChatLocalDataSource dataSource) {
        this.appId = appId;
        this.userId = userId;
        store = storeService;
        localDataSource = dataSource;
    }

    @Override
    public ViewModel create(Class aClass) {
        // isAssignableFrom also accepts any supertype of ChatSessionViewModel; any other class throws
        // IllegalArgumentException.
        if (aClass.isAssignableFrom(ChatSessionViewModel.class)) {
            return new ChatSessionViewModel(appId,userId, "ZOHO_DESK",store, localDataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    /**
     * Extras are ignored.
     */
    @Override
    public ViewModel create(Class aClass, CreationExtras extras) {
        return create(aClass);
    }
}
