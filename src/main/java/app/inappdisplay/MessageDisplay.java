package app.inappdisplay;

import android.app.Activity;
import android.app.Application;

import app.imagefetch.ImageFetcher;
import app.util2.TransitionListener;
import callbacks.DisplayCallbacks;
import fiamwindow.DisplayWindowHelper;

/**
 * Shows in-app messages on the app's activities: the message shown now (currentMessage) with its
 * callbacks, the window it is in (windowHelper) and the image loader.
 */
public final class MessageDisplay {
    public final Application application;
    public final DisplayWindowHelper windowHelper;
    public final ImageFetcher imageFetcher;
    public TransitionListener currentMessage;
    public DisplayCallbacks callbacks;

    public MessageDisplay(Application application, DisplayWindowHelper windowHelper, ImageFetcher imageFetcher) {
        this.application = application;
        this.windowHelper = windowHelper;
        this.imageFetcher = imageFetcher;
    }

    /** Takes the shown message's window off the activity and forgets the message. */
    public static void dismissFiam(MessageDisplay display, Activity activity) {
        display.windowHelper.destroy(activity);
        display.currentMessage = null;
        display.callbacks = null;
    }
}
