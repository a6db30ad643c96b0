/*
 * Builds model loaders from a kind fixed at construction, each paired with the helper object that
 * kind needs. It lazily creates one HttpClient that every kind-0 factory shares unless it is given
 * its own client.
 */
package app.network.loader;

import app.device.ClipDataWrapper;
import app.loader.LoaderFactory;
import app.loader.ModelLoader;
import app.loader.MultiLoaderFactory;

import delegate.DelegatingModelLoader;

import http.CallFactory;
import http.HttpClient;

import ids.IdGeneratorHolder;

public final class OkHttpLoaderFactory implements LoaderFactory {
    public static volatile HttpClient defaultClient;
    public int kind;
    public final Object client;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * client, and the lock keeps two threads from each creating one.
     */
    public static CallFactory getDefaultClient() {
        if (defaultClient == null) {
            synchronized (OkHttpLoaderFactory.class) {
                if (defaultClient == null) {
                    defaultClient = new HttpClient();
                }
            }
        }
        return defaultClient;
    }

    // Kinds 1 and 2 hold their own payload; any other kind falls back to the shared client as kind 0.
    public OkHttpLoaderFactory(int kind) {
        this.kind = kind;
        if (kind == 1) {
            client = new ClipDataWrapper(this, 20);
        } else if (kind == 2) {
            client = new IdGeneratorHolder((Object) null);
        } else {
            this.kind = 0;
            client = getDefaultClient();
        }
    }

    /**
     * Uses the given client in place of the shared default.
     */
    public OkHttpLoaderFactory(CallFactory client) {
        this.kind = 0;
        this.client = client;
    }

    @Override
    public final ModelLoader build(MultiLoaderFactory multiFactory) {
        // Factory kind 0 gives the HTTP URL loader, kind 1 the data-image loader (loader kind 2),
        // and kind 2 a DelegatingModelLoader.
        switch (kind) {
            case 0:
                return new MultiModelLoader((CallFactory) client, 0);
            case 1:
                return new MultiModelLoader((ClipDataWrapper) client, 2);
            default:
                return new DelegatingModelLoader((IdGeneratorHolder) client);
        }
    }

    @Override
    public final void teardown() {
    }
}
