package cleanup;

import android.content.Context;

import com.pelteno.recover.deleted.messages.SingletonComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import h3.AppModule;
import la.ApplicationContextModule;

/**
 * Builds a component when first asked; kind 26 builds the application component of the owning
 * application.
 */
public final class ClearDataTask implements ComponentSupplier {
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
}
