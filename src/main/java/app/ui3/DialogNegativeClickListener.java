/*
 * Handles negative dialog buttons by kind, which is 0 when built without arguments: kind 0 sets
 * i_2.g, kind 1 dismisses, and any other kind records that tracking was refused.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.ads.mediationtestsuite.utils.i_2;

import tracking.ViewUtils;

public final class DialogNegativeClickListener implements DialogInterface.OnClickListener {
	public final int kind;

	public DialogNegativeClickListener(int kind) {
		this.kind = kind;
	}

	public DialogNegativeClickListener() {
		this(0);
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		switch (kind) {
		case 0:
			i_2.g = true;
			return;
		case 1:
			dialogInterface.dismiss();
			return;
		default:
			// Unlike the accepting path, no tracking is applied here; only the handled flag and a
			// stored false are written.
			ViewUtils.consentHandled = true;
			SharedPreferences sharePref = io.grpc.f_2.I();
			SharedPreferences.Editor editor = sharePref.edit();
			editor.putBoolean("tracking_consent", false);
			editor.apply();
			return;
		}
	}
}
