/*
 * Feeds the row of action buttons under a chat card into a RecyclerView, and one adapter class
 * serves five card kinds chosen by variant: cases 0 to 3 and a default. Each item is a Hashtable
 * describing one action. Actions of type "url" open their link on click. Actions of type
 * "client_action" look up their state in the static list PagerRegistry.pagers, keyed by message id
 * and matched on type, label and name. A bind that finds a pending entry with time left starts an
 * ActionTimer with this adapter as listener, and onFinish later marks that entry timed out, writes
 * it back through replaceCachedAction and asks the owning card to rebind, while a bind that finds
 * a finished status shows it and drops the entry through removeCachedAction.
 */
package app.chat.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ThemeUtils;
import model.CardImage;
import model.ChatMessage;
import app.chat.transfer.ChatState;
import app.conversation.ui.ChatActionClickListener;
import app.swipe.ActionTimer;
import app.ticket.form.ClickHandler;
import image.cache.CachedImageEntry;
import livechat.LiveChatHelper;
import ui.pager.PagerRegistry;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Implementing LoaderTimerListener lets the ActionTimer objects started during binding call back
 * into onFinish and onTick. The variant fixes three things: the view holder class created, the
 * bind branch used, and the class that this.holder is cast to. A holder or chatThread of the wrong
 * type for the variant ends in a ClassCastException, which binding catches inside its try blocks
 * but onFinish does not.
 */
