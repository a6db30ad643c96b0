/*
 * Feeds a RecyclerView from a list of Hashtable items in one of two fixed modes, picked by the
 * constructor and kept in the viewType field; the viewType that RecyclerView passes to
 * onCreateViewHolder is ignored. In dropdown mode each row shows an item's label, with its
 * checkbox ticked when the owner's options already hold that label. In image mode each row loads
 * the item's image URL and lazily registers a single scroll listener on the owner's imagesList,
 * which is dropped when the adapter detaches.
 */
package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import model.CardImage;
import model.ChatMessage;
import app.chat.transfer.ChatState;
import utils.ChatUtils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One adapter serves two roles, chosen by the constructor. viewType 0 lists dropdown items for a
 * CardMessageViewHolder. viewType 1 lists images for a CardMessageViewHolder2. listener holds a
 * ChipRenderer in the first role and a ChatMessage in the second.
 */
public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final; in image mode it starts as the same list the CardImage holds in its images field.
     */
    public ArrayList items;
    public final MessageViewHolder owner;
    public final Object listener;
    public final Object payload;
    public final int viewType;
    /**
     * Created on the first image bind and reset to null on detach, so a later bind after
     * reattaching registers a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public CardListAdapter(CardMessageViewHolder owner, ArrayList items, ChipRenderer chipRenderer) {
        this.viewType = 0;
        this.owner = owner;
        this.items = items;
        this.listener = chipRenderer;
        this.payload = null;
    }

    public CardListAdapter(CardMessageViewHolder2 owner, CardImage image, ChatMessage message) {
        this.viewType = 1;
        this.owner = owner;
        this.payload = image;
        this.items = image.images;
        this.listener = message;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 1:
                return new ImageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_images_item, parent, false));
            case 0:
                return new DropdownItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_dropdown, parent, false));
        }
        // Not reached with the two constructors, which set viewType only to 0 or 1.
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows in either mode.
        switch (viewType) {
            case 1:
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 1: {
                final ImageItemHolder h = (ImageItemHolder) holder;
                try {
                    // Reads the row through getAdapterPosition rather than the bound position;
                    // each item is a Hashtable whose "image" entry holds the URL.
                    final String imageUrl = (String) ((Hashtable<String, Object>) items.get(h.getAdapterPosition())).get("image");
                    h.itemImage.setVisibility(View.VISIBLE);
                    if (imageUrl != null) {
                        ImageLoader.getInstance().displayImage(imageUrl, h.itemImage);
                    }
                    if (scrollListener == null) {
                        scrollListener = new androidx.recyclerview.widget.w_2(this, 4);
                        ((CardMessageViewHolder2) owner).imagesList.addOnScrollListener(scrollListener);
                    }
                } catch (Exception e) {
                    // Any failure while reading the item or starting the load is caught here, so
                    // the click listener below is still attached.
                    boolean debug = ChatState.debugEnabled;
                }
                h.itemImage.setOnClickListener(new CardActionClickListener(11, this, h));
                break;
            }
            case 0: {
                final DropdownItemHolder itemHolder = (DropdownItemHolder) holder;
                final Hashtable<String, Object> item = (Hashtable<String, Object>) items.get(position);
                itemHolder.itemLabel.setText(ChatUtils.asString(item.get("label")));
                CardMessageViewHolder mvh = (CardMessageViewHolder) owner;
                // Labels are compared as strings through ChatUtils.asString, so a row is ticked
                // when the owner's options already contain its label.
                if (mvh.options.contains(ChatUtils.asString(item.get("label")))) {
                    itemHolder.itemCheckBox.setChecked(true);
                    ChipRenderer cr = (ChipRenderer) listener;
                    // Each ticked row that is bound makes the ChipRenderer redraw the chips from
                    // the whole options list, so binding three ticked rows redraws them three
                    // times.
                    cr.renderChips(mvh.options, cr);
                } else {
                    itemHolder.itemCheckBox.setChecked(false);
                }
                // The row and its checkbox share the item and holder but pass different codes, 0
                // and 1.
                itemHolder.itemParent.setOnClickListener(new OptionClickListener(this, item, itemHolder, 0));
                itemHolder.itemCheckBox.setOnClickListener(new OptionClickListener(this, item, itemHolder, 1));
                break;
            }
        }
    }
}
