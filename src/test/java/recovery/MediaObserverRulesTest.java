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

/**
 * The media observer also watches folders made after it starts, copies the media a new folder
 * already holds, and keeps media only.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaObserverRulesTest {
    @Test
    public void newSubfolderIsWatchedItsMediaCopiedAndOtherFilesSkipped() throws Exception {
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
        assertEquals(3, new File(kept, "VID-7.mp4").length());
        assertFalse(new File(kept, "notes.txt").exists());

        File made = new File(root, "made"); // a new folder that has its first voice note before its watch starts
        File dated = new File(made, "202405");
        dated.mkdirs();
        File note = new File(kept, "PTT-20240501-WA0001.opus");
        note.delete();
        moveIn(root, new File(dated, note.getName()));
        Files.move(made.toPath(), new File(media, "WhatsApp Voice Notes").toPath(), StandardCopyOption.ATOMIC_MOVE);
        for (int i = 0; i < 200 && note.length() != 3; i++) {
            Thread.sleep(100);
        }
        observer.stopWatching();
        assertEquals(3, note.length());
    }

    private static void moveIn(File root, File to) throws Exception {
        File part = File.createTempFile("part", ".tmp", root);
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(new byte[]{7, 8, 9});
        }
        Files.move(part.toPath(), to.toPath(), StandardCopyOption.ATOMIC_MOVE);
    }
}
