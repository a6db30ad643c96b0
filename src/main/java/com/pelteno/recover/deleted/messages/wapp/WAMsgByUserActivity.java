package com.pelteno.recover.deleted.messages.wapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

import ads.MultiClickListener;
import app.delegate.MessageLoadTask;
import app.notifications.ContentAdapter;
import app.ratedialog.DialogNegativeClickListener;
import app.ratedialog.RateAppDialog;

/**
 * One conversation: the stored messages of a group (groupName) from one app (senderApp), newest
 * first. Opening it marks the group's messages seen; a long press deletes one.
 */
public class WAMsgByUserActivity extends AppCompatActivity implements DialogNegativeClickListener {
    public static int mode = 0;
    public String groupName;
    public String senderApp;
    public ProgressBar progressBar;
    public View emptyView;
    public RecyclerView recyclerView;
    public ContentAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wamsg_by_user);
        groupName = getIntent().getStringExtra("groupName");
        senderApp = getIntent().getStringExtra("senderApp");
        ((TextView) findViewById(R.id.tvUserName)).setText(groupName);
        progressBar = findViewById(R.id.progress_horizontal);
        emptyView = findViewById(R.id.emptyLay);
        recyclerView = findViewById(R.id.rvDeletedMsgByUsername);
        findViewById(R.id.backIV).setOnClickListener(new MultiClickListener(this, 13));
        new MessageLoadTask(this, 0).execute(new Void[0]);
        new MessageLoadTask(this, 1).execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        RateAppDialog dialog = new RateAppDialog(this);
        dialog.activity = this;
        dialog.show(getSupportFragmentManager(), "rate_dialog");
    }

    /** The rating dialog is done with: leave the conversation. */
    public void onRatingHandled() {
        finish();
    }
}
