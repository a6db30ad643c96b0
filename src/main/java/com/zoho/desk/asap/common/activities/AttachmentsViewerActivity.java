package com.zoho.desk.asap.common.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.ArrayList;

/**
 * Pages through the attachments of a message (attachId the ticket, attachId2 the thread): each
 * is downloaded and shown, an image zoomable; the toolbar names the one shown and its size.
 */
public class AttachmentsViewerActivity extends DeskBaseActivity {

    public ArrayList attachments;
    public String attachId;
    public String attachId2;
    public int attachType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_attachments_viewer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        attachments = new Gson().fromJson(getIntent().getStringExtra("attachments"), new TypeToken<ArrayList<ASAPAttachment>>() {
        }.getType());
        attachId = getIntent().getStringExtra("attachId");
        attachId2 = getIntent().getStringExtra("attachId2");
        attachType = getIntent().getIntExtra("attachType", 0);
        ViewPager pager = findViewById(R.id.attachment_viewer_pager);
        pager.setAdapter(new AttachmentsPagerAdapter(this, getSupportFragmentManager()));
        AttachmentPageChangeListener pageChangeListener = new AttachmentPageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position, false);
        pageChangeListener.onPageSelected(position);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