public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener {

    /**
     * The card view holder that owns this adapter. Per variant it is cast to ArticlesCardHolder,
     * LinkCardViewHolder2, LinksCardHolder, MultiProductCardHolder or CardMessageViewHolder2 to
     * reach its nested adapter, its imageIndex or its maxActionCount.
     */
    public final MessageViewHolder holder;
    /**
     * Action descriptors, each a Hashtable read for "label", "name" and "type", plus "link" or
     * "clientaction_name" depending on the type. A null list makes getItemCount return 0 in every
     * variant.
     */
    public final ArrayList items;
    /**
     * Holds a CardImage when built by the first constructor and the card title String when built
     * by the variant 3 constructors. The default bind casts it to CardImage and variant 3 casts it
     * to String, so the constructor used must agree with the variant.
     */
    public final Object chatThread;
    /**
     * The message whose messageId keys this card's entries in PagerRegistry.pagers and is handed
     * to every click listener.
     */
    public final ChatMessage message;
    /**
     * The timer most recently adopted or started by a bind. Each matching client action overwrites
     * it, so when several actions are pending this field refers only to the last one handled.
     */
    public ActionTimer timer;
    // Selects which card this adapter serves: its view holder, bind logic and owning holder.
    public final int variant;

    /**
     * The variant value picks the branch in every switch, and any value outside 0 to 3 falls to
     * the default branch. That branch needs a CardMessageViewHolder2 as holder and a CardImage
     * whose imagesByIndex holds the holder's imageIndex.
     */
    public ActionsAdapter(MessageViewHolder messageViewHolder, ArrayList arrayList, CardImage cardImage, ChatMessage message, int variant) {
        this.variant = variant;
        this.holder = messageViewHolder;
        this.items = arrayList;
        this.chatThread = cardImage;
        this.message = message;
    }

    /** Variant 3: the actions of a product card, with the card's title. */
    public ActionsAdapter(MessageViewHolder messageViewHolder, String title, ArrayList arrayList, ChatMessage message) {
        // The holder passed here must really be a MultiProductCardHolder, because getItemCount,
        // the variant 3 bind and onFinish all cast it to that type.
        this.variant = 3;
        this.holder = messageViewHolder;
        this.items = arrayList;
        // The title goes into chatThread. Variant 3 compares it with each cached entry's title, so
        // entries that share a message id, type, label and name but carry another title are not
        // matched.
        this.chatThread = title;
        this.message = message;
    }

    /**
     * Default-variant bind, following the same steps as the variant 0 branch of onBindViewHolder.
     * It resets the row to show its label, then sets a link click for "url" actions or checks the
     * registry for "client_action" actions. Any exception is caught, including a wrong cast, a
     * missing key or a null type, and the row keeps whatever state was set before the throw.
     */
    private void bindActionItem(RecyclerView.ViewHolder holder, int streamPosition) {
        CardActionHolder viewHolder = (CardActionHolder) holder;
        try {
            // Here streamPosition indexes items directly, with none of the padding offset that
            // variant 3 uses.
            Hashtable stream = (Hashtable) this.items.get(streamPosition);
            // Despite their names, url holds the visible label, webview the action name and bundle
            // the action type. Label, name and action name, together with the message id, are what
            // identify a cached entry.
            String url = (String) stream.get("label");
            String webview = (String) stream.get("name");
            String bundle = (String) stream.get("type");
            ChatMessage act = this.message;
            CardImage cardImage = (CardImage) this.chatThread;
            CardMessageViewHolder2 cardMessageViewHolder2 = (CardMessageViewHolder2) this.holder;
            int imageIndex = cardMessageViewHolder2.imageIndex;
            // The id comes from the card image at the holder's current imageIndex. A missing image
            // makes get return null, the call throws, and the catch ends the whole bind.
            String id = (String) ((Hashtable) cardImage.imagesByIndex.get(imageIndex)).get("id");
            TextView textView = viewHolder.actionLabel;
            View actionProgressBar = viewHolder.actionProgressBar;
            // The row is put back to its default look first: label visible (0 is View.VISIBLE) in
            // the theme accent color and progress gone (8 is View.GONE). RecyclerView reuses rows,
            // so a recycled row would otherwise keep another action's status text or color.
            textView.setText(url);
            textView.setVisibility(0);
            textView.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, textView.getContext()));
            actionProgressBar.setVisibility(8);
            // A type that is neither "url" nor "client_action" gets no new click listener and no
            // divider change from the branches below, only the reset above.
            boolean isUrl = bundle.equalsIgnoreCase("url");
            View actionsParent = viewHolder.actionsParent;
            if (isUrl) {
                String link = (String) stream.get("link");
                // A click hands the item's "link" value to CardClickListener together with this
                // adapter.
                actionsParent.setOnClickListener(new CardClickListener(11, this, link));
            } else if (bundle.equalsIgnoreCase("client_action")) {
                String type = (String) stream.get("clientaction_name");
                // This list is static and shared by every adapter, and each element is a Hashtable
                // mapping a message id to a CachedImageEntry. When the list is null or empty there
                // is no pending or finished state, so the row keeps its plain label.
                ArrayList arrayList = PagerRegistry.pagers;
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        Hashtable hashtable = (Hashtable) arrayList.get(i2);
                        if (hashtable != null) {
                            CachedImageEntry cachedImageEntry = (CachedImageEntry) hashtable.get(act.messageId);
                            // An entry matches only when its type equals the client action name,
                            // its url equals the label and its path equals the name. The first
                            // match ends the scan through break, so later duplicates are never
                            // looked at.
                            if (cachedImageEntry != null && cachedImageEntry.type.equals(type) && cachedImageEntry.url.equals(url) && cachedImageEntry.path.equals(webview)) {
                                // The timer stored on the entry is adopted first, so this.timer
                                // reflects the entry even when no new countdown is started.
                                this.timer = cachedImageEntry.config;
                                long startedAt = cachedImageEntry.lastAccessed;
                                int secondsLeft;
                                boolean timerStarted;
                                // A zero lastAccessed means no countdown is running, and onFinish
                                // sets it to 0. Example with the default timeout of 30000:
                                // lastAccessed 5000 and a current elapsed value of 17000 give 30 -
                                // 12 = 18, so an 18000 timer starts. A result of exactly 0 starts
                                // nothing.
                                if (startedAt != 0 && (secondsLeft = remainingSeconds(startedAt)) != 0) {
                                    ActionTimer actionTimer = this.timer;
                                    if (actionTimer != null) {
                                        // The earlier timer kept on the entry is cancelled before
                                        // this.timer is replaced by a new one built for the same
                                        // entry.
                                        actionTimer.cancel();
                                    }
                                    // The new timer carries the entry, so onFinish receives
                                    // exactly that entry. Adding this adapter to the timer's
                                    // listener list on the next line is what routes the finish
                                    // back to onFinish here.
                                    this.timer = new ActionTimer(secondsLeft * 1000, cachedImageEntry);
                                    ((ArrayList) this.timer.listeners).add(this);
                                    this.timer.start();
                                    // Records whether a fresh timer was started on this bind. Only
                                    // then is the timer passed into the rebuilt entry; otherwise
                                    // the entry gets null.
                                    timerStarted = true;
                                } else {
                                    timerStarted = false;
                                }
                                // A non-null status means the action has finished, so the label is
                                // shown again in place of the spinner.
                                String status = cachedImageEntry.status;
                                if (status != null) {
                                    textView.setVisibility(0);
                                    String statusMessage = cachedImageEntry.message;
                                    if (statusMessage != null) {
                                        // The literal "Timeout", which onFinish writes, is
                                        // replaced by the localized timed-out string, and any
                                        // other message is shown as it is. When the message is
                                        // null, the label keeps its text and accent color.
                                        if (statusMessage.equalsIgnoreCase("Timeout")) {
                                            textView.setText(textView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                        } else {
                                            textView.setText(cachedImageEntry.message);
                                        }
                                        // "success" and "failure"/"timeout" each get their own
                                        // fixed color, and any other status keeps the accent color
                                        // set during the reset.
                                        if (status.equalsIgnoreCase("success")) {
                                            textView.setTextColor(-16711936);
                                        } else if (cachedImageEntry.status.equalsIgnoreCase("failure") || cachedImageEntry.status.equalsIgnoreCase("timeout")) {
                                            textView.setTextColor(-65536);
                                        }
                                    }
                                    // The rebuilt entry takes the card image id as its second
                                    // argument, where variants 0 to 2 pass the message id. It is
                                    // then put into a one-key table under the message id.
                                    CachedImageEntry cachedImageEntry2 = new CachedImageEntry(act.messageId, id, webview, url, type, timerStarted ? this.timer : null);
                                    Hashtable updated = new Hashtable();
                                    updated.put(act.messageId, cachedImageEntry2);
                                    // Because the last argument is true, removeCachedAction
                                    // deletes the matching table and does not insert this one. The
                                    // finished status is therefore shown on this bind and is
                                    // absent from the registry afterwards.
                                    removeCachedAction(updated, act, webview, url, type, true);
                                    break;
                                }
                                // A match without a status is still in progress, so the spinner is
                                // shown and the label hidden until a status arrives or the timer
                                // ends.
                                actionProgressBar.setVisibility(0);
                                textView.setVisibility(8);
                                break;
                            }
                            // A table whose entry does not match this action keeps the progress
                            // view hidden, and the scan moves on to the next table.
                            actionProgressBar.setVisibility(8);
                        }
                    }
                }
                // Every client action gets a ClickHandler, whether or not a cached entry was
                // found. It receives this adapter, the message and the three match keys, with 6 as
                // its last argument in the default variant.
                actionsParent.setOnClickListener(new ClickHandler(this, act, type, url, webview, 6));
            }
            View actionsDivider = viewHolder.actionsDivider;
            // Only the last row hides its divider, and the bound comes from getItemCount.
            if (streamPosition == getItemCount() - 1) {
                actionsDivider.setVisibility(8);
            } else {
                actionsDivider.setVisibility(0);
            }
        } catch (Exception e) {
            // Any exception stops the bind at the point it was thrown, and the row keeps whatever
            // was already set.
            boolean debugEnabled = ChatState.debugEnabled;
        }
    }

    /**
     * Finds the registry table whose entry, under cachedImageEntry.key, matches the given entry's
     * type, url and path, plus title for variant 3, and replaces it with the given table. The old
     * table is removed and the new one appended, so the updated entry moves to the end of the
     * list. When nothing matches, the new table is not added at all.
     */
    public final void replaceCachedAction(Hashtable hashtable, CachedImageEntry cachedImageEntry) {
        switch (this.variant) {
            case 0:
                ArrayList arrayList = PagerRegistry.pagers;
                if (arrayList != null) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        Hashtable hashtable2 = (Hashtable) arrayList.get(i);
                        if (hashtable2 != null) {
                            CachedImageEntry cachedImageEntry2 = (CachedImageEntry) hashtable2.get(cachedImageEntry.key);
                            if (cachedImageEntry2 != null && cachedImageEntry2.type.equals(cachedImageEntry.type) && cachedImageEntry2.url.equals(cachedImageEntry.url) && cachedImageEntry2.path.equals(cachedImageEntry.path)) {
                                // The loop leaves straight after remove(i), so the index shift
                                // caused by the removal never affects the scan.
                                arrayList.remove(i);
                                arrayList.add(hashtable);
                                break;
                            }
                        }
                    }
                }
                // Variant 0 writes the list back even when it was null or nothing matched. The
                // same list object is stored, so only a null list makes this assignment matter.
                PagerRegistry.pagers = arrayList;
                return;
            // Same search as variant 0, but the list is written back and the method returns only
            // on a match, and a miss leaves the registry as it was.
            case 1:
                ArrayList arrayList1 = PagerRegistry.pagers;
                if (arrayList1 != null) {
                    for (int i1 = 0; i1 < arrayList1.size(); i1++) {
                        Hashtable hashtable1 = (Hashtable) arrayList1.get(i1);
                        if (hashtable1 != null) {
                            CachedImageEntry cachedImageEntry1 = (CachedImageEntry) hashtable1.get(cachedImageEntry.key);
                            if (cachedImageEntry1 != null && cachedImageEntry1.type.equals(cachedImageEntry.type) && cachedImageEntry1.url.equals(cachedImageEntry.url) && cachedImageEntry1.path.equals(cachedImageEntry.path)) {
                                arrayList1.remove(i1);
                                arrayList1.add(hashtable);
                                PagerRegistry.pagers = arrayList1;
                                return;
                            }
                        }
                    }
                }
                return;
            // Same as variant 1. Variants 0 to 2 and the default differ only in when they write
            // the list back.
            case 2:
                ArrayList arrayList3 = PagerRegistry.pagers;
                if (arrayList3 != null) {
                    for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                        Hashtable hashtable4 = (Hashtable) arrayList3.get(i3);
                        if (hashtable4 != null) {
                            CachedImageEntry cachedImageEntry4 = (CachedImageEntry) hashtable4.get(cachedImageEntry.key);
                            if (cachedImageEntry4 != null && cachedImageEntry4.type.equals(cachedImageEntry.type) && cachedImageEntry4.url.equals(cachedImageEntry.url) && cachedImageEntry4.path.equals(cachedImageEntry.path)) {
                                arrayList3.remove(i3);
                                arrayList3.add(hashtable);
                                PagerRegistry.pagers = arrayList3;
                                return;
                            }
                        }
                    }
                }
                return;
            // Variant 3 adds title to the match, mirroring its bind, so the entry written by
            // onFinish replaces only the table for this card's title.
            case 3:
                ArrayList arrayList4 = PagerRegistry.pagers;
                if (arrayList4 != null) {
                    for (int i4 = 0; i4 < arrayList4.size(); i4++) {
                        Hashtable hashtable5 = (Hashtable) arrayList4.get(i4);
                        if (hashtable5 != null) {
                            CachedImageEntry cachedImageEntry5 = (CachedImageEntry) hashtable5.get(cachedImageEntry.key);
                            if (cachedImageEntry5 != null && cachedImageEntry5.title.equals(cachedImageEntry.title) && cachedImageEntry5.type.equals(cachedImageEntry.type) && cachedImageEntry5.url.equals(cachedImageEntry.url) && cachedImageEntry5.path.equals(cachedImageEntry.path)) {
                                arrayList4.remove(i4);
                                arrayList4.add(hashtable);
                                PagerRegistry.pagers = arrayList4;
                                return;
                            }
                        }
                    }
                }
                return;
            // The default variant behaves like variant 0 and writes the list back after the scan,
            // whether or not anything matched.
            default:
                ArrayList arrayList2 = PagerRegistry.pagers;
                if (arrayList2 != null) {
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        Hashtable hashtable3 = (Hashtable) arrayList2.get(i2);
                        if (hashtable3 != null) {
                            CachedImageEntry cachedImageEntry3 = (CachedImageEntry) hashtable3.get(cachedImageEntry.key);
                            if (cachedImageEntry3 != null && cachedImageEntry3.type.equals(cachedImageEntry.type) && cachedImageEntry3.url.equals(cachedImageEntry.url) && cachedImageEntry3.path.equals(cachedImageEntry.path)) {
                                arrayList2.remove(i2);
                                arrayList2.add(hashtable);
                                break;
                            }
                        }
                    }
                }
                PagerRegistry.pagers = arrayList2;
                return;
        }
    }

    /**
     * Returns the seconds left from the configured timeout. That is the value stored under
     * "timeout" (default 30000) divided by 1000, minus the whole seconds between j and
     * LiveChatHelper.elapsedSinceStoredTime(). The int cast binds before the division, and the
     * long division truncates. A non-positive j returns 0, which the binds treat as no countdown.
     * Example: timeout 30000, j 40000 and a current value of 47500 give 30 - 7 = 23.
     */
    public final int remainingSeconds(long j) {
        int timeoutSeconds = (int) io.grpc.f_2.I().getLong("timeout", 30000L) / 1000;
        return j > 0L ? timeoutSeconds - (int) ((LiveChatHelper.elapsedSinceStoredTime().longValue() - j) / 1000L) : 0;
    }

    public final void failUnsupported(ChatMessage chatMessage) {
        switch (this.variant) {
            case 0: {
                String key = chatMessage.messageId;
                throw null;
            }
            case 1: {
                String key = chatMessage.messageId;
                throw null;
            }
            case 2: {
                String key = chatMessage.messageId;
                throw null;
            }
            case 3: {
                String key = chatMessage.messageId;
                throw null;
            }
            default: {
                String key = chatMessage.messageId;
                throw null;
            }
        }
    }

    /**
     * Removes the first registry table whose entry, under the message id, has type str3, url str2
     * and path str. If z is false, the given table is appended in its place at the end of the
     * list. Variant 3 has no case here and falls to default, which ignores title. There is no null
     * check on the list; callers in this class reach this only after finding an entry in a
     * non-empty list.
     */
    public final void removeCachedAction(Hashtable hashtable, ChatMessage chatMessage, String str, String str2, String str3, boolean z) {
        switch (this.variant) {
            case 0:
                io.grpc.f_2.I();
                ArrayList arrayList = PagerRegistry.pagers;
                for (int i = 0; i < arrayList.size(); i++) {
                    Hashtable hashtable2 = (Hashtable) arrayList.get(i);
                    if (hashtable2 != null) {
                        CachedImageEntry cachedImageEntry = (CachedImageEntry) hashtable2.get(chatMessage.messageId);
                        if (cachedImageEntry != null && cachedImageEntry.type.equals(str3) && cachedImageEntry.url.equals(str2) && cachedImageEntry.path.equals(str)) {
                            arrayList.remove(i);
                            // z true means delete only, and z false means replace by removing and
                            // then appending.
                            if (!z) {
                                arrayList.add(hashtable);
                            }
                            PagerRegistry.pagers = arrayList;
                            return;
                        }
                    }
                }
                // Variant 0 writes the list back even when no table matched.
                PagerRegistry.pagers = arrayList;
                return;
            // Variant 1 writes the list back only when a table was removed, and a miss leaves the
            // registry as it was.
            case 1:
                ArrayList arrayList2 = PagerRegistry.pagers;
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    Hashtable hashtable3 = (Hashtable) arrayList2.get(i2);
                    if (hashtable3 != null) {
                        CachedImageEntry cachedImageEntry2 = (CachedImageEntry) hashtable3.get(chatMessage.messageId);
                        if (cachedImageEntry2 != null && cachedImageEntry2.type.equals(str3) && cachedImageEntry2.url.equals(str2) && cachedImageEntry2.path.equals(str)) {
                            arrayList2.remove(i2);
                            if (!z) {
                                arrayList2.add(hashtable);
                            }
                            PagerRegistry.pagers = arrayList2;
                            return;
                        }
                    }
                }
                return;
            // Identical to variant 1.
            case 2:
                ArrayList arrayList3 = PagerRegistry.pagers;
                for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                    Hashtable hashtable4 = (Hashtable) arrayList3.get(i3);
                    if (hashtable4 != null) {
                        CachedImageEntry cachedImageEntry3 = (CachedImageEntry) hashtable4.get(chatMessage.messageId);
                        if (cachedImageEntry3 != null && cachedImageEntry3.type.equals(str3) && cachedImageEntry3.url.equals(str2) && cachedImageEntry3.path.equals(str)) {
                            arrayList3.remove(i3);
                            if (!z) {
                                arrayList3.add(hashtable);
                            }
                            PagerRegistry.pagers = arrayList3;
                            return;
                        }
                    }
                }
                return;
            // Used for the default variant and for variant 3, and like variant 1 it writes the
            // list back only on a match.
            default:
                ArrayList arrayList4 = PagerRegistry.pagers;
                for (int i4 = 0; i4 < arrayList4.size(); i4++) {
                    Hashtable hashtable5 = (Hashtable) arrayList4.get(i4);
                    if (hashtable5 != null) {
                        CachedImageEntry cachedImageEntry4 = (CachedImageEntry) hashtable5.get(chatMessage.messageId);
                        if (cachedImageEntry4 != null && cachedImageEntry4.type.equals(str3) && cachedImageEntry4.url.equals(str2) && cachedImageEntry4.path.equals(str)) {
                            arrayList4.remove(i4);
                            if (!z) {
                                arrayList4.add(hashtable);
                            }
                            PagerRegistry.pagers = arrayList4;
                            return;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // The row count follows items.size() except in variant 3, and a null items list gives 0 in
        // every branch.
        switch (this.variant) {
            case 0:
                ArrayList arrayList = this.items;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            case 1:
                ArrayList arrayList2 = this.items;
                if (arrayList2 != null) {
                    return arrayList2.size();
                }
                return 0;
            case 2:
                ArrayList arrayList3 = this.items;
                if (arrayList3 != null) {
                    return arrayList3.size();
                }
                return 0;
            case 3:
                ArrayList arrayList4 = this.items;
                if (arrayList4 != null) {
                    // Variant 3 reports the holder's maxActionCount rather than items.size(), so
                    // every adapter built for the same holder has the same row count. Shorter
                    // action lists are padded at the top by the variant 3 bind.
                    return ((MultiProductCardHolder) this.holder).maxActionCount;
                }
                return 0;
            default:
                ArrayList arrayList5 = this.items;
                if (arrayList5 != null) {
                    return arrayList5.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int streamPosition) {
        // Dispatches on variant. Variants 0 to 2 inline the bind that bindActionItem performs,
        // each with its own holder class and ClickHandler argument. Variant 3 adds top padding and
        // title matching, and the default delegates to bindActionItem.
        switch (this.variant) {
            case 0: {
                // This cast sits outside the try, so it relies on onCreateViewHolder having built
                // an ActionViewHolder for variant 0.
                ActionViewHolder viewHolder = (ActionViewHolder) holder;
                try {
                    Hashtable stream = (Hashtable) this.items.get(streamPosition);
                    // As in the default bind, url is the label, webview the name and bundle the
                    // type.
                    String url = (String) stream.get("label");
                    String webview = (String) stream.get("name");
                    String bundle = (String) stream.get("type");
                    ChatMessage act = this.message;
                    TextView textView = viewHolder.actionLabel;
                    View actionProgressBar = viewHolder.actionProgress;
                    textView.setText(url);
                    textView.setVisibility(0);
                    // Color, visibility and progress are reset before any branch because
                    // RecyclerView rebinds reused rows.
                    textView.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, textView.getContext()));
                    actionProgressBar.setVisibility(8);
                    boolean isUrl = bundle.equalsIgnoreCase("url");
                    View actionsParent = viewHolder.actionsParent;
                    if (isUrl) {
                        String link = (String) stream.get("link");
                        actionsParent.setOnClickListener(new CardClickListener(11, this, link));
                    } else if (bundle.equalsIgnoreCase("client_action")) {
                        String type2 = (String) stream.get("clientaction_name");
                        // Same registry scan as the default bind. A match restarts any remaining
                        // countdown and then shows either the finished status or the spinner.
                        ArrayList arrayList = PagerRegistry.pagers;
                        if (arrayList != null && arrayList.size() > 0) {
                            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                Hashtable hashtable = (Hashtable) arrayList.get(i2);
                                if (hashtable != null) {
                                    CachedImageEntry cachedImageEntry = (CachedImageEntry) hashtable.get(act.messageId);
                                    if (cachedImageEntry != null && cachedImageEntry.type.equals(type2) && cachedImageEntry.url.equals(url) && cachedImageEntry.path.equals(webview)) {
                                        this.timer = cachedImageEntry.config;
                                        long startedAt = cachedImageEntry.lastAccessed;
                                        int secondsLeft;
                                        boolean timerStarted;
                                        // A restart needs a non-zero start value and a non-zero
                                        // remainingSeconds. Example: timeout 30000, start 1000 and
                                        // a current value of 31000 give 30 - 30 = 0, so no timer
                                        // starts.
                                        if (startedAt != 0 && (secondsLeft = remainingSeconds(startedAt)) != 0) {
                                            ActionTimer actionTimer = this.timer;
                                            if (actionTimer != null) {
                                                actionTimer.cancel();
                                            }
                                            // This adapter joins the new timer's listeners, so
                                            // onFinish runs here with this entry when the timer
                                            // ends.
                                            this.timer = new ActionTimer(secondsLeft * 1000, cachedImageEntry);
                                            ((ArrayList) this.timer.listeners).add(this);
                                            this.timer.start();
                                            timerStarted = true;
                                        } else {
                                            timerStarted = false;
                                        }
                                        String status = cachedImageEntry.status;
                                        if (status != null) {
                                            textView.setVisibility(0);
                                            String statusMessage = cachedImageEntry.message;
                                            if (statusMessage != null) {
                                                // onFinish stores "Timeout" as the message, and the
                                                // comparison ignores case.
                                                if (statusMessage.equalsIgnoreCase("Timeout")) {
                                                    textView.setText(textView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    textView.setText(cachedImageEntry.message);
                                                }
                                                if (status.equalsIgnoreCase("success")) {
                                                    textView.setTextColor(-16711936);
                                                } else if (status.equalsIgnoreCase("failure") || cachedImageEntry.status.equalsIgnoreCase("timeout")) {
                                                    textView.setTextColor(-65536);
                                                }
                                            }
                                            // The rebuilt entry keeps the new timer only when one
                                            // started on this bind, and otherwise gets null.
                                            ActionTimer actionTimer2 = timerStarted ? this.timer : null;
                                            // Variant 0 passes the message id as both the first
                                            // and second arguments.
                                            CachedImageEntry cachedImageEntry2 = new CachedImageEntry((String) act.messageId, (String) act.messageId, webview, url, type2, actionTimer2);
                                            Hashtable updated = new Hashtable();
                                            updated.put(act.messageId, cachedImageEntry2);
                                            // Passing true removes the matching table without
                                            // inserting updated.
                                            removeCachedAction(updated, act, webview, url, type2, true);
                                            break;
                                        }
                                        // No status yet, so the spinner is turned on and the label
                                        // turned off.
                                        actionProgressBar.setVisibility(0);
                                        textView.setVisibility(8);
                                        break;
                                    }
                                    actionProgressBar.setVisibility(8);
                                }
                            }
                        }
                        // Variant 0 passes 3 as the last ClickHandler argument, where variants 1
                        // and 2 pass 4 and 5 and the default passes 6.
                        actionsParent.setOnClickListener(new ClickHandler(this, act, type2, url, webview, 3));
                    }
                    View actionsDivider = viewHolder.actionDivider;
                    // The return after hiding the last divider keeps the following line from
                    // showing it again.
                    if (streamPosition == getItemCount() - 1) {
                        actionsDivider.setVisibility(8);
                        return;
                    }
                    actionsDivider.setVisibility(0);
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
            }
            case 1: {
                // Variant 1 uses CardActionViewHolder, whose label, progressBar and divider fields
                // play the roles that actionLabel, actionProgress and actionDivider play in
                // variant 0.
                CardActionViewHolder viewHolder2 = (CardActionViewHolder) holder;
                try {
                    Hashtable stream2 = (Hashtable) this.items.get(streamPosition);
                    String url2 = (String) stream2.get("label");
                    String webview2 = (String) stream2.get("name");
                    String bundle2 = (String) stream2.get("type");
                    ChatMessage act2 = this.message;
                    TextView textView2 = viewHolder2.label;
                    View progressBar = viewHolder2.progressBar;
                    textView2.setText(url2);
                    textView2.setVisibility(0);
                    textView2.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, textView2.getContext()));
                    progressBar.setVisibility(8);
                    boolean isUrl2 = bundle2.equalsIgnoreCase("url");
                    View actionsParent2 = viewHolder2.actionsParent;
                    if (isUrl2) {
                        String link2 = (String) stream2.get("link");
                        // Only this variant passes 19 to CardClickListener, and the other variants
                        // pass 11.
                        actionsParent2.setOnClickListener(new CardClickListener(19, this, link2));
                    } else if (bundle2.equalsIgnoreCase("client_action")) {
                        String type4 = (String) stream2.get("clientaction_name");
                        // Same scan, match rule and restart steps as variant 0, keyed by this
                        // message's id.
                        ArrayList arrayList3 = PagerRegistry.pagers;
                        if (arrayList3 != null && arrayList3.size() > 0) {
                            for (int i4 = 0; i4 < arrayList3.size(); i4++) {
                                Hashtable hashtable2 = (Hashtable) arrayList3.get(i4);
                                if (hashtable2 != null) {
                                    CachedImageEntry cachedImageEntry3 = (CachedImageEntry) hashtable2.get(act2.messageId);
                                    if (cachedImageEntry3 != null && cachedImageEntry3.type.equals(type4) && cachedImageEntry3.url.equals(url2) && cachedImageEntry3.path.equals(webview2)) {
                                        this.timer = cachedImageEntry3.config;
                                        long startedAt2 = cachedImageEntry3.lastAccessed;
                                        int secondsLeft2;
                                        boolean timerStarted2;
                                        // Same restart test as variant 0. For example, a
                                        // remainingSeconds result of 5 starts a 5000 timer and
                                        // sets timerStarted2.
                                        if (startedAt2 != 0 && (secondsLeft2 = remainingSeconds(startedAt2)) != 0) {
                                            ActionTimer actionTimer3 = this.timer;
                                            if (actionTimer3 != null) {
                                                actionTimer3.cancel();
                                            }
                                            this.timer = new ActionTimer(secondsLeft2 * 1000, cachedImageEntry3);
                                            ((ArrayList) this.timer.listeners).add(this);
                                            this.timer.start();
                                            timerStarted2 = true;
                                        } else {
                                            timerStarted2 = false;
                                        }
                                        // A finished status is shown and its table removed,
                                        // exactly as in variant 0.
                                        String status3 = cachedImageEntry3.status;
                                        if (status3 != null) {
                                            textView2.setVisibility(0);
                                            String statusMessage3 = cachedImageEntry3.message;
                                            if (statusMessage3 != null) {
                                                if (statusMessage3.equalsIgnoreCase("Timeout")) {
                                                    textView2.setText(textView2.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    textView2.setText(cachedImageEntry3.message);
                                                }
                                                if (status3.equalsIgnoreCase("success")) {
                                                    textView2.setTextColor(-16711936);
                                                } else if (status3.equalsIgnoreCase("failure") || cachedImageEntry3.status.equalsIgnoreCase("timeout")) {
                                                    textView2.setTextColor(-65536);
                                                }
                                            }
                                            ActionTimer actionTimer4 = timerStarted2 ? this.timer : null;
                                            CachedImageEntry cachedImageEntry4 = new CachedImageEntry((String) act2.messageId, (String) act2.messageId, webview2, url2, type4, actionTimer4);
                                            Hashtable updated2 = new Hashtable();
                                            updated2.put(act2.messageId, cachedImageEntry4);
                                            removeCachedAction(updated2, act2, webview2, url2, type4, true);
                                            break;
                                        }
                                        // A pending entry shows the spinner and hides the label.
                                        progressBar.setVisibility(0);
                                        textView2.setVisibility(8);
                                        break;
                                    }
                                    progressBar.setVisibility(8);
                                }
                            }
                        }
                        // The last ClickHandler argument is 4 for this variant.
                        actionsParent2.setOnClickListener(new ClickHandler(this, act2, type4, url2, webview2, 4));
                    }
                    View divider = viewHolder2.divider;
                    // The last row hides its divider and returns, and every other row shows it.
                    if (streamPosition == getItemCount() - 1) {
                        divider.setVisibility(8);
                        return;
                    }
                    divider.setVisibility(0);
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
            }
            case 2: {
                // Variant 2 is variant 0's bind with ActionViewHolderCopy and ClickHandler
                // argument 5.
                ActionViewHolderCopy viewHolder3 = (ActionViewHolderCopy) holder;
                try {
                    Hashtable stream3 = (Hashtable) this.items.get(streamPosition);
                    String url3 = (String) stream3.get("label");
                    String webview3 = (String) stream3.get("name");
                    String bundle3 = (String) stream3.get("type");
                    ChatMessage act3 = this.message;
                    TextView textView3 = viewHolder3.actionLabel;
                    View actionProgressBar2 = viewHolder3.actionProgress;
                    textView3.setText(url3);
                    textView3.setVisibility(0);
                    textView3.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, textView3.getContext()));
                    actionProgressBar2.setVisibility(8);
                    boolean isUrl3 = bundle3.equalsIgnoreCase("url");
                    View actionsParent3 = viewHolder3.actionsParent;
                    if (isUrl3) {
                        String link3 = (String) stream3.get("link");
                        actionsParent3.setOnClickListener(new CardClickListener(11, this, link3));
                    } else if (bundle3.equalsIgnoreCase("client_action")) {
                        String type6 = (String) stream3.get("clientaction_name");
                        // Same registry lookup as variant 0, and a null or empty list skips it.
                        ArrayList arrayList5 = PagerRegistry.pagers;
                        if (arrayList5 != null && arrayList5.size() > 0) {
                            for (int i6 = 0; i6 < arrayList5.size(); i6++) {
                                Hashtable hashtable3 = (Hashtable) arrayList5.get(i6);
                                if (hashtable3 != null) {
                                    CachedImageEntry cachedImageEntry5 = (CachedImageEntry) hashtable3.get(act3.messageId);
                                    if (cachedImageEntry5 != null && cachedImageEntry5.type.equals(type6) && cachedImageEntry5.url.equals(url3) && cachedImageEntry5.path.equals(webview3)) {
                                        this.timer = cachedImageEntry5.config;
                                        long startedAt3 = cachedImageEntry5.lastAccessed;
                                        int secondsLeft3;
                                        boolean timerStarted3;
                                        // Same restart rule. A zero start value or a zero
                                        // remainder leaves timerStarted3 false.
                                        if (startedAt3 != 0 && (secondsLeft3 = remainingSeconds(startedAt3)) != 0) {
                                            ActionTimer actionTimer5 = this.timer;
                                            if (actionTimer5 != null) {
                                                actionTimer5.cancel();
                                            }
                                            this.timer = new ActionTimer(secondsLeft3 * 1000, cachedImageEntry5);
                                            ((ArrayList) this.timer.listeners).add(this);
                                            this.timer.start();
                                            timerStarted3 = true;
                                        } else {
                                            timerStarted3 = false;
                                        }
                                        String status5 = cachedImageEntry5.status;
                                        if (status5 != null) {
                                            textView3.setVisibility(0);
                                            String statusMessage5 = cachedImageEntry5.message;
                                            if (statusMessage5 != null) {
                                                if (statusMessage5.equalsIgnoreCase("Timeout")) {
                                                    textView3.setText(textView3.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    textView3.setText(cachedImageEntry5.message);
                                                }
                                                if (status5.equalsIgnoreCase("success")) {
                                                    textView3.setTextColor(-16711936);
                                                } else if (status5.equalsIgnoreCase("failure") || cachedImageEntry5.status.equalsIgnoreCase("timeout")) {
                                                    textView3.setTextColor(-65536);
                                                }
                                            }
                                            ActionTimer actionTimer6 = timerStarted3 ? this.timer : null;
                                            // Like variant 0, the message id fills both the first
                                            // and second arguments, and the table is removed
                                            // without a replacement.
                                            CachedImageEntry cachedImageEntry6 = new CachedImageEntry((String) act3.messageId, (String) act3.messageId, webview3, url3, type6, actionTimer6);
                                            Hashtable updated3 = new Hashtable();
                                            updated3.put(act3.messageId, cachedImageEntry6);
                                            removeCachedAction(updated3, act3, webview3, url3, type6, true);
                                            break;
                                        }
                                        actionProgressBar2.setVisibility(0);
                                        textView3.setVisibility(8);
                                        break;
                                    }
                                    actionProgressBar2.setVisibility(8);
                                }
                            }
                        }
                        // The last ClickHandler argument is 5 for this variant.
                        actionsParent3.setOnClickListener(new ClickHandler(this, act3, type6, url3, webview3, 5));
                    }
                    View actionDivider = viewHolder3.actionDivider;
                    if (streamPosition == getItemCount() - 1) {
                        actionDivider.setVisibility(8);
                        return;
                    }
                    actionDivider.setVisibility(0);
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
            }
            case 3: {
                // Variant 3 rows are padded, because getItemCount returns maxActionCount and the
                // first maxActionCount - items.size() positions are filler rows. Example: a
                // maxActionCount of 4 with 2 items gives an offset of 2, so positions 0 and 1 are
                // filler and positions 2 and 3 bind items 0 and 1.
                ActionViewHolder2 actionViewHolder2 = (ActionViewHolder2) holder;
                MessageViewHolder messageViewHolder = this.holder;
                try {
                    // The filler test uses getAdapterPosition(), while the item lookup below uses
                    // streamPosition.
                    int adapterPosition = actionViewHolder2.getAdapterPosition();
                    View progressBar2 = actionViewHolder2.progressBar;
                    TextView textView4 = actionViewHolder2.label;
                    int maxActions = ((MultiProductCardHolder) messageViewHolder).maxActionCount;
                    ArrayList arrayList7 = this.items;
                    int size = maxActions - arrayList7.size();
                    View actionsParent4 = actionViewHolder2.actionsParent;
                    View actionsDivider2 = actionViewHolder2.divider;
                    // Rows at or past the offset show an action. Rows before it only hide the
                    // divider and take the operator message background color.
                    if (adapterPosition >= size) {
                        int maxActionCount = ((MultiProductCardHolder) messageViewHolder).maxActionCount - arrayList7.size();
                        // streamPosition minus the offset gives the index into items, so the last
                        // item lands on the last padded row.
                        Hashtable stream4 = (Hashtable) arrayList7.get(streamPosition - maxActionCount);
                        String url4 = (String) stream4.get("label");
                        String webview4 = (String) stream4.get("name");
                        String bundle4 = (String) stream4.get("type");
                        ChatMessage act4 = this.message;
                        // The card title stored by the variant 3 constructor, which joins the four
                        // other match keys.
                        String title = (String) this.chatThread;
                        textView4.setText(url4);
                        textView4.setVisibility(0);
                        textView4.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, textView4.getContext()));
                        progressBar2.setVisibility(8);
                        if (bundle4.equalsIgnoreCase("url")) {
                            String link4 = (String) stream4.get("link");
                            actionsParent4.setOnClickListener(new CardClickListener(11, this, link4));
                        } else if (bundle4.equalsIgnoreCase("client_action")) {
                            String type8 = (String) stream4.get("clientaction_name");
                            ArrayList arrayList9 = PagerRegistry.pagers;
                            if (arrayList9 != null && arrayList9.size() > 0) {
                                for (int i9 = 0; i9 < arrayList9.size(); i9++) {
                                    Hashtable hashtable4 = (Hashtable) arrayList9.get(i9);
                                    if (hashtable4 != null) {
                                        CachedImageEntry cachedImageEntry7 = (CachedImageEntry) hashtable4.get(act4.messageId);
                                        // A match here also needs the entry's title to equal this
                                        // card's title.
                                        if (cachedImageEntry7 != null && cachedImageEntry7.title.equals(title) && cachedImageEntry7.type.equals(type8) && cachedImageEntry7.url.equals(url4) && cachedImageEntry7.path.equals(webview4)) {
                                            this.timer = cachedImageEntry7.config;
                                            long startedAt4 = cachedImageEntry7.lastAccessed;
                                            int secondsLeft4;
                                            boolean timerStarted4;
                                            if (startedAt4 != 0 && (secondsLeft4 = remainingSeconds(startedAt4)) != 0) {
                                                ActionTimer actionTimer7 = this.timer;
                                                if (actionTimer7 != null) {
                                                    actionTimer7.cancel();
                                                }
                                                this.timer = new ActionTimer(secondsLeft4 * 1000, cachedImageEntry7);
                                                ((ArrayList) this.timer.listeners).add(this);
                                                this.timer.start();
                                                timerStarted4 = true;
                                            } else {
                                                timerStarted4 = false;
                                            }
                                            String status7 = cachedImageEntry7.status;
                                            if (status7 != null) {
                                                textView4.setVisibility(0);
                                                String statusMessage7 = cachedImageEntry7.message;
                                                if (statusMessage7 != null) {
                                                    if (statusMessage7.equalsIgnoreCase("Timeout")) {
                                                        textView4.setText(textView4.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                    } else {
                                                        textView4.setText(cachedImageEntry7.message);
                                                    }
                                                    if (status7.equalsIgnoreCase("success")) {
                                                        textView4.setTextColor(-16711936);
                                                    } else if (status7.equalsIgnoreCase("failure") || cachedImageEntry7.status.equalsIgnoreCase("timeout")) {
                                                        textView4.setTextColor(-65536);
                                                    }
                                                }
                                                ActionTimer actionTimer8 = timerStarted4 ? this.timer : null;
                                                // The rebuilt entry carries the title as its second
                                                // argument, where variants 0 to 2 pass the message
                                                // id.
                                                CachedImageEntry cachedImageEntry8 = new CachedImageEntry((String) act4.messageId, title, webview4, url4, type8, actionTimer8);
                                                new Hashtable().put(act4.messageId, cachedImageEntry8);
                                                // This loop does not call removeCachedAction, whose
                                                // default branch ignores title. It removes the first
                                                // table matching all keys including title, and does
                                                // not insert a replacement.
                                                ArrayList arrayList11 = PagerRegistry.pagers;
                                                for (int i10 = 0; i10 < arrayList11.size(); i10++) {
                                                    Hashtable hashtable5 = (Hashtable) arrayList11.get(i10);
                                                    if (hashtable5 != null) {
                                                        CachedImageEntry cachedImageEntry9 = (CachedImageEntry) hashtable5.get(act4.messageId);
                                                        if (cachedImageEntry9 != null && cachedImageEntry9.title.equals(title) && cachedImageEntry9.type.equals(type8) && cachedImageEntry9.url.equals(url4) && cachedImageEntry9.path.equals(webview4)) {
                                                            arrayList11.remove(i10);
                                                            PagerRegistry.pagers = arrayList11;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Once a finished status has been handled, the outer
                                                // scan ends.
                                                break;
                                            }
                                            // A pending entry shows the spinner and hides the
                                            // label, as in the other variants.
                                            progressBar2.setVisibility(0);
                                            textView4.setVisibility(8);
                                            break;
                                        }
                                        progressBar2.setVisibility(8);
                                    }
                                }
                            }
                            // Variant 3 clicks go to ChatActionClickListener, which also receives
                            // the title so a later state can be matched to this product.
                            actionsParent4.setOnClickListener(new ChatActionClickListener(this, act4, title, type8, url4, webview4));
                        }
                        // Only the last padded row hides its divider, and earlier action rows show
                        // it.
                        if (streamPosition == getItemCount() - 1) {
                            actionsDivider2.setVisibility(8);
                            return;
                        }
                        actionsDivider2.setVisibility(0);
                        return;
                    }
                    // Filler row: the divider is hidden and the background is taken from the
                    // siq_chat_message_backgroundcolor_operator theme attribute.
                    actionsDivider2.setVisibility(8);
                    actionsParent4.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, actionsParent4.getContext()));
                } catch (Exception e) {
                    boolean debugEnabled = ChatState.debugEnabled;
                }
                return;
            }
            default:
                // The default variant has its bind in bindActionItem.
                bindActionItem(holder, streamPosition);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
            case 1:
                return new CardActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
            case 2:
                return new ActionViewHolderCopy(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
            case 3:
                return new ActionViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
            default:
                return new CardActionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
        }
    }

    @Override
    public final void onFinish(CachedImageEntry coverEntry) {
        MessageViewHolder messageViewHolder = this.holder;
        switch (this.variant) {
            case 0:
                coverEntry.status = "timeout";
                coverEntry.message = "Timeout";
                // A lastAccessed of 0 makes the binds skip remainingSeconds for this entry.
                coverEntry.lastAccessed = 0L;
                Hashtable data = new Hashtable();
                // The wrapper table is keyed by the entry's own key, the same key
                // replaceCachedAction uses to look up the old table.
                data.put(coverEntry.key, coverEntry);
                replaceCachedAction(data, coverEntry);
                // Variant 0 refreshes ArticlesCardHolder.actionsAdapter. A null adapter skips the
                // refresh, and the timeout then shows on the next bind.
                RecyclerView.Adapter adapter = ((ArticlesCardHolder) messageViewHolder).actionsAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                coverEntry.status = "timeout";
                coverEntry.message = "Timeout";
                coverEntry.lastAccessed = 0L;
                Hashtable data2 = new Hashtable();
                data2.put(coverEntry.key, coverEntry);
                replaceCachedAction(data2, coverEntry);
                // Variant 1 refreshes LinkCardViewHolder2.actionAdapter, and a null adapter skips
                // the refresh.
                RecyclerView.Adapter adapter2 = ((LinkCardViewHolder2) messageViewHolder).actionAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                coverEntry.status = "timeout";
                coverEntry.message = "Timeout";
                coverEntry.lastAccessed = 0L;
                Hashtable data3 = new Hashtable();
                data3.put(coverEntry.key, coverEntry);
                replaceCachedAction(data3, coverEntry);
                // Variant 2 refreshes LinksCardHolder.actionsAdapter, and a null adapter skips the
                // refresh.
                RecyclerView.Adapter adapter3 = ((LinksCardHolder) messageViewHolder).actionsAdapter;
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                coverEntry.status = "timeout";
                coverEntry.message = "Timeout";
                coverEntry.lastAccessed = 0L;
                Hashtable data4 = new Hashtable();
                data4.put(coverEntry.key, coverEntry);
                // Variant 3 matches on title as well, then notifies the holder's productAdapter
                // instead of an actions adapter.
                replaceCachedAction(data4, coverEntry);
                ((MultiProductCardHolder) messageViewHolder).productAdapter.notifyDataSetChanged();
                return;
            default:
                coverEntry.status = "timeout";
                coverEntry.message = "Timeout";
                coverEntry.lastAccessed = 0L;
                Hashtable data5 = new Hashtable();
                data5.put(coverEntry.key, coverEntry);
                // The default variant notifies CardMessageViewHolder2.actionsAdapter after the
                // swap.
                replaceCachedAction(data5, coverEntry);
                ((CardMessageViewHolder2) messageViewHolder).actionsAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Variant 3 constructor that takes the holder already typed as MultiProductCardHolder. It
     * stores the same fields as the String-title constructor above.
     */
    public ActionsAdapter(MultiProductCardHolder multiProductCardHolder, String str, ArrayList arrayList, ChatMessage chatMessage) {
        this.variant = 3;
        this.holder = multiProductCardHolder;
        this.chatThread = str;
        this.items = arrayList;
        this.message = chatMessage;
    }

    /**
     * Ticks are ignored, since pending rows show a spinner rather than a countdown and only
     * onFinish changes what is displayed.
     */
    @Override
    public final void onTick(int i) {
    }
}
