/*
 * Feeds a RecyclerView from a single untyped list that mixes categories, subcategories, section
 * headings, articles and search-history entries. getItemViewType picks a type code from each
 * element's runtime class, and for categories also from whether a parent id is present.
 * onCreateNormalItemViewHolder turns that code into a holder and layout, and onBindNormalItemView
 * fills the holder and stores ids, titles and counts as view tags. The click listeners later read
 * those tags back and pass them to fragment and listListener, which callers assign directly.
 */
package app.kb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.kb.R;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.fragments.DeskKBBaseFragment;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.kb.util.CategoryTitleFormatter;

public final class KbListAdapter extends DeskLoadmoreAdapter {
    /**
     * Activity-side callback; while it is null, taps on article and category rows report nothing
     * at all, including to the fragment.
     */
    public KBFragmentContract.ListFragmentActivityContract listListener;
    
    /**
     * The click listeners cast this to KBFragmentContract.ListFragmentAdapterContract, so any
     * fragment assigned here must implement that contract; null skips the fragment callbacks.
     */
    public DeskKBBaseFragment fragment;
    public final Context context;
    /**
     * Elements can be of several classes, and each element's class decides its row type in
     * getItemViewType; positions here match adapter positions.
     */
    public List items = new ArrayList();
    
    /**
     * Searched for in the lowercased title, but the query itself is not lowercased, so uppercase
     * letters in the query never match.
     */
    public String searchQuery;
    /**
     * A "#rrggbb" string built once in the constructor from the theme accent color.
     */
    public final String highlightColor;

