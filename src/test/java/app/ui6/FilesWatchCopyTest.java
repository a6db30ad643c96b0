package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelteno.recover.deleted.messages.listener.FileListenerService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Once media access is allowed from the Files tab's help page, a photo that lands in WhatsApp's media
 * folder is kept in Download/MessageRecover and listed in the Files tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesWatchCopyTest {
    @Test
    public void newMediaIsCopiedAndListed() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File images = new File(root, "WhatsApp/Media/WhatsApp Images");
        images.mkdirs();
        File kept = new File(root, "Download/MessageRecover/IMG-20240102-WA0001.jpg");
        kept.delete();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.pelteno.recover.deleted.messages.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        remoteconfig.RemoteConfig.getInstance().setDefaults(com.pelteno.recover.deleted.messages.R.xml.remote_config_defaults); // as MainActivity does
        DeletedMediaFragment fragment = new DeletedMediaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.emptyScroll.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, fragment.emptyScroll.getVisibility()); // no media access yet: the help page
        fragment.getView().findViewById(com.pelteno.recover.deleted.messages.R.id.goIV).performClick();
        String[] asked = shadowOf(host).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_MEDIA_IMAGES", asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked); // the user allows
        controller.pause().resume(); // the permission dialog closes
        Intent started = shadowOf(host).getNextStartedService(); // the tab starts the watcher on resume
        assertEquals(FileListenerService.class.getName(), started.getComponent().getClassName());
        FileListenerService service = Robolectric.buildService(FileListenerService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();

        File received = File.createTempFile("recv", ".part", root); // written outside the watched folders, then moved in
        try (FileOutputStream out = new FileOutputStream(received)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Files.move(received.toPath(), new File(images, kept.getName()).toPath(), StandardCopyOption.ATOMIC_MOVE);
        for (int i = 0; i < 200 && kept.length() != 4; i++) {
            Thread.sleep(100);
        }
        service.onDestroy();

        controller.pause().resume(); // back on the tab: it reloads
        for (int i = 0; i < 200 && (fragment.adapter == null || !fragment.adapter.items.contains(kept.getAbsolutePath())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(4, kept.length());
        assertEquals(true, fragment.adapter.items.contains(kept.getAbsolutePath()));
    }
}
