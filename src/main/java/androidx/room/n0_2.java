package androidx.room;

import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;

import app.chat.image.CustomMessageHandler;
import app.chat.session.ChatDatabaseClearCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

/**
 * Completion actions of the chat's background work, chosen by kind: 0 and 1 report a finished
 * clear to the clear-data callback, 2 asks the chat view model for a fresh fetch once a channel
 * message's slot has come, 4 ends a finished carousel load. Where a bag is given, its
 * subscriptions are disposed once the work is done.
 */
public final class n0_2 implements Action {
    public final int kind;
    public final Object target;
    public final Object extra;

    public n0_2(ZDClearDataInterface callback, CompositeDisposable bag) {
        this.kind = 0;
        this.target = callback;
        this.extra = bag;
    }

    public n0_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ZDClearDataInterface) target).onClearedSuccess();
                break;
            case 1:
                ((ChatDatabaseClearCallback) target).delegate.onClearedSuccess();
                break;
            case 2: {
                CustomMessageHandler handler = (CustomMessageHandler) target;
                handler.viewModel.indexSubject.onNext(handler.viewModel.lastIndex);
                return;
            }
            default:
                break;
        }
        ((CompositeDisposable) extra).dispose();
    }
}
