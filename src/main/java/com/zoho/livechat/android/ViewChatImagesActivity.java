package com.zoho.livechat.android;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.livechat.android.utils.ImageUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui3.TabPageChangeListener;
import app.ui5.EventReceiver;
import app.ui5.ViewClickDispatcher;
import images.ChatImageItem;

/**
 * Shows a chat's image full screen (intent extras chid, IMAGEID, IMAGEDNAME, IMAGEFNAME,
 * IMAGETIME). The shown image's id, file and time are kept in j, i and k, the pages in l and the
 * toolbar in d; TabPageChangeListener kind 3 sets them and the toolbar's title when a page is
 * selected. A tap on the image shows or hides the toolbar and the system bars (EventReceiver
 * kind 10), the toolbar's back arrow closes the viewer (ViewClickDispatcher kind 24).
 */
public class ViewChatImagesActivity extends AppCompatActivity {
    public static Toolbar d;
    public static String i;
    public static String j;
    public static Long k;
    public static ArrayList l = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        d = new Toolbar(this);
        d.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        d.setNavigationOnClickListener(new ViewClickDispatcher(this, 24));
        root.addView(d, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        long time = getIntent().getLongExtra("IMAGETIME", 0L);
        String path = ImageUtils.g(ImageUtils.h(Long.valueOf(time), getIntent().getStringExtra("IMAGEFNAME"))).getAbsolutePath();
        l = new ArrayList();
        l.add(new ChatImageItem(getIntent().getStringExtra("IMAGEID"), path, Long.valueOf(time), getIntent().getStringExtra("IMAGEDNAME")));
        EventReceiver fullScreen = new EventReceiver(this, 10);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return l.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setImageBitmap(BitmapFactory.decodeFile(((ChatImageItem) l.get(position)).imagePath));
                image.setOnClickListener(view -> {
                    fullScreen.onReceive(ViewChatImagesActivity.this, getIntent());
                    d.setVisibility(d.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TabPageChangeListener pageListener = new TabPageChangeListener(this, 3);
        pager.addOnPageChangeListener(pageListener);
        pageListener.onPageSelected(0);
    }

    /** The date the image was sent, in the default locale; the caller adds the time of day. */
    public final String o(Long time) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time.longValue()));
    }
}
