package app.chat.events;

/**
 * onNotify receives a chat id; onArticle receives an article id.
 */
public interface ChatEventHandler{
    void onNotify(String chatId);

    void onStart();
    void onStop();

    void onArticle(String articleId);
}
