/*
 * Supplies ThreeTenBP's zone rules from the app's assets. When the library asks for providers, it
 * opens TZDB.dat from the assets, builds a TZDB provider from the stream and registers it.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class TzdbAssetLoader extends ZoneRulesInitializer {
    public final Context context;
    public final String path = "org/threeten/bp/TZDB.dat";

    public TzdbAssetLoader(Context context2) {
        this.context = context2;
    }

    @Override
    public final void initializeProviders() {
        String path2 = this.path;
        InputStream is = null;
        TzdbZoneRulesProvider provider;
        try {
            is = this.context.getAssets().open(path2);
            // The provider reads all its data in the constructor, so the stream can be closed
            // right after, in the finally block.
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException ex) {
            // A missing or unreadable asset fails fast with an IllegalStateException, and no
            // provider is registered.
            throw new IllegalStateException(path2 + " missing from assets", ex);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
