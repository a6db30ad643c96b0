package com.zoho.desk.conversation.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.ActionBar;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/** Helpers of the chat's screens: attachments, the keyboard, the action bar and colours. */
public final class ZDUtil {
    /** Folder under the app's files where the chat's attachments are kept. */
    public static final String attachmentsFolder = "zd_chat_attachments";

    private ZDUtil() {
    }

    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    public static void closeKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Copies of the layouts, so a card's choices can change without touching the stored ones. */
    public static ArrayList cloneList(ArrayList layouts) {
        ArrayList copies = new ArrayList();
        for (Object layout : layouts) {
            try {
                copies.add(((ZDLayoutDetail) layout).clone());
            } catch (CloneNotSupportedException e) {
                copies.add(layout);
            }
        }
        return copies;
    }

    /** Milliseconds as m:ss. */
    public static String getDuration(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int getColorFromAttr(int attr, Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /** Shows a downloaded attachment: images in the image preview, the rest in the file preview. */
    public static void openDetailView(Context context, File file, ZDChat chat) {
        String type = chat != null && chat.getAttachment() != null ? chat.getAttachment().getType() : null;
        Class preview = type != null && type.contains("image") ? ZDFileChooserImagePreviewActivity.class : ZDFileChooserDetailedPreviewActivity.class;
        Intent intent = new Intent(context, preview);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("fileName", file.getName());
        context.startActivity(intent);
    }

    public static void setActionBarIcon(int drawable, ActionBar actionBar, String title) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(drawable);
        actionBar.setTitle(title);
    }
}
