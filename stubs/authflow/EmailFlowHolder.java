// Stand-in for a step of the sign-in UI's e-mail flow (sign-in SDK not here): the screen that hosts it.
package authflow;

import androidx.fragment.app.Fragment;

import authbase.FlowActivity;

public class EmailFlowHolder extends Fragment {
    public FlowActivity host;
}
