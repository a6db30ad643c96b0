package app.dispatch4;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;

/**
 * Listens to one image request of GlideImageLoader: onStart runs as the request is made (the
 * listener is made for it), onSuccess when the image is shown, onError when it fails. Glide still
 * shows the image or its error drawable itself.
 */
public final class TransitionListener implements RequestListener {
    public final Function0 onSuccess;
    public final Function0 onError;

    public TransitionListener(Function0 onSuccess, Function0 onError, Function0 onStart) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        if (onStart != null) {
            onStart.invoke();
        }
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target target, boolean isFirstResource) {
        if (onError != null) {
            onError.invoke();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (onSuccess != null) {
            onSuccess.invoke();
        }
        return false;
    }
}
