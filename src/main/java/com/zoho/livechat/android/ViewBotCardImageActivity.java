package com.zoho.livechat.android;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import com.zoho.livechat.android.utils.ImageUtils;

/**
 * Shows an image of a bot's card full screen (intent extras IMAGEURI, IMAGEDNAME, IMAGEID,
 * IMAGETIME). h and j keep the shown image's id and time, by which a saved copy is named.
 */
public class ViewBotCardImageActivity extends AppCompatActivity {
    public static String h;
    public static long j;
    public ImageView imageView;
    public String imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        h = getIntent().getStringExtra("IMAGEID");
        j = getIntent().getLongExtra("IMAGETIME", 0L);
        imageUri = getIntent().getStringExtra("IMAGEURI");
        setTitle(getIntent().getStringExtra("IMAGEDNAME"));
        if (imageUri != null) {
            ImageLoader.getInstance().displayImage(imageUri, imageView);
        }
    }

    /** Saves the shown image, as loaded, under the Mobilisten Images folder. */
    public final void o(String id) {
        File cached = imageUri != null ? ImageLoader.getInstance().getDiskCache().get(imageUri) : null;
        if (cached == null || !cached.exists()) {
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "/Mobilisten/Mobilisten Images");
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (InputStream input = new FileInputStream(cached)) {
            File copy = ImageUtils.o(input, ImageUtils.h(j, id));
            copy.renameTo(new File(folder, copy.getName()));
        } catch (Exception ignored) {
        }
    }
}
