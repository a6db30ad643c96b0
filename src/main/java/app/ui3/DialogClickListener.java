/*
 * One click listener serves many dialogs: kind picks the action, and target must be of the type
 * that case casts it to, or the click throws ClassCastException. Most cases act on the target and
 * return, while the default case records that the user accepted tracking.
 */
package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import androidx.leanback.widget.d0_2;
import androidx.lifecycle.MutableLiveData;

import app.chat.ui3.ChatFragment;
import app.conversation.ui.TimeZonePickerListener;
import app.ui6.ActionDialogClickListener;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketStatusUpdateCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import tickets.callbacks.ClosedStatusObserver;
import tracking.ViewUtils;
import util.StringUtils;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;

	public DialogClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		switch (kind) {
		case 0:
			((ConfigurationItemDetailActivity) target).k.c();
			return;
		case 1:
			((HomeActivity) target).finish();
			return;
		// Kinds 2 and 3 only dismiss the dialog, and kind 4 ignores the click.
		case 2:
			dialogInterface.dismiss();
			return;
		case 3:
			dialogInterface.dismiss();
			return;
		case 4:
			return;
		case 5: {
			TicketDetailsFragment fragment = (TicketDetailsFragment) target;
			com.zoho.desk.asap.asap_tickets.viewmodels.c_2 viewModel = fragment.ticketDetailsViewModel;
			String ticketId = fragment.mTicketDetailsResponse.getId();
			String closedStatus = fragment.closedStatus;
			TicketRepository repository = viewModel.d;
			MutableLiveData liveData = new MutableLiveData();
			DeskModelWrapper wrapper = new DeskModelWrapper<>();
			HashMap params = StringUtils.mapOf("status", "Closed");
			// Marks the ticket closed: the update carries the status "Closed", and its callback
			// gets the repository, ticket id, closed status and a fresh wrapper and live data to
			// report through.
			ZDPortalTicketsAPI.updateTicket(new TicketStatusUpdateCallback(repository, ticketId, closedStatus, wrapper, liveData), ticketId, params, null);
			// Observing with the fragment as lifecycle owner delivers the result only while the
			// fragment is active and drops the observer when it is destroyed.
			liveData.observe(fragment, new ClosedStatusObserver(this));
			return;
		}
		case 6: {
			TimeZonePickerListener listener = (TimeZonePickerListener) target;
			// Hides the keyboard opened for the anchor view before dismissing; flag 0 sets no hide
			// conditions.
			InputMethodManager inputMethodManager = (InputMethodManager) listener.anchor.getContext().getSystemService("input_method");
			inputMethodManager.hideSoftInputFromWindow(listener.anchor.getWindowToken(), 0);
			dialogInterface.dismiss();
			return;
		}
		case 7:
			((ChatFragment) ((ActionDialogClickListener) target).owner).showEmailDialog();
			return;
		case 8:
			((ChatFragment) ((d0_2) target).e).getActivity().finish();
			return;
		default: {
			// On accepting consent, the flag is set, tracking is applied to the target activity,
			// and the choice is saved as true with apply, which writes asynchronously.
			ViewUtils.consentHandled = true;
			ViewUtils.applyTracking((Activity) target, true, 0);
			SharedPreferences sharePref = io.grpc.f_2.I();
			SharedPreferences.Editor editor = sharePref.edit();
			editor.putBoolean("tracking_consent", true);
			editor.apply();
			return;
		}
		}
	}
}
