package app.cache2;

import android.graphics.Bitmap;

import ja.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.chat2.UtsMessageHandler;
import cache.FileCache;
import imageloader.CascadingMenuPopup;

/** Cache that uses {@link File} for storing cached files */
public final class DiskCache implements FileCache {

    /**
     * Initializes disk cache.
     *
     * @param cacheDir Directory for file caching
     * @param reserveCacheDir null-ok; Reserve directory for file caching. It's used when the primary
     *     directory isn't available.
     * @param fileNameGenerator {@link UtsMessageHandler Name generator} for cached files.
     */
    public DiskCache(File cacheDir, File reserveCacheDir, UtsMessageHandler fileNameGenerator) {
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        this.cacheDir = cacheDir;
        fallbackDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    public final File cacheDir;
    public final File fallbackDir;
    public final UtsMessageHandler fileNameGenerator;

    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    @Override
    public boolean save(String imageUri, InputStream inputStream, CascadingMenuPopup listener) throws IOException {
        File targetFile = fileFor(imageUri);
        // Bytes go to a ".tmp" sibling first and are renamed into place only after a complete
        // copy, so the target name never holds a partial file.
        File tmpFile = new File(targetFile.getAbsolutePath() + ".tmp");

        boolean loaded = false;
        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), 32 * 1024);
            try {
                loaded = AppUtils.copyStreamWithCancel(inputStream, os, listener);
            } finally {
                AppUtils.closeQuietly(os);
            }
        } finally {
            // A failed copy, a thrown exception or a failed rename all leave loaded false, so the
            // temp file is deleted and false is returned.
            if (!loaded || !tmpFile.renameTo(targetFile)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public File getFile(String imageUri) {
        return fileFor(imageUri);
    }

    public File fileFor(String imageUri) {
        // The name is the URI's hashCode in decimal, for example "-1234567", so two URIs with
        // equal hash codes share one file.
        String fileName = String.valueOf(imageUri.hashCode());
        File file = cacheDir;
        // Falls back to the reserve directory when the primary one can't be created
        if (!file.exists() && !file.mkdirs()) {
            // If the reserve is also unusable, the primary path is still returned and writes to it
            // may fail.
            if (fallbackDir != null && (fallbackDir.exists() || fallbackDir.mkdirs())) {
                file = fallbackDir;
            }
        }
        return new File(file, fileName);
    }
}
