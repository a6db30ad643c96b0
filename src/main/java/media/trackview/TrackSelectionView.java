package media.trackview;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui5.ViewClickDispatcher;
import media.trackselection.TrackOverride;

/**
 * A list of tracks to pick from: a "disable" row (e), a "default" row (f), and one row per track
 * tagged with its TrackEntry. h holds the groups, i the overrides by group; j allows several tracks
 * of an adaptive group, k overrides of several groups; n tells the tracks are off.
 */
public final class TrackSelectionView extends LinearLayout {
    public final CheckedTextView e;
    public final CheckedTextView f;
    public final List<TrackEntry.Group> h = new ArrayList<>();
    public final HashMap i = new HashMap();
    public boolean j;
    public boolean k;
    public boolean n;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ViewClickDispatcher listener = new ViewClickDispatcher(this);
        e = new CheckedTextView(context);
        e.setText("None");
        e.setOnClickListener(listener);
        addView(e);
        f = new CheckedTextView(context);
        f.setText("Auto");
        f.setOnClickListener(listener);
        addView(f);
    }

    /** Shows the picks: each row is checked when its track is in its group's override. */
    public final void a() {
        e.setChecked(n);
        f.setChecked(!n && i.isEmpty());
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getTag() instanceof TrackEntry) {
                TrackEntry entry = (TrackEntry) child.getTag();
                TrackOverride override = (TrackOverride) i.get(entry.group.mediaTrackGroup);
                ((CheckedTextView) child).setChecked(override != null && override.trackIndices.contains(entry.trackIndex));
            }
        }
    }
}
