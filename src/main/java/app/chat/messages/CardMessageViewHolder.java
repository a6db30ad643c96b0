/*
 * Binds a chat message that carries a card with an optional dropdown. The constructor first runs
 * the shared row setup from MessageViewHolder. It then finds the card image, the card text and the
 * dropdown views and styles them from the current theme. The public fields hold the card's
 * options, its current selection and its input limits for the code that binds the card.
 * filterByLabel narrows an option list to the entries whose label matches a query.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import model.CardInput;
import app.chat.model.ThemeUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

public final class CardMessageViewHolder extends MessageViewHolder {

    public String title;
    public ArrayList items = new ArrayList();
    public final LinearLayout typeDropdownLayout;
    public final ArrayList options = new ArrayList();
    public final LinearLayout dropdownParent;
    public final TextView dropdownEditText;
    public final ImageView cardImage;
    public final TextView cardText;
    public CardListAdapter dropdownCallback = null;
    public boolean isEnabled = true;
    public final CardActionListener cardListener;
    public final InputListener messageListener;
    public int selectedIndex = 0;
    public int dropdownPosition = 0;
    public String selectedValue = null;
    public String format;
    public String minimum;
    public String maximum;
    public CardInput.Validation validation;
    public int maxSelection;

    /**
     * The two listeners are stored exactly as given. The dropdown row then gets the same width
     * that getSuggestionMaxWidth gives suggestion chips, and its height follows its content.
     */
    public CardMessageViewHolder(View itemView, boolean isIncoming, InputListener listener, CardActionListener cardListener) {
        super(itemView, isIncoming);
        this.cardListener = cardListener;
        messageListener = listener;
        typeDropdownLayout = itemView.findViewById(R.id.siq_chat_card_type_dropdown);
        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        typeDropdownLayout.setLayoutParams(cardLayoutParams);
        cardImage = itemView.findViewById(R.id.siq_chat_card_image);
        cardText = itemView.findViewById(R.id.siq_chat_card_text);
        cardText.setTypeface(f_2.o);

        dropdownEditText = itemView.findViewById(R.id.siq_chat_card_dropdown_edittext);
        // The edit text's background comes from the same rounded-background helper used for chips
        // in MessageViewHolder, filled with the theme's card button color; zero is passed for both
        // of the last two arguments.
        dropdownEditText.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getColor(R.attr.siq_chat_card_button_backgroundcolor, dropdownEditText.getContext()), f_2.q(4.0F), 0, 0));
        dropdownEditText.setTypeface(f_2.o);

        dropdownParent = itemView.findViewById(R.id.siq_chat_card_dropdown_parent);
        ImageView iconImage = itemView.findViewById(R.id.siq_chat_card_dropdown_button);
        // SRC_ATOP paints the theme's icon color only over the arrow's drawn pixels, so the arrow
        // keeps its shape and takes the new color.
        iconImage.setColorFilter(ThemeUtils.getColor(R.attr.siq_dropdown_downarrow_iconcolor, iconImage.getContext()), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Returns a new list of the option tables whose "label" text contains the query anywhere. Flag
     * 2 is Pattern.CASE_INSENSITIVE, and Pattern.quote makes characters such as "." or "(" match
     * literally. An empty query matches every label, so every option comes back in its original
     * order. Example: the query "new" keeps "New York" and "Renewal" but drops "Boston".
     */
    public static ArrayList filterByLabel(CharSequence dropdownquery, ArrayList options2) {
        Hashtable item = new Hashtable();
        ArrayList dropdownselectedFilter = new ArrayList();
        for (int i = 0; i < options2.size(); i++) {
            item = (Hashtable) options2.get(i);
            if (Pattern.compile(Pattern.quote(dropdownquery.toString()), 2).matcher(item.get("label").toString()).find()) {
                dropdownselectedFilter.add(item);
            }
        }
        return dropdownselectedFilter;
    }
}
