package chatheader;

import android.os.Parcelable;

import state.ChatHeaderReducerContract;

/**
 * A view of the chat header run by its presenter (an MviReducer behind ChatHeaderReducerContract):
 * it draws each state the presenter posts and handles each one-off event it emits.
 */
public interface ChatHeaderContract {
    void renderState(Parcelable data);

    void handleEvent(Object event);

    ChatHeaderReducerContract getPresenter();
}
