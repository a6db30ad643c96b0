/*
 * Holds the views of one link row in a chat card for a RecyclerView. The constructor finds the
 * container, image, text and divider once for reuse across binds, and it sets the text typeface to
 * f_2.p.
 */
package app.chat.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import io.grpc.f_2;

public class LinkCardViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout linkParent;
    public final ImageView linkImage;
    public final TextView linkText;
    public final View linkDivider;

    public LinkCardViewHolder(View v) {
        super(v);
        linkParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_link_parent);
        linkImage = (ImageView) v.findViewById(R.id.siq_chat_card_link_image);
        linkText = (TextView) v.findViewById(R.id.siq_chat_card_link_text);
        linkText.setTypeface(f_2.p);
        linkDivider = v.findViewById(R.id.siq_chat_card_link_divider);
    }
}
