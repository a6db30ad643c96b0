/*
 * Builds one of two objects on demand from seven injected providers, chosen by kind: 0 yields an
 * ExternalFileStorage rooted in the app's external files directory, and any other value yields a
 * SessionCoordinator. The same seven fields are read in different roles in each branch, so callers
 * must wire them in the order that the chosen branch expects. Each provide call reads the
 * providers again and constructs a new object.
 */
package app.helper;

import android.content.Context;

import java.io.File;

import inject.CachedProvider;
import inject.LazyValue;
import inject.ValueProvider;
import symbols.SymbolComponent;

/**
 * A factory of {@link ExternalFileStorage} and {@link SessionCoordinator}.
 */

@SuppressWarnings("rawtypes")
public final class ProviderFactory implements ValueProvider {

    /**
     * Selects the product in provide: 0 for storage, any other value for the coordinator.
     */
    public final int kind;
    public final ValueProvider pathProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider configProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider factoryProvider;
    public final ValueProvider clockProvider;

    /**
     * Only stores the providers; nothing is resolved until provide runs.
     */
    public ProviderFactory(
            ValueProvider pathProvider,
            MenuItemSelectListener settingsProvider,
            ValueProvider configProvider,
            ValueProvider contextProvider,
            ValueProvider preferencesProvider,
            ValueProvider factoryProvider,
            ValueProvider clockProvider,
            int kind
    ) {
        this.kind = kind;
        this.pathProvider = pathProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.factoryProvider = factoryProvider;
        this.clockProvider = clockProvider;

    }

    @Override
    public final Object provide() {
        switch (kind) {
        case 0: { // ExternalFileStorage
            String path = (String) this.pathProvider.provide();
            Object settingsItem = this.settingsProvider.provide();
            Object configItem = this.configProvider.provide();
            // The context comes from getContext, so this provider must be a ContextProvider and
            // not just any ValueProvider.
            Context context = ((ContextProvider) this.contextProvider).getContext();
            Object preferencesItem = this.preferencesProvider.provide();
            // The factory is passed on lazily rather than resolved here.
            LazyValue qProvider = CachedProvider.lazy(this.factoryProvider);
            Object clockItem = this.clockProvider.provide();
            // Reading the static field initializes the storage class before use
            Object storageState = ExternalFileStorage.defaultState;
            // These casts fix the type that each provider must return in the storage branch; a
            // mismatch throws ClassCastException.
            ExternalInfoViewHolder externalInfo = (ExternalInfoViewHolder) settingsItem;
            SessionState m0Item = (SessionState) configItem;
            StorageSettings h1Item = (StorageSettings) preferencesItem;
            ActionClickListener2 actionListener = (ActionClickListener2) clockItem;
            File file;
            // A null path means the external files directory itself; otherwise the path names a
            // child of that directory.
            if (path != null) {
                // getExternalFilesDir can return null when shared storage is unavailable; the File
                // constructor then treats path as a relative path on its own.
                File externalFilesDir = context.getExternalFilesDir(null);
                file = new File(externalFilesDir, path);
            } else {
                file = context.getExternalFilesDir(null);
            }

            return new ExternalFileStorage(
                    file,
                    externalInfo,
                    context,
                    h1Item,
                    qProvider
            );
        }
        // Every kind other than 0 ends up here, with the same providers reread in different roles.
        default: { // SessionCoordinator
            Object pathItem = pathProvider.provide();
            // Unlike in the storage branch, the settings and context providers are handed on
            // lazily instead of being resolved.
            LazyValue settingsQ = CachedProvider.lazy(settingsProvider);
            Object configItem = configProvider.provide();
            LazyValue contextQ = CachedProvider.lazy(contextProvider);
            Object preferencesItem = preferencesProvider.provide();
            // In this branch the factory provider must yield a SymbolComponent.
            SymbolComponent encoderItem = (SymbolComponent) factoryProvider.provide();
            Object clockItem = clockProvider.provide();
            FileAttachmentViewHolder fileAttachment = (FileAttachmentViewHolder) pathItem;
            SessionRegistry v0 = (SessionRegistry) configItem;
            SessionState m0Item = (SessionState) preferencesItem;
            ActionClickListener2 actionListener = (ActionClickListener2) clockItem;
            return new SessionCoordinator(
                    fileAttachment,
                    settingsQ,
                    v0,
                    contextQ,
                    m0Item,
                    encoderItem,
                    actionListener
            );
        }
        }
    }
}
