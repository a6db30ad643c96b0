/*
 * Carries out the three actions on a deleted-media tile of ContentAdapter's mode 0, chosen by the
 * mode given at bind time: 0 opens the full-screen preview, 1 shares the file, and any other value
 * asks before deleting it. The position is the one the tile was bound at and indexes the adapter's
 * items, whose entries are file paths, while host serves as the Context.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import listeners.ActivityLifecycleCallback;

import com.pelteno.recover.deleted.messages.preview.PreviewActivity;

import java.io.File;
import java.net.URLConnection;

import androidx.appcompat.app.AlertDialog;
import app.dispatch3.MultiModeAsyncTask;
import app.ui3.DialogClickListener;
import app.ui6.DeletedMediaFragment;

public final class MediaClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.position;
        ContentAdapter contentAdapter = this.adapter;
        switch (i) {
            case 0:
                // Preview reaches the fragment through arg's delegate task and that task's target,
                // so those casts need a MultiModeAsyncTask and a DeletedMediaFragment there; a
                // null arg ignores the tap.
                ActivityLifecycleCallback actionItemActiveRule = (ActivityLifecycleCallback) contentAdapter.arg;
                if (actionItemActiveRule != null) {
                    MultiModeAsyncTask task = (MultiModeAsyncTask) actionItemActiveRule.delegate;
                    int defaultMode = MultiModeAsyncTask.DEFAULT_MODE;
                    DeletedMediaFragment fragment = (DeletedMediaFragment) task.target;
                    Intent previewIntent = new Intent(fragment.getActivity(), PreviewActivity.class);
                    // The preview gets the fragment's full media list and the tapped position, and
                    // its result comes back under request code 101.
                    previewIntent.putStringArrayListExtra("images", fragment.mediaItems);
                    previewIntent.putExtra("position", i2);
                    fragment.startActivityForResult(previewIntent, 101);
                    return;
                }
                return;
            case 1:
                String str = (String) contentAdapter.items.get(i2);
                Context context = (Context) contentAdapter.host;
                File file = new File(str);
                // The MIME type is guessed from the file name alone: "a.jpg" gives "image/jpeg"
                // and takes the image branch, while a name with no known type shares nothing.
                String guessContentTypeFromName = URLConnection.guessContentTypeFromName(str);
                if (guessContentTypeFromName != null && guessContentTypeFromName.startsWith("image")) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Flag 1 grants the receiving app read access to the content URI, which
                    // FileProvider serves under the package name plus ".provider".
                    intent.addFlags(1);
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", file));
                    context.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                String guessContentTypeFromName2 = URLConnection.guessContentTypeFromName(str);
                if (guessContentTypeFromName2 != null && guessContentTypeFromName2.startsWith("video")) {
                    Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", file);
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("*/*");
                    intent2.addFlags(1);
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    context.startActivity(intent2);
                    return;
                }
                return;
            default:
                Context context2 = (Context) contentAdapter.host;
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context2);
                alertBuilder.setMessage("Are You Sure to Delete this File?");
                // Yes runs DeleteClickListener in mode 0 with the same position; No goes to
                // DialogClickListener in mode 2.
                alertBuilder.setPositiveButton("Yes", new DeleteClickListener(contentAdapter, i2, context2));
                alertBuilder.setNegativeButton("No", new DialogClickListener(contentAdapter, 2));
                alertBuilder.show();
                return;
        }
    }

    public MediaClickListener(ContentAdapter contentAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = contentAdapter;
        this.position = i;
    }
}
