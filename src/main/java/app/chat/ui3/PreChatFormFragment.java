/*
 * Builds a pre-chat form from the items in ChatState.chatIntroduction, checks the entries on
 * submit, saves a chat session, and then swaps in ChatFragment. onActivityCreated adds one row per
 * recognised item and prefills it from stored visitor values or the fragment arguments. It also
 * resolves a department and, when no row was added, submits at once. validateAndSubmit reads the
 * row holders and may stop to ask for chat consent. On success it stores the visitor details,
 * writes the session and an unsent first message, and replaces this fragment using the same
 * arguments bundle, which may gain a "convID" entry.
 */
package app.chat.ui3;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.DepartmentFieldHolder;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h_2;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import app.chat.transfer.ChatState;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import field.FieldValue;
import app.desk.tickets.MessageFormHolder;
import io.grpc.f_2;
import app.ui4.ClickHandler;
import livechat.LiveChatHelper;
import model.CampaignFormHolder;
import model.ChatEvent;
import model.ChatMessage;
import model.ChatSession;
import model.Department;
import model.MessageExtras;
import app.billing.ClickableLinkSpan;
import text.StringUtils;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;
import helpers.DepartmentUtils;
import image.cache.AppContext;
import image.cache.VisitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Pre-chat form. It builds its rows from the items held in ChatState.chatIntroduction, checks them
 * on submit, stores the visitor's details and a chat session, then opens ChatFragment with the
 * same arguments bundle.
 */
public class PreChatFormFragment extends BaseArticleFragment {
	/**
	 * Rows are appended here in the order of the introduction items; the keyboard is hidden from
	 * this view after each submit attempt.
	 */
	public LinearLayout formLayout;
	public RelativeLayout submitButton;
	public DepartmentFieldHolder departmentField;
	public Department selectedDepartment;
    /**
     * Each holder is non-null only when the introduction items include that field, and
     * validateAndSubmit checks each for null, so a field with no row is neither checked nor
     * reported.
     */
    public FormFieldHolder nameField, emailField, phoneField;
	public MessageFormHolder messageField;
	public CampaignFormHolder campaignField;
	/**
	 * The matching items are kept so that validation can read field.d at submit time; an empty
	 * entry is accepted only when that flag is true.
	 */
	public ChatEvent nameItem, emailItem, phoneItem;
	/**
	 * name, email and phone start from stored or earlier values and are replaced only by entries
	 * that pass their checks; question is set during validateAndSubmit.
	 */
	public String name, email, phone, question;
	/**
	 * Set once a campaign row exists and a submit has run; it makes the checkbox state get copied
	 * into ChatState on success.
	 */
	public boolean campaignSet;
    public static final int REQUEST_NONE = 0;

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Only inflates the layout and styles the submit button with the theme's submit colour;
		// the form rows are added later in onActivityCreated.
		View view = inflater.inflate(R.layout.siq_fragment_prechat_form, container, false);
		formLayout = view.findViewById(R.id.siq_form_layout);

		submitButton = view.findViewById(R.id.siq_submit_button);

		Context context = submitButton.getContext();
		Drawable buttonBackground = ThemeUtils.createBoxBackground(
				ThemeUtils.getThemeColor(R.attr.siq_forms_submitbutton_backgroundcolor, context),
				f_2.q(4.0F), 0, 0
		);
		submitButton.setBackground(buttonBackground);

		TextView buttonText = view.findViewById(R.id.siq_submit_button_text);
		buttonText.setTypeface(f_2.o);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needed so the home arrow reaches onOptionsItemSelected.
		setHasOptionsMenu(true);
		ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if(ab != null) {
			Context context = getContext();
			ab.setBackgroundDrawable(new ColorDrawable(
					ThemeUtils.getThemeColor(R.attr.siq_forms_toolbar_backgroundcolor, context)
			));

			ab.setDisplayHomeAsUpEnabled(true);
			ab.show();
			ab.setDisplayShowHomeEnabled(true);
			ab.setSubtitle(null);

            ab.setTitle(R.string.livechat_messages_title);
		}

