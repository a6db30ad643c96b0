/*
 * Holds one row for CardListAdapter's image mode; the constructor applies theme colors to the row
 * and its card, and keeps only the ImageView, which the adapter loads into and gives a click
 * listener.
 */
package app.chat.messages;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.model.ThemeUtils;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView itemImage;

    public ImageItemHolder(final View itemView) {
        super(itemView);
        LinearLayout imageParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_image);
        imageParent.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.siq_backgroundcolor, imageParent.getContext()));
        CardView imageCard = (CardView) itemView.findViewById(R.id.siq_chat_card_type_image_layout);
        // The card's background drawable is tinted with the theme's operator message background
        // color through SRC_ATOP.
        imageCard.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, imageCard.getContext()), PorterDuff.Mode.SRC_ATOP);
        ProgressBar imageProgress = (ProgressBar) itemView.findViewById(R.id.siq_chat_card_image_progressBar);
        this.itemImage = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
    }
}
