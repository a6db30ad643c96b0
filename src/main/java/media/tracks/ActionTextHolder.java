package media.tracks;

/** A group of tracks of one media source; the key of a track selection override. */
public final class ActionTextHolder {
    public final int length;

    public ActionTextHolder(int length) {
        this.length = length;
    }
}
