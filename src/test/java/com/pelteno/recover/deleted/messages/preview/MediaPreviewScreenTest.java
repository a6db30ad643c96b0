package com.pelteno.recover.deleted.messages.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.pelteno.recover.deleted.messages.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The preview shares the shown file, plays a video in its own screen, and deletes after asking. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewScreenTest {
    @Test
    public void shareVideoAndDelete() throws Exception {
        com.pelteno.recover.deleted.messages.FileProviderRoots.clear();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/MessageRecover");
        dir.mkdirs();
        File video = new File(dir, "VID-1.mp4");
        File photo = new File(dir, "IMG-2.jpg");
        video.createNewFile();
        photo.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(video.getAbsolutePath());
        paths.add(photo.getAbsolutePath());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putStringArrayListExtra("images", paths).putExtra("position", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();

        preview.findViewById(R.id.shareIV).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        assertEquals(Uri.parse("content://com.pelteno.recover.deleted.messages.provider/external_files/Download/MessageRecover/VID-1.mp4"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        for (int i = 0; i < preview.pager.getChildCount(); i++) { // tap both pages: only the video's opens a player
            preview.pager.getChildAt(i).findViewById(R.id.imageView).performClick();
        }
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(null, shadowOf(preview).getNextStartedActivity());
        Robolectric.buildActivity(VideoPreviewActivity.class, play).setup();

        preview.findViewById(R.id.deleteIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        assertEquals(10, shadowOf(preview).getResultCode());
        assertEquals(1, preview.paths.size());
    }
}
