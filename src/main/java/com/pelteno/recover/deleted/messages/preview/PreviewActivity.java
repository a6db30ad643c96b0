package com.pelteno.recover.deleted.messages.preview;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelteno.recover.deleted.messages.R;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import app.notifications.MediaPagerAdapter;

/**
 * Full-screen view of the recovered media ("images", opened at "position"): swipe between files,
 * share the one shown, or delete it after asking. A deletion returns result 10 so that the Files
 * tab reloads.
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
        findViewById(R.id.backIV).setOnClickListener(view -> finish());
        findViewById(R.id.shareIV).setOnClickListener(view -> share());
        findViewById(R.id.deleteIV).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage("Are You Sure to Delete this File?")
                .setPositiveButton("Yes", (dialog, which) -> delete())
                .setNegativeButton("No", null)
                .show());
    }

    public void share() {
        File file = new File(paths.get(pager.getCurrentItem()));
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share via"));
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
