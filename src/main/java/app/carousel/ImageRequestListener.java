/*
 * Glide request listener whose kind picks the target. Kind 0 hides a carousel image page's loader
 * and type icon once a load ends either way, kind 1 does nothing, and other kinds show a file
 * error drawable on an ImageView when loading fails.
 */
package app.carousel;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zoho.desk.conversation.R;

public final class ImageRequestListener implements RequestListener {

    public final int kind;
    public final Object target;

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) this.target;
                carouselImageFragment.loader.setVisibility(8);
                carouselImageFragment.typeIcon.setVisibility(8);

                // Returning false lets Glide go on with its own failure handling for the target.
                return false;
            case 1:
                return false;
            default:
                ImageView imageView = (ImageView) this.target;
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.zd_fileerror));
                // Returning true tells Glide the failure is handled, so its own error handling
                // does not replace the drawable set here.
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) this.target;
                carouselImageFragment.loader.setVisibility(8);
                carouselImageFragment.typeIcon.setVisibility(8);

                break;
        }
        // false lets Glide set the loaded resource on the target as usual.
        return false;
    }

    public ImageRequestListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
