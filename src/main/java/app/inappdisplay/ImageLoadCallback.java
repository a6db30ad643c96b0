package app.inappdisplay;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import bindings.BindingWrapper;
import inappdisplay.FiamShowTask;

/** Puts a loaded message image in its view, then shows the message on the activity. */
public final class ImageLoadCallback extends CustomTarget<Drawable> {
    public final MessageDisplay display;
    public final BindingWrapper binding;
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ImageView imageView;

    public ImageLoadCallback(MessageDisplay display, BindingWrapper binding, Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.display = display;
        this.binding = binding;
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (imageView != null) {
            imageView.setImageDrawable(resource);
        }
        onSuccess();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /** The message's image is in place (or it has none): the message is shown. */
    public void onSuccess() {
        activity.runOnUiThread(new com.google.firebase.crashlytics.internal.common.f_2(new FiamShowTask(display, binding, activity), 2));
    }
}
