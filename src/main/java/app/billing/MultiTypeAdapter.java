/*
 * Counts, creates and binds RecyclerView rows for many unrelated lists from one adapter class,
 * with the integer kind fixed at construction choosing the branch in every override. The items
 * field holds the row data, usually a list, and setItems or setData replace it and redraw
 * everything; the extra field holds a per-kind companion object that holders or click listeners
 * receive. onCreateViewHolder inflates a kind-specific layout and holder, and onBindViewHolder
 * then fills that holder from the item at the position. Only the media kind reports more than one
 * view type, and it uses layout ids that onCreateViewHolder matches back to holder classes. Click
 * handling goes to listener objects built at bind time around the holder, the item and sometimes
 * this adapter.
 */
package app.billing;

import a1.h1_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;
import app.chat.attachments.AttachmentClickListener;
import model.ArticleCategory;
import model.ArticleEvent;
import app.chat.data.AttachmentOption;
import model.ChatSession;
import model.Department;
import model.DaySlots;
import app.chat.events.ChatEventReceiver;
import markdown.MarkdownParser;
import app.chat.image.ImageChatHandler;
import app.chat.messages.ArticleCardViewHolder;
import app.chat.messages.ArticleViewHolder;
import app.chat.messages.CardActionClickListener;
import app.chat.messages.CardClickListener;
import app.chat.messages.ConversationViewHolder;
import app.chat.messages.DepartmentViewHolder;
import app.chat.messages.ImageLoadCallback;
import app.chat.messages.LinkCardViewHolder;
import app.chat.messages.MessageViewHolder;
import app.chat.model.ThemeUtils;
import firestore.tasks.DismissCallback;
import timer.ChatCountdownTimer;
import app.chat.transfer.ChatState;
import app.chat.ui.DepartmentHolder;
import app.chat.ui.ImagePreviewHolder;
import app.chat.ui.TimeSlotTitleHolder;
import app.chat.ui3.TimezonePickerFragment;
import app.chat.ui3.TimezoneViewHolder;
import utils.ChatUtils;
import app.compat.ViewCompatHelper;
import remoteconfig.RemoteConfig;
import app.messages.MessageItem;
import app.pager.PositionClickListener;
import app.databinding.ImageTextItemBinding;
import app.databinding.LanguageRowLayoutBinding;
import app.keywords.KeywordCallback;
import app.media.MediaItem;
import app.media.MediaSelectionListener;
import app.media.holders.AudioViewHolder;
import app.media.holders.ImageViewHolder;
import app.media.holders.VideoViewHolder;
import app.model.AppIconItem;
import app.notifications.ContentAdapter;
import app.notifications.DetailViewHolder;
import app.notifications.KeywordViewHolder;
import app.pager.PositionClickListener;
import androidx.core.content.ContextCompat;
import app.subscription.BillingManager;
import app.ui4.ClickHandler;
import app.ui5.ViewClickDispatcher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import app.views.BottomSpaceViewHolder;

import billing.pro.ProActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelteno.recover.deleted.messages.MainActivity;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.ImageUtils;

import language.select.LanguageClickListener;
import language.select.LanguageViewHolder;
import language.select.SelectLanguageItem;

