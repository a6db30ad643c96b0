package playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a player's settings list.
 */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;

    public SettingsViewHolder(StyledPlayerControlView controlView, View itemView) {
        super(itemView);
        this.controlView = controlView;
    }
}
