package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.notifications.ContentAdapter;
import app.notifications.MediaViewHolder;

import com.pelteno.recover.deleted.messages.preview.PreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Files tab tiles: a free user sees the tiles past remote config's limit (4) locked, without actions,
 * and the pro offer at the end of the list;
 * an open tile previews, shares through the FileProvider and deletes after asking.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTileActionsTest {
    @Test
    public void previewShareDeleteAndLock() throws Exception {
        app.subscription.BillingManager.premium = false; // a free user (static state outlives other tests)
        com.pelteno.recover.deleted.messages.FileProviderRoots.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/MessageRecover");
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        for (int i = 1; i <= 5; i++) new File(dir, "IMG-" + i + ".jpg").createNewFile();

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
        assertEquals(5, fragment.adapter.items.size());

        MediaViewHolder locked = bind(fragment, 4);
        assertEquals(View.VISIBLE, locked.lockOverlay.getVisibility());
        assertFalse(locked.itemView.hasOnClickListeners());
        fragment.recyclerView.scrollBy(0, 10000); // to the end of the list: the pro offer
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("proDialog"));

        MediaViewHolder tile = bind(fragment, 0);
        String path = (String) fragment.adapter.items.get(0);
        assertEquals(View.GONE, tile.lockOverlay.getVisibility());
        tile.itemView.performClick();
        Intent preview = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringArrayListExtra("images").get(preview.getIntExtra("position", -1)));

        tile.shareButton.performClick();
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.pelteno.recover.deleted.messages.provider/external_files/Download/MessageRecover/" + new File(path).getName(), uri.toString());

        tile.deleteButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(path).exists());
        assertEquals(4, fragment.adapter.items.size());
    }

    /** A tile's row reused for a locked tile keeps none of the open tile's actions. */
    @Test
    public void aReusedRowOfALockedTileHasNoActions() {
        app.subscription.BillingManager.premium = false;
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.pelteno.recover.deleted.messages.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        remoteconfig.RemoteConfig.getInstance().setDefaults(com.pelteno.recover.deleted.messages.R.xml.remote_config_defaults);
        ContentAdapter adapter = new ContentAdapter(host, null);
        adapter.items = new ArrayList<>(Arrays.asList("/IMG-1.jpg", "/IMG-2.jpg", "/IMG-3.jpg", "/IMG-4.jpg", "/IMG-5.jpg"));
        MediaViewHolder tile = (MediaViewHolder) adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.bindViewHolder(tile, 0);
        adapter.bindViewHolder(tile, 4);
        assertEquals(View.VISIBLE, tile.lockOverlay.getVisibility());
        assertFalse(tile.itemView.hasOnClickListeners());
        assertFalse(tile.shareButton.hasOnClickListeners());
        assertFalse(tile.deleteButton.hasOnClickListeners());
    }

    private static MediaViewHolder bind(DeletedMediaFragment fragment, int position) {
        MediaViewHolder holder = (MediaViewHolder) fragment.adapter.createViewHolder(fragment.recyclerView, fragment.adapter.getItemViewType(position));
        fragment.adapter.bindViewHolder(holder, position);
        return holder;
    }
}
