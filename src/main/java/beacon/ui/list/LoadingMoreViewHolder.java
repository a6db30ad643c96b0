/*
 * Holds the spinner row shown while more items load, keeping its ProgressBar and the colours
 * BaseListAdapter uses to tint it when binding.
 */
package beacon.ui.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch4.ButtonStyler;

import com.melvinia.beacon.ui.R;

public final class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
    public final ButtonStyler colors;
    public final ProgressBar progressBar;

    public LoadingMoreViewHolder(View view, ButtonStyler buttonStyler) {
        super(view);
        Intrinsics.checkNotNullParameter(buttonStyler, "beaconColors");
        this.colors = buttonStyler;
        // The layout must contain a ProgressBar with id beacon_list_loading; otherwise the null
        // check or the cast throws during construction.
        View findViewById = view.findViewById(R.id.beacon_list_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.beacon_list_loading)");
        this.progressBar = (ProgressBar) findViewById;
    }
}
