/*
 * Clears the chat's stored app data when the portal SDK asks for its data to be cleared, passing
 * the given context straight on.
 */
package app.chat;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;

import image.cache.AppContext;

import lifecycle.AppVersion;

public final class ClearDataHandler implements APIProviderContract.ClearDataContract {
    @Override
    public final void clearData(Context context) {
        int versionCode = AppVersion.versionCode;
        AppContext.clearAppData(context);
    }
}
