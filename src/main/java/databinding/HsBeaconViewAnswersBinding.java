package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.internal.presentation.common.widget.ClearableEditText;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.ui.R;

/** View binding of hs_beacon_view_answers: a list, its no-results view, a spinner, the search field. */
public final class HsBeaconViewAnswersBinding implements ViewBinding {
    public final View a;
    public final RecyclerView b;
    public final ErrorView c;
    public final ProgressBar d;
    public final ClearableEditText e;

    private HsBeaconViewAnswersBinding(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.answersList);
        this.c = root.findViewById(R.id.answersNoResults);
        this.d = root.findViewById(R.id.answersLoading);
        this.e = root.findViewById(R.id.answersSearch);
    }

    public static HsBeaconViewAnswersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.hs_beacon_view_answers, parent, false);
        parent.addView(view);
        return new HsBeaconViewAnswersBinding(view);
    }

    @Override
    public View getRoot() {
        return a;
    }
}
