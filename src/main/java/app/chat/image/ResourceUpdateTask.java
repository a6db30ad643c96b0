package app.chat.image;

import java.util.ArrayList;

/**
 * Task for updating resources or time zone information.
 */
public final class ResourceUpdateTask implements Runnable {

    public final int kind;

    public final ChatSessionViewModel presenter;

    public final ArrayList items;

    @Override
    public final void run() {
        // Kind 0 updates time zones; any other value updates resources. Both receive the same
        // unchanged items list.
        switch (kind) {
            case 0:
                presenter.chatDataSource.updateTimeZone(items);
                break;
            default:
                presenter.chatDataSource.updateResource(items);
                break;
        }
    }

    /**
     * Constructs a new ResourceUpdateTask.
     *
     * @param presenter The ChatSessionViewModel to perform updates on.
     * @param resource The items to update.
     * @param type 0 to update the time zone, otherwise the resources.
     */
    public ResourceUpdateTask(ChatSessionViewModel presenter, ArrayList resource, int type) {
        this.kind = type;
        this.presenter = presenter;
        this.items = resource;
    }
}
