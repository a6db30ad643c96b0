/*
 * Shows the visitor's conversations in a RecyclerView and switches between the list, an empty
 * state, a start-chat FAB and a no-internet banner. onCreateView binds and themes the views, and
 * onActivityCreated attaches the adapter. Each onResume registers the broadcast receiver, restarts
 * one countdown timer per conversation with a pending timer, reloads the list and recomputes
 * visibility; onPause removes the registration and stops the timers. The fragment registers itself
 * as listener of every timer it starts, so each onTick and onFinish reloads the whole list from
 * ChatUtils.getConversations.
 */
package app.chat.ui3;

import app.compat.ViewCompatHelper;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import app.chat.events.ChatEventReceiver;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import app.ui5.EventReceiver;
import timer.ChatCountdownTimer;
import io.grpc.f_2;
import listeners.TimerCallback;
import utils.ChatUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.WeakHashMap;

public class ConversationListFragment extends BaseArticleFragment implements TimerCallback {
	public MultiTypeAdapter adapter;
	public ChatCountdownTimer timer;
	public RecyclerView conversationView;
	public FrameLayout fabLayout;
	public TextView offlineMessage;
	public static final int INITIAL_STATE = 0;
	public LinearLayout emptyStateLayout;
	public ImageView emptyStateIcon;
	public TextView emptyStateText;
	public RelativeLayout startChatLayout;
	public TextView startChatText;
	public LinearLayout noInternetLayout;
	public String searchQuery = "";
	/**
	 * Registered for the "receivelivechat" action in onResume and unregistered in onPause, so it
	 * only receives while the fragment is resumed.
	 */
	public final EventReceiver receiver = new EventReceiver(this, 16);
	/**
	 * Every timer started by loadTimers, kept so that all of them can be cancelled; the timer
	 * field holds only the last one started.
	 */
	private final ArrayList<ChatCountdownTimer> runningTimers = new ArrayList<>();

