/*
 * Forwards a tap on an app row, or on its menu button, to the main screen by selecting that app.
 * Both mode values take the same path: the adapter's context must be a MainActivity, and with any
 * other context the tap is ignored.
 */
package app.notifications;

import android.content.Context;
import android.view.View;

import app.model.AppIconItem;

import com.pelteno.recover.deleted.messages.MainActivity;

public final class ItemActionListener implements View.OnClickListener {
    public final int mode;
    public final AppListAdapter adapter;
    public final AppIconItem item;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppIconItem appIconItem = this.item;
        AppListAdapter appListAdapter = this.adapter;
        switch (i) {
            case 0:
                Context context = appListAdapter.context;
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectApp(appIconItem);
                    return;
                }
                return;
            default:
                Context context2 = appListAdapter.context;
                if (context2 instanceof MainActivity) {
                    ((MainActivity) context2).selectApp(appIconItem);
                    return;
                }
                return;
        }
    }

    /**
     * The item is captured when the row is bound, so the tap acts on the app shown at that time.
     */
    public ItemActionListener(AppListAdapter appListAdapter, AppIconItem appIconItem, int i) {
        this.mode = i;
        this.adapter = appListAdapter;
        this.item = appIconItem;
    }
}
