// Stand-in for the sign-in UI's e-mail screen (sign-in SDK not here).
package com.firebase.ui.auth.ui.email;

import authbase.FlowActivity;

public class EmailActivity extends FlowActivity {
}
