/*
 * Previews one video or audio file, given by the "path" extra, in a VideoView with its own
 * controller overlay, play/pause icon, seek bar and Chronometer. In chooser mode a send button
 * returns the path and the incoming payLoad with RESULT_OK. A tap shows the controls and posts a
 * delayed task after 3 s; starting playback hides the play icon after 1.5 s. Completion and
 * seek-bar events are handled by listener objects built with this activity. Playback pauses in
 * onPause and is stopped in onStop.
 */
package com.zoho.desk.filechooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.internal.common.f_2;

import ui.controls.SeekBarDispatcher;

import app.carousel.MediaCompletionListener;

public class ZDFileChooserDetailedPreviewActivity extends AppCompatActivity {

    public TextView titleView;
    public VideoView videoView;
    public Chronometer timer;
    public String mimeType;
    public String filePath;
    public SeekBar progressBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public ConstraintLayout controller;
    public ImageView playIcon;

    public FloatingActionButton sendButton;
    /**
     * Set from the "isChooser" extra; it decides whether the send button is visible.
     */
    public boolean chooserMode = false;

    public int savedPosition = 0;
    /** Where the seek bar was dragged to, in percent of the video. */
    public int seekProgress;
    /** The playback timer's ticks (about one a second). */
    public int ticks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZDThemeUtil.getInstance().checkAndSetTheme(this);
        setContentView(R.layout.zd_activity_detailed_preview);

        String title = "";

        Intent intent = getIntent();
        if (intent != null) {
            // May be null; it is used only to decide whether the audio background color applies.
            mimeType = getIntent().getType();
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

        titleView = findViewById(R.id.helpcenter_title);

        videoView = findViewById(R.id.video_preview);

        timer = findViewById(R.id.timmer);

        progressBar = findViewById(R.id.progress);

        startTimeView = findViewById(R.id.start_time);

        endTimeView = findViewById(R.id.end_time);

        controller = findViewById(R.id.controller);

        playIcon = findViewById(R.id.play_icon);

        sendButton = findViewById(R.id.send);
        if(chooserMode){
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }

        titleView.setText(title);

        // The "path" extra is required, since Uri.parse throws on null.
        Uri uri = Uri.parse(filePath);

        videoView.setVideoURI(uri);

        // Starting, seeking to 1 ms and pausing leaves the player at the start in a paused state
        // before the user taps anything.
        videoView.start();

        videoView.seekTo(1);

        videoView.pause();

        sendButton.setOnClickListener(v -> {
            Intent selectedmediaintent = new Intent();
            selectedmediaintent.putExtra("uri", filePath);
            selectedmediaintent.putExtra("payLoad", (Parcelable) getIntent().getParcelableExtra("payLoad"));
            setResult(RESULT_OK, selectedmediaintent);
            finish();
        });

        // Tapping while playing switches to the play image, shows the controls and pauses. Tapping
        // while stopped switches to the pause image, hides the controller, hides the icon 1500 ms
        // later and starts playback. A nonzero savedPosition is consumed on that start by seeking
        // to it, resetting it to 0 and pausing again.
        playIcon.setOnClickListener(v -> {
            if(videoView.isPlaying()){
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                showControls(this,v);
                videoView.pause();
            } else {
                playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                controller.setVisibility(View.GONE);
                v.postDelayed(() -> playIcon.setVisibility(View.GONE), 1500);
                videoView.start();
                if (savedPosition != 0) {
                    videoView.seekTo(savedPosition);
                    savedPosition = 0;
                    videoView.pause();
                }
            }
            // The chronometer base is moved back by the playback position so it reads that
            // position. For example, at 12,000 ms it shows 00:12. It is restarted in both
            // branches.
            timer.setBase(SystemClock.elapsedRealtime()-videoView.getCurrentPosition());
            timer.start();
        });

        videoView.setOnCompletionListener(new MediaCompletionListener(this, 1));

        progressBar.setProgress(0);

        progressBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this, 3));

        videoView.setOnClickListener(v -> {
            showControls(this, v);
        });

        // A tap on the root view toggles the overlay: hides the controller and icon if the
        // controller is visible, and otherwise shows them through showControls.
        findViewById(R.id.detail_preview).setOnClickListener(v -> {
            if(controller.getVisibility() == View.VISIBLE){
                controller.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);

            }else{
                showControls(this, v);
            }

        });

        // For audio, the video surface gets a flat color from the theme's textColorPrimaryInverse
        // attribute.
        if(mimeType!=null && mimeType.contains("audio")){
            videoView.setBackgroundColor(ZDFileChooserUtil.getColorFromAttr(android.R.attr.textColorPrimaryInverse, this));
        }

    }

    /**
     * Static, with the activity passed in explicitly. It makes the controller and play icon
     * visible and posts a task on v's message queue to run after 3000 ms.
     */
    public static void showControls(ZDFileChooserDetailedPreviewActivity detailedPreviewActivity, View v){
        detailedPreviewActivity.controller.setVisibility(View.VISIBLE);
        detailedPreviewActivity.playIcon.setVisibility(View.VISIBLE);
        v.postDelayed(new f_2(detailedPreviewActivity, 14), 3000);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        // stopPlayback releases the player before the superclass call.
        videoView.stopPlayback();
        super.onStop();
    }

    @Override
    public final void onPause() {
        // The icon is reset to the play image, and both the video and the chronometer stop, so the
        // screen matches paused playback when the user returns.
        playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        videoView.pause();
        timer.stop();
        super.onPause();
    }



}
