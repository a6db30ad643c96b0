package cleanup;

import android.content.Context;
import android.util.Log;

import com.pelteno.recover.deleted.messages.SingletonComponent;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import h3.AppModule;
import la.ApplicationContextModule;

/**
 * Builds a component when first asked; kind 26 builds the application component of the owning
 * application. Kind 29 is the answer to the help center's clearing of the chat data (its owner the
 * clear-data contract): nothing is left to do once cleared, a failure is logged.
 */
public final class ClearDataTask implements ComponentSupplier, ZDClearDataInterface {
    public final Object owner;
    public final int kind;

    public ClearDataTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new SingletonComponent(new ApplicationContextModule((Context) owner), new AppModule());
    }

    @Override
    public final void onClearedSuccess() {
    }

    @Override
    public final void onFailed(Throwable throwable) {
        Log.w("ClearDataTask", "clearing the chat data failed", throwable);
    }
}
