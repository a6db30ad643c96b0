/*
 * Binds a RecyclerView list, on top of DeskLoadmoreAdapter: search history rows come first, topics
 * follow, and the load-more and trailing rows of types 102 and 103 come after. Each topic lookup
 * subtracts the history size, so history and topics share one index space; with 2 history rows,
 * position 2 is topic 0. updateTopics replaces the topic list and picks between a range insert and
 * a full refresh. Each topic row carries its id, the lock flag, its category and its JSON form as
 * view tags.
 */
package community.topics.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.community.data.TopicTypeIcons;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.utils.CommunityFragmentContract;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import java.util.ArrayList;
import java.util.List;

public final class TopicListAdapter extends DeskLoadmoreAdapter {

    public final Context context;
    /**
     * Holds CommunityTopic items, indexed by position minus the history size.
     */
    public final ArrayList topics = new ArrayList();
    /**
     * toHexString of an opaque color gives eight digits, and substring(2) drops the alpha pair, so
     * 0xFF2196F3 becomes #2196f3, ready for Color.parseColor.
     */
    public final String highlightColor;
    /**
     * Matched against the lowercased subject, so only a lowercase query can match.
     */
    public String searchQuery;
    public ArrayList searchHistory;
    public final Gson gson;
    public CommunityFragmentContract.TopicListFragmentAdapterContract contract;
    public View.OnClickListener itemClickListener;
    /**
     * Copied onto each topic row's tag and not used in drawing here.
     */
    public boolean isLocked;

    public TopicListAdapter(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener, FragmentActivity context) {
        super(recyclerView, loadMoreListener);
        this.context = context;
        gson = new Gson();
        highlightColor = "#" + Integer.toHexString(DeskCommonUtil.getThemeColor(context, R.attr.colorAccent, R.color.desk_light_theme_accentColor)).substring(2);
    }

    public void clearItems() {
        // History is cleared in place rather than set to null, so later size checks still see a
        // list.
        if (searchHistory != null)
            searchHistory.clear();
        topics.clear();
        notifyDataSetChanged();
    }

