package app.chat.image;

import java.util.List;

/**
 * Saves what the chat's resource calls brought into the local chat store: kind 0 the time-zone
 * entities (TimeZoneCallback), kind 1 the label entities (ChatSetupCallback). Run on an io thread
 * through Completable.fromRunnable.
 */
public final class SaveEntitiesTask implements Runnable {
    public final ChatSessionViewModel viewModel;
    public final List entities;
    public final int kind;

    public SaveEntitiesTask(ChatSessionViewModel viewModel, List entities, int kind) {
        this.viewModel = viewModel;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.viewModel.chatDataSource.updateTimeZone(this.entities);
        } else {
            this.viewModel.chatDataSource.updateResource(this.entities);
        }
    }
}