	/**
	 * Needs the views from onCreateView and the adapter from onActivityCreated, because it
	 * dereferences them without null checks; onResume calls it after both have run.
	 */
	public final void refreshVisibility() {
		// Both start hidden and are only made visible below, so any branch that skips them leaves
		// them hidden.
		this.fabLayout.setVisibility(View.GONE);
		this.conversationView.setVisibility(View.GONE);
		if (this.adapter.getItemCount() > 0) {
			if (!ChatUtils.isFabDisabled() && ChatUtils.isChatEnabled()) {
				boolean operatorOnline = ChatUtils.isOperatorOnline();
				// The FAB may show when an operator is online, or when none is but
				// ChatState.enabled is set; for example, an offline operator with the flag false
				// keeps it hidden. Reaching the conversation limit also keeps it hidden.
				if (!operatorOnline ? ChatState.enabled : true) {
					if (ChatUtils.isConversationLimitReached())
						this.fabLayout.setVisibility(View.GONE);
					else
						this.fabLayout.setVisibility(View.VISIBLE);
				}
			}
			this.conversationView.setVisibility(View.VISIBLE);
			this.emptyStateLayout.setVisibility(View.GONE);
		} else {
			this.emptyStateLayout.setVisibility(View.VISIBLE);
			// A non-empty search query selects the search empty message and icon; otherwise the
			// general message is formatted with the company name, which stays null when
			// ChatUtils.getAppDetails() returns null.
			if (this.searchQuery.length() > 0) {
				this.emptyStateText.setText(R.string.livechat_conversation_search_emptystate);
				this.emptyStateIcon.setImageResource(R.drawable.salesiq_search_empty);
			} else {
				TextView textView = this.emptyStateText;
				int messageRes = R.string.livechat_conversation_emptystate;
				Object[] formatArgs = new Object[1];
				Hashtable appDetails = ChatUtils.getAppDetails();
				String companyName = null;
				if (appDetails != null) {
					companyName = ChatUtils.asString(appDetails.get("company_name"));
				}

				formatArgs[0] = companyName;
				textView.setText(this.getString(messageRes, formatArgs));
				this.emptyStateIcon.setImageResource(R.drawable.salesiq_conversation_empty);
			}
		}

		boolean hasConversations = false;
		Cursor cursor = null;

		boolean connected;
		try {
			// Checks for any conversation with STATUS 2; a failing query leaves hasConversations
			// false, and the cursor is closed in every case.
			cursor = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS WHERE STATUS = 2");
			if (cursor.getCount() > 0) {
				hasConversations = true;
			}
		} catch (final Exception e) {
			// Debug flag is only read; nothing is logged
			boolean debugEnabled = ChatState.debugEnabled;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		if (!hasConversations) {
			boolean operatorOnline = ChatUtils.isOperatorOnline();
			if (!operatorOnline) {
				boolean debugEnabled = ChatState.debugEnabled;
			}
		}

		this.offlineMessage.setVisibility(View.GONE);
		// The no-internet banner follows f_2.a0(): false shows it and true hides it, while the
		// offline message is hidden in both cases.
		connected = f_2.a0();
		if (!connected) {
			this.noInternetLayout.setVisibility(View.VISIBLE);
		} else {
			this.noInternetLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ChatEventReceiver eventReceiver = new ChatEventReceiver(this);
		// The adapter is created here, after onCreateView has bound conversationView, so the view
		// and its layout manager exist before onResume loads the list.
		this.adapter = new MultiTypeAdapter(8, eventReceiver);
		this.conversationView.setAdapter(this.adapter);
		this.conversationView.setHasFixedSize(true);
		RecyclerView recyclerView = this.conversationView;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// The FAB and the empty-state start-chat button share one listener class, distinguished by
		// types 0 and 1.
		this.fabLayout.setOnClickListener(new StartChatClickListener(this, 0));
		this.startChatLayout.setOnClickListener(new StartChatClickListener(this, 1));
		this.startChatText.setText(R.string.articles_startchat);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.siq_fragment_conversation, container, false);
		this.conversationView = (RecyclerView) view.findViewById(R.id.siq_conversation_view);
		this.fabLayout = (FrameLayout) view.findViewById(R.id.siq_fab_layout);
		ImageView fabIcon = (ImageView) view.findViewById(R.id.siq_fab_icon);
		int fabColorAttr = R.attr.siq_launcher_backgroundcolor;
		Context fabContext = fabIcon.getContext();
		// The FAB background is a drawable in the launcher background color, read from the theme
		// attribute through the icon's own context.
		int fabColor = ThemeUtils.getAttrColor(fabColorAttr, fabContext);
		GradientDrawable fabBackground = ThemeUtils.createColorDrawable(fabColor);
		WeakHashMap viewMap = ViewCompatHelper.viewMap;
		ViewCompatHelper.setBackground(fabIcon, fabBackground);
		TextView offlineText = (TextView) view.findViewById(R.id.siq_offline_message);
		this.offlineMessage = offlineText;
		Typeface regularTypeface = f_2.o;
		offlineText.setTypeface(regularTypeface);
		LinearLayout emptyState = (LinearLayout) view.findViewById(R.id.siq_conversation_emptystate);
		this.emptyStateLayout = emptyState;
		this.emptyStateIcon = (ImageView) view.findViewById(R.id.siq_empty_state_icon);
		this.emptyStateText = (TextView) view.findViewById(R.id.siq_empty_state_text);
		this.emptyStateText.setTypeface(f_2.o);
		RelativeLayout startChat = (RelativeLayout) view.findViewById(R.id.siq_empty_state_startchat_layout);
		this.startChatLayout = startChat;
		int buttonColorAttr = R.attr.siq_emptyview_button_backgroundcolor;
		Context startChatContext = startChat.getContext();
		int buttonColor = ThemeUtils.getAttrColor(buttonColorAttr, startChatContext);
		int cornerRadius = f_2.q(4.0F);
		Drawable buttonBackground = ThemeUtils.createRoundedDrawable(buttonColor, cornerRadius, 0, 0);
		startChat.setBackground(buttonBackground);

		ImageView buttonIcon = (ImageView) view.findViewById(R.id.siq_empty_state_button_icon);
		int iconColorAttr = R.attr.siq_emptyview_button_iconcolor;
		Context iconContext = buttonIcon.getContext();
		int iconColor = ThemeUtils.getAttrColor(iconColorAttr, iconContext);
		buttonIcon.setColorFilter(iconColor);

		TextView startChatLabel = (TextView) view.findViewById(R.id.siq_empty_state_startchat);
		this.startChatText = startChatLabel;
		Typeface mediumTypeface = f_2.p;
		startChatLabel.setTypeface(mediumTypeface);

		LinearLayout noInternet = (LinearLayout) view.findViewById(R.id.siq_noInternet_layout);
		this.noInternetLayout = noInternet;
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.siq_noInternet_progressBar);
		Drawable progressDrawable = progressBar.getIndeterminateDrawable();
		PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_ATOP;
		// A color of -1 is 0xFFFFFFFF, opaque white; SRC_ATOP tints the spinner while keeping its
		// shape.
		progressDrawable.setColorFilter(-1, filterMode);
		return view;
	}

