/*
 * Feeds a topic's detail screen to a paged RecyclerView. Row 0 shows the topic itself, a header
 * row follows once comments exist, and then comes one row per comment; getItemViewType gives the
 * last row type 103 and the row after the comments type 102. getItemViewType and getItemCount
 * derive this layout from the comments list, the topic and the loading flag, so updateComments
 * replaces the list before it notifies insertions. Binding builds popup menus for the topic and
 * for each comment from the community configuration, the signed-in user and the readOnly and
 * replyEnabled flags. Menu clicks go to DispatchHandler and ReplyClickListener.
 */
package community.topics.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;
import com.zoho.desk.asap.asap_community.fragments.CommunityTopicDetailsFragment;
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.asap.common.utils.DeskAttachmentUtil;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.common.ZohoDeskCommonUtil;

import callbacks.TopicDetailsCallback;
import app.community.data.TopicTypeIcons;
import app.dispatch5.DispatchHandler;
import support.menu.OptionsMenu;
import popup.AdState;
import replies.ReplyClickListener;

import java.util.ArrayList;
import java.util.List;

public final class TopicDetailsAdapter extends PagedRecyclerAdapter {

    public final LayoutInflater inflater;

    public final String topicId;
    /**
     * Holds CommunityTopicCommentEntity objects. When a topic is set, comment n sits at adapter
     * row n + 2, after the topic row and the header.
     */
    public ArrayList comments = new ArrayList<>();

    public CommunityTopicEntity topic;
    public final Context context;
    public CommunityTopicDetailsFragment detailsFragment;
    public TopicDetailsCallback callback;

    /**
     * When true, neither the topic nor any comment shows a menu button.
     */
    public boolean readOnly = false;
    public final ZohoDeskPrefUtil prefUtil;
    public final ZDPCommunityConfiguration configuration;

    /**
     * When false, top-level comments get no reply entry, but the author's edit and delete entries
     * still appear.
     */
    public boolean replyEnabled = true;

    public TopicDetailsAdapter(RecyclerView recyclerView, DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener, CommunityTopicEntity topic, Activity activity, String topicId, boolean readOnly, boolean replyEnabled) {
        super(activity, recyclerView, onLoadMoreListener);
        context = activity;
        prefUtil = ZohoDeskPrefUtil.getInstance(activity);
        inflater = LayoutInflater.from(activity);
        this.topicId = topicId;
        this.topic = topic;
        this.readOnly = readOnly;

        int accentColor = DeskCommonUtil.getInstance().getAccentColor(context);
        String.format("#%06X", (0xFFFFFF & accentColor));
        // May be null, and every permission check below then treats the action as allowed.
        configuration = TopicTypeIcons.getInstance().configuration;
        this.replyEnabled = replyEnabled;
    }

