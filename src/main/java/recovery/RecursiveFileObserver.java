package recovery;

import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches media folders and every folder below them. A media file (image, video or audio) that
 * is written or moved into one of them is copied into the target folder, so it stays readable
 * after the sender deletes it.
 */
public final class RecursiveFileObserver extends FileObserver {
    public static final int MASK = FileObserver.CREATE | FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO;

    public final List<String> roots;
    public final File target;
    public final ArrayList<FileObserver> observers = new ArrayList<>();

    public RecursiveFileObserver(List<String> roots, File target) {
        super(roots.isEmpty() ? target.getPath() : roots.get(0), MASK);
        this.roots = roots;
        this.target = target;
    }

    @Override
    public final synchronized void startWatching() {
        stopWatching();
        for (String root : roots) {
            watch(new File(root));
        }
    }

    /** Adds an observer for the folder and for each folder below it. */
    public final void watch(File dir) {
        if (!dir.isDirectory()) {
            return;
        }
        FileObserver observer = new FolderObserver(this, dir.getPath());
        // watching starts before the observer is listed, so a listed folder's events are not missed
        observer.startWatching();
        observers.add(observer);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && !child.getName().startsWith(".")) {
                    watch(child);
                }
            }
        }
    }

    @Override
    public final synchronized void stopWatching() {
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
    }

    @Override
    public final void onEvent(int event, String path) {
    }

    public final void onFolderEvent(String folder, int event, String name) {
        if (name == null) {
            return;
        }
        File file = new File(folder, name);
        if (file.isDirectory()) {
            if ((event & (FileObserver.CREATE | FileObserver.MOVED_TO)) != 0) {
                synchronized (this) {
                    watch(file);
                }
                copyAll(file);
            }
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null || !(type.startsWith("image") || type.startsWith("video") || type.startsWith("audio"))) {
            return;
        }
        copy(file);
    }

    /**
     * Copies the media already in a folder just added to the watch, and in the folders below it:
     * they were written before its watch started, so no event of theirs comes.
     */
    public final void copyAll(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!child.isDirectory()) {
                    onFolderEvent(dir.getPath(), FileObserver.CLOSE_WRITE, child.getName());
                } else if (!child.getName().startsWith(".")) {
                    copyAll(child);
                }
            }
        }
    }

    /** Copies the file into the target folder under its own name; an equal copy is kept as is. */
    public final synchronized void copy(File file) {
        if (!file.isFile() || file.length() == 0) {
            return;
        }
        File out = new File(target, file.getName());
        if (out.exists() && out.length() == file.length()) {
            return;
        }
        target.mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("RecursiveFileObserver", "copy failed: " + file, e);
        }
    }

    /** Hands the events of one folder to its RecursiveFileObserver. */
    public static final class FolderObserver extends FileObserver {
        public final RecursiveFileObserver owner;
        public final String folder;

        public FolderObserver(RecursiveFileObserver owner, String folder) {
            super(folder, MASK);
            this.owner = owner;
            this.folder = folder;
        }

        @Override
        public final void onEvent(int event, String path) {
            owner.onFolderEvent(folder, event, path);
        }
    }
}
