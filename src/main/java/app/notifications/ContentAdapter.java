/*
 * Drives five kinds of list from one RecyclerView adapter, the kind fixed by viewType: 0 a grid of
 * deleted media file paths with a paywall lock, 1 message title and text rows, 2 time slots, 3
 * countries, and any other value product cards with action lists. Each constructor sets viewType
 * and decides what host and arg hold. Item count, holder creation and binding all switch on that
 * same value, so a holder is always cast to the type its own mode created. Clicks are handed to
 * small listener objects that keep a reference back to this adapter and read its items, host and
 * arg.
 */
package app.notifications;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import listeners.ActivityLifecycleCallback;
import model.ChatMessage;
import app.chat.data.Country;
import app.chat.messages.ActionsAdapter;
import app.chat.messages.CardActionClickListener;
import app.chat.messages.CardClickListener;
import app.chat.messages.CardViewHolder;
import app.chat.messages.CountryViewHolder;
import app.chat.messages.MessageViewHolder;
import app.chat.messages.MultiProductCardHolder;
import app.chat.model.ThemeUtils;
import app.chat.ui.TimeSlotHolder;
import remoteconfig.RemoteConfig;
import app.delegate.MultiDelegate;
import app.ui4.ClickHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.messages.MessageItem;
import app.subscription.BillingManager;
import app.util.ChatUtils;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.pelteno.recover.deleted.messages.R;

