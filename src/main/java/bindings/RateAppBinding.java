package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.e_2;

import com.selrivio.utilities.R;

/**
 * The binding of layout_rate_app (the rating dialog): its prompt, stars, "maybe later" button and
 * the feedback part shown for a low rating.
 */
public final class RateAppBinding extends e_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final TextView promptHeader;
    public final TextView promptBody;
    public final RatingBar ratingBar;
    public final Button maybeLaterButton;
    public final LinearLayout lowRatingLayout;
    public final Button submitFeedbackButton;

    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.subHeading, 2);
        viewIdMap.put(R.id.rating_bar, 3);
        viewIdMap.put(R.id.maybeLater, 4);
        viewIdMap.put(R.id.lowRatingLayout, 5);
        viewIdMap.put(R.id.submitFeedback, 6);
    }

    public RateAppBinding(View root) {
        this(root, e_2.p0(root, 7, null, viewIdMap));
    }

    private RateAppBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.promptHeader = (TextView) bindings[1];
        this.promptBody = (TextView) bindings[2];
        this.ratingBar = (RatingBar) bindings[3];
        this.maybeLaterButton = (Button) bindings[4];
        this.lowRatingLayout = (LinearLayout) bindings[5];
        this.submitFeedbackButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void n0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        q0();
    }
}
