package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

/**
 * A player's controls with a settings window: the window lists the settings (with their current
 * values as sub texts) and opens the list of a setting's choices anchored at the settings button.
 */
public class StyledPlayerControlView extends FrameLayout {
    public Player player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public final PopupWindow settingsWindow;
    public View settingsButton;
    public RecyclerView.Adapter<?> audioTrackSelectionAdapter;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    final RecyclerView settingsView;

    public StyledPlayerControlView(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsWindow = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the choices of one setting in the settings window, below the anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        if (settingsWindow.isShowing()) {
            settingsWindow.dismiss();
        }
        settingsWindow.showAsDropDown(anchor);
    }

    /** The settings shown in the window and the current value of each. */
    public static final class SettingsAdapter {
        public final String[] subTexts = new String[2];
    }
}
