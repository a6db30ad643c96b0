package app.chat.events;

/**
 * onNotify receives a chat id; onArticle receives an article id; onContentCleared tells that the
 * editor's content was cleared (a receiver without it does nothing).
 */
public interface ChatEventHandler{
    void onNotify(String chatId);

    void onStart();
    void onStop();

    void onArticle(String articleId);

    default void onContentCleared() {
    }
}
