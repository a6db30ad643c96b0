// Stand-in for the sign-in UI's "trouble signing in" step (sign-in SDK not here): it shows the e-mail it was given.
package authflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TroubleSigningInFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(getArguments() != null ? getArguments().getString("extra_email") : null);
        return view;
    }
}
