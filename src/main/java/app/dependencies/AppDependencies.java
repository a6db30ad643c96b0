/*
 * Holds shared app objects (a content resolver, an API client, a CarouselViewModel and a list) in
 * final fields set once by the constructor.
 */
package app.dependencies;

import android.content.ContentResolver;

import java.util.List;

import app.api.ApiClient;
import app.common.Companion;

public final class AppDependencies {

    public final ContentResolver resolver;
    public final ApiClient apiClient;
    public final CarouselViewModel settingsStore;
    public final List entries;

    static {
        new Companion();
    }

    public AppDependencies(List localizedEntries, CarouselViewModel settingsStore, ApiClient apiClient, ContentResolver resolver) {
        this.settingsStore = settingsStore;
        this.apiClient = apiClient;
        this.resolver = resolver;
        // The list reference is stored as passed, so later changes to that list show through
        // entries.
        this.entries = localizedEntries;
    }

}
