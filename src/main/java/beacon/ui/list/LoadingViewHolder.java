/*
 * Holds a loading row's ProgressBar together with the ButtonStyler colours, built the same way as
 * LoadingMoreViewHolder.
 */
package beacon.ui.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch4.ButtonStyler;

import com.melvinia.beacon.ui.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ButtonStyler colors;
    public final ProgressBar progressBar;

    public LoadingViewHolder(View view, ButtonStyler buttonStyler) {
        super(view);
        Intrinsics.checkNotNullParameter(buttonStyler, "beaconColors");
        this.colors = buttonStyler;
        // The view is looked up once here; a layout without a ProgressBar at beacon_list_loading
        // makes construction throw.
        View findViewById = view.findViewById(R.id.beacon_list_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.beacon_list_loading)");
        this.progressBar = (ProgressBar) findViewById;
    }
}
