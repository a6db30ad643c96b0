package tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.carousel.CarouselViewModel;

/**
 * Background chat work run through Rx, chosen by kind: 22 keeps a carousel's chats and their
 * layouts in the chat database.
 */
public final class CallableTask implements Callable {

    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;
    public final int flags;

    public CallableTask(Object owner, Object first, Object second, int kind, int flags) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 22:
            default:
                ((CarouselViewModel) owner).dataSource.insertMessage((ArrayList) first, (ArrayList) second);
                return Boolean.TRUE;
        }
    }
}
