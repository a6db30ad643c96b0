package image.cache;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import app.chat.transfer.ChatState;

/** Hears how the security provider update at chat init ended; the chat goes on either way. */
public final class AdHelperMain implements ProviderInstaller.ProviderInstallListener {
    @Override
    public void onProviderInstalled() {
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        boolean debugEnabled = ChatState.debugEnabled;
    }
}
