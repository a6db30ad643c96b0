package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.selrivio.ads_module.R;

/** View binding of layout_fenteno_full_screen_dialog: the paywall dialog and the container its paywall view goes into. */
public final class LayoutFentenoFullScreenDialogBinding implements ViewBinding {
    public final View root;
    public final RelativeLayout fentenoContainer;

    private LayoutFentenoFullScreenDialogBinding(View root) {
        this.root = root;
        this.fentenoContainer = root.findViewById(R.id.fentenoContainer);
    }

    public static LayoutFentenoFullScreenDialogBinding inflate(LayoutInflater inflater) {
        return new LayoutFentenoFullScreenDialogBinding(inflater.inflate(R.layout.layout_fenteno_full_screen_dialog, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
