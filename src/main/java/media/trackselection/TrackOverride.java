package media.trackselection;

import java.util.List;

import media.tracks.ActionTextHolder;

/** The tracks picked of one track group. */
public final class TrackOverride {
    public final ActionTextHolder mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackOverride(ActionTextHolder mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }
}