    /**
     * The topic list is replaced, not appended to. prevCount includes history rows, so the new
     * topics are notified as inserted from the first position after what was shown before.
     */
    public void updateTopics(List list, boolean shouldClear) {
        int prevCount = topics.size() + (searchHistory != null ? searchHistory.size() : 0);
        topics.clear();
        topics.addAll(list);
        // With 2 topics and 1 history row (prevCount 3) and 5 new topics,
        // notifyItemRangeInserted(3, 3) covers positions 3 to 5. An empty previous list, a new
        // list no longer than prevCount, or shouldClear gives a full refresh instead.
        if(prevCount > 0 && prevCount < list.size() && !shouldClear)
            notifyItemRangeInserted(prevCount, list.size() + (searchHistory != null ? searchHistory.size() : 0) - prevCount);
        else
            notifyDataSetChanged();
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                TopicListViewHolder topicListViewHolder = (TopicListViewHolder) viewHolder;
                int searchHistoryListSize = searchHistory != null ? searchHistory.size() : 0;
                // For example, with 2 history rows, position 4 binds topics index 2.
                CommunityTopic topic = (CommunityTopic) topics.get(position - searchHistoryListSize);
                String personName = topic.getCreator().getName();

                TypedValue value = new TypedValue();
                String subject = topic.getSubject();
                SpannableString topicString = new SpannableString(subject);
                subject = subject.toLowerCase();
                // Only the first occurrence is colored, using indices found in the lowercased
                // subject and applied to the original text.
                if (!TextUtils.isEmpty(searchQuery) && subject.indexOf(searchQuery, 0) != -1) {
                    int indexOf = subject.indexOf(searchQuery);
                    topicString.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), indexOf, indexOf + searchQuery.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                topicListViewHolder.topicView.setText(topicString);

                String count = String.valueOf(topic.getCommentCount());
                topicListViewHolder.commentCountView.setText(count);
                String updatedTime = null;
                // The latest comment time is preferred, and creation time is used only when there
                // is no comment time and it isn't empty.
                if (topic.getLatestCommentTime() != null) {
                    updatedTime = topic.getLatestCommentTime();
                } else if (!TextUtils.isEmpty(topic.getCreatedTime())) {
                    updatedTime = topic.getCreatedTime();
                }
                if (updatedTime != null) {
                    // getDisplayTime turns the time string into a Long, which calculateTimeElapsed
                    // turns into elapsed-time text.
                    Long lastUpdatedTime = DeskCommonUtil.getInstance().getDisplayTime(context, updatedTime);
                    String timeElapsed = DeskCommonUtil.getInstance().calculateTimeElapsed(context, lastUpdatedTime, false);
                    topicListViewHolder.updateDateView.setText(timeElapsed);
                }
                topicListViewHolder.riserNameView.setText(personName);
                String profileImage = topic.getCreator().getPhotoURL();
                String name = topic.getCreator().getName();
                DeskCommonUtil.showLogoText(context, name, topicListViewHolder.personImageView, topicListViewHolder.personLogoView, profileImage, topic.getId(), currentToken);
                int topicIcon = TopicTypeIcons.getInstance().getTopicTypeIcon(topic.getType());
                topicListViewHolder.levelView.setImageResource(topicIcon);
                // These tags let code holding only the item view recover the topic: its id, the
                // adapter's lock flag, its category and the whole topic as Gson JSON.
                topicListViewHolder.itemView.setTag(R.id.community_topic_id, topic.getId());
                topicListViewHolder.itemView.setTag(R.id.community_is_locked, isLocked);
                topicListViewHolder.itemView.setTag(R.id.community_category_id, topic.getCategoryId());
                topicListViewHolder.itemView.setTag(R.id.community_topic_data, gson.toJson(topic));
                break;

            case 1:
                SearchSuggestionViewHolder searchSuggestionViewHolder = (SearchSuggestionViewHolder) viewHolder;
                // History rows start at position 0, so position indexes searchHistory directly.
                String value1 = ((DeskSearchHistoryEntity) searchHistory.get(position)).getValue();
                searchSuggestionViewHolder.searchTextView.setText(value1);
                searchSuggestionViewHolder.suggestionTypeView.setImageResource(R.drawable.ic_action_search);
                searchSuggestionViewHolder.itemView.setTag(value1);
                // Only suggestion rows get itemClickListener, and their tag carries the history
                // text.
                searchSuggestionViewHolder.itemView.setOnClickListener(itemClickListener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout;

        switch (viewType) {
            case 0:
                layout = inflater.inflate(R.layout.layout_topic_holder, parent, false);
                // TopicListViewHolder takes the adapter as well as the inflated layout.
                holder = new TopicListViewHolder(this, layout);
                break;
            case 1:
                layout = inflater.inflate(R.layout.layout_search_history_holder, parent, false);
                holder = new SearchSuggestionViewHolder(layout);
                break;

            default:
                break;
        }

        return holder;
    }

    // 0 is a topic, 1 a search history entry, 102 and 103 the rows after the topics
    @Override
    public int getItemViewType(int position) {
        int historyListSize = 0;
        if (searchHistory != null && searchHistory.size() > 0) {
            historyListSize = searchHistory.size();
        }
        // For example, 2 history rows and 3 topics give type 1 at positions 0 and 1 and type 0 at
        // 2 to 4. While loading, 102 follows at 5 and 103 at 6; when not loading, 103 is at 5.
        if (searchHistory != null && position < searchHistory.size()) {
            return 1;
        } else if ((position == topics.size() + historyListSize + 1) || (!isLoading() && position == topics.size() + historyListSize)) {
            return 103;
        } else if(position == topics.size() + historyListSize) {
            return 102;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        int dataCount = topics.size();
        // Matching that example while loading, with hasFab() true: 3 topics + 1 + 1 + 2 history
        // rows gives a count of 7.
        dataCount = (isLoading() ? dataCount + 1 : dataCount) + (hasFab() ? 1 : 0);
        if (searchHistory != null)
            dataCount += searchHistory.size();
        return dataCount;
    }
}