    /**
     * The checks run in order, so the last row gets 103 before the header or comment tests apply.
     * Example with a topic and 3 comments, not loading: the count is 6, row 0 is type 2, row 1 is
     * type 3, rows 2 to 4 are type 0 and row 5 is type 103. While loading, the count is 7 and row
     * 5 becomes type 102.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // topic details
            return 2;
        } else if (position == getItemCount() - 1) {
            return 103;
        } else if (comments.size() > 0 && position == 1) {
            // comments header
            return 3;
        } else if (comments.isEmpty() && isLoading() && position == 1) {
            // This covers no comments yet but loading. With a topic the count is 3, so row 1 is
            // type 102 and row 2 is type 103.
            return 102;
        } else if (position == comments.size() + 1 + (comments.size() > 0 ? 1 : 0)) {
            return 102;
        }
        // comment item
        return 0;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int i) {
        // The type is recomputed from the position rather than read from the holder.
        if (getItemViewType(i) == 2) {
            TopicDetailsViewHolder topicDetailsViewHolder = (TopicDetailsViewHolder) holder;
            boolean contentRendered = false;
            if (topic != null) {

                // The divider below is shown only if this call left the attachments view visible,
                // so the order of these steps matters.
                DeskAttachmentUtil.renderAttachmentsList(context, topicDetailsViewHolder.attachmentsView, topic.getAttachments(), topic.getId(), null, 2);

                topicDetailsViewHolder.dividerView.setVisibility(View.GONE);
                if (topicDetailsViewHolder.attachmentsView.getVisibility() == View.VISIBLE) {
                    topicDetailsViewHolder.dividerView.setVisibility(View.VISIBLE);
                }

                String topicType = topic.getType();
                topicDetailsViewHolder.typeIconView.setVisibility(View.VISIBLE);
                TopicTypeIcons.getInstance();
                int typeIcon = TopicTypeIcons.getTopicTypeIcon(topicType);
                topicDetailsViewHolder.typeIconView.setImageResource(typeIcon);

                // Content is loaded only while the entity is not yet marked loaded.
                // contentRendered then lets the options button appear in the same bind.
                if (!topic.isContentLoaded() && topic.getContent() != null) {
                    String topicContent = topic.getContent();
                    topicDetailsViewHolder.contentView.loadContent(topicContent);
                    contentRendered = true;
                    topicDetailsViewHolder.personLogoView.setVisibility(View.GONE);
                    topicDetailsViewHolder.personImageView.setVisibility(View.GONE);
                }

                DeskCommonUtil.showLogoText(context, topic.getCreator().getName(), topicDetailsViewHolder.personLogoView, topicDetailsViewHolder.personImageView, topic.getCreator().getPhotoURL(), topic.getId(), currentToken);

                topicDetailsViewHolder.subjectView.setText(topic.getSubject());
                topicDetailsViewHolder.riserNameView.setText(topic.getCreator().getName());

                long updatedTime = DeskCommonUtil.getInstance().getDisplayTime(context, topic.getCreatedTime());
                updatedTime = DeskCommonUtil.getInstance().getDisplayTime(context, updatedTime);
                String displayTime = DeskCommonUtil.getInstance().calculateTimeElapsed(context, updatedTime, false);
                topicDetailsViewHolder.updateDateView.setText(displayTime);

                topicDetailsViewHolder.statusView.setVisibility(View.GONE);
                // Other labels are looked up as a string resource named
                // DeskPortal.Community.topic_status_ plus the label with spaces turned into
                // underscores. Example: label "In Progress" looks for topic_status_In_Progress; if
                // that resource does not exist (id 0), the text "In_Progress" is shown.
                if (topic.getLabel() != null && !topic.getLabel().equals("NOSTATUS")) {
                    String status = topic.getLabel().replace(" ", "_");
                    String packageName = context.getPackageName();
                    int resId = context.getResources()
                            .getIdentifier("DeskPortal.Community.topic_status_" + status,
                                    "string", packageName);

                    topicDetailsViewHolder.statusView.setText(resId != 0 ? context.getString(resId) : status);
                    topicDetailsViewHolder.statusView.setVisibility(View.VISIBLE);
                }

                AdState popupMenu = new AdState(context, topicDetailsViewHolder.optionsView);

                // Menu entries follow the configuration; a null configuration adds both edit and
                // delete.
                if (configuration == null || configuration.isTopicEditAllowed()) {
                    ((OptionsMenu) popupMenu.menu).add(1, R.id.edit, 1, R.string.DeskPortal_Options_edit);
                }
                if (configuration == null || configuration.isTopicDeleteAllowed()) {
                    ((OptionsMenu) popupMenu.menu).add(1, R.id.delete, 2, R.string.DeskPortal_Options_delete);
                }

                // Menu clicks go to a DispatchHandler built on this adapter, and the options
                // button's click listener is given the popup.
                popupMenu.clickListener = new DispatchHandler(TopicDetailsAdapter.this, 17);
                topicDetailsViewHolder.optionsView.setOnClickListener(new DialogNegativeClickListener(popupMenu, 1));
                // INVISIBLE keeps the button's space in the layout while it is hidden.
                topicDetailsViewHolder.optionsView.setVisibility(View.INVISIBLE);

                boolean shouldShowContextMenuOption = false;
                if (configuration == null || configuration.isTopicEditAllowed() || configuration.isTopicDeleteAllowed()) {
                    shouldShowContextMenuOption = true;
                }

                // The button is shown only to the topic's own author, outside read-only mode, once
                // content is rendered or loaded, and only if edit or delete is allowed. Ids are
                // compared as long values.
                if (prefUtil.isUserSignedIn() && topic.getCreator() != null && Long.valueOf(topic.getCreator().getId()).longValue() == Long.valueOf(prefUtil.getCurrentUserID()).longValue()) {
                    if (!readOnly && (contentRendered || topic.isContentLoaded()) && shouldShowContextMenuOption) {
                        topicDetailsViewHolder.optionsView.setVisibility(View.VISIBLE);
                    }
                }

            }
        } else if (getItemViewType(i) == 3) {
            // The header row has no data to bind.
            return;
        } else {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Without a topic the row index is used as is. With a topic, the topic row and the
            // header shift comments by 2, so row 2 is comment 0.
            int position = i;
            if (topic != null) {
                position = i - 2;
            }
            CommunityTopicCommentEntity comment = (CommunityTopicCommentEntity) comments.get(position);

            // Reply Yes / No
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) commentViewHolder.commentLayout.getLayoutParams();
            // Replies are indented: they get no top margin, 32dp left padding and the reply
            // indicator. Top-level comments get an 8dp top margin, 16dp left padding and 8dp top
            // padding. Each branch sets every value it touches, because a recycled row may have
            // held the other kind.
            if (comment.isReply()) {
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0);
                int left = ZohoDeskCommonUtil.dpToPx(context, 32);
                commentViewHolder.commentLayout.setPadding(left, commentViewHolder.commentLayout.getPaddingTop(), commentViewHolder.commentLayout.getPaddingRight(), commentViewHolder.commentLayout.getPaddingBottom());
                commentViewHolder.replyIndicatorView.setVisibility(View.VISIBLE);
            } else {
                layoutParams.setMargins(layoutParams.leftMargin, ZohoDeskCommonUtil.dpToPx(context, 8), layoutParams.rightMargin, 0);
                commentViewHolder.commentLayout.setPadding(ZohoDeskCommonUtil.dpToPx(context, 16), ZohoDeskCommonUtil.dpToPx(context, 8), commentViewHolder.commentLayout.getPaddingRight(), commentViewHolder.commentLayout.getPaddingBottom());
                commentViewHolder.replyIndicatorView.setVisibility(View.GONE);
            }

            DeskCommonUtil.showLogoText(context, comment.getCreator().getName(), commentViewHolder.personLogoView, commentViewHolder.personImageView, comment.getCreator().getPhotoURL(), comment.getId(), currentToken);

            long updatedTime = DeskCommonUtil.getInstance().getDisplayTime(context, comment.getCommentedTime());
            String displayTime = DeskCommonUtil.getInstance().getDisplayTimeString(context, updatedTime);
            commentViewHolder.timeView.setText(displayTime);
            commentViewHolder.contentView.loadContent(comment.getContent());
            commentViewHolder.nameView.setText(comment.getCreator().getName());

            DeskAttachmentUtil.renderAttachmentsList(context, commentViewHolder.attachmentsView, comment.getAttachments(), topicId, comment.getId(), 3);

            commentViewHolder.attachmentsDivider.setVisibility(View.GONE);
            if (commentViewHolder.attachmentsView.getVisibility() == View.VISIBLE) {
                commentViewHolder.attachmentsDivider.setVisibility(View.VISIBLE);
            }
            // The reply button's tags name the parent comment. A comment with an empty or
            // non-positive commentId is top-level, so its own id is stored as comment_id and
            // reply_id is -1. Otherwise the parent's id and this reply's own id are stored.
            // Example: commentId "0" counts as top-level.
            if (TextUtils.isEmpty(comment.getCommentId()) || (!TextUtils.isEmpty(comment.getCommentId()) && Long.valueOf(comment.getCommentId()) <= 0)) {
                commentViewHolder.replyView.setTag(R.id.comment_id, comment.getId());
                commentViewHolder.replyView.setTag(R.id.reply_id, -1);
            } else {
                commentViewHolder.replyView.setTag(R.id.comment_id, comment.getCommentId());
                commentViewHolder.replyView.setTag(R.id.reply_id, comment.getId());
            }

            boolean replyOptionRequired = false;
            // The reply button is offered only to signed-in users outside read-only mode. It stays
            // hidden unless at least one menu entry was added.
            if (prefUtil.isUserSignedIn() && !readOnly) {
                AdState popupMenu = new AdState(context, commentViewHolder.replyView);
                // Reply is offered only on top-level comments, so replies are never nested
                // further.
                if (!comment.isReply() && (configuration == null || configuration.isReplyAllowed())) {
                    if (replyEnabled) {
                        ((OptionsMenu) popupMenu.menu).add(1, R.id.reply, 1, R.string.DeskPortal_Options_comment);
                        replyOptionRequired = true;
                    }
                }

                // Edit and delete are limited to the comment's own author, comparing the ids as
                // Long objects with equals.
                if (comment.getCreator() != null && Long.valueOf(comment.getCreator().getId()).equals(Long.valueOf(prefUtil.getCurrentUserID()))) {
                    if (configuration == null || configuration.isReplyEditAllowed()) {
                        ((OptionsMenu) popupMenu.menu).add(1, R.id.edit, 2, R.string.DeskPortal_Options_edit);
                        replyOptionRequired = true;
                    }
                    if (configuration == null || configuration.isReplyDeleteAllowed()) {
                        ((OptionsMenu) popupMenu.menu).add(1, R.id.delete, 3, R.string.DeskPortal_Options_delete);
                        replyOptionRequired = true;
                    }
                }
                // The listener receives the adapter row i, not the comment index.
                popupMenu.clickListener = new ReplyClickListener(TopicDetailsAdapter.this, comment, i);

                commentViewHolder.replyView.setOnClickListener(new DialogNegativeClickListener(popupMenu, 0));
                if (replyOptionRequired) {
                    commentViewHolder.replyView.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.replyView.setVisibility(View.GONE);
                }
            } else {
                commentViewHolder.replyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == 2) {
            view = inflater.inflate(R.layout.layout_topic_details, viewGroup, false);
            viewHolder = new TopicDetailsViewHolder(TopicDetailsAdapter.this, view);

            DeskCommonUtil deskCommonUtil = DeskCommonUtil.getInstance();
            int mAccentColor = deskCommonUtil.getAccentColor(context);

            // The cast requires statusView's background to be a GradientDrawable. The badge is
            // tinted with the accent color once per holder, not on each bind.
            GradientDrawable drawable = (GradientDrawable) ((TopicDetailsViewHolder) viewHolder).statusView.getBackground();
            drawable.setColor(mAccentColor);
            ((TopicDetailsViewHolder) viewHolder).statusView.setBackground(drawable);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.layout_comments_header, viewGroup, false);
            viewHolder = new CommentsHeaderViewHolder(view);
        } else {
            // Every other view type, including 0, gets a comment holder.
            view = inflater.inflate(R.layout.layout_topic_comment_holder, viewGroup, false);
            viewHolder = new CommentViewHolder(TopicDetailsAdapter.this, view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is the comments, plus one while loading, plus the topic row if set, plus the
        // header if any comments exist, plus one final row. Example: no topic, no comments and not
        // loading gives 1.
        int count = comments.size();
        if (isLoading()) {
            count = count + 1;
        }

        return count + (topic != null ? 1 : 0) + (comments.size() > 0 ? 1 : 0) + 1;
    }

    /**
     * Replaces the list with a copy and then picks the narrowest notification. replyIndex is a
     * comment index, and +2 turns it into its row, which assumes a topic row and header. Example:
     * replyIndex 3 inserts row 5 when the list now has more than 5 rows; -1 means no single reply
     * was added.
     */
    public void updateComments(List comments, int replyIndex) {
        int existingCount = this.comments.size();
        this.comments = new ArrayList<>(comments);
        // The view cache grows with the row count, so every current row can stay cached rather
        // than be rebound.
        mRecyclerView.setItemViewCacheSize(getItemCount());
        if (replyIndex != -1 && (replyIndex + 2) < getItemCount()) {
            notifyItemInserted(replyIndex + 2);
        } else if (existingCount == 0 && comments.size() > 0) {
            // The first comments arrive: the header and every comment are notified as inserted
            // from row 1, where the header now sits.
            notifyItemRangeInserted(1, comments.size() + 1);
        } else if (comments != null && existingCount < comments.size()) {
            // Growth is notified as the new comments' insertion from the first new comment's row
            // (old count + 2). Any other change redraws everything.
            notifyItemRangeInserted(existingCount + 2, comments.size() - existingCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stores the attached RecyclerView in mRecyclerView, which updateComments uses to resize
        // the view cache.
        mRecyclerView = recyclerView;
    }
}
