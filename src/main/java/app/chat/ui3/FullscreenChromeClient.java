/*
 * WebChromeClient that shows web video fullscreen by attaching the page's custom view over the
 * current activity's decor view. enterFullscreen saves the system UI flags and requested
 * orientation before changing them. exitFullscreen restores both, detaches the view and notifies
 * the web view through the saved callback. The activity and application come from shared state in
 * AppContext.chatNotificationChannel.
 */
package app.chat.ui3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import image.cache.AppContext;

public final class FullscreenChromeClient
extends WebChromeClient {
    public View customView;
    public int originalSystemUiVisibility;
    public int originalOrientation;
    public CustomViewCallback customViewCallback;

    /**
     * Returns null when the application context is null; otherwise it decodes a fixed drawable
     * resource as the poster.
     */
    public final Bitmap createDefaultPoster() {
        if (AppContext.chatNotificationChannel.application.getApplicationContext() == null) {
            return null;
        }
        return BitmapFactory.decodeResource(AppContext.chatNotificationChannel.application.getApplicationContext().getResources(), 2130837573);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        return this.createDefaultPoster();
    }

    @Override
    public final void onHideCustomView() {
        this.exitFullscreen();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        this.enterFullscreen(view, customViewCallback);
    }

    /**
     * This relies on a prior enterFullscreen, since it uses the saved callback and values; it
     * clears the view and callback so the next show starts fresh.
     */
    public final void exitFullscreen() {
        ((FrameLayout)AppContext.chatNotificationChannel.currentActivity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        AppContext.chatNotificationChannel.currentActivity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
        AppContext.chatNotificationChannel.currentActivity.setRequestedOrientation(this.originalOrientation);
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    public final void enterFullscreen(View view, CustomViewCallback customViewCallback) {
        // A second show while one is active closes the current view instead of replacing it; the
        // newly offered view is not attached.
        if (this.customView != null) {
            this.exitFullscreen();
            return;
        }
        this.customView = view;
        // Saved before the flags are changed below, so exitFullscreen can put the window back as
        // it was.
        this.originalSystemUiVisibility = AppContext.chatNotificationChannel.currentActivity.getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = AppContext.chatNotificationChannel.currentActivity.getRequestedOrientation();
        this.customViewCallback = customViewCallback;
        ((FrameLayout)AppContext.chatNotificationChannel.currentActivity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
        // Hides the system bars while the custom view is shown
        AppContext.chatNotificationChannel.currentActivity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
