/*
 * Caches the views of one topic list row and prepares them once per holder. The level badge's
 * background drawable is tinted with the theme's layout color. The whole row gets a click handler
 * built from this holder, the adapter and the row view.
 */
package community.topics.ui;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import app.ui4.ClickHandler;

public final class TopicListViewHolder extends RecyclerView.ViewHolder {

    public final TextView topicView;
    public final TextView riserNameView;
    public final TextView commentCountView;
    public final TextView updateDateView;
    public final ImageView personImageView;
    public final TextView personLogoView;
    /**
     * The constructor reads the adapter's context for resources and theme lookups, so that context
     * must be set before any holder is created.
     */
    public final TopicListAdapter adapter;

    public final ImageView levelView;

    public TopicListViewHolder(TopicListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        topicView = itemView.findViewById(R.id.desk_community_topic);
        riserNameView = itemView.findViewById(R.id.desk_community_topic_riser_name);
        commentCountView = itemView.findViewById(R.id.desk_community_topics_comment_count);
        updateDateView = itemView.findViewById(R.id.desk_community_topics_update_date);
        personImageView = itemView.findViewById(R.id.desk_community_topics_person_image);

        levelView = itemView.findViewById(R.id.desk_community_topics_level);

        Resources resources = adapter.context.getResources();
        Drawable background = resources.getDrawable(R.drawable.bg_topic_type);
        // Resolved from the deskLayoutColor theme attribute, with desk_light_theme_background
        // passed as the default.
        int themeColor = DeskCommonUtil.getThemeColor(adapter.context, R.attr.deskLayoutColor, R.color.desk_light_theme_background);
        // The drawable's concrete class decides how it is tinted: a shape through its paint, a
        // gradient or a plain color through setColor. Any other drawable type keeps its own
        // colors.
        if (background instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) background;
            shapeDrawable.getPaint().setColor(themeColor);
        } else if (background instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(themeColor);
        } else if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            colorDrawable.setColor(themeColor);
        }
        levelView.setBackground(background);

        personLogoView = itemView.findViewById(R.id.desk_community_topics_person_logo);

        ImageView dots1View = itemView.findViewById(R.id.desk_community_topics_dots1);
        ImageView dots2View = itemView.findViewById(R.id.desk_community_topics_dots);
        // Clicks anywhere on the row go to this handler, which is given the holder, the adapter,
        // the row view and the code 4.
        itemView.setOnClickListener(new ClickHandler(TopicListViewHolder.this, adapter, itemView, 4));
    }
}
