/*
 * Renders a bot card message: markdown text ending in a divider, an optional image and, only when
 * bindMessage is called with next set, a row of option chips built from the message's input
 * options. bindMessage resets the selection state, then builds each chip with createOptionChip,
 * which gives its click handling to a MultiSelectClickListener that receives this holder. When
 * selectionMode is 13 a submit button is shown, and onClick sends the selection to the
 * ChatFragment behind actionListener as a Hashtable typed multiple-select, together with a
 * comma-joined display text. selectedValues, selectedOptions and hasRichOptions are the state that
 * bindMessage resets and onClick reads.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import app.chat.model.ThemeUtils;
import app.chat.ui3.ChatFragment;
import utils.ChatUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class CardMessageHolder extends MessageViewHolder implements View.OnClickListener {
    public final CardActionListener selectionListener;
    public final InputListener actionListener;
    public final LinearLayout typeSelectionParent;
    public final ImageView cardImage;
    public final TextView cardText;
    public final FlowLayout optionsLayout;
    public final TextView buttonText;
    public final LinearLayout buttonLayout;
    /**
     * 13 shows the submit button; 9 selects the single-selection chip colors, and every other
     * value gets the unselected multiple-selection colors.
     */
    public final int selectionMode;
    /**
     * Read by onClick when no option is rich: joined with ", " for the display text and serialized
     * as the value.
     */
    public final ArrayList selectedValues = new ArrayList<>();
    /**
     * Read by onClick when hasRichOptions is set; each entry must be a Hashtable with a "text"
     * string, because it is cast there without a check.
     */
    public final ArrayList selectedOptions = new ArrayList<>();
    /**
     * Set by bindMessage when any option is a Hashtable, and it decides which of the two lists
     * onClick sends.
     */
    public boolean hasRichOptions = false;


    public CardMessageHolder(View itemView, boolean isAdmin, InputListener listener,int selectionMode, CardActionListener selectionListener) {
        super(itemView, isAdmin);
        // The same listener goes into the inherited listener field and into actionListener, which
        // is the one onClick uses.
        this.listener = listener;
        this.actionListener = listener;
        this.selectionMode = selectionMode;
        this.selectionListener = selectionListener;
        typeSelectionParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_selection);
        typeSelectionParent.setOnClickListener(null);
        cardImage = itemView.findViewById(R.id.siq_chat_card_image);
        cardText = itemView.findViewById(R.id.siq_chat_card_text);
        cardText.setTypeface(f_2.o);
        optionsLayout = itemView.findViewById(R.id.siq_chat_card_options);
        buttonLayout = itemView.findViewById(R.id.siq_chat_card_button);
        // Tints the button's background drawable with the theme's card button color; SRC_ATOP
        // keeps the drawable's shape.
        buttonLayout.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, buttonLayout.getContext()), PorterDuff.Mode.SRC_ATOP);
        buttonText = itemView.findViewById(R.id.siq_chat_card_button_text);
        buttonText.setTypeface(f_2.p);
    }

    @Override
    public final void bindMessage(ChatSession chat, ChatMessage message, boolean next) {
        super.bindMessage(chat, message, next);

        // Reset selected values when rebinding
        selectedValues.clear();
        selectedOptions.clear();
        // A recycled holder must not carry the previous message's rich flag into onClick.
        hasRichOptions = false;

        Context context = itemView.getContext();
        SpannableStringBuilder formattedText = MarkdownFormatter.format(context, new SpannableStringBuilder(ChatUtils.formatText(message.text)), ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context), ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context), ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context), false);
        // The divider is appended to the end of the formatted text itself, so it shows inside
        // cardText.
        MarkdownFormatter.appendDivider("__________", formattedText);
        cardText.setText(formattedText);
        // The maximum width is getSuggestionMaxWidth() minus f_2.q(28.0F), narrower than the fixed
        // card width set at the end when an image or options show.
        cardText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0F));
        // The card wraps its content only when it shows neither an image nor options
        boolean singleClickMode = true;
        MessageExtras extras = message.extras;
        if (extras != null && extras.image != null && extras.image.url != null) {
            singleClickMode = false;
            cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(extras.image.url, cardImage);
        } else {
            cardImage.setVisibility(View.GONE);
        }
        // Attached even when the image is GONE, with code 9 and this message.
        cardImage.setOnClickListener(new CardActionClickListener(9, this, message));
        // Both start hidden on every bind; old chips are removed only further down, when new
        // options are about to be built.
        optionsLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        // Options appear only when next is true; for other messages the input is ignored and the
        // card can stay in wrap mode.
        if (extras != null && next && extras.input != null) {
            optionsLayout.removeAllViews();
            if (extras.input.options != null && extras.input.options.size() > 0) {
                singleClickMode = false;
                optionsLayout.setVisibility(View.VISIBLE);
                if (selectionMode == 13) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    // The lists were cleared at the start of this bind, so this branch always runs
                    // here: the button starts dimmed to 0.38 alpha and has no click listener.
                    if (selectedValues.isEmpty()) {
                        buttonText.setAlpha(0.38f);
                        buttonLayout.setOnClickListener(null);
                    } else {
                        buttonText.setAlpha(1f);
                        buttonLayout.setOnClickListener(this);
                    }
                }

                for (int i = 0; i < extras.input.options.size(); i++) {
                    RelativeLayout chip;


                    // An option is either a Hashtable with "text" and "id", which also sets
                    // hasRichOptions, or a plain String with a null id; any other type fails the
                    // String cast.
                    if (extras.input.options.get(i) instanceof Hashtable) {
                        hasRichOptions = true;
                        Hashtable<String, Object> optionMap = (Hashtable<String, Object>) extras.input.options.get(i);
                        String text = (String) optionMap.get("text");
                        String id = (String) optionMap.get("id");
                        chip = createOptionChip(extras.input.maxSelection, text, id);
                    } else {
                        chip = createOptionChip(extras.input.maxSelection, (String) extras.input.options.get(i), null);
                    }
                    optionsLayout.addView(chip);
                }

            }
        }
        // Example: a card with only text wraps its content, while a card with an image or at least
        // one option gets a fixed width of getSuggestionMaxWidth().
        if (singleClickMode) {
            typeSelectionParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            typeSelectionParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    /**
     * Builds a chip as a root RelativeLayout holding a transparent CardView with rounded corners
     * and no elevation, which holds a clickable LinearLayout containing the label TextView; the
     * click listener sits on that inner layout.
     */
    public final RelativeLayout createOptionChip(final int type, final String text, final String id) {
        RelativeLayout root = new RelativeLayout(optionsLayout.getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        CardView chipCardView = new CardView(optionsLayout.getContext(), null);
        chipCardView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        chipCardView.setRadius(f_2.q(16.0F));
        chipCardView.setCardElevation(0);
        chipCardView.setCardBackgroundColor(Color.TRANSPARENT);

        final LinearLayout item = new LinearLayout(optionsLayout.getContext());
        item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ChatUtils.styleOptionItem(item);
        item.setMinimumWidth(f_2.q(42.0F));
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // Mode 9 paints the single-selection background; every other mode starts as an unselected
        // multiple-selection chip.
        if (selectionMode == 9) {
            item.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.siq_chat_card_singleselection_backgroundcolor, item.getContext()));
        } else {
            item.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor, item.getContext()));
        }
        item.setClickable(true);


        final TextView txt = new TextView(optionsLayout.getContext());
        txt.setTypeface(f_2.o);
        LinearLayout.LayoutParams textTparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textTparam.setMargins(f_2.q(12.0F), f_2.q(8.0F), f_2.q(12.0F), f_2.q(8.0F));
        txt.setLayoutParams(textTparam);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        if (selectionMode == 9) {
            txt.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_chat_card_single_selection_chip_textcolor, txt.getContext()));
        } else {
            txt.setTextColor(ThemeUtils.getThemeColor(R.attr.siq_chat_card_multipleselection_unselected_textcolor, txt.getContext()));
        }
        txt.setText(text);
        txt.setTypeface(f_2.o);
        // The listener receives this holder, the option's text and id, the inner layout, the
        // label, the type (maxSelection from bindMessage) and the CardView.
        item.setOnClickListener(new MultiSelectClickListener(this, text, id, item, txt, type, chipCardView));

        item.addView(txt);
        chipCardView.addView(item);
        root.addView(chipCardView);
        return root;
    }

    @Override
    public final void onClick(View v) {
        // Only the submit button is handled here. actionListener must be a ChatFragment, since the
        // casts below fail for any other InputListener.
        if (v.getId() == buttonLayout.getId()) {
            // With rich options nothing is sent while selectedOptions is empty, even if
            // selectedValues holds entries.
            if (hasRichOptions) {
                if (!selectedOptions.isEmpty() && actionListener != null) {
                    Hashtable<String, Object> value = new Hashtable<>();
                    value.put("type", "multiple-select");
                    // The selected option Hashtables are serialized by MarkdownFormatter.toJson,
                    // and the display text joins their "text" fields.
                    value.put("value", MarkdownFormatter.toJson(selectedOptions));
                    List<String> texts = new ArrayList<>();
                    for (int i = 0; i < selectedOptions.size(); i++) {
                        Hashtable<String, Object> item = (Hashtable<String, Object>) selectedOptions.get(i);
                        texts.add((String) item.get("text"));
                    }
                    // Example: options with the texts "Yes" and "Later" give the display text
                    // "Yes, Later".
                    String displayText = TextUtils.join(", ", texts);
                    ((ChatFragment) actionListener).sendMessageWithConsent(displayText, value);
                }
            } else if (!selectedValues.isEmpty()) {
                if (actionListener != null) {
                    Hashtable<String, Object> value = new Hashtable<>();
                    value.put("type", "multiple-select");
                    // Example: selectedValues holding "Red" and "Blue" sends the text "Red, Blue",
                    // with that list serialized as the value.
                    value.put("value", MarkdownFormatter.toJson(selectedValues));
                    ((ChatFragment) actionListener).sendMessageWithConsent(TextUtils.join(", ", selectedValues), value);
                }
            }

        }
    }
}
