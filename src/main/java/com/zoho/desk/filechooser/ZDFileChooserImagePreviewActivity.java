/*
 * Shows one image from the "path" extra with Glide, under the "fileName" title and an action bar
 * with an Up button. In chooser mode a send button returns the path and the incoming payLoad with
 * RESULT_OK and finishes the activity; Up finishes it with no result.
 */
package com.zoho.desk.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ZDFileChooserImagePreviewActivity extends AppCompatActivity {

    public ImageView imageView;
    public TextView titleView;
    public String filePath;
    public FloatingActionButton sendButton;
    /**
     * Set from the "isChooser" extra; only true shows the send button.
     */
    public boolean chooserMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZDThemeUtil.getInstance().checkAndSetTheme(this);
        setContentView(R.layout.zd_activity_image_preview);

        imageView = findViewById(R.id.image_detail_preview);

        sendButton = findViewById(R.id.send);

        titleView = findViewById(R.id.helpcenter_title);

        Intent intent = getIntent();

        String title = "";

        if (intent != null) {
            if (intent.hasExtra("path")) {
                filePath = intent.getExtras().getString("path");
            }
            if (intent.hasExtra("isChooser")) {
                chooserMode = intent.getExtras().getBoolean("isChooser");
            }
            if (intent.hasExtra("fileName")) {
                title = intent.getExtras().getString("fileName");
            }
        }

        titleView.setText(title);

        Toolbar toolbar = findViewById(R.id.deskhelptoolbar);
        if(getSupportActionBar()!=null){
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), title);
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Glide.with(view) ties the request to the lifecycle of the fragment or activity hosting
        // the view, so the load is cleared when that host is destroyed.
        Glide.with(imageView).load(filePath).into(imageView);

        sendButton.setOnClickListener(v -> {
            Intent selectedmediaintent = new Intent();
            selectedmediaintent.putExtra("uri", filePath);
            // The "payLoad" parcelable from the starting intent is returned unchanged next to the
            // file path, so the caller can match the result to its request.
            selectedmediaintent.putExtra("payLoad", (Parcelable) getIntent().getParcelableExtra("payLoad"));
            setResult(Activity.RESULT_OK, selectedmediaintent);
            finish();
        });

        // The listener is attached either way, but a GONE button cannot be tapped, so outside
        // chooser mode no result is ever set.
        if(chooserMode){
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without a result, which the caller receives as RESULT_CANCELED.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
