package media.trackview;

import media.tracks.ActionTextHolder;

/** The tag of a track's row in a TrackSelectionView: its group and its index in the group. */
public final class TrackEntry {
    public final Group group;
    public final int trackIndex;

    public TrackEntry(Group group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }

    /** A track group offered for selection, and whether it may switch between its tracks. */
    public static final class Group {
        public final ActionTextHolder mediaTrackGroup;
        public final boolean adaptiveSupported;

        public Group(ActionTextHolder mediaTrackGroup, boolean adaptiveSupported) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.adaptiveSupported = adaptiveSupported;
        }
    }
}
