package com.pelteno.recover.deleted.messages.preview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelteno.recover.deleted.messages.R;

import java.io.File;
import java.util.ArrayList;

import app.notifications.MediaPagerAdapter;
import app.ui5.ViewClickDispatcher;

/**
 * Full-screen view of the recovered media ("images", opened at "position"): swipe between files,
 * share the one shown, or delete it after asking (b_2 kind 2 calls delete). A deletion returns
 * result 10 so that the Files tab reloads.
 */
public class PreviewActivity extends AppCompatActivity {
    public ArrayList<String> paths;
    public ViewPager pager;
    public MediaPagerAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        paths = getIntent().getStringArrayListExtra("images");
        pager = findViewById(R.id.view_pager);
        adapter = new MediaPagerAdapter(this, paths);
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // Back, delete (after asking) and share are ViewClickDispatcher's kind 13.
        ViewClickDispatcher buttons = new ViewClickDispatcher(this, 13);
        findViewById(R.id.backIV).setOnClickListener(buttons);
        findViewById(R.id.shareIV).setOnClickListener(buttons);
        findViewById(R.id.deleteIV).setOnClickListener(buttons);
    }

    public void delete() {
        int position = pager.getCurrentItem();
        new File(paths.get(position)).delete();
        paths.remove(position);
        setResult(10);
        if (paths.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        pager.setAdapter(adapter);
        pager.setCurrentItem(Math.min(position, paths.size() - 1));
    }
}
