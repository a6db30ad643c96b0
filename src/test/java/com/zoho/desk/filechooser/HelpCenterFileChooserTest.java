package com.zoho.desk.filechooser;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterFileChooserTest {

    /** The device's media (the media store): one file, id 42; a voice note unless another is given. */
    public static class DeviceMedia extends ContentProvider {
        final String name;
        final String mimeType;
        final long size;

        public DeviceMedia() {
            this("note.mp3", "audio/mpeg", 2048L);
        }

        public DeviceMedia(String name, String mimeType, long size) {
            this.name = name;
            this.mimeType = mimeType;
            this.size = size;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE});
            cursor.addRow(new Object[]{42L, name, mimeType, size});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return mimeType;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aChosenFileIsPreviewedAndReturned() {
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ZDFileChooserActivity chooser = Robolectric.buildActivity(ZDFileChooserActivity.class).setup().get();
        chooser.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chooser.recyclerView.layout(0, 0, 480, 800);
        chooser.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(ZDFileChooserDetailedPreviewActivity.class.getName(), opened.intent.getComponent().getClassName());
        ZDFileChooserDetailedPreviewActivity preview = Robolectric.buildActivity(ZDFileChooserDetailedPreviewActivity.class, opened.intent).setup().get();
        preview.sendButton.performClick();
        assertTrue(preview.isFinishing());
        shadowOf(chooser).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("content://media/external/file/42", shadowOf(chooser).getResultIntent().getStringExtra("uri"));
        assertEquals("note.mp3", opened.intent.getStringExtra("fileName"));
    }
}
