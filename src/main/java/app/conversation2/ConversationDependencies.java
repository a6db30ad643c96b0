/*
 * Groups an SdkSettings instance and a FormStateLoader into one object, so both can be passed
 * together as a single dependency.
 */
package app.conversation2;

import app.beacon.SdkSettings;

import app.prefill.FormStateLoader;

public final class ConversationDependencies {

    public final SdkSettings store;
    public final FormStateLoader cache;

    public ConversationDependencies(SdkSettings store, FormStateLoader cache) {
        this.store = store;
        this.cache = cache;
    }
}
