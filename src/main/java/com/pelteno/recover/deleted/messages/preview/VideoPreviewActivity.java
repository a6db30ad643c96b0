package com.pelteno.recover.deleted.messages.preview;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelteno.recover.deleted.messages.R;

import java.io.File;

import ads.MultiClickListener;

/** Plays one recovered video ("path") with the standard media controls. */
public class VideoPreviewActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_preview);
        videoView = findViewById(R.id.displayVV);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.fromFile(new File(getIntent().getStringExtra("path"))));
        findViewById(R.id.backIV).setOnClickListener(new MultiClickListener(this, 12));
        videoView.start();
    }
}
