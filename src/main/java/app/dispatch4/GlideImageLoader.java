package app.dispatch4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;

import r4.v_2;

/**
 * Helper class for loading images using Glide into an [ImageView].
 */
public final class GlideImageLoader {

    public final ImageView imageView;

    /**
     * Both load methods share these options, so a change here affects bitmap and drawable loads
     * alike.
     */
    public final RequestOptions requestOptions = new RequestOptions()
            .l(r4.p_2.a, new v_2(), true)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC));

    public GlideImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * onEmpty is optional and skipped when null; onSuccess and onFailure go to the
     * TransitionListener unchanged.
     */
    public final void loadImage(String url, Function0 onSuccess, Function0 onEmpty, Function0 onFailure)
    {
        if (yn.o_2.t0(url)) {
            if(onEmpty != null) onEmpty.invoke();
        }

        // Glide.with ties the request to the lifecycle of the view's context.
        RequestManager requestManager = Glide.with(this.imageView.getContext());
        new RequestBuilder(requestManager.glide, requestManager, t4.c_2.class, requestManager.context)
                .apply(RequestManager.n)
                .E(new CacheKey(url))
                .apply(this.requestOptions)
                .C(new TransitionListener(onSuccess, onEmpty, onFailure))
                .into(this.imageView);
    }

    public final void loadDrawable(String url, Function0 onSuccess, Function0 onEmpty, Function0 onFailure)
    {
        if (yn.o_2.t0(url)) {
            if(onEmpty != null) onEmpty.invoke();
        }

        RequestManager requestManager = Glide.with(this.imageView.getContext());
        // Unlike loadImage, RequestManager.n is not applied before the cache key and shared
        // options.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .E(new CacheKey(url))
                .apply(this.requestOptions)
                .C(new TransitionListener(onSuccess, onEmpty, onFailure))
                .into(this.imageView);

    }
}