    public KbListAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        new HashMap<>();
        this.context = context;
        TypedValue typedValue = new TypedValue();
        TypedArray styledAttributes = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        styledAttributes.recycle();
        // For an opaque color such as 0xFF3366CC, toHexString gives "ff3366cc" and substring(2)
        // drops the alpha byte, which leaves "#3366cc".
        highlightColor ="#"+Integer.toHexString(DeskCommonUtil.getThemeColor(context, R.attr.colorAccent, R.color.desk_light_theme_accentColor)).substring(2);
    }


    /**
     * Returns name as a SpannableString and, when searchQuery is non-empty and found, colors only
     * its first occurrence. Example: for name "Reset Password" and query "pass", the lowercased
     * text "reset password" matches at 6, so the span covers 6 to 10. name must not be null
     * because it is lowercased before the query is checked.
     */
    public SpannableString highlightQuery(String name) {
        SpannableString spannableString = new SpannableString(name);;
        String lowerCase=name.toLowerCase();
        if(!TextUtils.isEmpty(searchQuery)) {
            int start = lowerCase.indexOf(searchQuery, 0);
            if (start != -1) {
                start = lowerCase.indexOf(searchQuery);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), start, start + searchQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType)
        {
            case 0:
                holder = new CategoryHolder(this, inflater.inflate(R.layout.layout_kb_category_holder, viewGroup, false));
                break;
            case 1:
                holder = new SubcategoryHolder(this, inflater.inflate(R.layout.layout_kb_subcategory_holder, viewGroup, false));
                break;
            case 2:
                holder = new ArticleHolder(this, inflater.inflate(R.layout.layout_article_holder, viewGroup, false));
                break;
            case 3:
                // The header holder gets no adapter reference, which is why its rows have no click
                // handling.
                holder = new CategoryHeaderHolder(inflater.inflate(R.layout.layout_kb_category_holder, viewGroup, false));
                break;
            case 6:
                // The history holder keeps the adapter so that its click listener can reach
                // fragment.
                holder = new SearchHistoryHolder(this, inflater.inflate(R.layout.layout_search_history_holder, viewGroup, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = viewHolder.getItemViewType();
        Context context = this.context;
        switch (viewType)
        {
            case 0:
            {
                CategoryHolder holder = (CategoryHolder) viewHolder;
                KBCategoryEntitiy categEntity = (KBCategoryEntitiy) items.get(position);
                // The result of getInstance is discarded; the title comes from the static format
                // call.
                CategoryTitleFormatter.getInstance();
                String categoryTitle = CategoryTitleFormatter.format(categEntity);
                String categoryId = categEntity.getId();
                String parentCategoryId = categEntity.getParentCategoryId();
                String rootCategoryId = categEntity.getRootCategId();

                // The displayed title carries the highlight span, while the tag stored below holds
                // the plain title.
                SpannableString spannableString = highlightQuery(categoryTitle);
                holder.titleView.setText(spannableString);
                // Passes the title, logo URL, category id and the inherited currentToken to
                // DeskCommonUtil, which fills either the logo image or the text logo.
                DeskCommonUtil.showLogoText(this.context, categoryTitle, holder.logoImage, holder.logoText, categEntity.getLogoUrl(),  categoryId, currentToken);
                // The description view is set in both branches, so a recycled row never keeps a
                // previous category's description.
                if(!TextUtils.isEmpty(categEntity.getDescription())) {
                    holder.descriptionView.setVisibility(View.VISIBLE);
                    holder.descriptionView.setText(categEntity.getDescription());
                } else {
                    holder.descriptionView.setVisibility(View.GONE);
                }
                // These six tags are what CategoryClickListener reads on a tap. They are rewritten
                // on every bind so that a recycled row reports its current category.
                holder.itemView.setTag(R.id.kb_parent_category_id, parentCategoryId);
                holder.itemView.setTag(R.id.kb_root_category_id, rootCategoryId);
                holder.itemView.setTag(R.id.kb_category_id, categoryId);
                holder.itemView.setTag(R.id.kb_category_title, categoryTitle);
                holder.itemView.setTag(R.id.kb_articles_count, categEntity.getArticlesCount());
                holder.itemView.setTag(R.id.kb_sections_count, categEntity.getSectionsCount());
            }
            break;
            case 1: {
                SubcategoryHolder holder = (SubcategoryHolder) viewHolder; KBCategoryEntitiy categEntity = (KBCategoryEntitiy) items.get(position);
                CategoryTitleFormatter.getInstance();
                String categoryTitle = CategoryTitleFormatter.format(categEntity);
                String categoryId = categEntity.getId();String parentCategoryId = categEntity.getParentCategoryId();String rootCategoryId = categEntity.getRootCategId();TypedValue tv = new TypedValue();
                SpannableString spannableString = highlightQuery(categoryTitle);
                holder.titleView.setText(spannableString);
                // The count line is hidden first so a recycled row loses any earlier count, then
                // shown only for a positive article count. For example, a count of 3 shows the
                // formatted count text, and 0 leaves it hidden.
                holder.sectionTitle.setVisibility(View.GONE);if( Long.valueOf(categEntity.getArticlesCount()) > 0){holder.sectionTitle.setText(context.getString(R.string.DeskPortal_Helpcenter_article_count_multiple, categEntity.getArticlesCount())); holder.sectionTitle.setVisibility(View.VISIBLE); }
                // This is the same tag set that top-level rows store, so one CategoryClickListener
                // class serves both row types.
                holder.itemView.setTag(R.id.kb_category_id, categoryId);
                holder.itemView.setTag(R.id.kb_parent_category_id, parentCategoryId);
                holder.itemView.setTag(R.id.kb_root_category_id, rootCategoryId);
                holder.itemView.setTag(R.id.kb_category_title, categoryTitle);
                holder.itemView.setTag(R.id.kb_articles_count, categEntity.getArticlesCount());
                holder.itemView.setTag(R.id.kb_sections_count, categEntity.getSectionsCount());
            }
                break;
            // Article rows highlight the title like category rows do, and store only the id and
            // the plain title as tags for ArticleClickListener.
            case 2:
            { ArticleHolder holder = (ArticleHolder) viewHolder; KBArticleEntity entity =(KBArticleEntity) items.get(position);SpannableString spannableString = highlightQuery(entity.getTitle()); holder.titleView.setText(spannableString); holder.itemView.setTag(R.id.kb_article_id, entity.getId()); holder.itemView.setTag(R.id.kb_article_title, entity.getTitle());
            }
                break;
            case 3:{
    CategoryHeaderHolder catHolder = (CategoryHeaderHolder) viewHolder;
    // Heading rows are plain Strings in items.
    String name = (String) items.get(position);
    // The sections subheading is hidden when it is the first row
    if(name.equals(DeskCommonUtil.getInstance().getLocalisedString(context,R.string.DeskPortal_Helpcenter_sections_subheading)) && position == 0){
        getItemCount();
        catHolder.nameView.setVisibility(View.GONE);
    } else { 
        // Visibility is set in both branches because header holders are recycled between hidden
        // and shown rows.
        catHolder.nameView.setVisibility(View.VISIBLE);
        catHolder.nameView.setText(name);
    }
}
                break;
            case 6: {
    SearchHistoryHolder activeTokenHolder = (SearchHistoryHolder) viewHolder;
    // Only the entry's value is shown. It is also stored as the row's untyped tag, which
    // SearchHistoryClickListener reads back as a String.
    String query = ((DeskSearchHistoryEntity) items.get(position)).getValue();
    activeTokenHolder.searchText.setText(query);
    activeTokenHolder.typeIcon.setImageResource(R.drawable.ic_action_search);
    activeTokenHolder.itemView.setTag(query);
}
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // While loading, one extra row is counted so that the load-more row occupies position
        // items.size().
        return items.size() + (isLoading() ? 1 : 0);
    }


    @Override
    public int getItemViewType(int position) {
        // 102 marks the load-more row after the last item
        if (position == items.size()) {
            return 102;
        } else if (items.get(position) instanceof KBArticleEntity) {
            return 2;
        }else if (items.get(position) instanceof DeskSearchHistoryEntity) {
            return 6;
        } else if (items.get(position) instanceof KBCategoryEntitiy) {
            // A category with an empty parent id is top-level and gets type 0; one with a parent
            // id is bound as a subcategory with type 1.
            if(TextUtils.isEmpty(((KBCategoryEntitiy)items.get(position)).getParentCategoryId()))
                return 0;
            else
                return 1;
        } else if (items.get(position) instanceof String) {
            return 3;
        }
        // Elements of any other class fall back to type 0 and are bound as top-level categories.
        return 0;
    }

}
