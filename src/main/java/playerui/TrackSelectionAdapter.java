package playerui;

/**
 * The list of one kind of tracks in a player's settings window.
 */
public class TrackSelectionAdapter {
    public final StyledPlayerControlView controlView;

    public TrackSelectionAdapter(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }
}
