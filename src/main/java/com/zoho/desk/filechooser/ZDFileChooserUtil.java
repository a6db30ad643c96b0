/*
 * Static helpers for a file chooser: reading a theme color, setting up an action bar, building a
 * mime_type filter clause, formatting durations, opening a file in a viewer through a FileProvider
 * uri, copying a content uri's data into an app-private ZDAttachments folder, and reading a uri's
 * display name. The methods share no state with each other. getInputStream and getDataColumn both
 * read through the context's ContentResolver. getInputStream also creates
 * ApplicationContextModule.instance when it is null and takes the files directory from that
 * module's context.
 */
package com.zoho.desk.filechooser;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import storage.ApplicationContextModule;

import androidx.appcompat.app.ActionBar;

public class ZDFileChooserUtil {
    public static final int SEND_CODE = 100;

    public static int getColorFromAttr(int color, Context context) {
        // Resolves the one attribute through the context's theme, and getColor falls back to
        // Color.BLACK when the value is missing; the TypedArray is recycled once the color has
        // been read.
        TypedArray ta = context.obtainStyledAttributes(new TypedValue().data, new int[]{color});
        color = ta.getColor(0, Color.BLACK);
        ta.recycle();
        return color;
    }

    /**
     * Does nothing when actionBar is null.
     */
    public static void setActionBarIcon(int drawable, ActionBar actionBar, String txt) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setTitle(txt);
        }
    }

    /**
     * Example: a list holding image/png and image/jpeg prints as "[image/png, image/jpeg]".
     * Stripping the brackets, turning each comma into ',' and dropping the spaces gives mime_type
     * in('image/png','image/jpeg'). A null or empty list returns null, so the caller applies no
     * filter.
     */
    public static String buildMimeTypeFilter(ArrayList fileTypes) {
        if (fileTypes == null || fileTypes.isEmpty()) {
            return null;
        }
        return "mime_type in('"+fileTypes.toString().replace("[","")
                .replace("]","").
                        replaceAll(",", "','")
                .replaceAll(" ", "")+"')";
    }

    /**
     * Minutes and seconds are remainders within the hour and the minute. Example: 125000 ms has 0
     * hours and gives "02:05", while 3725000 ms gives "01:02:05".
     */
    public static String getDuration(long milliSeconds) {

        long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        if(hours==0) return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
        TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
        return String.format("%02d:%02d:%02d",            TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
        TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));

    }


    public static void openIntentChooser(Context context, File file) {
        String name = null;
        try
        {
            // The name is URL-encoded, with URLEncoder's '+' replaced by %20, so that
            // getFileExtensionFromUrl gets a URL-style string; if encoding fails, the raw name is
            // used.
            name = URLEncoder.encode(file.getName(),"UTF-8").replace("+","%20");
        }
        catch (UnsupportedEncodingException e)
        {
            name = file.getName();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        if (!TextUtils.isEmpty(extension)) {
            extension = extension.toLowerCase();
        }
        // For an unknown extension mimeType stays null, and the intent is sent with a null type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (!TextUtils.isEmpty(mimeType)) {
            mimeType = mimeType.toLowerCase();
        }
        // The authority must match a FileProvider declared by the app, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, "zd.file.chooser.provider",
                file);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,mimeType);
            // The read grant lets the chosen viewer open the content uri; when no activity can
            // handle it, the exception is swallowed and nothing happens.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }
    }







    /**
     * The file is written to files/ZDAttachments/title, and an existing file with the same title
     * is overwritten. The method returns null when the uri cannot be opened, when title escapes
     * the folder, or when the copy fails.
     */
    public static File getInputStream(Context context , Uri uri,String title){
        // Copies the content behind the uri into the attachments folder
        FileOutputStream outputStream = null;
        File outFile = null;
        if (ApplicationContextModule.instance==null){
            ApplicationContextModule.instance = new ApplicationContextModule(context);
        }
        ApplicationContextModule module = ApplicationContextModule.instance;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if(inputStream == null){
                return null;
            }
        } catch (FileNotFoundException e) {
            return null;
        }
            File outDir = new File(module.context.getFilesDir(),"ZDAttachments");
                if (!outDir.exists()) {
                    outDir.mkdir();
                }
                outFile = new File(outDir,title);
                // A title such as "../x" resolves outside outDir and is rejected here, and the
                // input stream is closed before returning.
                if (!isInsideDirectory(outDir, outFile)) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    return null;
                }
        try {
            outFile.createNewFile();
                URLConnection.guessContentTypeFromStream(inputStream);
            outputStream = new FileOutputStream(outFile);
            int length;
            // The data is copied in 4 KB chunks until read returns -1.
            byte[] buffer = new byte[4 * 1024]; // or other buffer size
            while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
        } catch (Exception e) {
            // a failed copy returns no file
            return null;
        }

        finally {
            // This also runs after the catch returns null, so both streams are closed on every
            // path once the input stream is open.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // Rebuilds the same path as outDir plus title from the module's files directory.
        outFile = new File(module.context.getFilesDir()+ File.separator+"ZDAttachments"+ File.separator+title);

        return outFile;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // Appending the separator stops a sibling such as ZDAttachmentsX from passing the
            // prefix check, and any canonicalization error counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Returns the uri's display name, not a file path, read from the first row of the
     * "_display_name" column. It returns "" when the query yields no cursor, and also when the
     * cursor is empty, because getString then throws and the exception is swallowed.
     */
    public static String getDataColumn(Context context, Uri uri) {
        String path = "";
        String[] projection = {
                OpenableColumns.DISPLAY_NAME,OpenableColumns.SIZE};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex("_display_name");
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

}
