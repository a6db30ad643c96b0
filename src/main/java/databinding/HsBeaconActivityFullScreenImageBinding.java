package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import external.com.github.chrisbanes.photoview.PhotoView;

/** View binding of hs_beacon_activity_full_screen_image. */
public final class HsBeaconActivityFullScreenImageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView attachmentGif;
    public final PhotoView attachmentImage;
    public final ProgressBar loadingIndicator;
    public final Toolbar toolbar;

    public HsBeaconActivityFullScreenImageBinding(RelativeLayout rootView, ImageView attachmentGif, PhotoView attachmentImage, ProgressBar loadingIndicator, Toolbar toolbar) {
        this.rootView = rootView;
        this.attachmentGif = attachmentGif;
        this.attachmentImage = attachmentImage;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
