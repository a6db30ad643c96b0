/*
 * Fills a chat row that shows a product-style card. The constructor looks up the card's views
 * once, sizes the card container and tints backgrounds from theme attributes. It also prepares one
 * layout manager for the image list and one for the action list. bindMessage renders the message
 * text, clears the images, title, subtitle and actions, and then fills them from
 * msg.extras.cardImage when it is present. Unsupported client actions are removed from the card's
 * own action list before the remaining actions reach an ActionsAdapter. Both adapters receive this
 * holder.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.zoho.commons.PagerScrollingIndicator;
import com.zoho.livechat.android.R;

import java.util.ArrayList;
import java.util.Hashtable;

import app.chat.model.ThemeUtils;
import image.cache.ClientActionRegistry;
import io.grpc.f_2;
import listeners.CardActionListener;
import markdown.MarkdownFormatter;
import model.CardImage;
import model.ChatMessage;
import model.ChatSession;
import ui.pager.PagerHelper;
import utils.ChatUtils;

public final class CardMessageViewHolder2 extends MessageViewHolder {

	public final FrameLayout imagesLayout;
	public final RecyclerView imagesList;
	public final LinearLayoutManager imagesLayoutManager;
	public final TextView messageText;
	public final TextView titleText;
	public final TextView subtitleText;
	public final RecyclerView actionsList;
	public final CardActionListener listener9;
	public final LinearLayoutManager actionsLayoutManager;
	public ActionsAdapter actionsAdapter;
	public int imageIndex = 0;

	public CardMessageViewHolder2(View itemView, boolean canSpanFullWidth, CardActionListener listener) {
		super(itemView, canSpanFullWidth);

		listener9 = listener;

		LinearLayout typeParentView = itemView.findViewById(R.id.siq_chat_card_type_single_product);
		// These params are replaced a few lines below, so the width in effect after construction
		// is getSuggestionMaxWidth() plus f_2.q(20.0F), not this one.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		typeParentView.setLayoutParams(layoutParams);

		LinearLayout textParentView = itemView.findViewById(R.id.siq_chat_card_text_parent);
		textParentView.setBackground(
                ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_operator, textParentView.getContext()), f_2.q(12.0F), 0, 0));

		LinearLayout imagesListParentView = itemView.findViewById(R.id.siq_chat_card_images_list_parent);
		imagesListParentView.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_operator, imagesListParentView.getContext()), f_2.q(12.0F), 0, 0));

		layoutParams = new RelativeLayout.LayoutParams(getSuggestionMaxWidth() + f_2.q(20.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		typeParentView.setLayoutParams(layoutParams);

		imagesLayout = itemView.findViewById(R.id.siq_chat_card_images_list_layout);

		LinearLayout indicatorLayout = itemView.findViewById(R.id.scrollingIndicatorParent);
		indicatorLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.resolveColor(R.attr.siq_scrollingindicator_backgroundcolor, indicatorLayout.getContext()), f_2.q(12.0F), 0, 0));

		imagesList = itemView.findViewById(R.id.siq_chat_card_images_list);
		// The list scrolls horizontally and is not reversed, and the snap helper makes each fling
		// settle on a single image. This manager is attached only in bindMessage, and only when
		// the card has images.
		imagesLayoutManager = new LinearLayoutManager(imagesList.getContext(), LinearLayoutManager.HORIZONTAL, false);
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(imagesList);

		messageText = itemView.findViewById(R.id.siq_chat_card_text);
		messageText.setTypeface(f_2.o);

		titleText = itemView.findViewById(R.id.siq_chat_card_title_text);
		titleText.setTypeface(f_2.p);
		subtitleText = itemView.findViewById(R.id.siq_chat_card_subtitle_text);
		subtitleText.setTypeface(f_2.o);

		actionsList = itemView.findViewById(R.id.siq_chat_card_actions_list);
		// Tints whatever background drawable the layout gives actionsList with SRC_ATOP, so the
		// layout must define a background for this view or getBackground() returns null here.
		actionsList.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_card_button_backgroundcolor, actionsList.getContext()), PorterDuff.Mode.SRC_ATOP);
		// This is a default vertical manager, so actions stack one per row. It is attached only
		// when at least one action survives filtering.
		actionsLayoutManager = new LinearLayoutManager(actionsList.getContext());
	}

	@Override
	public final void bindMessage(final ChatSession selectedSession, ChatMessage msg, boolean chatServiceAvailable) {
		super.bindMessage(selectedSession, msg, chatServiceAvailable);
		Context context = itemView.getContext();
		String message = msg.text;
		message = ChatUtils.formatText(message);
		int linkColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_linkcolor, context);
		int quoteColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_quotecolor, context);
		int bulletBackgroundColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_bulletcolor, context);

		// The text passes through ChatUtils.formatText first, and the markdown pass then adds
		// links, quotes and bullets in the theme colors.
		SpannableStringBuilder spannable = MarkdownFormatter.format(context, new SpannableStringBuilder(message), linkColor, quoteColor, bulletBackgroundColor, false);

		// Works on the spannable in place, and the return value is not used.
		MarkdownFormatter.replaceDivider("__________", spannable);

		messageText.setText(spannable);

		// Holders are recycled, so every card part is cleared before binding. Otherwise a message
		// without images, title or actions would still show those of the previous message bound to
		// this holder.
		imagesList.setAdapter(null);
		imagesLayout.setVisibility(View.GONE);
		titleText.setText(null);
		subtitleText.setText(null);
		actionsList.setAdapter(null);
		if (msg.extras != null) {
			final CardImage item = msg.extras.cardImage;
			if (item != null) {
				ArrayList<Hashtable<String, String>> images = item.images;
				// The image strip appears only for a non-null, non-empty image list, so an empty
				// list leaves it hidden.
				if (images != null && images.size() > 0) {
					imagesLayout.setVisibility(View.VISIBLE);
					imagesList.setLayoutManager(imagesLayoutManager);
					imagesList.setAdapter(new CardListAdapter(this, item, msg));
					// The indicator is looked up and attached to the image list again on every
					// bind that has images, each time with a new PagerHelper.
					PagerScrollingIndicator pagerScrollingIndicator = itemView.findViewById(R.id.scrollingIndicator);
					pagerScrollingIndicator.attachToPager(imagesList, new PagerHelper());
				}

				String title = item.title;
				// A null title or subtitle simply leaves the view empty, because the reset above
				// already cleared it.
				titleText.setText(title);

				String subtitle = item.subtitle;
				subtitleText.setText(subtitle);

				ArrayList<Hashtable<String, Object>> actions = item.actions;
				if (actions != null) {
					// Drop every client action that is not supported
					for (int i = 0; i < actions.size(); i++) {
						Hashtable<String, Object> action = actions.get(i);
						if (action != null) {
							String type = ChatUtils.asString(action.get("type"));
							// equalsIgnoreCase returns false for a null type, so null entries and
							// actions without a type are always kept.
							if ("client_action".equalsIgnoreCase(type)) {
								String clientActionName = ChatUtils.asString(action.get("clientaction_name"));
								// The removal edits item.actions in place, which is the same list
								// later passed to ActionsAdapter. Stepping i back after each removal
								// keeps remove() from shifting the next element past the loop index.
								if (!ClientActionRegistry.supportedActions.contains(clientActionName)) {
									actions.remove(i);
									i--;
								}
							}
						}
					}
					// If every action was filtered out, actionsList keeps the null adapter set
					// above. Because the removal changed item.actions itself, binding the same
					// message again finds the list already filtered.
					if (actions.size() > 0) {
						actionsList.setLayoutManager(actionsLayoutManager);
						// Passes msg.extras.cardImage, which is the same object as item.
						actionsAdapter = new ActionsAdapter(this, actions, msg.extras.cardImage, msg, 4);
						actionsList.setAdapter(actionsAdapter);
					}
				}
			}
		}
	}
}
