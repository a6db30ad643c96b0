package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selrivio.ads_module.R;

/**
 * The wait dialog shown while a choice is applied or plans load; the one on screen is kept in
 * dialog, so that whoever finishes the work can dismiss it.
 */
public final class DialogManager extends DialogFragment {
    public static DialogManager dialog;

    public static DialogManager getInstance() {
        return new DialogManager();
    }

    public void show(FragmentManager manager) {
        dialog = this;
        show(manager, "DialogManager");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.please_wait)
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
