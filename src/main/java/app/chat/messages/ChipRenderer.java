/*
 * Rebuilds the chip row for a multi-select card. renderChips first clears the container and shows
 * the empty hint. It then either adds the holder's current selectedValue to the list, draws it and
 * calls self.renderChips again, or draws one chip per list entry. The list passed in is changed in
 * place and handed to each chip's cross-icon listener, and the hint text switches from the
 * tertiary to the accent color once any chip is drawn.
 */
package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.model.ThemeUtils;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import io.grpc.f_2;

import java.util.ArrayList;

/**
 * Renders selected values as dismissible chips inside a FlowLayout.
 * Shows empty state hint when nothing is selected.
 */
public final class ChipRenderer {

    /**
     * owner.source must be a CardMessageViewHolder; its selectedValue and its itemView context are
     * read on every render.
     */
    public final CardClickListener owner;
    public final FlowLayout chipContainer;
    public final View emptyView;
    public final TextView hintView;

    public ChipRenderer(CardClickListener owner, FlowLayout chipContainer,
                  View emptyView, TextView hintView) {
        this.owner = owner;
        this.chipContainer = chipContainer;
        this.emptyView = emptyView;
        this.hintView = hintView;
    }

    /**
     * selectedValues is changed in place and shared with the chip listeners; self is the renderer
     * used for the follow-up call after a new value is added.
     */
    public final void renderChips(ArrayList<String> selectedValues, ChipRenderer self) {
        CardMessageViewHolder sel = (CardMessageViewHolder) owner.source;
        String liveSelection = sel.selectedValue;

        // Clear all chips
        chipContainer.removeAllViews();

        // Show empty state hint by default
        emptyView.setVisibility(View.VISIBLE);
        chipContainer.setVisibility(View.GONE);
        // This tertiary hint color and the visible empty view remain only when no chip is drawn,
        // for example with an empty list and no new selection.
        hintView.setTextColor(ThemeUtils.getThemeColor(android.R.attr.textColorTertiary, hintView.getContext()));

        // If a new value was selected, add it as a chip
        if (liveSelection != null && liveSelection.length() > 0 && !selectedValues.contains(liveSelection)) {
            selectedValues.add(liveSelection);
            hintView.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, hintView.getContext()));
            LayoutInflater inflater = LayoutInflater.from(((CardMessageViewHolder) owner.source).itemView.getContext());
            View chipRoot = inflater.inflate(R.layout.siq_dropdown_item_chipview, null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout chipLayout = (LinearLayout) chipRoot.findViewById(R.id.siq_dropdown_chipview_layout);
            chipLayout.setLayoutParams(params);
            chipLayout.setBackground(ThemeUtils.createRoundedBackground(
                    ThemeUtils.getThemeColor(R.attr.siq_dialog_backgroundcolor, chipLayout.getContext()),
                    f_2.q(20.0f), f_2.q(1.5f),
                    ThemeUtils.getThemeColor(R.attr.siq_dropdown_chipview_strokecolor, chipLayout.getContext())));

            ImageView crossIcon = (ImageView) chipRoot.findViewById(R.id.siq_dropdown_chipview_icon);
            crossIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_cancel_iconcolor, crossIcon.getContext()));

            TextView chipText = (TextView) chipRoot.findViewById(R.id.siq_dropdown_chipview_text);
            chipText.setTextColor(ThemeUtils.getThemeColor(android.R.attr.textColorPrimary, chipText.getContext()));
            chipText.setTypeface(f_2.o);
            chipText.setText(liveSelection);

            emptyView.setVisibility(View.INVISIBLE);
            chipContainer.setVisibility(View.VISIBLE);
            chipContainer.addView(chipRoot);

            // Chips built in this branch get a MessageClickListener of kind 2, while chips built
            // in the loop below get a CardActionListener of kind 0.
            crossIcon.setOnClickListener(new MessageClickListener(this, selectedValues, chipText, 2));
            // When self is this renderer, the added value is now in the list, so the nested call
            // skips this branch, clears the container again and draws every chip through the loop,
            // and the recursion stops after one level. Example: the list [a, b] with selection c
            // becomes [a, b, c], and three chips are drawn.
            self.renderChips(selectedValues, self);
            return;
        }

        // Render each chip
        for (int i = 0; i < selectedValues.size(); i++) {
            hintView.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, hintView.getContext()));
            LayoutInflater inflater = LayoutInflater.from(((CardMessageViewHolder) owner.source).itemView.getContext());
            View chipRoot = inflater.inflate(R.layout.siq_dropdown_item_chipview, null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout chipLayout = (LinearLayout) chipRoot.findViewById(R.id.siq_dropdown_chipview_layout);
            chipLayout.setLayoutParams(params);
            chipLayout.setBackground(ThemeUtils.createRoundedBackground(
                    ThemeUtils.getThemeColor(R.attr.siq_dialog_backgroundcolor, chipLayout.getContext()),
                    f_2.q(20.0f), f_2.q(1.5f),
                    ThemeUtils.getThemeColor(R.attr.siq_dropdown_chipview_strokecolor, chipLayout.getContext())));

            ImageView crossIcon = (ImageView) chipRoot.findViewById(R.id.siq_dropdown_chipview_icon);
            crossIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_cancel_iconcolor, crossIcon.getContext()));

            TextView chipText = (TextView) chipRoot.findViewById(R.id.siq_dropdown_chipview_text);
            chipText.setTextColor(ThemeUtils.getThemeColor(android.R.attr.textColorPrimary, chipText.getContext()));
            chipText.setTypeface(f_2.o);
            chipText.setText(selectedValues.get(i));

            emptyView.setVisibility(View.INVISIBLE);
            chipContainer.setVisibility(View.VISIBLE);
            chipContainer.addView(chipRoot);

            crossIcon.setOnClickListener(new CardActionListener(this, selectedValues, chipText, self, 0));
        }
    }
}
