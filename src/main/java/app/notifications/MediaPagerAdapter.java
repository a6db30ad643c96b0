/*
 * Feeds a ViewPager with one page per media path, each showing the image through Glide and a play
 * icon on video files. Pages are built in instantiateItem, added to the container and returned as
 * their own key. destroyItem and isViewFromObject rely on that key being the page view.
 */
package app.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.pager.PositionClickListener;
import app.subscription.BillingManager;

import com.applovin.mediation.adapters.google.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList mediaPaths;

    public MediaPagerAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.mediaPaths = arrayList;
    }

    @Override
    public final int getCount() {
        // Without the premium flag only the first 14 paths can be paged to, the same cap as the
        // media grid.
        if (BillingManager.premium) {
            return this.mediaPaths.size();
        }
        return Math.min(this.mediaPaths.size(), 14);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Matcher matcher;
        Activity activity = this.activity;
        View inflate = LayoutInflater.from(activity).inflate(com.pelteno.recover.deleted.messages.R.layout.layout, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
        ImageView playIcon = (ImageView) inflate.findViewById(com.pelteno.recover.deleted.messages.R.id.playIcon);
        ArrayList arrayList = this.mediaPaths;
        String path = (String) arrayList.get(i);
        // The pattern matches a listed video extension at the very end of the path and is
        // case-sensitive: "clip.mkv" shows the play icon, while "clip.MKV" and "clip.mp4.jpg"
        // don't.
        Pattern compile = Pattern.compile("((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)");
        matcher = compile.matcher(path);
        // Every alternative is non-empty, so the group is non-empty exactly when find succeeds.
        if (!(matcher.find() ? matcher.group(1) : "").isEmpty()) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        Glide.with(activity).load((String) arrayList.get(i)).into(imageView);
        // Taps pass the page index to PositionClickListener in mode 2.
        imageView.setOnClickListener(new PositionClickListener(i, 2, this));
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast requires each page's root in the layout to be a RelativeLayout.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == ((RelativeLayout) obj);
    }
}
