/*
 * Handles a dialog button for the pre-chat form: type 0 saves chat_gdpr_consent as true and then
 * submits the form with type 0, and any other type does nothing.
 */
package app.chat.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import io.grpc.f_2;

public final class GdprConsentClickListener implements DialogInterface.OnClickListener {
	public final int type;
	public final PreChatFormFragment owner;

	public GdprConsentClickListener(PreChatFormFragment owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int type = this.type;
		PreChatFormFragment preChatForm = this.owner;
		switch (type) {
			case 0:
				// Remember the consent, then continue with the form
				SharedPreferences.Editor editor = f_2.I().edit();
				editor.putBoolean("chat_gdpr_consent", true);
				// apply() updates the in-memory preferences at once and writes to disk in the
				// background, so any read after this call already sees the consent.
				editor.apply();
				int requestNone = PreChatFormFragment.REQUEST_NONE;
				preChatForm.validateAndSubmit(0);
				break;
			default:
				break;
		}
	}

}
