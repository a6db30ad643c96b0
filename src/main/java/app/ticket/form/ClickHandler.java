/*
 * A single click listener whose mode, fixed at construction, selects one of several unrelated
 * actions, with the five Object slots cast to whatever that mode needs. Mode 0 syncs the ticket
 * form's date and time pickers with the current field text and opens the date picker. Mode 1 opens
 * or downloads a chat attachment. Mode 2 records a thumbs-up rating and stores a rated copy of the
 * message on an io thread. Every other mode scans the static pager tables for an entry matching a
 * message. No state is kept between clicks beyond the constructor arguments.
 */
package app.ticket.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;

import image.cache.CachedImageEntry;
import image.cache.ClientActionRegistry;
import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ConditionalDisposeTask;
import app.chat.ui2.InsertChatTask;
import model.ChatMessage;
import ui.pager.PagerRegistry;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import chat.ui.ChatViewHolder;
import chat.ui.RightChatViewHolder;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Set once per listener. Values 0, 1 and 2 get their own branch, and every other value,
     * including 3 to 5, runs the same pager lookup.
     */
    public final int mode;

    /**
     * Slot meanings by mode. Mode 0 takes the activity, the date EditText, the field type string,
     * a DatePickerDialog and a TimePickerDialog. Mode 1 takes a RightChatViewHolder, the local
     * File, the ZDChat, the ZDMessage and the ZDAttachment. Mode 2 takes a ChatViewHolder, the
     * thanks ImageView and TextView, the clicked ImageView and the ZDMessage. The remaining modes
     * take a ChatMessage plus the type, url and path strings. A slot of the wrong type fails with
     * ClassCastException on click.
     */
    public final Object data, extra1, extra2, extra3, extra4;

    public ClickHandler(Object data, Object extra1, Object extra2, Object extra3, Object extra4, int mode) {
        this.mode = mode;
        this.data = data;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                EditText selectedViewDate = (EditText) extra1;
                // With empty text, both dialogs keep whatever date and time they already hold, and
                // the date dialog is simply shown.
                if (!TextUtils.isEmpty(selectedViewDate.getText())) {
                    Date dateVal = new Date();
                    // For a plain date field the text is parsed as day-month-year with dashes.
                    // Unparsable text falls back to the current moment rather than aborting.
                    if (((String) extra2).equalsIgnoreCase("date")) {
                        try {
                            dateVal = new SimpleDateFormat("dd-MM-yyyy").parse(selectedViewDate.getText().toString());
                        } catch (ParseException e) {
                            dateVal = new Date();
                        }
                    } else {
                        AddEditTicketActivity activity = (AddEditTicketActivity) data;
                        String text = selectedViewDate.getText().toString();
                        try {
                            // A datetime field holds the date followed by a time in the device's
                            // clock style, so the parse pattern must follow the same 24-hour
                            // setting. Twelve-hour text ends with an am/pm marker and 24-hour text
                            // does not; using the wrong pattern would throw and fall back to now.
                            DateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                            if (android.text.format.DateFormat.is24HourFormat(activity.getApplicationContext())) {
                                format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            }
                            dateVal = format.parse(text);
                        } catch (ParseException e) {
                            dateVal = new Date();
                        }
                    }
                    // Both dialogs are preset from the same parsed moment. For a plain date field
                    // the time part comes out as midnight.
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(dateVal);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, which is what updateDate expects, so text with
                    // month 11 is passed as 10 without adjustment.
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    ((DatePickerDialog) extra3).updateDate(year, month, day);
                    ((TimePickerDialog) extra4).updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                }
                ((DatePickerDialog) extra3).show();
                break;
            }
            case 1: {
                RightChatViewHolder v1 = (RightChatViewHolder) data;
                // A tag on the container holds a path to preview directly. Without it, the local
                // file is opened if present and downloaded otherwise.
                if (v1.container.getTag() != null) {
                    Context context = v1.itemView.getContext();
                    File file = (File) extra1;
                    ZDChat chat = (ZDChat) extra2;
                    String path = v1.container.getTag().toString();
                    ZDAttachment attachment = chat.getAttachment();
                    // images get the image preview, everything else the detailed preview
                    Class previewClass;
                    // The video test comes first. A null type, or any type mentioning video, goes
                    // to the detailed preview even if it also mentions image; only the remaining
                    // types containing image get the image preview.
                    if (attachment.getType() != null && !attachment.getType().contains("video")) {
                        if (attachment.getType().contains("image")) {
                            previewClass = ZDFileChooserImagePreviewActivity.class;
                        } else {
                            attachment.getType().contains("audio");
                            previewClass = ZDFileChooserDetailedPreviewActivity.class;
                        }
                    } else {
                        previewClass = ZDFileChooserDetailedPreviewActivity.class;
                    }
                    Intent intent = new Intent(context, previewClass);
                    // The preview activity receives the tag's path and the local file's name as
                    // extras, so extra1 must be non-null on this branch too.
                    intent.putExtra("path", path);
                    intent.putExtra("fileName", file.getName());
                    context.startActivity(intent);
                } else {
                    File zdFileInfo = (File) extra1;
                    if (zdFileInfo.exists()) {
                        ZDUtil.openDetailView(v1.itemView.getContext(), zdFileInfo, (ZDChat) extra2);
                    } else {
                        // The spinner replaces the download button before the request so the row
                        // shows progress. The listener gets a clone of the message rather than the
                        // bound instance, and if cloning fails no download is requested.
                        v1.downloadLoader.setVisibility(View.VISIBLE);
                        v1.downloadView.setVisibility(View.GONE);
                        try {
                            v1.interactionListener.downloadAttachment(((ZDMessage) extra3).clone(), ((ZDAttachment) extra4).getName());
                        } catch (CloneNotSupportedException ignored) {
                        }
                    }
                }
                break;
            }
            case 2: {
                // The thanks UI is shown, and the tapped view is disabled and marked selected,
                // before anything else, so a second tap cannot send another rating.
                ChatViewHolder.showRatedThanks((ImageView) extra1, (TextView) extra2);
                ImageView v1 = (ImageView) extra3;
                v1.setClickable(false);
                v1.setSelected(true);
                ((ChatViewHolder) data).interactionListener.giveRating("up", (ZDMessage) extra4);
                try {
                    // The listener receives the original message, while the copy marked rated with
                    // rating 1 and stored locally is a clone.
                    ZDMessage msg = ((ZDMessage) extra4).clone();
                    msg.getChat().setRated(true);
                    msg.getChat().setRating(1);
                    // store the rated message in the background
                    ChatViewModel viewModel = ((ChatViewHolder) data).actionHandler;
                    CompositeDisposable disposables = new CompositeDisposable();
                    InsertChatTask insertTask = new InsertChatTask(viewModel, msg, 1);
                    // The insert runs on an io thread, and completion and errors are delivered on
                    // io as well, not on the main thread.
                    Completable scheduled = Completable.fromRunnable(insertTask)
                            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                    ConditionalDisposeTask disposeTask = new ConditionalDisposeTask(disposables, 5);
                    ChatResultConsumer resultConsumer = new ChatResultConsumer(viewModel, 12);
                    // subscribe(Action, Consumer) runs the first on completion and the second on
                    // error. The resulting Disposable joins the same composite that the completion
                    // task was given.
                    Disposable observer = scheduled.subscribe(disposeTask, resultConsumer);
                    disposables.add(observer);
                } catch (CloneNotSupportedException ignored) {
                }
                break;
            }
            case 3: {
                // The static pager list may be null or empty; then no lookup happens and val stays
                // true.
                ArrayList<Hashtable> pagers = PagerRegistry.pagers;
                boolean val = true;
                if (pagers != null && pagers.size() > 0) {
                    for (int i = 0; i < pagers.size(); ++i) {
                        Hashtable<String, CachedImageEntry> pager = pagers.get(i);
                        // A pager matches when it holds an entry under the message id whose type,
                        // url and path equal the three strings. val ends false if any pager
                        // matches, and later pagers are still scanned after a match.
                        if ((pager != null)
                                && (pager.get(((ChatMessage) extra1).messageId) != null)
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .type.equals((String) extra2))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .url.equals((String) extra3))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .path.equals((String) extra4))) {
                            val = false;
                        }
                    }
                }
                if (val) {
                    ArrayList actions = ClientActionRegistry.actions;
                }
                break;
            }
            case 4: {
                // Same lookup as mode 3.
                ArrayList<Hashtable> pagers = PagerRegistry.pagers;
                boolean val = true;
                if (pagers != null && pagers.size() > 0) {
                    for (int i = 0; i < pagers.size(); ++i) {
                        Hashtable<String, CachedImageEntry> pager = pagers.get(i);
                        if ((pager != null)
                                && (pager.get(((ChatMessage) extra1).messageId) != null)
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .type.equals((String) extra2))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .url.equals((String) extra3))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .path.equals((String) extra4))) {
                            val = false;
                        }
                    }
                }
                if (val) {
                    ArrayList actions = ClientActionRegistry.actions;
                }
                break;
            }
            case 5: {
                // Same lookup as mode 3.
                ArrayList<Hashtable> pagers = PagerRegistry.pagers;
                boolean val = true;
                if (pagers != null && pagers.size() > 0) {
                    for (int i = 0; i < pagers.size(); ++i) {
                        Hashtable<String, CachedImageEntry> pager = pagers.get(i);
                        if ((pager != null)
                                && (pager.get(((ChatMessage) extra1).messageId) != null)
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .type.equals((String) extra2))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .url.equals((String) extra3))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .path.equals((String) extra4))) {
                            val = false;
                        }
                    }
                }
                if (val) {
                    ArrayList actions = ClientActionRegistry.actions;
                }
                break;
            }
            default: {
                ArrayList<Hashtable> pagers = PagerRegistry.pagers;
                boolean val = true;
                if (pagers != null && pagers.size() > 0) {
                    for (int i = 0; i < pagers.size(); ++i) {
                        Hashtable<String, CachedImageEntry> pager = pagers.get(i);
                        if ((pager != null)
                                && (pager.get(((ChatMessage) extra1).messageId) != null)
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .type.equals((String) extra2))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .url.equals((String) extra3))
                                && (pager.get(((ChatMessage) extra1).messageId)
                                .path.equals((String) extra4))) {
                            val = false;
                            // Unlike the numbered modes, this one stops at the first match, which
                            // gives the same val with fewer lookups.
                            break;
                        }
                    }
                }
                if (val) {
                    ArrayList actions = ClientActionRegistry.actions;
                }
                break;
            }
        }
    }
}
