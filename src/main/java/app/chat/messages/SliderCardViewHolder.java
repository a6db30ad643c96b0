/*
 * Shows a slider card in the chat list: markdown text, an optional image and, when input is
 * allowed, a RangeSeekBar with tick labels from the message's input values plus a done button. The
 * constructor finds the views and styles the button and the indicator once; bindMessage sets the
 * text and image, then sets up the seek bar's mode, colors and end labels. updateIndicator writes
 * the current pick into the indicator text and is first called from bindMessage before the range
 * change listener is attached.
 */
package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.customviews.slider.RangeSeekBar;

import java.util.ArrayList;

import app.ui5.ViewClickDispatcher;
import app.compat.ViewCompatHelper;
import app.dispatch5.DispatchHandler;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

public final class SliderCardViewHolder extends MessageViewHolder {
    /**
     * Index of the first value, used for the start label and for the single-value indicator.
     */
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout sliderContainer;
    public final LinearLayout sliderParent;
    public final RangeSeekBar seekBar;
    public final TextView indicatorText;
    public final TextView seekBarStart;
    public final TextView seekBarEnd;
    public final ImageView cardImage;
    public final LinearLayout buttonLayout;
    public final TextView cardText;
    /**
     * Fixed per holder; read both in bindMessage and in updateIndicator to pick one value or a
     * joined range.
     */
    public final int sliderType;
    public final CardActionListener cardListener;
    public final InputListener actionHandler;

