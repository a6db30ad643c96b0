/*
 * Runs one of six actions on a click, chosen by the type fixed at construction: opening the chat
 * screen from either article fragment (types 0 and 1), submitting the pre-chat form (2),
 * confirming a map location (3), opening a timezone picker (4), or closing the feedback dialog
 * (any other type). The target is cast to the class each type expects, so a caller must pair each
 * type with a matching object or the cast fails at click time.
 */
package app.chat.ui3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.chat.events.ChatEventReceiver;
import model.ChatSession;
import com.google.android.gms.maps.model.LatLng;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import io.grpc.f_2;
import utils.ChatUtils;

public final class ActionClickListener implements View.OnClickListener {
	public final int type;
	public final View.OnCreateContextMenuListener target;

	@Override
	public final void onClick(View view) {
		int type = this.type;
		View.OnCreateContextMenuListener target = this.target;
		switch (type) {
			case 0:
				ChatSession _chatSession = ChatUtils.getOpenChat();
				// The chat screen opens when the open chat has already started or f_2.a0() returns
				// true; otherwise a short toast (duration 0 is Toast.LENGTH_SHORT) reports no
				// internet and nothing starts.
				if (!ChatUtils.isChatStarted(_chatSession) && !f_2.a0()) {
					Toast.makeText(((ArticleCategoryFragment) target).getContext(), R.string.livechat_common_nointernet, 0).show();
				} else {
					Intent intent = new Intent((((ArticleCategoryFragment) target).getActivity()), ChatActivity.class);
					// With no open session, or one without an id, the placeholder "temp_chid" is
					// passed, so ChatActivity always receives a chid extra.
					if (_chatSession != null && _chatSession.chatId != null) {
						intent.putExtra("chid", _chatSession.chatId);
					} else {
						intent.putExtra("chid", "temp_chid");
					}
					((ArticleCategoryFragment) target).startActivity(intent);
				}
				break;
			case 1:
				ChatSession chatSession = ChatUtils.getOpenChat();
				if (!ChatUtils.isChatStarted(chatSession) && !f_2.a0()) {
					Toast.makeText(((ArticleListFragment) target).getContext(), R.string.livechat_common_nointernet, 0).show();
				} else {
					Intent intent = new Intent((((ArticleListFragment) target).getActivity()), ChatActivity.class);
					if (chatSession != null && chatSession.chatId != null) {
						intent.putExtra("chid", chatSession.chatId);
					} else {
						intent.putExtra("chid", "temp_chid");
					}
					((ArticleListFragment) target).startActivity(intent);
				}
				break;
			case 2:
				PreChatFormFragment preChatForm = (PreChatFormFragment) target;
				// The form type comes from ChatUtils, not from the click, so the same button
				// submits whichever form type is configured.
				int formType = ChatUtils.getPreChatFormType();
				int requestNone = PreChatFormFragment.REQUEST_NONE;
				preChatForm.validateAndSubmit(formType);
				break;
			case 3:
				MapLocationController _mapLocationController = (MapLocationController) target;
				// Prefer the selected location, then the current one, then the origin
				LatLng latLng = (_mapLocationController.selectedLatLng != null) ? _mapLocationController.selectedLatLng : ((_mapLocationController.currentLatLng != null) ? _mapLocationController.currentLatLng : _mapLocationController.originLatLng);
				MapLocationController.updateLocation(_mapLocationController, latLng, null);
				break;
			case 4:
				FragmentManager _fragmentManager = (((TimeslotFragment) target).getActivity().getSupportFragmentManager());
				TimezonePickerFragment timezonePickerFragment = new TimezonePickerFragment();
				// The picker reports back through a ChatEventReceiver built from this listener.
				timezonePickerFragment.listener = new ChatEventReceiver(this);
				androidx.fragment.app.a_2 transaction = android.support.v4.media.session.a_2.c(_fragmentManager, _fragmentManager);
				// The picker is placed over the activity's root content view.
				transaction.f(android.R.id.content, timezonePickerFragment, null, 1);
				transaction.d(null);
				transaction.j();
				break;
			default:
				Dialog dialog = (Dialog) target;
				// The keyboard is hidden through the feedback field before the dialog is
				// dismissed.
				ChatUtils.hideKeyboard((EditText) dialog.findViewById(R.id.siq_chat_feedback_edittext));
				dialog.dismiss();
				break;
		}

	}

	public ActionClickListener(View.OnCreateContextMenuListener target, int type) {
		this.type = type;
		this.target = target;
	}
}