	@Override
	public final void onFinish() {
		MultiTypeAdapter conversationAdapter = this.adapter;
		// When a timer finishes, the whole list is reloaded from ChatUtils, the same way as on
		// each tick.
		conversationAdapter.setItems(ChatUtils.getConversations(null));
	}

	@Override
	public final void onPause() {
		super.onPause();
		LocalBroadcastManager broadcastHelper;
		EventReceiver eventReceiver;
		// Skipped when the fragment is detached, because LocalBroadcastManager needs the activity
		// as its context.
		if (this.getActivity() != null) {
			broadcastHelper = LocalBroadcastManager.getInstance(this.getActivity());
			eventReceiver = this.receiver;
			broadcastHelper.unregisterReceiver(eventReceiver);
		}

		// Every running timer is cancelled; the list is reloaded so it shows the
		// state at pause time.
		ChatCountdownTimer countdownTimer = this.timer;
		// Timers are only cancelled here; the list is cleared in onResume before loadTimers adds
		// new ones.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			for (ChatCountdownTimer running : this.runningTimers) {
				running.cancel();
			}
			MultiTypeAdapter conversationAdapter = this.adapter;
			if (conversationAdapter != null) {
				conversationAdapter.setItems(ChatUtils.getConversations(null));
			}

		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		LocalBroadcastManager broadcastHelper;
		EventReceiver eventReceiver;
		if (this.getActivity() != null) {
			broadcastHelper = LocalBroadcastManager.getInstance(this.getActivity());
			IntentFilter filter = new IntentFilter("receivelivechat");
			eventReceiver = this.receiver;
			broadcastHelper.registerReceiver(eventReceiver, filter);
		}

		// The old timers are cancelled before loadTimers replaces them; afterwards nothing
		// refers to them, so they could no longer be stopped.
		ChatCountdownTimer countdownTimer = this.timer;
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		for (ChatCountdownTimer running : this.runningTimers) {
			running.cancel();
		}
		this.runningTimers.clear();

		this.loadTimers();
		MultiTypeAdapter conversationAdapter = this.adapter;
		if (conversationAdapter != null) {
			conversationAdapter.setItems(ChatUtils.getConversations(null));
		}

		// Visibility is computed after the reload, because it depends on the adapter's item count.
		this.refreshVisibility();
	}

	@Override
	public final void onTick(int remaining) {
		MultiTypeAdapter conversationAdapter = this.adapter;
		// Each tick of any timer reloads the full list rather than a single row.
		conversationAdapter.setItems(ChatUtils.getConversations(null));
	}

	/**
	 * Collects the CHATID of every STATUS 2 conversation with a non-zero TIMER_END_TIME, then
	 * starts a timer only for those whose remaining seconds are above zero.
	 */
	public final void loadTimers() {
		ArrayList chatIds = new ArrayList();
		Cursor cursor = null;

		try {
			cursor = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS WHERE TIMER_END_TIME != 0 AND STATUS = 2");
			while (cursor.moveToNext()) {
				int columnIndex = cursor.getColumnIndex("CHATID");
				String chatId = cursor.getString(columnIndex);
				chatIds.add(chatId);
			}
		} catch (final Exception e) {
			boolean debugEnabled = ChatState.debugEnabled;
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		for (int index = 0; index < chatIds.size(); ++index) {
			if (ChatUtils.getRemainingTimerSeconds((String) chatIds.get(index)) > 0) {
				// Remaining seconds become milliseconds: 90 seconds left gives a duration of
				// 90000.
				ChatCountdownTimer countdownTimer = new ChatCountdownTimer(ChatUtils.getRemainingTimerSeconds((String) chatIds.get(index)) * 1000, 1);
				this.timer = countdownTimer;
				this.runningTimers.add(countdownTimer);
				ArrayList callbacks = (ArrayList) countdownTimer.listeners;
				// Adding this fragment as a listener is what routes onTick and onFinish back here.
				callbacks.add(this);
				countdownTimer.start();
			}
		}

	}

	@Override
	public final boolean isEmptyStateEnabled() {
		// This fragment handles its own empty state in refreshVisibility and reports false here.
		return false;
	}
}
