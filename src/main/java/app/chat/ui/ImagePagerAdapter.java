/*
 * Pages through image attachments in a ViewPager, with each page showing a zoomable image loaded
 * from the attachment's local file. instantiateItem inflates the page, adds it to the container
 * and returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it. Because getItemPosition reports every page as gone, replacing the images
 * list and notifying the adapter rebuilds all pages.
 */
package app.chat.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;
import com.zoho.livechat.android.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import model.ImageAttachment;
import utils.ChatUtils;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * Must be non-null before the pager asks for the count, and its elements are read as
     * ImageAttachment.
     */
    public ArrayList images;

    public ImagePagerAdapter(Activity context, ArrayList images2) {
        this.activity = context;
        this.images = images2;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE: pages are always rebuilt on data changes
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // If no inflater is available, no page is added and null is returned as the page key.
        if (inflater != null) {
            view = inflater.inflate(R.layout.siq_chat_image_preview, container, false);
            ZoomableImageView imageView = (ZoomableImageView) view.findViewById(R.id.imageview_viewpager);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.e = false;
            imageView.a();
            imageView.invalidate();
            String attachmentName = ((ImageAttachment) this.images.get(position)).name;
            long chatId = ((ImageAttachment) this.images.get(position)).chatId;
            long attachmentSize = ((ImageAttachment) this.images.get(position)).size;
            // Images are cached on disk, and the view is cleared before loading so a reused page
            // doesn't flash an old image. EXIF orientation is applied, and RGB_565 decoding uses
            // two bytes per pixel instead of four.
            DisplayImageOptions.Builder optionsFromSingleUri = new DisplayImageOptions.Builder();
            optionsFromSingleUri.cacheOnDisk(true);
            optionsFromSingleUri.resetViewBeforeLoading(true);
            optionsFromSingleUri.considerExifParams(true);
            optionsFromSingleUri.bitmapConfig(Bitmap.Config.RGB_565);
            DisplayImageOptions options = optionsFromSingleUri.build();
            File file = ImageUtils.g(ImageUtils.h(chatId, attachmentName));
            // Only show the image once it is fully downloaded
            if (file.length() >= attachmentSize) {
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), imageView, options);
            }
            container.addView(view);
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void setPrimaryItem(ViewGroup view, int position, Object object) {
    }
}
