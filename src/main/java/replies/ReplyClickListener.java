package replies;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicCommentActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;

import community.topics.ui.TopicDetailsAdapter;

/**
 * A comment's options under a topic: delete it, or reply to it or edit it on the comment screen, whose result
 * (the comment and its position) comes back to the topic's screen.
 */
public final class ReplyClickListener implements Toolbar.OnMenuItemClickListener {
    public static final int REQUEST_COMMENT = 102;

    public final TopicDetailsAdapter adapter;
    public final CommunityTopicCommentEntity comment;
    public final int position;

    public ReplyClickListener(TopicDetailsAdapter adapter, CommunityTopicCommentEntity comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.delete && adapter.detailsFragment != null) {
            adapter.detailsFragment.deleteComment(comment);
            return true;
        }
        Activity activity = (Activity) adapter.context;
        Intent intent = new Intent(activity, AddEditTopicCommentActivity.class);
        intent.putExtra("topicId", adapter.topicId);
        intent.putExtra("position", position);
        if (item.getItemId() == R.id.reply) {
            intent.putExtra("parentCommentId", comment.getId());
        } else if (item.getItemId() == R.id.edit) {
            intent.putExtra("commentId", comment.getId());
            intent.putExtra("parentCommentId", comment.isReply() ? comment.getCommentId() : null);
            intent.putExtra("content", comment.getContent());
        } else {
            return false;
        }
        if (adapter.detailsFragment != null) {
            adapter.detailsFragment.startActivityForResult(intent, REQUEST_COMMENT);
        } else {
            activity.startActivityForResult(intent, REQUEST_COMMENT);
        }
        return true;
    }
}
