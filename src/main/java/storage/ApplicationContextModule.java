package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the portal keeps the files it downloads or copies: files/ZDAttachments of the app.
 */
public final class ApplicationContextModule {

    public static ApplicationContextModule instance;

    public final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public File getDirectory() {
        File directory = new File(context.getFilesDir(), "ZDAttachments");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public String getFilePath(String id, String name) {
        return new File(getDirectory(), id + "_" + name).getPath();
    }

    /**
     * Writes the stream to a file of that name; a failed write leaves what was written.
     */
    public void saveFile(InputStream input, String fileName) {
        try (FileOutputStream output = new FileOutputStream(new File(getDirectory(), fileName))) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // the file stays incomplete
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }
}
