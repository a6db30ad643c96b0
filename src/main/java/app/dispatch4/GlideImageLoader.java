/*
 * Loads a URL into one ImageView through Glide, with fit-center scaling and automatic disk
 * caching. A null or blank URL skips Glide and calls onEmpty directly, if it is given. Otherwise
 * all three callbacks go to a TransitionListener attached to the request. loadImage decodes the
 * source as a GIF, while loadDrawable requests a general drawable.
 */
package app.dispatch4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;


/**
 * Helper class for loading images using Glide into an [ImageView].
 */
public final class GlideImageLoader {

    public final ImageView imageView;

    /**
     * Built once per loader and applied to every request either method makes.
     */
    public final RequestOptions requestOptions = new RequestOptions()
            .fitCenter()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC));

    public GlideImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Any callback may be null; only onEmpty is null-checked here, and the other two are handed to
     * the listener unchanged.
     */
    public final void loadImage(String url, Function0 onSuccess, Function0 onEmpty, Function0 onFailure)
    {
        // isBlank treats whitespace-only text the same as an empty URL.
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            if(onEmpty != null) onEmpty.invoke();
            return;
        }

        // The request is tied to the context of the target view.
        RequestManager requestManager = Glide.with(this.imageView.getContext());
        requestManager.asGif()
                .load(url)
                .apply(this.requestOptions)
                .listener(new TransitionListener(onSuccess, onEmpty, onFailure))
                .into(this.imageView);
    }

    public final void loadDrawable(String url, Function0 onSuccess, Function0 onEmpty, Function0 onFailure)
    {
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            if(onEmpty != null) onEmpty.invoke();
            return;
        }

        RequestManager requestManager = Glide.with(this.imageView.getContext());
        // Unlike loadImage, the image is not decoded as a GIF.
        requestManager.asDrawable()
                .load(url)
                .apply(this.requestOptions)
                .listener(new TransitionListener(onSuccess, onEmpty, onFailure))
                .into(this.imageView);

    }
}
