/*
 * Looks up and styles the views of one card item: an image area, a title, a subtitle and a list of
 * action buttons. All styling happens once in the constructor. The image area is made wider than
 * the suggestion max width, given a right margin, and given a rounded background in the operator
 * message color. The background of the actions list is tinted with the card button color.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ThemeUtils;
import app.notifications.ContentAdapter;
import com.zoho.livechat.android.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout paddingLayer;
    public final LinearLayout imagesParent;
    public final TextView subtitle;
    public final RecyclerView actionsList;
    public final ImageView image;
    public final TextView title;

    public CardViewHolder(final ContentAdapter contentAdapter, final View view) {
        super(view);
        final LinearLayout imagesParent = this.imagesParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_images_parent);

        // Width is getSuggestionMaxWidth() plus io.grpc.f_2.q(30.0f), and height -2 wraps content;
        // only the right margin is non-zero.
        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth() + io.grpc.f_2.q(30.0f), -2);
        layoutParams.setMargins(0, 0, io.grpc.f_2.q(8.0f), 0);
        imagesParent.setLayoutParams(layoutParams);
        imagesParent.setBackground(
            ThemeUtils.createRoundedBackground(
                ThemeUtils.getAttrColor(R.attr.siq_chat_message_backgroundcolor_operator, imagesParent.getContext()),
                io.grpc.f_2.q(12.0f),
                0,
                0
            )
        );
        this.paddingLayer = (LinearLayout) view.findViewById(R.id.paddingLayer);
        this.image = (ImageView) view.findViewById(R.id.siq_chat_card_image);
        this.title = (TextView) view.findViewById(R.id.siq_chat_card_title_text);
        this.title.setTypeface(io.grpc.f_2.p);
        this.subtitle = (TextView) view.findViewById(R.id.siq_chat_card_subtitle_text);
        this.subtitle.setTypeface(io.grpc.f_2.o);
        this.actionsList = (RecyclerView) view.findViewById(R.id.siq_chat_card_actions_list);
        // The actions list must have a background in its layout, or this call throws. SRC_ATOP
        // paints the attribute color over the drawable's existing pixels.
        final Drawable background = this.actionsList.getBackground();
        final RecyclerView actionsList = this.actionsList;
        background.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, actionsList.getContext()), PorterDuff.Mode.SRC_ATOP);
    }
}
