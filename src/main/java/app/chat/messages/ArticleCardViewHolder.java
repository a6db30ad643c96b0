/*
 * Holds the views of one article entry in a chat card. The constructor finds the row container and
 * name label, sets the fixed article drawable on the image, and styles the name with f_2.o and the
 * theme's colorAccent.
 */
package app.chat.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ThemeUtils;
import com.zoho.livechat.android.R;
import io.grpc.f_2;

public class ArticleCardViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout articleParent;
    public final TextView articleName;

    public ArticleCardViewHolder(View v) {
        super(v);
        articleParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_article_item_parent);
        ImageView articleImage = (ImageView) v.findViewById(R.id.siq_chat_card_article_image);
        // The image is set once here rather than per bind, so every recycled article row shows the
        // same widget article drawable.
        articleImage.setImageDrawable(articleImage.getContext().getResources().getDrawable(R.drawable.salesiq_widget_article));
        articleName = (TextView) v.findViewById(R.id.siq_chat_card_article_name);
        articleName.setTypeface(f_2.o);
        articleName.setTextColor(ThemeUtils.resolveColor(R.attr.colorAccent, articleName.getContext()));
    }

}
