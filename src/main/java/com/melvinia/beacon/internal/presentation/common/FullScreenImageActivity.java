package com.melvinia.beacon.internal.presentation.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvinia.beacon.ui.R;

import app.dispatch4.BeaconBaseActivity;
import app.dispatch4.ChatHeaderStrings;
import app.dispatch4.GlideImageLoader;
import databinding.HsBeaconActivityFullScreenImageBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import uiactions.BindingFactory;
import uiactions.LoadingIndicatorFunction;
import uiactions.ScreenActionFunction;
import views.ActivityUtils;

/**
 * Shows an image of a chat full screen: a GIF as it is, any other image zoomable. The loading
 * indicator shows while it loads; a failed load says so and closes the screen.
 */
public class FullScreenImageActivity extends BeaconBaseActivity {
    public static final String EXTRA_IMAGE_URL = "com.melvinia.beacon.ui.EXTRA_IMAGE_URL";
    public static final String EXTRA_IS_GIF = "com.melvinia.beacon.ui.EXTRA_IS_GIF";

    private final Lazy binding = LazyKt.lazy(new BindingFactory(0, this));
    public final Lazy stringResolverDelegate = LazyKt.lazy(() -> getConfig());

    public static Intent createIntent(Context context, String url, boolean gif) {
        return new Intent(context, FullScreenImageActivity.class).putExtra(EXTRA_IMAGE_URL, url).putExtra(EXTRA_IS_GIF, gif);
    }

    public final HsBeaconActivityFullScreenImageBinding getBinding() {
        return (HsBeaconActivityFullScreenImageBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        setupToolbar();
    }

    @Override
    public void setupContent() {
        String url = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        HsBeaconActivityFullScreenImageBinding binding = getBinding();
        if (getIntent().getBooleanExtra(EXTRA_IS_GIF, false)) {
            ActivityUtils.hide(binding.attachmentImage);
            ActivityUtils.show(binding.attachmentGif);
            new GlideImageLoader(binding.attachmentGif).loadImage(url, new LoadingIndicatorFunction(this, 0), new ScreenActionFunction(this, 1), new LoadingIndicatorFunction(this, 1));
        } else {
            ActivityUtils.hide(binding.attachmentGif);
            ActivityUtils.show(binding.attachmentImage);
            new GlideImageLoader(binding.attachmentImage).loadDrawable(url, new LoadingIndicatorFunction(this, 2), new ScreenActionFunction(this, 2), new LoadingIndicatorFunction(this, 3));
        }
    }

    /** Hides the loading indicator, says that the image could not be had, and closes the screen. */
    public static void handleImageLoadError(FullScreenImageActivity activity) {
        ActivityUtils.hide(activity.getBinding().loadingIndicator);
        View root = activity.findViewById(android.R.id.content);
        String message = ((ChatHeaderStrings) activity.stringResolverDelegate.getValue()).resources
                .getString(R.string.hs_beacon_chat_downloading_image_attachment_failed);
        ActivityUtils.showMessage(root, message);
        activity.finish();
    }
}
