package app.carousel;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.c0_2;
import com.zoho.desk.conversation.R;

import compat.ColorUtils;

/**
 * Image load callbacks. The target must be a CarouselImageFragment for kind 0 and an ImageView for
 * kinds 2 and up; kind 1 ignores it.
 */
public final class ImageRequestListener implements com.bumptech.glide.request.f_2 {

    public final int kind;
    public final Object target;

    @Override
    public final boolean a(c0_2 exception) {
        switch (kind) {
            case 0:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) target;
                carouselImageFragment.loader.setVisibility(8);
                carouselImageFragment.typeIcon.setVisibility(8);

                return false;
            case 1:
                return false;
            default:
                ImageView imageView = (ImageView) target;
                imageView.setImageDrawable(ColorUtils.getDrawable(imageView.getContext(), R.drawable.zd_fileerror));
                return true;
        }
    }

    @Override
    public final void c(Object obj) {
        switch (kind) {
            case 0:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) target;
                carouselImageFragment.loader.setVisibility(8);
                carouselImageFragment.typeIcon.setVisibility(8);

                break;
        }
    }

    public ImageRequestListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