import livechat.LiveChatHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * One adapter serving many row types; kind picks the branch in every override. Kind 1 binds
 * SelectLanguageItem, 2 MessageItem, 3 keyword strings, 4 MediaItem, 5 ArticleCategory, 6
 * ArticleEvent, 7 AttachmentOption, 8 ChatAdaterHelper, 9 TimeSlotGroup, 10 Department2, 11 and 12
 * Hashtable cards. Any value not listed, such as 13, is the timezone picker.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final, so one adapter instance never changes branch; values 0 to 12 have their own cases,
     * and any other value, including the 13 set by the timezone constructor, reaches the default
     * cases.
     */
    public final int kind;
    /**
     * Untyped so that each kind can store its own container: a List or ArrayList for most kinds,
     * or the TimezonePickerFragment whose timezones list the default kind reads. Every use casts
     * to the type its kind expects, so storing the wrong type fails with a ClassCastException at
     * the first count or bind.
     */
    public Object items;
    /**
     * Per-kind companion: kind 2 reads its rows from here rather than from items, kinds 5 and 8
     * pass it to holders as a ChatEventReceiver, kind 6 as an ImageChatHandler, kind 7 only tests
     * it for null, and the default kind holds the timezone id that rows are compared against.
     */
    public Object extra;

    /**
     * Leaves items null, so kinds 0, 1 and 4 need setItems or setData before the list is laid out,
     * because their counts call size() without a null check; kinds 3 and 5 to 12 report zero rows
     * until then.
     */
    public MultiTypeAdapter(int kind, Object extra) {
        this.kind = kind;
        this.items = null;
        this.extra = extra;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear at the next
     * redraw; notifyDataSetChanged rebinds every visible row because no finer change is known.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The file chooser's media list (kind 4), kept and redrawn as setItems does.
     */
    public final void updateChooserList(ArrayList items) {
        setItems(items);
    }

    @Override
    public final int getItemCount() {
        // Fallback count returned by the branches that allow a null list.
        int n = 0;
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((List) this.items).size();
            // Kind 2 counts the list in extra, not items, and caps it at 14 for non-premium users:
            // 30 notifications show 30 rows to premium users and 14 to others. Binding separately
            // locks rows at or past a remote-config limit, so with that limit at 10 a free user
            // sees rows 10 to 13 in locked form.
            case 2:
                // free users only see a limited number of rows
                return !BillingManager.premium ? Math.min(((List) this.extra).size(), 14) : ((List) this.extra).size();
            case 3: {
                List keywords = (List) this.items;
                // A null keyword list reports zero rows, which keeps onBindViewHolder from being
                // called for this kind until a list is set.
                if (keywords != null) {
                    n = keywords.size();
                }
                return n;
            }
            case 4:
                return ((ArrayList) this.items).size();
            case 5: {
                ArrayList list = (ArrayList) this.items;
                // Kinds 5 to 12 share this pattern: null items yields zero rows instead of an
                // exception.
                return list != null ? list.size() : n;
            }
            case 6: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 7: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 8: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 9: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 10: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 11: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            case 12: {
                ArrayList list = (ArrayList) this.items;
                return list != null ? list.size() : n;
            }
            default:
                // Row count for the default kind comes from the picker fragment's timezones list,
                // which the bind branch also reads by position.
                return ((TimezonePickerFragment) this.items).timezones.size();
        }
    }

    @Override
    public final int getItemViewType(int n) {
        switch (this.kind) {
            case 4:
                // The view type is a layout resource id picked by case-sensitive substring tests
                // on mimeType, with image tested first, then video, then audio. A type of
                // image/png gives the image layout, video/mp4 the video layout, and
                // application/pdf or VIDEO/MP4 the catch-all layout; onCreateViewHolder compares
                // against the same ids.
                return ((MediaItem) ((ArrayList) this.items).get(n)).mimeType.contains("image")
                        ? com.zoho.desk.filechooser.R.layout.zd_media_image_item
                        : ((MediaItem) ((ArrayList) this.items).get(n)).mimeType.contains("video")
                        ? com.zoho.desk.filechooser.R.layout.zd_media_video_item
                        : ((MediaItem) ((ArrayList) this.items).get(n)).mimeType.contains("audio")
                        ? com.zoho.desk.filechooser.R.layout.zd_media_audio_item
                        : com.zoho.desk.filechooser.R.layout.zd_media_type_other;
            default:
                // Every kind except the media chooser uses the single default view type.
                return super.getItemViewType(n);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fallback text for the date view when the posted string yields nothing.
        String empty = "";
        // Sentinel meaning no installed app matched; only the notification branch reads it.
        int appIndex = -1;
        switch (this.kind) {
            case 0: {
                Object item = ((ArrayList) this.items).get(position);
                android.support.v4.media.session.a_2.u(item);
                throw null;
            }
            case 1: {
                // Both selection drawables are assigned explicitly so a recycled row never keeps
                // the previous language's selection mark.
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                SelectLanguageItem language = (SelectLanguageItem) ((List) this.items).get(position);
                LanguageRowLayoutBinding binding = languageHolder.binding;
                binding.languageText.setText(language.language);
                binding.flagIcon.setImageResource(language.flag);
                boolean selected = language.isSelected;
                AppCompatImageView selectionIcon = binding.selectionIcon;
                if (selected) {
                    selectionIcon.setImageResource(com.selrivio.ads_module.R.drawable.ic_selection_green);
                } else {
                    selectionIcon.setImageResource(com.selrivio.ads_module.R.drawable.ic_un_selected_grey);
                }
                // The listener captures the position and item as they are at this bind, along with
                // the holder's owner and the holder itself.
                LanguageClickListener clickListener = new LanguageClickListener(languageHolder.owner, position,
                        language, languageHolder);
                binding.getRoot().setOnClickListener(clickListener);
                return;
            }
            case 2: {
                DetailViewHolder detailHolder = (DetailViewHolder) holder;
                // Reads from extra, matching getItemCount, which counts that same list for this
                // kind.
                MessageItem notification = (MessageItem) ((List) this.extra).get(position);
                String packageName = notification.packageName;
                // appIndex stays -1 when no installed app matches the package. The icon is then
                // cleared, so the recycled view does not keep another app's icon.
                for (int index = 0; index < MainActivity.installedApps.size(); index++) {
                    if (((AppIconItem) MainActivity.installedApps.get(index)).subtitle.equals(packageName)) {
                        appIndex = index;
                        break;
                    }
                }
                if (appIndex == -1) {
                    detailHolder.thumbnail.setImageDrawable(null);
                } else if (MainActivity.installedApps.size() > 0) {
                    try {
                        Drawable icon = ((AppIconItem) MainActivity.installedApps.get(appIndex)).icon;
                        detailHolder.thumbnail.setImageDrawable(icon);
                    } catch (Exception e) {
                        Log.e("InstalledAppList index-", e.getMessage());
                    }
                }
                // Parsed on every bind from the remote-config string; a value that is not a whole
                // number throws NumberFormatException here.
                int freeLimit = Integer.parseInt(RemoteConfig.getInstance().getString("limit_count_of_notification"));
                String text = notification.text;
                String title = notification.title;
                String postedAt = notification.postedAt;
                // Locked rows are positions at or beyond freeLimit for a non-premium user: with a
                // limit of 5, positions 0 to 4 bind normally and position 5 onward takes this
                // branch. Premium users always take the normal branch.
                if (position >= freeLimit && !BillingManager.premium) {
                    // rows past the free limit are shown locked
                    detailHolder.itemView.setVisibility(View.VISIBLE);
                    detailHolder.divider.setVisibility(View.VISIBLE);
                    String titleText = TextUtils.isEmpty(title) ? "" : title;
                    detailHolder.titleText.setText(titleText);
                    String messageText = TextUtils.isEmpty(text) ? "" : text;
                    detailHolder.sizeText.setText(messageText);
                    // Locked rows show the posted string whole, without the date-or-time split
                    // used below.
                    String dateText = !TextUtils.isEmpty(postedAt) ? postedAt : empty;
                    detailHolder.dateText.setText(dateText);
                    String count = notification.count;
                    detailHolder.durationText.setText(count);
                    // Locked rows get a dispatcher built with code 11 and this adapter, in place
                    // of the per-notification handler that normal rows get.
                    detailHolder.itemView.setOnClickListener(new ViewClickDispatcher(this, 11));
                } else {
                    detailHolder.itemView.setVisibility(View.VISIBLE);
                    // The divider is shown only on locked rows, so it is hidden here to clear it
                    // from a recycled holder.
                    detailHolder.divider.setVisibility(View.GONE);
                    Log.d("scrollPosi-CA1", String.valueOf(position));
                    String titleText = TextUtils.isEmpty(title) ? "" : title;
                    detailHolder.titleText.setText(titleText);
                    String messageText = TextUtils.isEmpty(text) ? "" : text;
                    detailHolder.sizeText.setText(messageText);
                    // postedAt must be non-null and contain a space, with the date before the
                    // first space; otherwise substring fails with an index of -1. The same split
                    // is repeated below for display.
                    String datePart = postedAt.substring(0, postedAt.indexOf(" "));
                    boolean sameDate;
                    try {
                        // Formatting today and parsing it back drops the time of day, so the
                        // comparison below is between whole days in the dd/MM/yy form.
                        SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
                        Date now = dayFormat.parse(dayFormat.format(new Date()));
                        Date postedDate = new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).parse(datePart);
                        // sameDate is true only when today is neither before nor after the posted
                        // day, which means the two days are equal.
                        if (!now.before(postedDate)) {
                            sameDate = !now.after(postedDate);
                        } else {
                            sameDate = false;
                        }
                    } catch (Exception e) {
                        // An unparsable date part counts as a different day, so the date part is
                        // shown.
                        sameDate = false;
                    }
                    TextView dateText = detailHolder.dateText;
                    // Posts from another day show the date part; same-day posts show everything
                    // from the first space onward, which keeps the leading space before the time.
                    if (!sameDate) {
                        dateText.setText(!TextUtils.isEmpty(postedAt.substring(0, postedAt.indexOf(" ")))
                                ? postedAt.substring(0, postedAt.indexOf(" ")) : empty);
                    } else {
                        dateText.setText(!TextUtils.isEmpty(postedAt.substring(postedAt.indexOf(" ")))
                                ? postedAt.substring(postedAt.indexOf(" ")) : empty);
                    }
                    String count = notification.count;
                    // A null count leaves the count view as the previous bind set it; the string
                    // "0" hides it, and any other value is shown as given.
                    if (count != null) {
                        boolean isZero = count.equals("0");
                        TextView countText = detailHolder.durationText;
                        if (!isZero) {
                            countText.setVisibility(View.VISIBLE);
                            countText.setText(notification.count);
                        } else {
                            countText.setVisibility(View.GONE);
                        }
                    }
                    // Normal rows open through a handler that receives this adapter, the holder
                    // and the notification, built with code 3.
                    detailHolder.itemView.setOnClickListener(new ClickHandler(this, detailHolder, notification, 3));
                }
                return;
            }
            case 3: {
                KeywordViewHolder keywordHolder = (KeywordViewHolder) holder;
                List keywords = (List) this.items;
                // A null list binds nothing; getItemCount already returns zero in that case.
                if (keywords != null) {
                    String keyword = (String) keywords.get(position);
                    keywordHolder.keywordText.setText(keyword);
                    // The listener receives the live keyword list, the bound position, this
                    // adapter and code 2, and is attached to the holder's deleteIcon.
                    PositionClickListener deleteListener = new PositionClickListener(keywords, position, this, 2);
                    keywordHolder.deleteIcon.setOnClickListener(deleteListener);
                }
                return;
            }
            case 4:
                // Media rows bind by holder class instead of by kind; see bindMediaItem.
                bindMediaItem(holder, position);
                return;
            case 5: {
                DepartmentViewHolder departmentHolder = (DepartmentViewHolder) holder;
                ArticleCategory department = (ArticleCategory) ((ArrayList) this.items).get(position);
                ImageView icon = departmentHolder.deptIcon;
                // The icon is chosen on every bind from the current theme name, so a theme change
                // is picked up when rows rebind.
                if ("DARK".equalsIgnoreCase(ThemeUtils.getThemeName(icon.getContext()))) {
                    icon.setImageDrawable(icon.getContext().getResources()
                            .getDrawable(R.drawable.salesiq_vector_article_dark));
                } else {
                    icon.setImageDrawable(icon.getContext().getResources()
                            .getDrawable(R.drawable.salesiq_vector_article));
                }
                String name = ChatUtils.unescapeHtml(department.name);
                departmentHolder.deptName.setText(name);
                TextView countText = departmentHolder.articlesCount;
                int articleCount = department.articleCount;
                // Counts above 1 use the plural format string, while 0 and 1 both use the singular
                // one: 3 articles gives the plural form and 0 gives the singular form.
                countText.setText(articleCount > 1
                        ? String.format(countText.getContext().getString(R.string.articles_counts_many),
                        Integer.valueOf(articleCount))
                        : String.format(countText.getContext().getString(R.string.articles_counts_one),
                        Integer.valueOf(articleCount)));
                // Click type 1 passes the holder and the category to CardClickListener.
                departmentHolder.itemView.setOnClickListener(new CardClickListener(1, departmentHolder, department));
                return;
            }
            case 6: {
                ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
                ArticleEvent article = (ArticleEvent) ((ArrayList) this.items).get(position);
                ImageView icon = articleHolder.articleIcon;
                if ("DARK".equalsIgnoreCase(ThemeUtils.getThemeName(icon.getContext()))) {
                    icon.setImageDrawable(icon.getContext().getResources()
                            .getDrawable(R.drawable.salesiq_vector_article_dark));
                } else {
                    icon.setImageDrawable(icon.getContext().getResources()
                            .getDrawable(R.drawable.salesiq_vector_article));
                }
                String title = ChatUtils.unescapeHtml(article.title);
                articleHolder.articleName.setText(title);
                TextView viewsText = articleHolder.viewsText;
                int viewCount = article.views;
                // Same plural rule as the article count: 2 views uses the plural string, 0 or 1
                // the singular.
                viewsText.setText(viewCount > 1
                        ? String.format(viewsText.getContext().getString(R.string.articles_views_many),
                        Integer.valueOf(viewCount))
                        : String.format(viewsText.getContext().getString(R.string.articles_views_one),
                        Integer.valueOf(viewCount)));
                ImageView likesIcon = articleHolder.likesIcon;
                View likesDivider = articleHolder.separator;
                TextView likesCount = articleHolder.likesText;
                int likeCount = article.likes;
                // The likes icon, separator and count are shown together only when likes are
                // positive, and all three are hidden otherwise so recycled rows do not keep a
                // stale count.
                if (likeCount > 0) {
                    likesDivider.setVisibility(View.VISIBLE);
                    likesCount.setVisibility(View.VISIBLE);
                    likesIcon.setVisibility(View.VISIBLE);
                    likesCount.setText(String.valueOf(likeCount));
                } else {
                    likesDivider.setVisibility(View.GONE);
                    likesCount.setVisibility(View.GONE);
                    likesIcon.setVisibility(View.GONE);
                }
                articleHolder.itemView.setOnClickListener(new CardClickListener(2, articleHolder, article));
                return;
            }
            case 7: {
                ImagePreviewHolder attachmentHolder = (ImagePreviewHolder) holder;
                AttachmentOption option = (AttachmentOption) ((ArrayList) this.items).get(position);
                attachmentHolder.attachmentText.setText(option.label);
                // Both contexts come from the same item view; the icon is tinted with the theme's
                // attachment icon color before display.
                Context context = attachmentHolder.itemView.getContext();
                Context themeContext = attachmentHolder.itemView.getContext();
                int iconColor = ThemeUtils.getAttrColor(R.attr.siq_chat_input_attachment_iconcolor, themeContext);
                Drawable icon = ChatUtils.getTintedDrawable(context, option.icon, iconColor);
                attachmentHolder.attachmentImage.setImageDrawable(icon);
                // Rows become clickable only when extra is non-null; adapters built without extra,
                // such as through the two-argument items constructor, leave these rows without a
                // listener.
                if ((AttachmentClickListener) this.extra != null) {
                    attachmentHolder.itemView.setOnClickListener(
                            new androidx.appcompat.widget.c_2(20, this, attachmentHolder));
                }
                return;
            }
            case 8: {
                ConversationViewHolder conversationHolder = (ConversationViewHolder) holder;
                ChatSession conversation = (ChatSession) ((ArrayList) this.items).get(position);
                // The holder keeps the bound session so its own callbacks can refer to the current
                // row.
                conversationHolder.conversation = conversation;
                boolean isBot = conversation.isBot;
                ImageView imageView = conversationHolder.imageView;
                // Bots get the bot drawable, and operators get a dark or light default by theme
                // name; it is set before any remote image loads so a recycled row never shows the
                // previous avatar.
                Drawable placeholder = isBot
                        ? ContextCompat.getDrawable(imageView.getContext(), R.drawable.salesiq_vector_bot_default)
                        : "DARK".equalsIgnoreCase(ThemeUtils.getThemeName(imageView.getContext()))
                        ? ContextCompat.getDrawable(imageView.getContext(), R.drawable.salesiq_operator_default_dark)
                        : ContextCompat.getDrawable(imageView.getContext(), R.drawable.salesiq_operator_default_light);
                GradientDrawable circle = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL, giving the avatar a circular background.
                circle.setShape(1);
                WeakHashMap viewMap = h1_2.a;
                ViewCompatHelper.setBackground(imageView, circle);
                // The avatar is cached in memory only, decoded as RGB_565 with EXIF orientation
                // applied, and shown through a circular displayer.
                DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
                optionsBuilder.cacheInMemory(true);
                optionsBuilder.cacheOnDisk(false);
                optionsBuilder.considerExifParams(true);
                optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
                optionsBuilder.displayer(new CircleBitmapDisplayer());
                DisplayImageOptions options = optionsBuilder.build();
                imageView.setImageDrawable(placeholder);
                String attenderImage = conversation.attenderImageKey;
                // With no image key the row keeps the placeholder set above.
                if (attenderImage != null) {
                    File file = ImageUtils.g(attenderImage);
                    // use the cached image if present, otherwise download it
                    if (ChatState.isAllowed(attenderImage) && file.exists()) {
                        ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), imageView, options);
                    } else {
                        DismissCallback.getInstance().download(ApiUrls.getImageUrl(attenderImage), attenderImage, 0L,
                                new ImageLoadCallback(conversationHolder, file, options, attenderImage, 0));
                    }
                }
                // The subtitle text and waiting indicator are cleared first, so each branch below
                // starts from an empty subtitle and a hidden progress view.
                TextView timeStatus = conversationHolder.subtextView;
                timeStatus.setText(null);
                View waitingView = conversationHolder.progressBar;
                waitingView.setVisibility(View.GONE);
                int status = conversation.status;
                // Any status other than 3 or 4 takes the open-conversation branch; 3 and 4 take
                // the closed branch further down.
                int isOpen = status != 4 && status != 3 ? 1 : 0;
                // Indexes 0 to 12 of this array are read, 0 to 11 for relative time and 12 as the
                // timer unit, so it needs at least 13 entries.
                String[] timeUnits = qd.r_2.d;
                TextView conversationStatus = conversationHolder.statusView;
                ImageView sessionIcon = conversationHolder.sessionClockView;
                TextView sessionTimer = conversationHolder.badgeView;
                TextView title = conversationHolder.titleView;
                String relativeTime;
                if (isOpen != 0) {
                    conversationStatus.setVisibility(View.VISIBLE);
                    Context context = conversationStatus.getContext();
                    conversationStatus.setBackground(ThemeUtils.getRoundedDrawable(
                            ThemeUtils.getAttrColor(R.attr.siq_conversation_status_backgroundcolor, context),
                            io.grpc.f_2.q(10.0F), 0, 0));
                    conversationStatus.setText(R.string.livechat_conversation_status);
                    int currentStatus = conversation.status;
                    // Status 2 titles the row with the attender's name and sends the preview text
                    // to the subtitle.
                    if (currentStatus == 2) {
                        title.setText(ChatUtils.unescapeHtml(conversation.attenderName));
                        conversationHolder.setPreview(timeStatus, conversation);
                    } else if (currentStatus != 1 && currentStatus != 5) {
                        conversationHolder.setPreview(timeStatus, conversation);
                        String attenderName = conversation.attenderName;
                        if (attenderName != null && attenderName.length() > 0) {
                            title.setText(ChatUtils.unescapeHtml(conversation.attenderName));
                        } else {
                            String departmentName = conversation.departmentName;
                            if (departmentName != null && departmentName.length() > 0) {
                                String department = conversation.departmentName;
                                int length;
                                if (department != null) {
                                    length = department.length();
                                } else {
                                    length = 0;
                                }
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                // StyleSpan(1) is bold, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE;
                                // the span covers the last length characters, which presumes the
                                // formatted string ends with the department name. For a department
                                // named Sales, the final 5 characters become bold.
                                if (length > 0) {
                                    builder.append(title.getContext()
                                            .getString(R.string.livechat_conversation_in_dept, department));
                                    builder.setSpan(new StyleSpan(1), builder.length() - length, builder.length(),
                                            33);
                                }
                                // The attender phrase is appended after the department phrase, and
                                // its trailing name is bolded the same way, by its length from the
                                // end.
                                if (!TextUtils.isEmpty(conversation.attenderName)) {
                                    builder.append(title.getContext()
                                            .getString(R.string.livechat_conversation_with_attender,
                                                    conversation.attenderName));
                                    builder.setSpan(new StyleSpan(1),
                                            builder.length() - conversation.attenderName.length(),
                                            builder.length(), 33);
                                }
                                title.setText(builder);
                            } else {
                                conversationHolder.setPreview(timeStatus, conversation);
                            }
                        }
                    } else {
                        // Statuses 1 and 5 put the preview into the title and a waiting message
                        // into the subtitle.
                        conversationHolder.setPreview(title, conversation);
                        // Read with a null default, so a missing stored value simply fails the
                        // proactive comparison below.
                        String proactiveChatId = io.grpc.f_2.I().getString("proactive_chid", null);
                        String chatId = conversation.chatId;
                        // && binds tighter than ||. Only the proactive-id match also needs
                        // proactive chat to be enabled; either temp id shows the waiting view on
                        // its own. The later comparisons take chatId as the argument, so a null
                        // chatId matches none of them.
                        if (chatId != null && chatId.equalsIgnoreCase("temp_chid")
                                || "trigger_temp_chid".equalsIgnoreCase(chatId)
                                || proactiveChatId != null && proactiveChatId.equalsIgnoreCase(chatId)
                                && ChatUtils.isProactiveActive()) {
                            waitingView.setVisibility(View.VISIBLE);
                            timeStatus.setText(timeStatus.getContext()
                                    .getString(R.string.livechat_conversation_subtitle_waiting_details));
                        } else {
                            timeStatus.setText(timeStatus.getContext()
                                    .getString(R.string.livechat_operator_waiting_response));
                        }
                    }
                    // An active status-2 session with time left shows the clock icon and puts the
                    // remaining seconds followed by timeUnits[12] into the subtitle. The unread
                    // badge is hidden in this case even when messages are unread.
                    if (conversation.status == 2 && ChatUtils.getRemainingTimerSeconds(conversation.chatId) > 0) {
                        sessionIcon.setVisibility(View.VISIBLE);
                        Context iconContext = sessionIcon.getContext();
                        sessionIcon.setColorFilter(
                                ThemeUtils.getAttrColor(R.attr.siq_conversation_timer_iconcolor, iconContext));
                        timeStatus.setText(timeStatus.getContext()
                                .getString(R.string.livechat_conversation_endchat_timer,
                                        ChatUtils.getRemainingTimerSeconds(conversation.chatId) + " " + timeUnits[12]));
                        Context textContext = timeStatus.getContext();
                        timeStatus.setTextColor(
                                ThemeUtils.getAttrColor(R.attr.siq_conversation_timer_textcolor, textContext));
                        sessionTimer.setVisibility(View.GONE);
                    } else if (conversation.unreadCount > 0) {
                        sessionIcon.setVisibility(View.GONE);
                        sessionTimer.setVisibility(View.VISIBLE);
                        sessionTimer.setText(String.valueOf(conversation.unreadCount));
                        Context textContext = timeStatus.getContext();
                        timeStatus.setTextColor(
                                ThemeUtils.getAttrColor(R.attr.siq_conversation_subtitle_textcolor, textContext));
                    } else {
                        sessionIcon.setVisibility(View.GONE);
                        sessionTimer.setVisibility(View.GONE);
                        Context textContext = timeStatus.getContext();
                        timeStatus.setTextColor(
                                ThemeUtils.getAttrColor(R.attr.siq_conversation_subtitle_textcolor, textContext));
                    }
                    int waitingStatus = conversation.status;
                    // Queue details apply only to waiting statuses 1 and 5 and can overwrite the
                    // waiting subtitle set above.
                    if (waitingStatus == 1 || waitingStatus == 5) {
                        if (conversation.showQueue && conversation.queuePosition > 0) {
                            // Pads the position to two digits: 7 becomes 07, while 12 and 120 are
                            // unchanged.
                            NumberFormat format = new DecimalFormat("00");
                            // When the returned list has more than one entry, the department name
                            // and " | " prefix the queue text, and bold starts after them at
                            // departmentName.length() + 3. For Sales, bold starts at index 8.
                            if (qd.r_2.X(conversation.status == 5).size() > 1) {
                                String queueText = conversation.departmentName + " | " + timeStatus.getContext()
                                        .getResources()
                                        .getString(R.string.livechat_conversation_subtitle_queue_position,
                                                format.format(conversation.queuePosition));
                                SpannableStringBuilder builder = new SpannableStringBuilder(queueText);
                                builder.setSpan(new StyleSpan(1), conversation.departmentName.length() + 3,
                                        queueText.length(), 33);
                                timeStatus.setText(builder);
                                Context textContext = timeStatus.getContext();
                                timeStatus.setTextColor(ThemeUtils.getAttrColor(
                                        R.attr.siq_conversation_subtitle_textcolor, textContext));
                            } else {
                                // With a single entry only the queue text is shown, colored with
                                // the theme accent instead of the subtitle color.
                                timeStatus.setText(timeStatus.getContext().getResources()
                                        .getString(R.string.livechat_conversation_subtitle_queue_position,
                                                format.format(conversation.queuePosition)));
                                Context textContext = timeStatus.getContext();
                                timeStatus.setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, textContext));
                            }
                        } else if (ChatUtils.getWaitingTime() > 0L) {
                            long queueStartTime = conversation.queueStartTime;
                            long timeout = ChatUtils.getWaitingTime();
                            Long queueStart = queueStartTime;
                            int remainingSeconds = ChatUtils.getRemainingSeconds(ChatUtils.toInteger(timeout),
                                    queueStart);
                            if (remainingSeconds > 0) {
                                CountDownTimer runningTimer = conversationHolder.listener;
                                // Cancelling the timer already stored on the holder keeps a
                                // recycled holder from running two countdowns at once.
                                if (runningTimer != null) {
                                    runningTimer.cancel();
                                }
                                // The timer takes milliseconds, so 90 remaining seconds gives
                                // 90000; the holder registers as a listener before the timer
                                // starts.
                                ChatCountdownTimer timer = new ChatCountdownTimer(remainingSeconds * 1000, 0);
                                conversationHolder.listener = timer;
                                ((ArrayList) timer.listeners).add(conversationHolder);
                                conversationHolder.listener.start();
                            }
                        }
                    }
                    // Cleared so the relative-time step below starts from an empty string when no
                    // slot matches.
                    relativeTime = "";
                } else {
                    // Closed sessions hide the status chip and title the row with the parsed
                    // question text.
                    conversationStatus.setVisibility(View.GONE);
                    SpannableStringBuilder question = MarkdownParser.getInstance()
                            .parse(ChatUtils.unescapeHtml(conversation.question));
                    String referenceNumber = conversation.displayId;
                    String titleText;
                    // A non-empty display id prefixes the title, so id 42 gives "#42 | " followed
                    // by the question.
                    if (referenceNumber != null && referenceNumber.length() > 0) {
                        titleText = "#" + conversation.displayId + " | " + question;
                        relativeTime = "";
                    } else {
                        relativeTime = "";
                        titleText = "" + question;
                    }
                    title.setText(titleText);
                    // Status 3 always shows the missed subtitle; any other closed status shows the
                    // attender's name, or the missed subtitle when there is no attender.
                    if (conversation.status == 3) {
                        timeStatus.setText(timeStatus.getContext()
                                .getString(R.string.livechat_conversation_subtitle_missed));
                        Context context = timeStatus.getContext();
                        timeStatus.setTextColor(
                                ThemeUtils.getAttrColor(R.attr.siq_conversation_subtitle_textcolor, context));
                    } else {
                        String attenderName = conversation.attenderName;
                        if (attenderName != null && attenderName.length() > 0) {
                            timeStatus.setText(ChatUtils.toText(MarkdownParser.getInstance()
                                    .parse(ChatUtils.unescapeHtml(conversation.attenderName))));
                            Context context = timeStatus.getContext();
                            timeStatus.setTextColor(
                                    ThemeUtils.getAttrColor(R.attr.siq_conversation_subtitle_textcolor, context));
                        } else {
                            timeStatus.setText(timeStatus.getContext()
                                    .getString(R.string.livechat_conversation_subtitle_missed));
                            Context context = timeStatus.getContext();
                            timeStatus.setTextColor(
                                    ThemeUtils.getAttrColor(R.attr.siq_conversation_subtitle_textcolor, context));
                        }
                    }
                    // Closed sessions never show the timer icon or the unread badge.
                    sessionTimer.setVisibility(View.GONE);
                    sessionIcon.setVisibility(View.GONE);
                }
                long lastModifiedTime = conversation.lastModifiedTime;
                // Relative time is computed only for a positive modified time.
                if (lastModifiedTime > 0L) {
                    // Elapsed milliseconds divided by 1000 gives seconds; a negative result means
                    // the stored time lies ahead, which is rendered with "from now".
                    long elapsedSeconds = (LiveChatHelper.elapsedSinceStoredTime() - lastModifiedTime) / 1000L;
                    // thresholds in seconds; even slots are counted units, odd slots fixed phrases
                    long[] thresholds = {60L, 120L, 3600L, 7200L, 86400L, 172800L, 604800L, 1209600L, 2419200L,
                            4838400L, 29030400L, 58060800L};
                    // Used only at odd slots for future times; past times at odd slots read
                    // timeUnits at the same index instead.
                    String[] futurePhrases = {"", "1 minute from now", "", "1 hour from now", "", "Tomorrow", "",
                            "Next week", "", "Next month", "", "Next year"};
                    // Each even slot divides by its unit length in seconds; odd slots hold 0
                    // because fixed phrases never divide.
                    long[] divisors = {1L, 0L, 60L, 0L, 3600L, 0L, 86400L, 0L, 604800L, 0L, 2419200L, 0L};
                    // Ages from 0 to 59 seconds read "Just now"; negative ages and ages of 60
                    // seconds or more go through the slot table.
                    if (elapsedSeconds < 0L || elapsedSeconds >= 60L) {
                        String suffix;
                        int direction;
                        if (elapsedSeconds < 0L) {
                            elapsedSeconds = Math.abs(elapsedSeconds);
                            suffix = "from now";
                            direction = 2;
                        } else {
                            suffix = "ago";
                            direction = 1;
                        }
                        // The first threshold greater than the age picks the slot. An age of 300
                        // seconds fails 60 and 120 and stops at 3600, slot 2, giving 300 / 60 = 5
                        // units; an age of 90 stops at slot 1, a fixed phrase. Ages of 58060800
                        // seconds or more match no slot and leave the text empty.
                        for (int index = 0; index < 12; index++) {
                            if (elapsedSeconds < thresholds[index]) {
                                if (index % 2 == 0) {
                                    // The floored quotient is passed with timeUnits at the same
                                    // slot, a space and the direction suffix, so a 5 from slot 2
                                    // is combined with "ago" in the past.
                                    double units = (double) elapsedSeconds / divisors[index];
                                    relativeTime = android.support.v4.media.session.a_2.m(new StringBuilder()
                                            .append((int) Math.floor(units)), timeUnits[index], " ", suffix);
                                    break;
                                }
                                // Odd slots use the fixed phrase: "1 minute from now" for a future
                                // age of 90 seconds, or timeUnits[1] for a past one.
                                relativeTime = direction == 2 ? futurePhrases[index] : timeUnits[index];
                                break;
                            }
                        }
                    } else {
                        // This covers ages from 0 to 59 seconds.
                        relativeTime = "Just now";
                    }
                    conversationHolder.timeView.setText(relativeTime);
                }
                // Click type 3 hands the holder and the session to CardClickListener.
                conversationHolder.itemView.setOnClickListener(new CardClickListener(3, conversationHolder, conversation));
                return;
            }
            case 9: {
                TimeSlotTitleHolder slotHolder = (TimeSlotTitleHolder) holder;
                DaySlots group = (DaySlots) ((ArrayList) this.items).get(position);
                slotHolder.title.setText(group.title);
                // Each day group gets a new inner adapter built from this adapter, the group title
                // and its slots, so slot rows always match the group bound at this position.
                ContentAdapter slotAdapter = new ContentAdapter(this, group.title, group.slots);
                RecyclerView slotList = slotHolder.slotList;
                // The holder supplies its own layout manager, since one layout manager can serve
                // only one RecyclerView.
                slotList.setLayoutManager(slotHolder.layoutManager);
                slotList.setAdapter(slotAdapter);
                return;
            }
            case 10: {
                DepartmentHolder departmentHolder = (DepartmentHolder) holder;
                Department department = (Department) ((ArrayList) this.items).get(position);
                // availability dot drawn as a filled circle
                Bitmap bitmap = Bitmap.createBitmap(io.grpc.f_2.q(24.0F), io.grpc.f_2.q(24.0F),
                        Bitmap.Config.ARGB_8888);
                // The status dot is drawn into a new bitmap on every bind; with FILL style the
                // stroke width does not affect the filled circle.
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(10.0F);
                paint.setStyle(Paint.Style.FILL);
                // The availability check picks between the available and unavailable theme colors
                // for the dot.
                if (department.isAvailable()) {
                    Context context = departmentHolder.statusIcon.getContext();
                    paint.setColor(ThemeUtils.getAttrColor(
                            R.attr.siq_chat_department_suggestion_available_statusviewcolor, context));
                } else {
                    Context context = departmentHolder.statusIcon.getContext();
                    paint.setColor(ThemeUtils.getAttrColor(
                            R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, context));
                }
                canvas.drawCircle(io.grpc.f_2.q(12.0F), io.grpc.f_2.q(12.0F), io.grpc.f_2.q(10.0F), paint);
                departmentHolder.statusIcon.setImageBitmap(bitmap);
                String name = department.name;
                String decodedName = ChatUtils.unescapeHtml(name);
                TextView nameText = departmentHolder.nameText;
                // Falls back to the raw name when unescaping returns null.
                if (decodedName != null) {
                    nameText.setText(decodedName);
                } else {
                    nameText.setText(name);
                }
                departmentHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(21, this, department));
                return;
            }
            case 11: {
                ArticleCardViewHolder articleCardViewHolder = (ArticleCardViewHolder) holder;
                Hashtable map = (Hashtable) ((ArrayList) this.items).get(position);
                // Each map is read as a single id-to-name entry, and only the first key the
                // iterator yields is bound; an empty map binds nothing.
                Iterator iterator = map.keySet().iterator();
                if (iterator.hasNext()) {
                    String articleId = (String) iterator.next();
                    articleCardViewHolder.articleName.setText((String) map.get(articleId));
                    CardClickListener clickListener = new CardClickListener(12, this, articleId);
                    articleCardViewHolder.articleParent.setOnClickListener(clickListener);
                }
                return;
            }
            case 12: {
                LinkCardViewHolder linkHolder = (LinkCardViewHolder) holder;
                Hashtable link = (Hashtable) ((ArrayList) this.items).get(position);
                String text = (String) link.get("text");
                String url = (String) link.get("url");
                String icon = (String) link.get("icon");
                // Blank or whitespace-only text falls back to showing the URL as the label.
                if (text != null && text.trim().length() > 0) {
                    linkHolder.linkText.setText(text);
                } else {
                    linkHolder.linkText.setText(url);
                }
                // A remote icon clears any tint left from a default icon on a recycled row;
                // without one, the default link icon is shown and tinted with the theme color.
                if (icon != null) {
                    linkHolder.linkImage.clearColorFilter();
                    ImageLoader.getInstance().displayImage(icon, linkHolder.linkImage);
                } else {
                    ImageView linkImage = linkHolder.linkImage;
                    linkImage.setImageDrawable(linkImage.getContext().getResources()
                            .getDrawable(R.drawable.salesiq_linkicon_default));
                    ImageView tintedImage = linkHolder.linkImage;
                    Context context = tintedImage.getContext();
                    tintedImage.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_links_iconcolor, context));
                }
                // Without a URL no click listener is attached.
                if (url != null) {
                    linkHolder.linkParent.setOnClickListener(new CardActionClickListener(3, this, url));
                }
                // no divider after the last link
                if (position == getItemCount() - 1) {
                    // Comparing against getItemCount means the last row loses its divider even
                    // after the list size changes and rows rebind.
                    linkHolder.linkDivider.setVisibility(View.GONE);
                } else {
                    linkHolder.linkDivider.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                TimezoneViewHolder timezoneHolder = (TimezoneViewHolder) holder;
                // Each timezone row is a map read through the name, id and gmt keys, each
                // converted to text.
                Map timezone = (Map) ((TimezonePickerFragment) this.items).timezones.get(position);
                String name = ChatUtils.toText(timezone.get("name"));
                MultiTypeAdapter adapter = timezoneHolder.adapter;
                // When the row id matches the adapter's stored timezone id, ignoring case, the
                // name is wrapped in the current-timezone string; otherwise the plain name is
                // shown.
                String label = ((String) adapter.extra).equalsIgnoreCase(ChatUtils.toText(timezone.get("id")))
                        ? ((TimezonePickerFragment) adapter.items).getString(R.string.livechat_widgets_timezone_current,
                        name) : name;
                timezoneHolder.titleView.setText(label);
                String offset = ChatUtils.toText(timezone.get("gmt"));
                timezoneHolder.offsetView.setText(offset);
                timezoneHolder.itemView.setOnClickListener(
                        new androidx.appcompat.widget.c_2(25, timezoneHolder, timezone));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 inflate data-binding layouts and wrap the resulting binding
                // objects in their holders.
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int bindingFlags = ImageTextItemBinding.DEFAULT_VALUE;
                DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
                ImageTextItemBinding binding = (ImageTextItemBinding) androidx.databinding.e_2.m0(inflater,
                        com.selrivio.ads_module.R.layout.pro_features_recycler_view, viewGroup);
                return new BindingViewHolder(binding);
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int flags = LanguageRowLayoutBinding.FLAG_NONE;
                DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
                LanguageRowLayoutBinding binding = (LanguageRowLayoutBinding) androidx.databinding.e_2.m0(inflater,
                        com.selrivio.ads_module.R.layout.adapter_select_language, viewGroup);
                return new LanguageViewHolder(this, binding);
            }
            case 2: {
                // attachToRoot is false because RecyclerView attaches item views itself.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(com.pelteno.recover.deleted.messages.R.layout.app_list_items, viewGroup, false);
                return new DetailViewHolder(view);
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131624000, viewGroup, false);
                return new KeywordViewHolder(view);
            }
            case 4: {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int imageLayout = com.zoho.desk.filechooser.R.layout.zd_media_image_item;
                RecyclerView.ViewHolder mediaHolder;
                // The view type is the layout id chosen in getItemViewType, so that same layout is
                // inflated, and any unmatched type gets the catch-all layout in a
                // BottomSpaceViewHolder.
                if (n == imageLayout) {
                    View view = inflater.inflate(imageLayout, viewGroup, false);
                    mediaHolder = new ImageViewHolder(view);
                } else {
                    int videoLayout = com.zoho.desk.filechooser.R.layout.zd_media_video_item;
                    if (n == videoLayout) {
                        View view = inflater.inflate(videoLayout, viewGroup, false);
                        mediaHolder = new VideoViewHolder(view);
                    } else {
                        int audioLayout = com.zoho.desk.filechooser.R.layout.zd_media_audio_item;
                        if (n == audioLayout) {
                            View view = inflater.inflate(audioLayout, viewGroup, false);
                            mediaHolder = new AudioViewHolder(view);
                        } else {
                            View view = inflater.inflate(com.zoho.desk.filechooser.R.layout.zd_media_type_other,
                                    viewGroup, false);
                            mediaHolder = new BottomSpaceViewHolder(this, view, 3);
                        }
                    }
                }
                return mediaHolder;
            }
            case 5: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_article_dept, viewGroup, false);
                // The receiver comes from extra, so this kind needs a ChatEventReceiver there
                // before rows are created.
                ChatEventReceiver receiver = (ChatEventReceiver) this.extra;
                return new DepartmentViewHolder(view, receiver);
            }
            case 6: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_article, viewGroup, false);
                ImageChatHandler handler = (ImageChatHandler) this.extra;
                return new ArticleViewHolder(view, handler);
            }
            case 7: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_attachment_dialog, viewGroup, false);
                return new ImagePreviewHolder(view);
            }
            case 8: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_conversation, viewGroup, false);
                ChatEventReceiver receiver = (ChatEventReceiver) this.extra;
                return new ConversationViewHolder(view, receiver);
            }
            case 9: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_timeslot, viewGroup, false);
                return new TimeSlotTitleHolder(view);
            }
            case 10: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_dialog_layout, viewGroup, false);
                return new DepartmentHolder(view);
            }
            case 11: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_widget_articles_item, viewGroup, false);
                return new ArticleCardViewHolder(view);
            }
            case 12: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_widget_links_item, viewGroup, false);
                return new LinkCardViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.siq_item_timezone, viewGroup, false);
                return new TimezoneViewHolder(this, view);
            }
        }
    }

    /**
     * Both branches do the same thing: store the list reference and redraw every row.
     */
    public final void setData(List list) {
        switch (this.kind) {
            case 1: {
                this.items = list;
                this.notifyDataSetChanged();
                return;
            }
            default: {
                this.items = list;
                this.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Kind 3 starts with null items, so it shows no rows until a keyword list is set; the callback
     * is kept in extra.
     */
    public MultiTypeAdapter(Context context, KeywordCallback callback) {
        this.kind = 3;
        this.extra = callback;
    }

    /**
     * The caller chooses the kind; the message holder is stored as extra, alongside the items
     * list.
     */
    public MultiTypeAdapter(MessageViewHolder messageHolder, ArrayList items, int kind) {
        this.kind = kind;
        this.extra = messageHolder;
        this.items = items;
    }

    /**
     * Leaves extra null, which for kind 7 means rows get no click listener.
     */
    public MultiTypeAdapter(Object items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Media adapters start with an empty list, so getItemCount works before the first setItems
     * call.
     */
    public MultiTypeAdapter(MediaSelectionListener listener) {
        this.kind = 4;
        this.items = new ArrayList<>();
        this.extra = listener;
    }

    /**
     * Kind 0 stores the activity in extra and starts with an empty list.
     */
    public MultiTypeAdapter(ProActivity activity) {
        this.kind = 0;
        this.extra = activity;
        this.items = new ArrayList<>();
    }

    /**
     * Starts with an empty list and a null extra for whatever kind is passed.
     */
    public MultiTypeAdapter(int kind) {
        this.kind = kind;
        this.items = new ArrayList<>();
    }

    /**
     * Kind 9 takes the day groups directly and stores an empty string as extra.
     */
    public MultiTypeAdapter(ArrayList items) {
        this.kind = 9;
        this.extra = "";
        this.items = items;
    }

    /**
     * Kind 13 has no case of its own, so it uses the timezone default branches, with the fragment
     * as items.
     */
    public MultiTypeAdapter(TimezonePickerFragment fragment) {
        this.kind = 13;
        this.items = fragment;
        // The device timezone id is read once here, so the current-timezone label follows the zone
        // in effect when the adapter was built.
        this.extra = TimeZone.getDefault().getID();
    }

    /**
     * Chooses the work by holder class: image and video holders load a center-cropped preview and
     * share the single listener assignment at the end, audio holders set the file name and their
     * own listener and then return, and catch-all holders are left unbound. Each listener is built
     * with the holder, the item and a distinct code of 17, 18 or 16.
     */
    private final void bindMediaItem(RecyclerView.ViewHolder holder, int position) {
        View itemView;
        androidx.appcompat.widget.c_2 clickListener;
        if (holder instanceof ImageViewHolder) {
            RecyclerView.ViewHolder imageHolder = (ImageViewHolder) holder;
            MediaItem media = (MediaItem) ((ArrayList) this.items).get(position);
            ImageView preview = (ImageView) imageHolder.itemView.findViewById(com.zoho.desk.filechooser.R.id.preview);
            Glide.with(preview).load(media.uri)
                    .apply(new RequestOptions().transforms(new Transformation[]{new CenterCrop()})).into(preview);
            itemView = imageHolder.itemView;
            clickListener = new androidx.appcompat.widget.c_2(17, imageHolder, media);
        } else {
            // Reaching the video code below requires a VideoViewHolder; every other holder class
            // returns early, audio after binding and the rest with nothing done.
            if (!(holder instanceof VideoViewHolder)) {
                if (holder instanceof AudioViewHolder) {
                    RecyclerView.ViewHolder audioHolder = (AudioViewHolder) holder;
                    MediaItem media = (MediaItem) ((ArrayList) this.items).get(position);
                    ((TextView) audioHolder.itemView.findViewById(com.zoho.desk.filechooser.R.id.audio_name))
                            .setText(media.name);
                    audioHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(16, audioHolder, media));
                }
                return;
            }
            RecyclerView.ViewHolder videoHolder = (VideoViewHolder) holder;
            MediaItem media = (MediaItem) ((ArrayList) this.items).get(position);
            ImageView preview = (ImageView) videoHolder.itemView.findViewById(com.zoho.desk.filechooser.R.id.preview);
            Glide.with(preview).load(media.uri)
                    .apply(new RequestOptions().transforms(new Transformation[]{new CenterCrop()})).into(preview);
            itemView = videoHolder.itemView;
            clickListener = new androidx.appcompat.widget.c_2(18, videoHolder, media);
        }
        // Reached only by image and video holders, whose branches set both itemView and
        // clickListener.
        itemView.setOnClickListener(clickListener);
    }
}
