/*
 * Full-screen dialog with a transparent background that reads its placement id from the
 * "placementID" argument and wires its two buttons to ProDialogClickListener codes 0 and 1. On
 * dismissal it notifies dismissCallback, and any exception from that call, including one from an
 * unset callback, is swallowed.
 */
package app.ui6;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import callbacks.DismissListener;

import com.google.android.material.button.MaterialButton;

public class ProDialogFragment extends DialogFragment {
    public static final int DEFAULT_ACTION;
    public String placementId;
    public MaterialButton proButton;
    /**
     * Receiver of onDialogDismissed, declared with the same interface both list fragments
     * implement.
     */
    public DismissListener dismissCallback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(2131624436, viewGroup, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The try covers a null callback as well as failures inside the callback.
        try {
            this.dismissCallback.onDialogDismissed();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
        // A color of zero is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Arguments are required here; both fragments shown build this dialog with a bundle
        // holding "placementID".
        this.placementId = getArguments().getString("placementID");
        this.proButton = (MaterialButton) view.findViewById(2131427691);
        Log.d("placementID", this.placementId);
        this.proButton.setOnClickListener(new ProDialogClickListener(this, 0));
        ((ImageView) view.findViewById(2131428121)).setOnClickListener(new ProDialogClickListener(this, 1));
    }

    static {
        DEFAULT_ACTION = 0;
    }
}
