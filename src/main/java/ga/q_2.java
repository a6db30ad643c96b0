package ga;

import java.io.File;
import java.util.ArrayList;

/**
 * The split-install module files kept on the device, one folder per module version ("<dir>/<v>").
 */
public final class q_2 {
    /** The version of the installed app. */
    public static final class a_ {
        public final int version;

        public a_(int version) {
            this.version = version;
        }

        public int a() {
            return version;
        }
    }

    public final File dir;
    public final a_ b;

    public q_2(File dir, a_ appVersion) {
        this.dir = dir;
        this.b = appVersion;
    }

    /** The stored module folders. */
    public ArrayList<File> e() {
        ArrayList<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                files.add(child);
            }
        }
        return files;
    }

    /** The version a module folder belongs to (its name); -1 when the name is no number. */
    public static int b(File file, boolean parseName) {
        try {
            return parseName ? Integer.parseInt(file.getName()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Deletes a file or folder with all it holds. */
    public static void g(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                g(child);
            }
        }
        file.delete();
    }
}
