/*
 * Holds the views of one article row: icon, name, view and like counts, a like icon and a
 * separator. The constructor looks up each view once, gives the row parent a ripple background,
 * applies a shared typeface to the three text views and tints the like icon. It stores the
 * ImageChatHandler it is given but does not call it.
 */
package app.chat.messages;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.image.ImageChatHandler;
import utils.ChatUtils;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final ImageChatHandler listener;
    public final ImageView articleIcon;
    public final TextView articleName;
    public final TextView viewsText;
    public final TextView likesText;
    public final ImageView likesIcon;
    public final View separator;



    public ArticleViewHolder(final View itemView, ImageChatHandler listener) {
        super(itemView);
        this.listener = listener;
        RelativeLayout articleParent = itemView.findViewById(R.id.siq_article_parent);
        articleParent.setBackground(articleParent.getResources().getDrawable(R.drawable.salesiq_ripple));
        articleIcon = itemView.findViewById(R.id.siq_article_icon);
        articleName = itemView.findViewById(R.id.siq_article_name);
        articleName.setTypeface(io.grpc.f_2.o);
        viewsText = itemView.findViewById(R.id.siq_article_views);
        viewsText.setTypeface(io.grpc.f_2.o);
        likesText = itemView.findViewById(R.id.siq_article_likes);
        likesText.setTypeface(io.grpc.f_2.o);
        separator = itemView.findViewById(R.id.siq_article_separatorview);
        likesIcon = itemView.findViewById(R.id.siq_articles_likes_icon);
        // Color.parseColor reads #AARRGGBB, so b3 is an alpha of 179 out of 255, making the tint
        // about 70% opaque.
        likesIcon.setImageDrawable(ChatUtils.getTintedDrawable(likesIcon.getContext(), R.drawable.salesiq_vector_like_flat, Color.parseColor("#b36f7c8e")));
    }

}
