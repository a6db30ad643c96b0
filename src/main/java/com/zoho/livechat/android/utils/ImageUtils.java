package com.zoho.livechat.android.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import app.chat.transfer.CacheDirectory;
import image.cache.AppContext;

/**
 * The visitor chat's files: where attachments, avatars and voice notes are kept (the SDK's cache
 * folder), their names, and the copies made of what the visitor picks or shoots.
 */
public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    /** The cache folder, set when the chat is set up. */
    public CacheDirectory fileCache;

    private ImageUtils() {
    }

    /** The file of that name in the cache folder. */
    public static File g(String name) {
        return new File(INSTANCE.fileCache.directory, name);
    }

    /** The name a message's file is kept under: the message's time or id, then the file's name. */
    public static String h(Object key, String fileName) {
        return key + "_" + fileName;
    }

    /** The name a downloaded attachment is kept under, from its time and type. */
    public static String getFileName(long time, String fileType) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType);
        return extension == null ? String.valueOf(time) : time + "." + extension;
    }

    /** The display name of a picked file, else the last part of its path. */
    public static String i(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = AppContext.chatNotificationChannel.application.getContentResolver()
                    .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /** An image's size as the message meta keeps it. */
    public static Hashtable e(int width, int height) {
        Hashtable dimension = new Hashtable();
        dimension.put("width", width);
        dimension.put("height", height);
        return dimension;
    }

    /** Keeps what the stream holds in the cache folder under name. */
    public static File o(InputStream input, String name) throws IOException {
        File file = g(name);
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
        return file;
    }

    /** Keeps what the stream holds in the cache folder under name and gives its path. */
    public static String k(InputStream input, String name) throws IOException {
        return o(input, name).getAbsolutePath();
    }

    /** A copy of the file in the cache folder under name. */
    public static File b(File source, String name) throws IOException {
        try (InputStream input = new FileInputStream(source)) {
            return o(input, name);
        }
    }

    /** The image as it is sent: the file itself when it is in the cache folder, else a copy there. */
    public File l(File image, String name) throws IOException {
        if (image.getParentFile() != null && image.getParentFile().equals(fileCache.directory)) {
            return image;
        }
        return b(image, name);
    }
}
