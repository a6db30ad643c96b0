/*
 * Routes every card click in the chat UI through one listener whose integer type selects the
 * behaviour, and whose source and value are cast to whatever that branch expects. Branches open
 * articles, chats, files, URLs and bot card images, pick departments, send text, build two search
 * dialogs (a dropdown in case 15 and a phone country list in case 27) and validate form cards
 * before sending. The phone flow spans three branches: case 27 opens the country dialog, case 0
 * stores the picked dial code under "ccode" in the card's formState.extras, and case 26 reads it
 * back when the number is submitted. A successful form submission clears that card's extras so the
 * next entry starts empty.
 */
package app.chat.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.customviews.FlowLayout;

import app.billing.MultiTypeAdapter;
import model.ArticleCategory;
import model.ArticleEvent;
import model.ChatMessage;
import model.ChatSession;
import app.chat.data.Country;
import model.Department;
import model.MessageExtras;
import app.chat.events.ChatEventReceiver;
import app.chat.image.ImageChatHandler;
import listeners.CardActionListener;
import listeners.InputListener;
import app.chat.model.ThemeUtils;
import app.chat.tasks.PendingAction;
import app.chat.transfer.ChatState;
import app.chat.ui3.ArticleCategoryFragment;
import app.chat.ui3.ArticleListFragment;
import app.chat.ui3.ChatFragment;
import messages.InputCardViewHolder;
import app.chat.ui3.ConversationListFragment;
import utils.ChatUtils;
import app.notifications.ContentAdapter;
import androidx.appcompat.app.AlertDialog;
import image.cache.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * Immutable once built, so one instance can be attached to a view and fire any number of times;
 * the casts in each branch fail with ClassCastException if type, source and value are not paired
 * the way that branch expects.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 have explicit cases and every other value falls
     * through to the URL card branch.
     */
    public final int type;
    /**
     * The object the click belongs to, usually a view holder or adapter, whose concrete class
     * depends on type.
     */
    public final Object source;
    /**
     * Per-click payload such as a Country, Department, ChatSession, file, URL string or
     * MessageExtras; it may be null only where the branch checks for it.
     */
    public final Object value;

    @Override
    public final void onClick(View view) {
        // Fields are copied into locals once; each branch reads only these locals and returns
        // without falling through.
        int kind = this.type;
        Object source = this.source;
        Object data = this.value;
        switch (kind) {
            // Fired from the country dialog built in case 27. That dialog's adapter carries the
            // case-27 listener, whose card is the InputCardViewHolder, along with the dialog
            // itself.
            case 0: {
                // a country was picked in the phone card's country dialog
                ActionCardAdapter action = (ActionCardAdapter) ((ContentAdapter) source).arg;
                Country country = (Country) data;
                CardClickListener countryListener = (CardClickListener) action.listener;
                ((InputCardViewHolder) countryListener.source).countryCodeView.setText(country.dialCode);
                InputCardViewHolder phoneCard = (InputCardViewHolder) countryListener.source;
                // The table may still be null when no value or code has been entered yet, so a
                // fresh one is created rather than dropping the code.
                Hashtable table = phoneCard.formState.extras;
                if (table == null) {
                    table = new Hashtable();
                }
                // Case 26 reads this same key, so the number and code are joined only after a
                // country has been picked here.
                table.put("ccode", country.dialCode);
                phoneCard.formState.extras = table;
                ((AlertDialog) action.payload).dismiss();
                return;
            }
            case 1: {
                // A null receiver makes the click a no-op, so the cast target below is only
                // touched when a receiver was set.
                ChatEventReceiver chatEventReceiver = ((DepartmentViewHolder) source).listener;
                if (chatEventReceiver != null) {
                    ArticleCategory category = (ArticleCategory) data;
                    Bundle bundle = new Bundle();
                    // ArticleListFragment receives the category id and name through these two
                    // argument keys.
                    bundle.putString("category_id", category.id);
                    bundle.putString("title", category.name);
                    Fragment articleListFragment = new ArticleListFragment();
                    articleListFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = ((ArticleCategoryFragment) chatEventReceiver.target).getActivity().getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    // The fragment's class name serves as its tag here and is passed again on the
                    // next call.
                    transaction.g(R.id.siq_article_base_frame, articleListFragment, ArticleListFragment.class.getName());
                    transaction.d(ArticleListFragment.class.getName());
                    transaction.j();
                }
                return;
            }
            case 2: {
                // Nothing opens when the holder has no handler; otherwise its target is taken as
                // the ArticleListFragment that starts the activity.
                ImageChatHandler imageChatHandler = ((ArticleViewHolder) source).listener;
                if (imageChatHandler != null) {
                    ArticleEvent articleEvent = (ArticleEvent) data;
                    Fragment listFragment = (ArticleListFragment) imageChatHandler.target;
                    FragmentActivity listActivity = listFragment.getActivity();
                    Intent articleIntent = new Intent(listActivity, ArticlesActivity.class);
                    // ArticlesActivity is opened on the article's id, the same extra key used by
                    // cases 9 and 12.
                    articleIntent.putExtra("article_id", articleEvent.id);
                    listFragment.startActivity(articleIntent);
                }
                return;
            }
            case 3: {
                ChatEventReceiver conversationHandler = ((ConversationViewHolder) source).chatListener;
                ChatSession chatSession = (ChatSession) data;
                // Sessions that can be shown offline always open; others open only when the second
                // check passes, and show the no-internet toast when it fails.
                boolean availableOffline = ChatUtils.isAvailableOffline(chatSession);
                Object listTarget = conversationHandler.target;
                if (!availableOffline && !io.grpc.f_2.a0()) {
                    Toast.makeText(((ConversationListFragment) listTarget).getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
                } else {
                    Fragment conversationFragment = (ConversationListFragment) listTarget;
                    FragmentActivity conversationActivity = conversationFragment.getActivity();
                    Intent chatIntent = new Intent(conversationActivity, ChatActivity.class);
                    // Both the chat id and the conversation id travel to ChatActivity, so either
                    // may be used to find the session.
                    chatIntent.putExtra("chid", chatSession.chatId);
                    chatIntent.putExtra("convID", chatSession.convId);
                    conversationFragment.startActivity(chatIntent);
                }
                return;
            }
            case 4: {
                CardActionListener cardActionListener = ((FileMessageViewHolder) source).chatListener;
                if (cardActionListener != null) {
                    ((ChatFragment) cardActionListener).openFile((File) data);
                }
                return;
            }
            case 5: {
                InputListener inputListener = ((MessageViewHolder) source).listener;
                if (inputListener != null) {
                    Department department = (Department) data;
                    ChatFragment chatFragment = (ChatFragment) inputListener;
                    // When confirmation is required, the choice is wrapped in a PendingAction of
                    // type 6 and shown for confirmation instead of being applied at once.
                    if (ChatUtils.requiresConfirmation()) {
                        chatFragment.showConfirmation("", new PendingAction(6, chatFragment, department));
                    } else {
                        chatFragment.selectDepartment(department);
                    }
                }
                return;
            }
            case 6: {
                // Same department logic as case 5, but the listener is reached through the
                // suggestion adapter's host holder.
                InputListener inputListener2 = ((SuggestionAdapter) source).host.listener;
                if (inputListener2 != null) {
                    Department department2 = (Department) data;
                    ChatFragment chatFragment2 = (ChatFragment) inputListener2;
                    if (ChatUtils.requiresConfirmation()) {
                        chatFragment2.showConfirmation("", new PendingAction(6, chatFragment2, department2));
                    } else {
                        chatFragment2.selectDepartment(department2);
                    }
                }
                return;
            }
            case 7: {
                InputListener inputListener3 = ((SuggestionAdapter) source).host.listener;
                if (inputListener3 != null) {
                    ((ChatFragment) inputListener3).sendMessage((String) data, null);
                }
                return;
            }
            case 8:
                // Uses the feedback button's context rather than a fragment, so it works even
                // without a chat listener.
                ChatUtils.openSessionCard(((FeedbackMessageViewHolder) source).feedbackButtonParent.getContext(), (ChatSession) data);
                return;
            case 9: {
                // open the article, storing it locally first when it is not cached yet
                MessageExtras extras = (MessageExtras) data;
                // A null extras or article id leaves the click with no effect;
                // ResourceCardViewHolder attaches this listener even when its message has no
                // extras.
                if (extras != null) {
                    String articleId = extras.articleId;
                    if (articleId != null) {
                        // The activity is taken from the shared notification channel, not from the
                        // clicked view.
                        Activity activity = AppContext.chatNotificationChannel.currentActivity;
                        String title = extras.title;
                        long createdTime = extras.createdTime;
                        long modifiedTime = extras.modifiedTime;
                        // Single quotes in the id are doubled before it is embedded in the SQL
                        // literal, so an id like a'b becomes a''b and cannot end the string early.
                        String query = android.support.v4.media.session.a_2.j("select * from SIQ_ARTICLES WHERE ARTICLE_ID = '", articleId.replace("'", "''"), "'");
                        Cursor cursor = null;
                        try {
                            cursor = CursorUtility.d(query);
                            // A matching row means the article is already stored locally, so it is
                            // opened directly.
                            if (cursor.moveToFirst()) {
                                Intent intent2 = new Intent(activity, ArticlesActivity.class);
                                intent2.putExtra("article_id", articleId);
                                intent2.putExtra("mode", "SINGLETASK");
                                activity.startActivity(intent2);
                            } else {
                                // With no stored row, a minimal article built from the message's
                                // id, title and both timestamps is passed to CursorUtility.h
                                // before opening, so ArticlesActivity is started with the same id
                                // and mode either way.
                                Hashtable hashtable = new Hashtable();
                                hashtable.put("id", articleId);
                                hashtable.put("title", title);
                                hashtable.put("created_time", createdTime);
                                hashtable.put("modified_time", modifiedTime);
                                CursorUtility.h(AppContext.chatNotificationChannel.application.getContentResolver(), new ArticleEvent(hashtable));
                                Intent intent3 = new Intent(activity, ArticlesActivity.class);
                                intent3.putExtra("article_id", articleId);
                                intent3.putExtra("mode", "SINGLETASK");
                                activity.startActivity(intent3);
                            }
                        } catch (Exception exception) {
                            boolean debug = ChatState.debugEnabled;
                            Log.e("CardClickListener", "Unable to open article " + articleId, exception);
                        } finally {
                            // The cursor is closed in every outcome, including when the lookup
                            // threw before the assignment and it is still null.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                return;
            }
            case 10:
                ((ChatFragment) ((ArticlesCardHolder) source).listener4).openBotCardImage((ChatMessage) data);
                return;
            case 11:
                ChatUtils.openUrl((String) data);
                return;
            case 12: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) source;
                Context context2 = ((MessageViewHolder) multiTypeAdapter.extra).itemView.getContext();
                Intent intent4 = new Intent(context2, ArticlesActivity.class);
                intent4.putExtra("article_id", (String) data);
                ((MessageViewHolder) multiTypeAdapter.extra).itemView.getContext().startActivity(intent4);
                return;
            }
            case 13:
                ((ChatFragment) ((CalendarCardHolder) source).listener6).openBotCardImage((ChatMessage) data);
                return;
            case 14:
                ((ChatFragment) ((CardMessageViewHolder) source).cardListener).openBotCardImage((ChatMessage) data);
                return;
            case 15: {
                CardMessageViewHolder cardMessageViewHolder = (CardMessageViewHolder) source;
                // Options are cleared each time the dialog opens, so the selection starts from the
                // holder's current value only.
                cardMessageViewHolder.options.clear();
                AppCompatActivity dialogActivity = (AppCompatActivity) view.getContext();
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(dialogActivity);
                View dialogView = ((AppCompatActivity) view.getContext()).getLayoutInflater().inflate(R.layout.siq_dialog_dropdown, null);
                alertBuilder.setView(dialogView);
                View relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.siq_dialog_dropdown_parent);
                // The dialog background is tinted with the theme's dialog colour while keeping the
                // drawable's shape.
                relativeLayout.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_dialog_backgroundcolor, relativeLayout.getContext()), PorterDuff.Mode.SRC_ATOP);
                View separatorView = dialogView.findViewById(R.id.siq_dialog_dropdown_separatorview);
                FlowLayout flowLayout = (FlowLayout) dialogView.findViewById(R.id.siq_dropdown_flowlayout);
                TextView submitButton = (TextView) dialogView.findViewById(R.id.siq_dialog_dropdown_submit);
                String dialogTitle = cardMessageViewHolder.title;
                // The submit button keeps its layout text unless the card supplies a non-empty
                // title.
                if (dialogTitle != null && dialogTitle.length() > 0) {
                    submitButton.setText(cardMessageViewHolder.title);
                }
                submitButton.setTypeface(io.grpc.f_2.p);
                submitButton.setTextColor(ThemeUtils.resolveColor(android.R.attr.textColorTertiary, submitButton.getContext()));
                TextView cancelButton = (TextView) dialogView.findViewById(R.id.siq_dialog_dropdown_cancel);
                cancelButton.setTypeface(io.grpc.f_2.p);
                cancelButton.setTextColor(ThemeUtils.resolveColor(android.R.attr.textColorTertiary, cancelButton.getContext()));
                TextView editText = (EditText) dialogView.findViewById(R.id.siq_dialog_dropdown_searchview);
                editText.setTypeface(io.grpc.f_2.o);
                View relativeLayout2 = (RelativeLayout) dialogView.findViewById(R.id.siq_dialog_dropdown_submit_parent);
                relativeLayout2.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_dialog_backgroundcolor, relativeLayout2.getContext()), PorterDuff.Mode.SRC_ATOP);
                View emptyText = (TextView) dialogView.findViewById(R.id.siq_dropdown_emptyview_text);
                // The empty-state text starts hidden; the search watcher built below with this
                // view controls it afterwards.
                emptyText.setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.siq_dialog_dropdown_recyclerview);
                AlertDialog dialog = alertBuilder.create();
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the tinted rounded layout show instead
                    // of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                String selected = (String) data;
                // A non-empty current value is pre-selected, and the contains check keeps it from
                // appearing twice.
                if (selected != null && selected.length() > 0) {
                    ArrayList options = cardMessageViewHolder.options;
                    if (!options.contains(selected)) {
                        options.add(selected);
                    }
                }
                ArrayList items = cardMessageViewHolder.items;
                ChipRenderer selectionCallback = new ChipRenderer(this, flowLayout, separatorView, submitButton);
                // The adapter is also stored on the holder as dropdownCallback, and the chip
                // renderer receives the flow layout, separator and submit button to update as
                // items are picked.
                recyclerView.setAdapter(cardMessageViewHolder.dropdownCallback = new CardListAdapter(cardMessageViewHolder, items, selectionCallback));
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                editText.addTextChangedListener(new SearchTextWatcher(this, emptyText, 0));
                // Submit and cancel share one listener class, distinguished by mode 0 and 1, each
                // holding the dialog.
                submitButton.setOnClickListener(new DropdownClickListener(this, dialog, 0));
                cancelButton.setOnClickListener(new DropdownClickListener(this, dialog, 1));
                dialog.show();
                // The window is sized only after show(), once the dialog window has been set up,
                // so the size applies to the shown dialog.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(io.grpc.f_2.z() - io.grpc.f_2.q(50.0f), io.grpc.f_2.y() - io.grpc.f_2.q(50.0f));
                }
                return;
            }
            case 16:
                ((ChatFragment) ((MultiProductCardHolder) source).cardActionListener).openBotCardImage((ChatMessage) data);
                return;
            case 17:
                ChatUtils.openUrl((String) data);
                return;
            case 18: {
                LinkCardViewHolder2 linkCardViewHolder2 = (LinkCardViewHolder2) source;
                if (linkCardViewHolder2.actionListener != null) {
                    // Only "images" and "video" card types react, compared without case; any other
                    // type, or a holder with no listener, does nothing.
                    if (linkCardViewHolder2.cardType.equalsIgnoreCase("images")) {
                        ((ChatFragment) linkCardViewHolder2.actionListener).openBotCardImage((ChatMessage) data);
                    } else if (linkCardViewHolder2.cardType.equalsIgnoreCase("video")) {
                        // The video branch ignores the click payload and opens the holder's own
                        // video URL.
                        ChatUtils.openUrl(linkCardViewHolder2.videoUrl);
                    }
                }
                return;
            }
            case 19:
                ChatUtils.openUrl((String) data);
                return;
            case 20:
                ((ChatFragment) ((EmailCardViewHolder) source).actionListener).openBotCardImage((ChatMessage) data);
                return;
            case 21: {
                EmailCardViewHolder emailCard = (EmailCardViewHolder) source;
                Hashtable emailData = emailCard.formState.extras;
                String email = null;
                if (emailData != null) {
                    // The typed text is kept in formState.extras under "value"; no table means
                    // nothing was entered and the error path runs.
                    email = (String) emailData.get("value");
                }
                if (email != null && email.trim().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                    Hashtable table2 = new Hashtable();
                    table2.put("type", "email");
                    table2.put("value", email.trim());
                    ((ChatFragment) emailCard.cardListener).sendMessageWithConsent(email.trim(), table2);
                    // Clearing the extras after sending resets the card's input state for the next
                    // entry.
                    emailCard.formState.extras = null;
                } else {
                    // The click payload supplies the validation details the error display uses.
                    emailCard.showError(true, (MessageExtras) data);
                }
                return;
            }
            case 22:
                ((ChatFragment) ((NameCardViewHolder) source).actionListener).openBotCardImage((ChatMessage) data);
                return;
            case 23: {
                NameCardViewHolder nameCard = (NameCardViewHolder) source;
                Hashtable nameData = nameCard.formState.extras;
                String name = null;
                if (nameData != null) {
                    name = (String) nameData.get("value");
                }
                // A name only needs to be non-blank after trimming; there is no format check.
                if (name != null && name.trim().length() > 0) {
                    Hashtable table3 = new Hashtable();
                    table3.put("type", "name");
                    table3.put("value", name.trim());
                    ((ChatFragment) nameCard.cardListener).sendMessageWithConsent(name.trim(), table3);
                    nameCard.formState.extras = null;
                } else {
                    TextView errorText = nameCard.errorText;
                    errorText.setVisibility(View.VISIBLE);
                    // The first server-provided validation error is shown when the list is
                    // non-empty, otherwise the built-in name error string.
                    ArrayList errors = ((MessageExtras) data).validation.errors;
                    if (errors != null && errors.size() > 0) {
                        errorText.setText(String.valueOf(errors.get(0)));
                    } else {
                        errorText.setText(R.string.livechat_messages_prechatform_traditional_name_error);
                    }
                }
                return;
            }
            case 24:
                ((ChatFragment) ((PasswordCardHolder) source).actionListener).openBotCardImage((ChatMessage) data);
                return;
            case 25:
                ((ChatFragment) ((InputCardViewHolder) source).actionListener).openBotCardImage((ChatMessage) data);
                return;
            case 26: {
                InputCardViewHolder phoneHolder = (InputCardViewHolder) source;
                Hashtable table4 = phoneHolder.formState.extras;
                String number;
                String countryCode;
                // No extras table means neither the number nor the code is set, so validation
                // fails and the error is shown.
                if (table4 != null) {
                    number = (String) table4.get("value");
                    countryCode = (String) table4.get("ccode");
                } else {
                    countryCode = null;
                    number = null;
                }
                // the country code and the number are validated together as one phone number
                if (number != null && number.trim().length() > 0 && Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))").matcher(countryCode.trim() + number.trim()).matches()) {
                    Hashtable table5 = new Hashtable();
                    table5.put("type", "tel");
                    // The joined number is both the message text and the "value" sent in the
                    // metadata, tagged as type "tel".
                    table5.put("value", countryCode.trim() + number.trim());
                    String fullNumber = countryCode.trim() + number.trim();
                    ((ChatFragment) phoneHolder.cardListener).sendMessageWithConsent(fullNumber, table5);
                    phoneHolder.formState.extras = null;
                } else {
                    // The payload's MessageExtras is passed so the phone card can render its
                    // error.
                    phoneHolder.showPhoneError(true, (MessageExtras) data);
                }
                return;
            }
            case 27: {
                AppCompatActivity countryActivity = (AppCompatActivity) view.getContext();
                AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(countryActivity);
                View inflate2 = ((AppCompatActivity) view.getContext()).getLayoutInflater().inflate(R.layout.siq_dialog_phone_countries, null);
                alertBuilder2.setView(inflate2);
                TextView editText2 = (EditText) inflate2.findViewById(R.id.siq_chat_card_input_phone_countries_search);
                editText2.setTypeface(io.grpc.f_2.o);
                RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.siq_chat_card_input_phone_countries);
                AlertDialog create2 = alertBuilder2.create();
                InputCardViewHolder phoneCardHolder = (InputCardViewHolder) source;
                // The payload here is the list of countries to show, not a MessageExtras.
                ArrayList countries = (ArrayList) data;
                // This adapter carries this listener (whose source is the phone card) and the
                // dialog, which is exactly what case 0 unpacks after a country is chosen.
                ActionCardAdapter countryCallback = new ActionCardAdapter(this, create2);
                ContentAdapter contentAdapter = new ContentAdapter(phoneCardHolder, countries, countryCallback, 3);
                recyclerView2.setAdapter(contentAdapter);
                recyclerView2.setHasFixedSize(true);
                recyclerView2.setLayoutManager(new LinearLayoutManager(view.getContext()));
                // Search mode 1 filters the country adapter as the user types.
                editText2.addTextChangedListener(new SearchTextWatcher(this, contentAdapter, 1));
                create2.show();
                ((InputMethodManager) phoneCardHolder.countryCodeView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return;
            }
            case 28:
                ((ChatFragment) ((UrlInputCardHolder) source).actionListener).openBotCardImage((ChatMessage) data);
                return;
            // Any type not listed above, not only 29, lands here and is treated as a URL card
            // submission.
            default: {
                UrlInputCardHolder urlCard = (UrlInputCardHolder) source;
                // URL cards keep their typed value in widgetState rather than formState.
                Hashtable table6 = urlCard.widgetState.extras;
                String url = null;
                if (table6 != null) {
                    url = (String) table6.get("value");
                }
                // The untrimmed text is matched against Android's web URL pattern while the
                // trimmed text is what gets sent.
                if (url != null && url.trim().length() > 0 && Patterns.WEB_URL.matcher(url).matches()) {
                    Hashtable table7 = new Hashtable();
                    table7.put("type", "email");
                    table7.put("value", url.trim());
                    ((ChatFragment) urlCard.inputListener).sendMessageWithConsent(url.trim(), table7);
                    // Clearing the state after sending mirrors the other form cards.
                    urlCard.widgetState.extras = null;
                } else {
                    urlCard.showError(true, (MessageExtras) data);
                }
                return;
            }
        }
    }

    /**
     * Callers pick the branch with type, for example ResourceCardViewHolder passes 9 with itself
     * and its message extras.
     */
    public CardClickListener(int type, Object card, Object value) {
        this.type = type;
        this.source = card;
        this.value = value;
    }
}