		if(getActivity() != null) {
			Window window = getActivity().getWindow();
			window.setStatusBarColor(
					ThemeUtils.getThemeColor(R.attr.siq_forms_statusbar_color, getActivity())
			);
		}

		String deptId = null, chatId = null;
		String question = null;
		if(getArguments() != null) {
			deptId = getArguments().getString("deptid");
			chatId = getArguments().getString("chid");
			question = getArguments().getString("question", null);
		}

		// Rows are built only when chatIntroduction is non-null; otherwise the form stays empty
		// and the submit button gets no listener.
		h_2 formFragment = ChatState.chatIntroduction;
		if(formFragment != null){
			ArrayList<ChatEvent> items = (ArrayList<ChatEvent>) formFragment.h;

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View formView;
			// handleDefaultSubmit stays true only while no row has been added, and departmentSet
			// records whether any item asked for a department.
			boolean departmentSet = false, handleDefaultSubmit = true;

			for(ChatEvent item : items){
				FieldValue fv;
				// Items carrying a FieldValue in field.g become rows matched on fv.name, ignoring
				// case, and names other than the four handled here add nothing; items without one
				// but with field.h drive the department choice.
				if((fv = (FieldValue) item.field.g) != null) {
					if(((String) fv.name).equalsIgnoreCase("visitor_name")) {
						nameItem = item;
						formView = inflater.inflate(R.layout.siq_item_form_name, null);
						nameField = new FormFieldHolder(formView, 1);

						nameField.label.setText(R.string.livechat_messages_prechatform_traditional_name_label);
						nameField.input.setHint(R.string.livechat_messages_prechatform_traditional_name_hint);
						// Caps typed input at the item's maxLength, so stored or pasted text
						// longer than that is cut to fit.
						nameField.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fv.maxLength)});
						nameField.errorText.setVisibility(View.GONE);

						Context context = nameField.label.getContext();
						nameField.label.setTextColor(ThemeUtils.getThemeColor(
								R.attr.siq_forms_inputfield_title_textcolor, context
						));

						Drawable boxBackground = ThemeUtils.createBoxBackground(
								ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, nameField.parentLayout.getContext()),
								f_2.q(4.0F), f_2.q(1.0F),
								ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, nameField.parentLayout.getContext())
						);
						nameField.parentLayout.setBackground(boxBackground);

						// When field.d is true the mandatory marker is hidden, and
						// validateAndSubmit then accepts an empty name.
						if(item.field.d){
							nameField.mandatoryLabel.setVisibility(View.GONE);
						}
						else {
							nameField.mandatoryLabel.setVisibility(View.VISIBLE);
						}

						// A stored non-empty name wins over the name field and is also copied into
						// it; an empty stored string counts as absent, so any earlier name is
						// shown instead.
						String defaultName = f_2.I().getString("livechatname", null);
						if(ChatUtils.isNullOrEmpty(defaultName)) {
							defaultName = null;
						}

						if(defaultName != null){
							nameField.input.setText(defaultName);
							nameField.input.setSelection(nameField.input.getText().toString().length());
							name = defaultName;
						}
						else if(name != null){
							nameField.input.setText(name);
							nameField.input.setSelection(nameField.input.getText().toString().length());
						}

						formLayout.addView(formView);
						handleDefaultSubmit = false;
					}
					else if(((String) fv.name).equalsIgnoreCase("visitor_email")) {
						emailItem = item;
						formView = inflater.inflate(R.layout.siq_item_form_email, null);
						emailField = new FormFieldHolder(formView, 0);

						emailField.label.setText(R.string.livechat_messages_prechatform_traditional_email_label);
						emailField.input.setHint(R.string.livechat_messages_prechatform_traditional_email_hint);
						emailField.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fv.maxLength)});
						emailField.errorText.setVisibility(View.GONE);

						Context context = emailField.label.getContext();
						emailField.label.setTextColor(ThemeUtils.getThemeColor(
								R.attr.siq_forms_inputfield_title_textcolor, context
						));

						Drawable boxBackground = ThemeUtils.createBoxBackground(
								ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, emailField.parentLayout.getContext()),
								f_2.q(4.0F), f_2.q(1.0F),
								ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, emailField.parentLayout.getContext())
						);
						emailField.parentLayout.setBackground(boxBackground);

						if(item.field.d){
							emailField.mandatoryLabel.setVisibility(View.GONE);
						}
						else {
							emailField.mandatoryLabel.setVisibility(View.VISIBLE);
						}

						// Only null counts as absent here, so a stored empty string is put into
						// the field and assigned to email.
						String defaultEmail = f_2.I().getString("livechatemail", null);

						if(defaultEmail != null){
							emailField.input.setText(defaultEmail);
							emailField.input.setSelection(emailField.input.getText().toString().length());
							email = defaultEmail;
						}
						else if(email != null){
							emailField.input.setText(email);
							emailField.input.setSelection(emailField.input.getText().toString().length());
						}

						formLayout.addView(formView);
						handleDefaultSubmit = false;
					}
					else if(((String) fv.name).equalsIgnoreCase("visitor_phone")) {
						phoneItem = item;
						formView = inflater.inflate(R.layout.siq_item_form_phone, null);
						phoneField = new FormFieldHolder(formView, 2);

						phoneField.label.setText(R.string.livechat_messages_prechatform_traditional_phone_label);
						phoneField.input.setHint(R.string.livechat_messages_prechatform_traditional_phone_hint);
						phoneField.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fv.maxLength)});
						phoneField.errorText.setVisibility(View.GONE);

						Context context = phoneField.label.getContext();
						phoneField.label.setTextColor(ThemeUtils.getThemeColor(
								R.attr.siq_forms_inputfield_title_textcolor, context
						));

						Drawable boxBackground = ThemeUtils.createBoxBackground(
								ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, phoneField.parentLayout.getContext()),
								f_2.q(4.0F), f_2.q(1.0F),
								ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, phoneField.parentLayout.getContext())
						);
						phoneField.parentLayout.setBackground(boxBackground);

						if(item.field.d){
							phoneField.mandatoryLabel.setVisibility(View.GONE);
						}
						else {
							phoneField.mandatoryLabel.setVisibility(View.VISIBLE);
						}

						String defaultPhone = f_2.I().getString("livechatphone", null);

						if(defaultPhone != null){
							phoneField.input.setText(defaultPhone);
							phoneField.input.setSelection(phoneField.input.getText().toString().length());
							phone = defaultPhone;
						}
						else if(phone != null){
							phoneField.input.setText(phone);
							phoneField.input.setSelection(phoneField.input.getText().toString().length());
						}

						formLayout.addView(formView);
						handleDefaultSubmit = false;
					}
					else if(((String) fv.name).equalsIgnoreCase("campaign")) {
						// The campaign row has no prefill or mandatory marker; only its checkbox
						// is read at submit.
						formView = inflater.inflate(R.layout.siq_item_form_campaign, null);
						campaignField = new CampaignFormHolder(this, formView);

						((TextView) campaignField.label).setText(R.string.livechat_messages_prechatform_traditional_campaign_label);

						Context context = ((TextView) campaignField.label).getContext();
						((TextView) campaignField.label).setTextColor(ThemeUtils.getThemeColor(
								R.attr.siq_forms_inputfield_title_textcolor, context
						));

						formLayout.addView(formView);
						handleDefaultSubmit = false;
					}
				}
				else if(item.field.h != null) {
					departmentSet = true;

					// chatId comes from the "chid" argument and may be null, and the session found
					// for it decides both the department list and the preset department.
					ChatSession existingChat = ChatUtils.getChatById(chatId);

					// A stored chat with status 5 makes getDepartments be called with true; in
					// every other case it is called with false.
					boolean openDepartment = existingChat != null && existingChat.status == 5;

					ArrayList<Department> departments = DepartmentUtils.getDepartments(openDepartment);


					// A stored chat's department name takes priority, matched ignoring case; the
					// loop does not stop, so with two matches the later one is kept, and with no
					// match selectedDepartment stays as it was.
					if (existingChat != null && existingChat.departmentName != null) {
						for (int i = 0; i < departments.size(); i++) {
							Department department = departments.get(i);
							if (department.name.equalsIgnoreCase(existingChat.departmentName)) {
								selectedDepartment = department;
							}
						}
					} else if (departments.size() > 1 && (deptId == null || (selectedDepartment = findDepartment(departments, deptId)) == null)) {
						if(inflater != null) {
							formView = inflater.inflate(R.layout.siq_item_form_dept, null);
							departmentField = new DepartmentFieldHolder(this, formView);

							((TextView) departmentField.label).setText(R.string.livechat_messages_prechatform_traditional_department_label);
							((TextView) departmentField.inputError).setVisibility(View.GONE);

							Context context = ((TextView) departmentField.label).getContext();
							((TextView) departmentField.label).setTextColor(ThemeUtils.getThemeColor(
									R.attr.siq_forms_inputfield_title_textcolor, context
							));

							Drawable boxBackground = ThemeUtils.createBoxBackground(
									ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, ((LinearLayout) departmentField.textParent).getContext()),
									f_2.q(4.0F), f_2.q(1.0F),
									ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, ((LinearLayout) departmentField.textParent).getContext())
							);
							((LinearLayout) departmentField.textParent).setBackground(boxBackground);

							if(item.field.d){
								((TextView) departmentField.labelMandatory).setVisibility(View.GONE);
							}
							else {
								((TextView) departmentField.labelMandatory).setVisibility(View.VISIBLE);
							}

							((FrameLayout) departmentField.inputParent).setOnClickListener(new ClickHandler(this, departments, departmentField, 12));

							formLayout.addView(formView);
							handleDefaultSubmit = false;
						}
					} else if (departments.size() == 1) {
						selectedDepartment = departments.get(0);
					}
				}
			}

			ChatSession existingChat = ChatUtils.getChatById(chatId);
			// With a stored chat, the message row is shown only when no message exists under its
			// convId; without one, it is shown only when no "question" argument was passed.
			boolean consumedMessage = existingChat!=null? (ChatUtils.getMessageById(existingChat.convId)!=null):(question!=null);
			if(inflater != null && !consumedMessage) {
				formView = inflater.inflate(R.layout.siq_item_form_msg, null);

				messageField = new MessageFormHolder(this, formView);
				((TextView) messageField.errorText).setVisibility(View.GONE);

				Drawable boxBackground = ThemeUtils.createBoxBackground(
						ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, ((LinearLayout) messageField.parentLayout).getContext()),
						f_2.q(4.0F), f_2.q(1.0F),
						ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, ((LinearLayout) messageField.parentLayout).getContext())
				);
				((LinearLayout) messageField.parentLayout).setBackground(boxBackground);

				// The question argument fills the box first; failing that, a "chat_id" argument
				// fills it with that chat's stored question.
				if(getArguments() != null) {
					String question1 = getArguments().getString("question", null);
					if(question1 == null) {
						// the stored visitor attributes are read, but no question is taken from them
						HashMap attributes = VisitorInfo.attributes;
						question1 = null;
					}

					if(question1 != null || getArguments().getString("chat_id", null) != null) {
						((EditText) messageField.input).setText(question1!=null?question1: ChatUtils.getChatById(getArguments().getString("chat_id", null)).question);
						((EditText) messageField.input).setSelection(((EditText) messageField.input).getText().length());
					}
				}

				formLayout.addView(formView);
				handleDefaultSubmit = false;
			}

			// When no item asked for a department, the first entry of getDepartments(false) is
			// used, so submit can still pass the department check.
			if (!departmentSet) {
				ArrayList<Department> departments = DepartmentUtils.getDepartments(false);
				if (departments.size() > 0) {
					selectedDepartment = departments.get(0);
				}
			}

			// Submit runs through ActionClickListener, which receives this fragment.
			submitButton.setOnClickListener(new ActionClickListener(this, 2));

			// When no row was added there is nothing to fill in, so the form submits at once with
			// ChatUtils.getDefaultAction().
			if (handleDefaultSubmit) {
				validateAndSubmit(ChatUtils.getDefaultAction());
			}
		}
	}

    /**
     * Checks every present row, collecting all errors rather than stopping at the first, then
     * either completes the chat start or marks each row's error state. A default_action of 1 lets
     * the consent dialog interrupt the submit.
     */
    public final void validateAndSubmit(int default_action) {
		boolean validationFailed = false, nameError = false, emailError = false, phoneError = false, deptError = false, msgError = false;

		if (nameField != null) {
			String name = nameField.input.getText().toString().trim();

			if (name.length() > 0) {
				this.name = name;
			}

			// A trimmed entry of spaces only counts as empty.
			if (name.length() == 0 && !nameItem.field.d) {
				nameError = true;
				validationFailed = true;
			}
		}

		if (emailField != null) {
			String email = emailField.input.getText().toString().trim();

			if (!((email.length() == 0 && emailItem.field.d) || Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
				emailError = true;
				validationFailed = true;
			}

			if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				this.email = email;
			}
		}

		if (phoneField != null) {
			String phone = phoneField.input.getText().toString().trim();

			// Accepts the optional empty case or a phone pattern. For example, "+1 555-123-4567"
			// matches as a one-digit prefix, 555, 123 and 4567, and "12345678" matches the 8 to 11
			// plain digits branch; "1234567" fails both branches.
			if (!((phone.length() == 0 && phoneItem.field.d)
					|| Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))")
					.matcher(phone).matches())) {
				phoneError = true;
				validationFailed = true;
			}

			if (Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))")
					.matcher(phone).matches()) {
				this.phone = phone;
			}
		}

		boolean campaignSelect = false;

		if (campaignField != null) {
			campaignSelect = ((AppCompatCheckBox) campaignField.checkBox).isChecked();
			campaignSet = true;
		}

		// Checked whether or not a department row exists, so a null selection always blocks
		// submit.
		if (selectedDepartment == null) {
			deptError = true;
			validationFailed = true;
		}

		if (messageField != null) {
			String message = ((EditText) messageField.input).getText().toString().trim();

			// The message row has no optional case, so an empty question always fails.
			if (message.length() == 0) {
				msgError = true;
				validationFailed = true;
			} else {
				question = message;
			}
		} else {
			// With no message row, the question comes only from the arguments and may be null
			// (a stored chat then keeps its own).
			question = getArguments().getString("question", null);
		}

		// When formFragment.e is "conversation", ignoring case, the consent check is skipped.
		if (!validationFailed) {
			h_2 formFragment = ChatState.chatIntroduction;
			Bundle bundle = getArguments();
			if (!"conversation".equalsIgnoreCase(((String) formFragment.e))) {
				boolean val = f_2.I().getBoolean("chat_gdpr_consent", false);
				// The consent dialog appears only for default_action 1 while the
				// "chat_gdpr_consent" flag from f_2.I() is false.
				if (default_action == 1 && !val) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					View dialogView = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
					builder.setView(dialogView);
					builder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
					TextView messageView = dialogView.findViewById(R.id.siq_dialog_textview);
					messageView.setTypeface(f_2.o);
					messageView.setMovementMethod(LinkMovementMethod.getInstance());
					String firstPart = getString(R.string.livechat_gdpr_chatconsent);
					String secondPart = getString(R.string.livechat_gdpr_learnmore);
					String learnMoreUrl = ChatUtils.getGdprPolicyUrl();
					if (TextUtils.isEmpty(learnMoreUrl)) {
						messageView.setText(firstPart);
					} else {
						SpannableString ss = new SpannableString(StringUtils.join(firstPart, " ", secondPart));
						// The span starts at firstPart.length() + 1 to step over the single space
						// joined in. For example, a 20-character first part puts the link on
						// offsets 21 to the end, covering only the learn-more text.
						ss.setSpan(new ClickableLinkSpan(2,this, learnMoreUrl), firstPart.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						ss.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), firstPart.length() + 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						messageView.setText(ss);
					}
					builder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new GdprConsentClickListener(this, 0));
					builder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new GdprConsentClickListener(this, 1));
					AlertDialog dialog = builder.create();
					dialog.setOnShowListener(new DialogShowListener(this, dialog, 2));
					dialog.show();
					// Nothing is saved here: the visitor data, session and navigation all wait for
					// another submit after the dialog.
					return;
				}
			}

			// Only non-blank values are written, so an empty optional field keeps whatever
			// VisitorInfo already holds.
			if (name != null && name.trim().length() > 0) {
				VisitorInfo.setName(name);
			}

			if (email != null && email.trim().length() > 0) {
				VisitorInfo.setEmail(email);
			}

			if (phone != null && phone.trim().length() > 0) {
				VisitorInfo.setPhone(phone);
			}

			// Written only when a campaign row exists; isReady mirrors the checkbox.
			if (campaignSet) {
				ChatState.isBusy = true;
				ChatState.isReady = campaignSelect;
			}

			String chatId = null;
			if(bundle != null) {
				chatId = bundle.getString("chid");
			}

			ContentResolver contentResolver = getActivity().getContentResolver();
			ChatSession om = ChatUtils.getChatById(chatId);

			// With no stored chat a new session gets a random convId, and it is also put into the
			// bundle so ChatFragment receives it. This relies on the arguments bundle being
			// non-null.
			if(om == null) {
				String convId = UUID.randomUUID().toString();
				bundle.putString("convID", convId);
				om = new ChatSession(convId, chatId, null,
						LiveChatHelper.elapsedSinceStoredTime(), 1);
			}

			// A null question keeps the session's existing one, so reopening a stored chat without
			// the message row does not wipe it.
			om.question = question != null ? question : om.question;
			om.departmentId = selectedDepartment.id;
			om.departmentName = selectedDepartment.name;
			om.timestamp = LiveChatHelper.elapsedSinceStoredTime();

			// The session needs the selected department's id and name, which the earlier
			// department check guarantees to be non-null here.
			CursorUtility.INSTANCE.j(contentResolver, om, false);

			if (messageField != null) {
				// The value one past the current elapsed time is used as the message's string id
				// and for both of its time fields, and the message is stored as NOTSENT with the
				// session's question.
				long messageTimestamp = LiveChatHelper.elapsedSinceStoredTime() + 1;
				ChatMessage unsentMessage = new ChatMessage(om.convId, om.chatId, ChatUtils.getSenderId(), ChatUtils.getCurrentTimestamp(true), String.valueOf(messageTimestamp),
						messageTimestamp,
						messageTimestamp, 1, om.question,
						ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);

				CursorUtility.e(contentResolver, unsentMessage, false);
			}

			String formChatId = om.chatId;
			ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();

			// single quotes in the chat id are escaped for the SQL literal
			String formMessageQuery = android.support.v4.media.session.a_2.j("SELECT * FROM SIQ_MESSAGES WHERE CHATID = '",
					formChatId == null ? null : formChatId.replace("'", "''"), "' AND TYPE = '31'");


			Cursor cursor = null;

			// Only the first stored type-31 message for this chat is changed: it becomes type 2
			// with hide_input false and is written back.
			try {
				cursor = CursorUtility.d(formMessageQuery);
				if (cursor.moveToFirst()) {
					ChatMessage formMessage = new ChatMessage(cursor);
					formMessage.messageType = 2;

					Hashtable<String, Object> extras = new Hashtable<String, Object>();
					extras.put("hide_input", false);
					formMessage.extras = new MessageExtras(extras);

					CursorUtility.k(resolver, formMessage);
				}
			} catch (Exception e) {
				// Any failure while reading or updating is ignored and the submit goes on; the
				// finally block closes the cursor in every case.
				boolean debug = ChatState.debugEnabled;
			} finally {
				if(cursor != null) {
					cursor.close();
				}
			}

			// Session and form state are cleared before ChatFragment is shown, and the form is
			// marked answered, so later chats don't ask it again. onDestroy clears the form state
			// again.
			ChatUtils.clearSessionData();
			ChatUtils.clearFormState();
			f_2.I().edit().putBoolean("introduction_completed", true).apply();

			// ChatFragment gets the same bundle, including any new "convID", and replaces the
			// content in siq_articles_framelayout.
			Fragment fragment = new ChatFragment();
			fragment.setArguments(bundle);

			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			fragmentTransaction.replace(R.id.siq_articles_framelayout, fragment, ChatFragment.class.getName());

			fragmentTransaction.commit();
		} else {
			if (nameField != null) {
				nameField.setErrorState(nameError);
			}

			if (emailField != null) {
				emailField.setErrorState(emailError);
			}

			if (phoneField != null) {
				phoneField.setErrorState(phoneError);
			}

			if (departmentField != null) {
				departmentField.showError(deptError);
			}

			if(messageField != null) {
				// A failed message row gets the error colour outline and text; a valid one goes
				// back to the normal outline.
				if(msgError) {
					((TextView) messageField.errorText).setVisibility(View.VISIBLE);
					LinearLayout messageContainer = (LinearLayout) messageField.parentLayout;
					Context context = messageContainer.getContext();

					Drawable boxBackground = ThemeUtils.createBoxBackground(
							ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, context),
							f_2.q(4.0F), f_2.q(1.0F),
							ThemeUtils.getThemeColor(R.attr.siq_forms_errorcolor, ((LinearLayout) messageField.parentLayout).getContext())
					);
					messageContainer.setBackground(boxBackground);
					((TextView) messageField.errorText).setText(R.string.livechat_messages_prechatform_traditional_question_error);
				}
				else {
					((TextView) messageField.errorText).setVisibility(View.GONE);
					LinearLayout messageContainer = (LinearLayout) messageField.parentLayout;
					Context context = messageContainer.getContext();

					Drawable boxBackground = ThemeUtils.createBoxBackground(
							ThemeUtils.getThemeColor(R.attr.siq_forms_backgroundcolor, context),
							f_2.q(4.0F), f_2.q(1.0F),
							ThemeUtils.getThemeColor(R.attr.siq_forms_outlineboxcolor, ((LinearLayout) messageField.parentLayout).getContext())
					);
					messageContainer.setBackground(boxBackground);
				}
			}
		}

		// Runs after both outcomes, but not when the consent dialog returned early.
		ChatUtils.hideKeyboard(formLayout);
	}

	@Override
	public final boolean isEmptyStateEnabled(){
		ChatUtils.hideKeyboard(getView());
		return false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The home arrow behaves like the back button; other items return false so other handlers
		// can take them.
		if (itemId == android.R.id.home) {
			Activity activity = getActivity();
			activity.onBackPressed();
			return true;
		}
		return false;
	}

	/**
	 * Compares the id text with each department's id as a string, so "42" matches id 42; the first
	 * match is returned and null means no match. deptId must be non-null, which the only caller
	 * ensures.
	 */
	private static Department findDepartment(ArrayList<Department> departments, String deptId) {
		for (Department department : departments) {
			if (deptId.equals(String.valueOf(department.id))) {
				return department;
			}
		}
		return null;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Runs whenever the fragment is destroyed, including when the form is left without a
		// successful submit.
		ChatUtils.clearFormState();
	}
}
