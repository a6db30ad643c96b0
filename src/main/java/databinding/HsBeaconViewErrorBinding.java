package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.ui.R;

/** View binding of hs_beacon_view_error (merged into the ErrorView). */
public final class HsBeaconViewErrorBinding implements ViewBinding {
    public final View root;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final TextView errorDescription;
    public final Button errorActionButton;

    private HsBeaconViewErrorBinding(View root) {
        this.root = root;
        this.errorImage = root.findViewById(R.id.errorImage);
        this.errorTitle = root.findViewById(R.id.errorTitle);
        this.errorDescription = root.findViewById(R.id.errorDescription);
        this.errorActionButton = root.findViewById(R.id.errorActionButton);
    }

    public static HsBeaconViewErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.hs_beacon_view_error, parent, false);
        if (attachToParent) parent.addView(view);
        return new HsBeaconViewErrorBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
