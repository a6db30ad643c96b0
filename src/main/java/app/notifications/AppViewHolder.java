/*
 * Caches the icon, title, switch and menu button views of one app row, looked up once when the row
 * is created so AppListAdapter's binding never searches the view tree; each cast assumes the
 * layout gives that id the matching widget type.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.recover.deleted.messages.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final SwitchCompat toggle;
    public final ImageView menuButton;

    public AppViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.title = (TextView) view.findViewById(R.id.title);
        this.toggle = (SwitchCompat) view.findViewById(R.id.toggle);
        this.menuButton = (ImageView) view.findViewById(R.id.menuButton);
    }
}
