/*
 * Handles the positive button of a confirmation dialog in one of two modes fixed by the
 * constructor used. Mode 0 deletes the media file at a position in a ContentAdapter's list. Mode 1
 * asks the community API to delete a topic by its id and watches for the result on behalf of the
 * activity.
 */
package app.notifications;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.o0_2;

import app.ui.observer.ResultObserver;

import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.io.File;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final int index;

    public DeleteClickListener(AddEditTopicActivity addEditTopicActivity, String str, int i) {
        this.mode = 1;
        this.owner = addEditTopicActivity;
        this.payload = str;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        int i3 = this.index;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                ContentAdapter contentAdapter = (ContentAdapter) obj2;
                File file = new File((String) contentAdapter.items.get(i3));
                Log.e("file path: ", file.getAbsolutePath());
                // Nothing happens when the path no longer exists: the item stays in the list and
                // no message is shown.
                if (file.exists()) {
                    // Only a successful delete removes the entry and rebinds the whole list, which
                    // also refreshes the positions held by every row's listeners; a failed delete
                    // keeps the item and shows a short toast (length 0 is LENGTH_SHORT).
                    if (file.delete()) {
                        Toast.makeText((Context) obj, "Delete Successfully!!!", 0).show();
                        contentAdapter.items.remove(i3);
                        contentAdapter.notifyDataSetChanged();
                        return;
                    }
                    Toast.makeText((Context) obj, "Not Deleted ", 0).show();
                    return;
                }
                return;
            default:
                AddEditTopicActivity addEditTopicActivity = (AddEditTopicActivity) obj2;
                String str = (String) obj;
                // The request callback gets a DeskModelWrapper and a new o0_2, which is then
                // observed through its e method with the activity as owner, so that ResultObserver
                // in mode 2 receives the outcome.
                o0_2 liveData = new o0_2();
                DeskModelWrapper deskModelWrapper = new DeskModelWrapper();
                ZDPortalCommunityAPI.deleteTopic(new com.zoho.desk.asap.asap_community.viewmodels.o_2(deskModelWrapper, liveData), str, null);
                liveData.e(addEditTopicActivity, new ResultObserver(this, 2));
                return;
        }
    }

    public DeleteClickListener(ContentAdapter contentAdapter, int i, Context context) {
        this.mode = 0;
        this.owner = contentAdapter;
        this.index = i;
        this.payload = context;
    }
}
