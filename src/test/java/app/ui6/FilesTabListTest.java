package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With media access granted, the Files tab lists what was kept in Download/MessageRecover. */
@RunWith(RobolectricTestRunner.class)
public class FilesTabListTest {
    @Test
    public void listsKeptMedia() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/MessageRecover");
        dir.mkdirs();
        File photo = new File(dir, "IMG-1.jpg");
        photo.createNewFile();

        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.pelteno.recover.deleted.messages.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        remoteconfig.RemoteConfig.getInstance().setDefaults(com.pelteno.recover.deleted.messages.R.xml.remote_config_defaults); // as MainActivity does
        DeletedMediaFragment fragment = new DeletedMediaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.adapter == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(1, fragment.adapter.items.size());
        assertEquals(photo.getAbsolutePath(), fragment.adapter.items.get(0));
    }
}
