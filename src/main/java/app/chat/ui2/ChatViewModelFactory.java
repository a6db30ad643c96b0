/*
 * Creates view models in one of two modes fixed by the constructor used. Mode 0, set by the first
 * three constructors, builds ChatViewModel or CarouselViewModel directly from the stored data
 * source and chat ids. Mode 1 wraps a HiltViewModelFactory: each class whose name is in creators
 * goes to it, and the rest fall back to delegate.
 */
package app.chat.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.carousel.CarouselViewModel;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class ChatViewModelFactory implements ViewModelProvider.Factory {
    public String chatId,chatKey;
    public ZDChatLocalDataSource dataSource;
    public final int type;
    /**
     * Leaves dataSource, chatId and chatKey null, and create passes them on unchanged.
     */
    public ChatViewModelFactory(){
        type = 0;
    }

    public ChatViewModelFactory(ZDChatLocalDataSource dataSource){
        type = 0;
        this.dataSource = dataSource;
    }

    public ChatViewModelFactory(ZDChatLocalDataSource dataSource,String thirdPartyId, String key){
        type = 0;
        this.dataSource = dataSource;
        this.chatId= thirdPartyId; this.chatKey = key;
    }

    public Set creators;

    public ViewModelProvider.Factory delegate;

    public HiltViewModelFactory providers;

    public ChatViewModelFactory(Set creators, ViewModelProvider.Factory delegate, ViewModelComponentBuilder extra) {
        type = 1;
        this.creators = creators;
        this.delegate = delegate;
        this.providers = new HiltViewModelFactory(creators, delegate, extra);
    }


    @Override
    public ViewModel create(Class modelClass) {
        switch (type){
            case 0:
                ViewModel model;
                // isAssignableFrom matches when the requested class is ChatViewModel or a
                // supertype of it, so asking for ViewModel.class also yields a ChatViewModel.
                if (modelClass.isAssignableFrom(ChatViewModel.class))
                    model = new ChatViewModel(dataSource,chatId,chatKey);
                else if(modelClass.isAssignableFrom(CarouselViewModel.class))
                    model = new CarouselViewModel(dataSource);
                else throw new IllegalArgumentException("Unknown ViewModel class");
                return model;
            default:
                // creators holds class names, compared with the requested class's getName().
                if (creators.contains(modelClass.getName())) {
                    return providers.create(modelClass);
                }
                return delegate.create(modelClass);
        }
    }

    @Override
    public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras creationExtras) {
        switch (type){
            // Mode 0 drops the extras and takes the one-argument path.
            case 0: return create(modelClass);
            default:
                if (creators.contains(modelClass.getName())) {
                    return providers.create(modelClass, creationExtras);
                }
                return delegate.create(modelClass, creationExtras);
        }

    }
}
