package recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media observer also watches folders made after it starts, and keeps media only. */
@RunWith(RobolectricTestRunner.class)
public class MediaObserverRulesTest {
    @Test
    public void newSubfolderIsWatchedAndOtherFilesAreSkipped() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File media = new File(root, "WhatsApp/Media");
        media.mkdirs();
        File kept = new File(root, "Download/MessageRecover");
        new File(kept, "VID-7.mp4").delete();
        RecursiveFileObserver observer = NotificationListener.createFileObserver(RuntimeEnvironment.getApplication());
        observer.startWatching();
        int watched = observer.observers.size();

        File sent = new File(media, "WhatsApp Video");
        sent.mkdir();
        for (int i = 0; i < 200 && observer.observers.size() == watched; i++) {
            Thread.sleep(100);
        }
        moveIn(root, new File(sent, "notes.txt")); // same folder, so its event comes first
        moveIn(root, new File(sent, "VID-7.mp4"));
        for (int i = 0; i < 200 && !new File(kept, "VID-7.mp4").exists(); i++) {
            Thread.sleep(100);
        }
        observer.stopWatching();
        assertEquals(3, new File(kept, "VID-7.mp4").length());
        assertFalse(new File(kept, "notes.txt").exists());
    }

    private static void moveIn(File root, File to) throws Exception {
        File part = File.createTempFile("part", ".tmp", root);
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(new byte[]{7, 8, 9});
        }
        Files.move(part.toPath(), to.toPath(), StandardCopyOption.ATOMIC_MOVE);
    }
}