    public SliderCardViewHolder(View view, boolean enabled, InputListener inputListener, int sliderType, CardActionListener cardActionListener) {
        super(view, enabled);
        this.listener = inputListener;
        this.actionHandler = inputListener;
        this.sliderType = sliderType;
        this.cardListener = cardActionListener;
        this.sliderContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_slider);
        // -2 is WRAP_CONTENT, so the height follows the content while the width is the suggestion
        // max width.
        this.sliderContainer.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        this.sliderContainer.setOnClickListener(null);
        this.cardImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
        this.cardText = (TextView) view.findViewById(R.id.siq_chat_card_text);
        this.cardText.setTypeface(f_2.o);
        this.sliderParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_slider_parent);
        this.buttonLayout = view.findViewById(R.id.siq_chat_card_button);
        TextView textView = view.findViewById(R.id.siq_chat_card_button_text);
        // SRC_ATOP paints the theme color over the button's existing background while keeping its
        // shape.
        this.buttonLayout.getBackground().setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, this.buttonLayout.getContext()), PorterDuff.Mode.SRC_ATOP);
        textView.setTypeface(f_2.p);
        textView.setText(R.string.livechat_widgets_done);
        textView.setTextColor(ThemeUtils.getButtonTextColor(textView.getContext()));
        this.seekBar = view.findViewById(R.id.siq_slider_seekbar);
        RelativeLayout relativeLayout = view.findViewById(R.id.siq_chat_card_slider_indicator);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The indicator gets a new rounded background filled with its theme color.
        gradientDrawable.setCornerRadius(f_2.q(4.0f));
        gradientDrawable.setColor(ThemeUtils.getAttrColor(R.attr.siq_chat_card_slider_indicator_backgroundcolor, this.itemView.getContext()));
        ViewCompatHelper.setBackground(relativeLayout, gradientDrawable);
        this.indicatorText = (TextView) view.findViewById(R.id.siq_chat_card_slider_indicator_text);
        this.indicatorText.setTypeface(f_2.o);
        this.seekBarStart = (TextView) view.findViewById(R.id.siq_slider_seekbar_start);
        this.seekBarStart.setTypeface(f_2.o);
        this.seekBarEnd = (TextView) view.findViewById(R.id.siq_slider_seekbar_end);
        this.seekBarEnd.setTypeface(f_2.o);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean showInput) {
        super.bindMessage(chatSession, chatMessage, showInput);
        boolean noImage = false;
        Context context = this.itemView.getContext();
        String text = ChatUtils.formatText(chatMessage.text);
        int linkColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder spannableStringBuilder = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.replaceDivider("__________", spannableStringBuilder);
        this.cardText.setText(spannableStringBuilder);
        this.cardText.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28.0f));
        MessageExtras messageExtras = chatMessage.extras;
        if (messageExtras == null || messageExtras.image == null || messageExtras.image.url == null) {
            // 8 is View.GONE and 0 is View.VISIBLE; the image shows only when extras, image and
            // URL are all non-null.
            this.cardImage.setVisibility(8);
            noImage = true;
        } else {
            this.cardImage.setVisibility(0);
            ImageLoader.getInstance().displayImage(chatMessage.extras.image.url, this.cardImage);
        }
        // The image click is bound on every bind using code 12.
        this.cardImage.setOnClickListener(new CardActionClickListener(12, this, chatMessage));
        if (showInput) {
            final View view = this.sliderParent;
            view.setVisibility(0);
            Context context2 = this.itemView.getContext();
            int thumbColor = ThemeUtils.getAttrColor(R.attr.siq_chat_card_slider_thumbcolor, context2);
            // The faint, dot and light dot colors come from applyAlpha, the first two on the thumb
            // color and the light dot on -1, which is opaque white as an int color.
            int faintColor = ThemeUtils.applyAlpha(thumbColor, 14);
            int dotColor = ThemeUtils.applyAlpha(thumbColor, 54);
            int dotColorLight = ThemeUtils.applyAlpha(-1, 54);
            // With input shown, extras and its input must be non-null and the values list
            // non-empty, since its first and last items are read below.
            ArrayList arrayList = messageExtras.input.values;
            // type 20 picks a single value, other types pick a range
            if (this.sliderType == 20) {
                this.seekBar.setSeekBarMode(1);
                this.seekBar.setTickMarkTextArray((CharSequence[]) arrayList.toArray(new String[arrayList.size()]));
            } else {
                this.seekBar.setSeekBarMode(2);
                this.seekBar.setTickMarkTextArray((CharSequence[]) arrayList.toArray(new String[arrayList.size()]));
                // Only range mode sets a range interval, here 1.0.
                this.seekBar.setRangeInterval(1.0f);
            }
            this.seekBar.setIndicatorShowMode(1);
            this.seekBar.setIndicatorBackgroundColor(thumbColor);
            this.seekBar.m = faintColor;
            this.seekBar.l = thumbColor;
            this.seekBar.d();
            this.seekBar.setDotColor(dotColor);
            this.seekBar.setDotColorLight(dotColorLight);
            this.seekBar.setProgressHeight(f_2.q(4.0f));
            this.seekBar.setThumbDrawable(ChatUtils.getTintedDrawable(this.seekBar.getContext(), R.drawable.salesiq_circle_bg, thumbColor));
            this.buttonLayout.setOnClickListener(new ViewClickDispatcher(this, 29));
            // Example: values ["1", "2", "3"] label the ends "1" and "3".
            this.seekBarStart.setText((CharSequence) arrayList.get(DEFAULT_INDEX));
            this.seekBarEnd.setText((CharSequence) arrayList.get(arrayList.size() - 1));
            // The indicator is filled from the bar's starting values before the change listener is
            // attached, so it shows a value even before the first drag.
            updateIndicator(this.seekBar.getValues());
            this.seekBar.setOnRangeChangeListener(new DispatchHandler(this, 24));
        } else {
            this.sliderParent.setVisibility(8);
        }
        if (noImage && !showInput) {
            // The card wraps its content only when it has neither an image nor a slider; otherwise
            // it keeps the suggestion max width.
            this.sliderContainer.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        } else {
            this.sliderContainer.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        }
    }

    /**
     * The list must be non-empty in single mode, where only its first item is shown.
     */
    public final void updateIndicator(ArrayList<String> arrayList) {
        if (this.sliderType == 20) {
            this.indicatorText.setText((CharSequence) arrayList.get(DEFAULT_INDEX));
            return;
        }
        // Range mode joins all values with " - "; for ["2", "5"] the indicator reads "2 - 5".
        this.indicatorText.setText(android.text.TextUtils.join(" - ", arrayList));
    }
}
