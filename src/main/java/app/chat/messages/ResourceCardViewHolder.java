/*
 * Shows a shared-resource message card with a type label, a title, the creator's name and a
 * circular avatar, and opens the article when the card is tapped. bindMessage fills the views from
 * the message extras, taking the creator details first and the owner details only when there is no
 * creator. loadCreatorIcon sets a theme-matched placeholder at once, then shows the avatar from a
 * locally stored file when allowed and present, or starts a download that later shows it through
 * an ImageLoadCallback of kind 2.
 */
package app.chat.messages;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.ImageUtils;

import api.ApiUrls;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import listeners.InputListener;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import utils.ChatUtils;
import androidx.core.content.ContextCompat;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import firestore.tasks.DismissCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.Hashtable;

public final class ResourceCardViewHolder extends MessageViewHolder implements View.OnClickListener {

    /**
     * Card container whose width is capped at the suggestion maximum and which receives the click
     * listener.
     */
    public final LinearLayout parentLayout;

    /**
     * Label for the resource kind; bindMessage only sets it for articles.
     */
    public final TextView resourceType;

    public final TextView resourceTitle;

    /**
     * Circular avatar view that ImageLoadCallback kind 2 also writes to.
     */
    public final ImageView creatorIcon;

    public final TextView creatorName;

    public ResourceCardViewHolder(View view, boolean isSender, InputListener listener) {
        // The listener is stored on the inherited field, so the base holder's handling can reach
        // it.
        super(view, isSender);
        this.listener = listener;
        this.parentLayout = (LinearLayout) view.findViewById(R.id.resourceview_parent);
        // Width is the suggestion maximum and the height of -1 matches the parent.
        this.parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -1));
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.resourceview_layout);
        // Gives the inner layout a rounded background in the theme's background colour.
        linearLayout.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveColor(R.attr.siq_backgroundcolor, linearLayout.getContext()), io.grpc.f_2.q(12.0f), 0, -1));
        this.resourceType = (TextView) view.findViewById(R.id.resource_type);
        this.resourceType.setTextColor(ThemeUtils.resolveColor(R.attr.colorAccent, this.resourceType.getContext()));
        this.resourceType.setTypeface(io.grpc.f_2.p);
        this.resourceTitle = (TextView) view.findViewById(R.id.resource_title);
        this.resourceTitle.setTextColor(ThemeUtils.resolveColor(android.R.attr.textColorPrimary, this.resourceTitle.getContext()));
        this.resourceTitle.setTypeface(io.grpc.f_2.p);
        this.creatorIcon = (ImageView) view.findViewById(R.id.creator_profile_icon);
        this.creatorName = (TextView) view.findViewById(R.id.creator_name);
        this.creatorName.setTextColor(ThemeUtils.resolveColor(android.R.attr.textColorSecondary, this.creatorName.getContext()));
        this.creatorName.setTypeface(io.grpc.f_2.o);
    }

    @Override
    public final void bindMessage(ChatSession chat, ChatMessage message, boolean teamChat) {
        super.bindMessage(chat, message, teamChat);
        MessageExtras extras = message.extras;
        // Without extras or a resource type the views keep their previous content, which matters
        // because holders are reused for other rows.
        if (extras != null && extras.resourceType != null) {
            // The creator map wins; owner details are used only when there is no creator, and with
            // neither the name and avatar stay as they were.
            Hashtable hashtable = extras.creator;
            if (hashtable != null) {
                this.creatorName.setText(ChatUtils.asString(hashtable.get("name")));
                loadCreatorIcon(ChatUtils.asString(hashtable.get("id")));
            } else {
                Hashtable hashtable2 = extras.owner;
                if (hashtable2 != null) {
                    this.creatorName.setText(ChatUtils.asString(hashtable2.get("name")));
                    loadCreatorIcon(ChatUtils.asString(hashtable2.get("id")));
                }
            }
            // Only the "article" type, compared without case, gets a label; other types leave the
            // label text unchanged.
            if (extras.resourceType.equalsIgnoreCase("article")) {
                this.resourceType.setText(this.resourceType.getContext().getResources().getString(R.string.livechat_common_article));
            }
            this.resourceTitle.setText(extras.title);
        }
        // Set on every bind, even with null extras; case 9 of CardClickListener then does nothing,
        // so tapping an incomplete card is harmless.
        this.parentLayout.setOnClickListener(new CardClickListener(9, this, extras));
    }

    /**
     * Clicks are handled by the listener on parentLayout, not by this method.
     */
    @Override
    public final void onClick(View view) {
    }

    public final void loadCreatorIcon(String id) {
        ImageView imageView = this.creatorIcon;
        // The avatar's background is tinted with the same theme colour as the card body.
        imageView.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_backgroundcolor, imageView.getContext()), PorterDuff.Mode.SRC_ATOP);
        Drawable placeholder;
        // The placeholder follows the theme mode: the dark default only for "DARK", the light one
        // for every other value.
        if ("DARK".equalsIgnoreCase(ThemeUtils.getThemeMode(imageView.getContext()))) {
            placeholder = ContextCompat.getDrawable(imageView.getContext(), R.drawable.salesiq_operator_default_dark);
        } else {
            placeholder = ContextCompat.getDrawable(imageView.getContext(), R.drawable.salesiq_operator_default_light);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Avatars are cached in memory but not on disk by the loader, since the file is already
        // kept separately.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.considerExifParams(true);
        // RGB_565 halves memory per pixel compared with ARGB_8888, and the circle displayer crops
        // the image round.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.displayer(new CircleBitmapDisplayer());
        DisplayImageOptions displayOptions = builder.build();
        // The placeholder is shown before any loading, so a null id or a slow download still
        // leaves a default avatar.
        imageView.setImageDrawable(placeholder);
        if (id != null) {
            // The local path for this id is resolved even when the file does not exist yet, so the
            // download knows where the image will be.
            File file = ImageUtils.g(id);
            // use the stored copy when present, otherwise download it first
            if (ChatState.isAllowed(id) && file.exists()) {
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), imageView, displayOptions);
            } else {
                // The callback gets the same file and options with kind 2, so once it runs it
                // displays that file into creatorIcon exactly as the direct path above would.
                DismissCallback.getInstance().download(ApiUrls.getImageUrl(id), id, 0L, new ImageLoadCallback(this, file, displayOptions, id, 2));
            }
        }
    }
}