import image.cache.ClientActionRegistry;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.WeakHashMap;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final int viewType;
    /**
     * Mode-dependent extra: the lifecycle callback in mode 0, the MultiDelegate in mode 1, a slot
     * prefix string in mode 2, and the ChatMessage handed to action lists in the card mode.
     */
    public final Object arg;
    /**
     * Mode-dependent owner: the activity used as Context in mode 0, the MultiTypeAdapter whose
     * extra marks the chosen slot in mode 2, and in the card mode a MultiProductCardHolder that
     * receives the created layout manager and action adapter.
     */
    public Object host;
    public List items;
    /**
     * Original text colors of slot views, saved before a selected slot turns white so that a
     * recycled view later bound to an unselected slot gets them back; weak keys let views that are
     * no longer referenced drop out of the map.
     */
    private final WeakHashMap<TextView, ColorStateList> defaultSlotColors = new WeakHashMap<>();

    @Override
    public final int getItemCount() {
        int i = this.viewType;
        int i2 = 0;
        switch (i) {
            case 0:
                // Without the premium flag the media grid is capped at 14 entries; for example 20
                // paths show 14 tiles, while 5 paths show all 5.
                if (BillingManager.premium) {
                    return this.items.size();
                }
                return Math.min(this.items.size(), 14);
            case 1:
                // Mode 1 reads items without a null check, so the MultiDelegate constructor, which
                // leaves items null, needs items assigned before the list asks for its count.
                return this.items.size();
            case 2:
                // The remaining modes treat a null list as empty and return 0; the cast requires
                // items to be an ArrayList.
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return i2;
            case 3:
                ArrayList arrayList2 = (ArrayList) this.items;
                if (arrayList2 != null) {
                    return arrayList2.size();
                }
                return i2;
            default:
                ArrayList arrayList3 = (ArrayList) this.items;
                if (arrayList3 != null) {
                    return arrayList3.size();
                }
                return i2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        Object obj = this.arg;
        int i3 = 0;
        switch (i2) {
            case 0:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                // The thumbnail loads from the file path with Glide, using host as the Context, so
                // mode 0 needs the activity constructor.
                Glide.with((Context) this.host).load((String) this.items.get(i)).into(mediaViewHolder.thumbnail);
                // A tile locks once its position reaches the remote count: with a value of "10",
                // positions 0 to 9 stay open and 10 onward lock unless premium. Integer.parseInt
                // throws NumberFormatException if the value isn't a whole number, and the value is
                // read again on every bind.
                boolean z = i >= Integer.parseInt(RemoteConfig.getInstance().getString("limit_count_of_deleted_media"));
                View view = mediaViewHolder.lockOverlay;
                ImageView imageView = mediaViewHolder.playIcon;
                // The open path hides the overlay and sets fresh listeners; each listener keeps
                // the position from this bind, which stays in step because a delete calls
                // notifyDataSetChanged and rebinds every row.
                if (!z || BillingManager.premium) {
                    mediaViewHolder.itemView.setVisibility(0);
                    view.setVisibility(8);
                    Log.d("scrollPosi-MA1", String.valueOf(i));
                    // Any path containing .mp4, anywhere in it, gets the play icon; other video
                    // formats don't.
                    if (((String) this.items.get(i)).contains(".mp4")) {
                        imageView.setVisibility(0);
                    } else {
                        imageView.setVisibility(8);
                    }
                    mediaViewHolder.itemView.setOnClickListener(new MediaClickListener(this, i, 0));
                    mediaViewHolder.shareButton.setOnClickListener(new MediaClickListener(this, i, 1));
                    mediaViewHolder.deleteButton.setOnClickListener(new MediaClickListener(this, i, 2));
                    return;
                }
                // Locked tiles stay visible under the overlay, and any earlier listeners are
                // cleared here.
                mediaViewHolder.itemView.setVisibility(0);
                view.setVisibility(0);
                mediaViewHolder.itemView.setOnClickListener(null);
                mediaViewHolder.shareButton.setOnClickListener(null);
                mediaViewHolder.deleteButton.setOnClickListener(null);
                if (((String) this.items.get(i)).contains(".mp4")) {
                    imageView.setVisibility(0);
                    return;
                } else {
                    imageView.setVisibility(8);
                    return;
                }
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                MessageItem messageItem = (MessageItem) this.items.get(i);
                String title = messageItem.title;
                // Empty or null title and text are shown as an empty string, so a reused row never
                // keeps the previous message's text.
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                titleViewHolder.nameText.setText(title);
                String text = messageItem.text;
                titleViewHolder.valueText.setText(TextUtils.isEmpty(text) ? "" : text);
                // A long press hands this message and its position to LongPressListener, which
                // opens the delete and cancel dialog.
                titleViewHolder.itemView.setOnLongClickListener(new LongPressListener(this, messageItem, i));
                return;
            case 2:
                TimeSlotHolder timeSlotHolder = (TimeSlotHolder) holder;
                // The slot label is the item at this position turned to text by
                // ChatUtils.stringValue.
                String slot = ChatUtils.stringValue(((ArrayList) this.items).get(i));
                timeSlotHolder.slotText.setText(slot);
                View parentLayout = timeSlotHolder.parentLayout;
                // A slot counts as selected when the host's extra equals arg, a space and the
                // slot: with arg "A" and slot "B", extra must be "A B". The cast needs extra to be
                // a non-null String.
                if (((String) ((MultiTypeAdapter) this.host).extra).equals(((String) this.arg) + " " + slot)) {
                    Context context = timeSlotHolder.itemView.getContext();
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(io.grpc.f_2.q(4.0f));
                    // Selected slots get a rounded background filled with the theme's accent color
                    // and white text, since -1 is opaque white.
                    gradientDrawable.setColor(ThemeUtils.getAttrColor(com.zoho.livechat.android.R.attr.colorAccent, context));
                    ViewCompat.setBackground(parentLayout, gradientDrawable);
                    // The view's own colors are saved only the first time, before any white is
                    // applied, so a second selected bind can't overwrite them with white.
                    if (!defaultSlotColors.containsKey(timeSlotHolder.slotText)) {
                        defaultSlotColors.put(timeSlotHolder.slotText, timeSlotHolder.slotText.getTextColors());
                    }
                    timeSlotHolder.slotText.setTextColor(-1);
                } else {
                    parentLayout.getContext();
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setCornerRadius(io.grpc.f_2.q(4.0f));
                    // Unselected slots get a rounded 1-pixel gray outline and, if this view was
                    // ever selected, its saved text colors back; a view never selected keeps its
                    // own colors.
                    gradientDrawable2.setStroke(1, Color.parseColor("#545454"));
                    ViewCompat.setBackground(parentLayout, gradientDrawable2);
                    ColorStateList defaultColors = defaultSlotColors.get(timeSlotHolder.slotText);
                    if (defaultColors != null) {
                        timeSlotHolder.slotText.setTextColor(defaultColors);
                    }
                }
                // Slot clicks go to ClickHandler with the slot text and this holder, under mode
                // 10.
                timeSlotHolder.slotContainer.setOnClickListener(new ClickHandler(this, slot, timeSlotHolder, 10));
                return;
            case 3:
                CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
                Country country = (Country) ((ArrayList) this.items).get(i);
                // Rows read as the name followed by the code in brackets; a click passes the
                // country to CardClickListener in mode 0.
                countryViewHolder.countriesName.setText(country.name + "(" + country.code + ")");
                countryViewHolder.countriesParent.setOnClickListener(new CardClickListener(0, this, country));
                return;
            default:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                int adapterPosition = cardViewHolder.getAdapterPosition();
                View view2 = cardViewHolder.imagesParent;
                // Only the row at adapter position 0 shows the images area.
                if (adapterPosition == 0) {
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                }
                // Each card is a Hashtable read through its image, title, subtitle, actions and id
                // keys; the image is loaded only when the image key is set.
                Hashtable hashtable = (Hashtable) ((ArrayList) this.items).get(i);
                String imageUrl = (String) hashtable.get("image");
                if (imageUrl != null) {
                    ImageLoader.getInstance().displayImage(imageUrl, cardViewHolder.image);
                }
                String titleText = ChatUtils.stringValue(hashtable.get("title"));
                cardViewHolder.title.setText(titleText);
                String subtitleText = ChatUtils.stringValue(hashtable.get("subtitle"));
                cardViewHolder.subtitle.setText(subtitleText);
                ArrayList arrayList = (ArrayList) hashtable.get("actions");
                // Detaching the old adapter first keeps a recycled holder from showing the
                // previous card's actions when this card has none, or when all of them are
                // filtered out.
                cardViewHolder.actionsList.setAdapter(null);
                if (arrayList != null) {
                    // Client actions whose name isn't in ClientActionRegistry.supportedActions are
                    // removed from the card's own list, so the filtering persists for later binds.
                    // With actions [X, Y] where X is an unsupported client action, index 0 is
                    // removed, Y shifts to index 0 and is checked next, and the loop ends at index
                    // 1.
                    while (i3 < arrayList.size()) {
                        Hashtable hashtable2 = (Hashtable) arrayList.get(i3);
                        if (hashtable2 != null && "client_action".equalsIgnoreCase(ChatUtils.stringValue(hashtable2.get("type"))) && !ClientActionRegistry.supportedActions.contains(ChatUtils.stringValue(hashtable2.get("clientaction_name")))) {
                            arrayList.remove(hashtable2);
                            // The following action has shifted into this index.
                            continue;
                        }
                        i3++;
                    }
                    // Action rows are built only when something is left: a fresh layout manager
                    // and ActionsAdapter are stored on the host before being set on the nested
                    // list, with the card id and the ChatMessage in arg.
                    if (arrayList.size() > 0) {
                        MultiProductCardHolder multiProductCardHolder = (MultiProductCardHolder) this.host;
                        RecyclerView recyclerView = cardViewHolder.actionsList;
                        recyclerView.getContext();
                        multiProductCardHolder.layoutManager = new LinearLayoutManager(recyclerView.getContext());
                        recyclerView.setLayoutManager(((MultiProductCardHolder) this.host).layoutManager);
                        ((MultiProductCardHolder) this.host).imageAdapter = new ActionsAdapter((MultiProductCardHolder) this.host, ChatUtils.stringValue(hashtable.get("id")), arrayList, (ChatMessage) obj);
                        recyclerView.setAdapter(((MultiProductCardHolder) this.host).imageAdapter);
                    }
                }
                // An image tap goes to CardActionClickListener in mode 6 with this holder.
                cardViewHolder.image.setOnClickListener(new CardActionClickListener(6, this, cardViewHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder type follows viewType alone and ignores the view type argument, so every row
        // of one adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                return new MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_nav_media_list, viewGroup, false));
            case 1:
                return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title, viewGroup, false));
            case 2:
                return new TimeSlotHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.zoho.livechat.android.R.layout.siq_item_timeslot_times, viewGroup, false));
            case 3:
                return new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.zoho.livechat.android.R.layout.siq_item_countries, viewGroup, false));
            default:
                return new CardViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(com.zoho.livechat.android.R.layout.siq_item_innerview_mutiple_product, viewGroup, false));
        }
    }

    /**
     * The card mode casts the stored holder to MultiProductCardHolder and arg to ChatMessage, so
     * those types must match whenever this constructor chooses it.
     */
    public ContentAdapter(MessageViewHolder messageViewHolder, ArrayList arrayList, Object obj, int i) {
        super();
        this.viewType = i;
        this.host = messageViewHolder;
        this.items = arrayList;
        this.arg = obj;
    }

    /**
     * Sets mode 1 with the MultiDelegate as arg; items and host stay null until assigned.
     */
    public ContentAdapter(MultiDelegate multiDelegate) {
        super();
        this.viewType = 1;
        this.arg = multiDelegate;
    }

    /**
     * Sets media mode 0; items is left null and must be assigned before the grid is shown.
     */
    public ContentAdapter(FragmentActivity hostActivity, ActivityLifecycleCallback actionItemActiveRule) {
        super();
        this.viewType = 0;
        this.arg = actionItemActiveRule;
        this.host = hostActivity;
    }

    /**
     * Sets time slot mode 2, with arg as the prefix joined to each slot when checking which one is
     * selected.
     */
    public ContentAdapter(MultiTypeAdapter multiTypeAdapter, String str, ArrayList arrayList) {
        super();
        this.viewType = 2;
        this.host = multiTypeAdapter;
        this.arg = str;
        this.items = arrayList;
    }
}
