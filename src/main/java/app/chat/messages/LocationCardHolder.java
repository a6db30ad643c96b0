/*
 * Renders a location card: markdown text, an optional image loaded with explicit display options,
 * and a location button. The button is shown only when fromSdk is true, the chat is present, and
 * the chat's status is neither 3 nor 4. The container wraps its content only when there is no
 * image and fromSdk is false. A button hidden because of the chat's status still leaves the full
 * width. Pressing the button adds MapLocationController as a fragment over the activity's content,
 * passes it the card extras as a string, and gives it a ChatEventReceiver built on this holder.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import model.CardImage;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import app.chat.events.ChatEventReceiver;
import markdown.MarkdownFormatter;
import listeners.CardActionListener;
import listeners.InputListener;
import app.chat.model.ThemeUtils;
import app.chat.ui3.MapLocationController;
import utils.ChatUtils;
import com.zoho.livechat.android.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class LocationCardHolder extends MessageViewHolder implements View.OnClickListener {

    public final InputListener clickListener;
    public final TextView text;
    public final LinearLayout container;
    public final LinearLayout button;
    public final TextView buttonText;
    public final ImageView image;
    public ChatMessage item;
    public final CardActionListener listener5;

    public LocationCardHolder(View view, boolean fromSdk, InputListener clickListener, CardActionListener listener) {
        super(view, fromSdk);
        this.listener = clickListener;
        this.clickListener = clickListener;
        this.listener5 = listener;
        container = view.findViewById(R.id.siq_chat_card_type_location);

        image = view.findViewById(R.id.siq_chat_card_image);
        text = view.findViewById(R.id.siq_chat_card_text);
        text.setTypeface(io.grpc.f_2.o);
        button = view.findViewById(R.id.siq_chat_card_button);
        button.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, button.getContext()), PorterDuff.Mode.SRC_ATOP);
        buttonText = view.findViewById(R.id.siq_chat_card_button_text);
        buttonText.setTypeface(io.grpc.f_2.p);
        ImageView btnIcon = view.findViewById(R.id.siq_chat_card_button_icon);
        // The icon colour comes from ThemeUtils.getIconFilter rather than from a theme colour
        // attribute, as the calendar card does.
        btnIcon.setColorFilter(ThemeUtils.getIconFilter(view.getContext()));
    }

    @Override
    public final void bindMessage(final ChatSession chat, final ChatMessage messageArg, boolean fromSdk) {
        super.bindMessage(chat, messageArg, fromSdk);
        // onClick later reads the extras of this stored message.
        item = messageArg;
        Context context = itemView.getContext();
        String content = messageArg.text;
        content = ChatUtils.normalizeText(content);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor,context);
        int listBulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor,context);
        SpannableStringBuilder ssb = MarkdownFormatter.format(context, new SpannableStringBuilder(content), linkColor, quoteColor, listBulletColor, false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        text.setText(ssb);
        text.setMaxWidth(getSuggestionMaxWidth() - io.grpc.f_2.q(28.0F));
        boolean wrapImg = true;
        MessageExtras extras = messageArg.extras;
        if (extras != null && extras.card != null && extras.card.imageUrl != null) {
            CardImage card = extras.card;
            String imageUrl = card.imageUrl;
            image.setVisibility(View.VISIBLE);
            // cacheOnDisk keeps the download for later binds, and resetViewBeforeLoading clears a
            // recycled view's old picture while loading. considerExifParams applies EXIF
            // orientation. RGB_565 uses 2 bytes per pixel with no alpha, and EXACTLY scales the
            // image to the target view size.
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
            options.cacheOnDisk(true);
            options.resetViewBeforeLoading(true);
            options.considerExifParams(true);
            options.bitmapConfig(Bitmap.Config.RGB_565);
            options.imageScaleType(ImageScaleType.EXACTLY);
            DisplayImageOptions options1 = options.build();
            ImageLoader.getInstance().displayImage(imageUrl, image, options1);
            wrapImg = false;
        } else {
            image.setVisibility(View.GONE);
        }
        image.setOnClickListener(new CardActionClickListener(4, LocationCardHolder.this, messageArg));
        if (fromSdk) {
            // A card with a button always takes the full width
            wrapImg = false;
            button.setVisibility(View.VISIBLE);
            // Precondition: when fromSdk is true, extras and extras.action must be present,
            // because neither is checked for null.
            String label = extras.action.label;
            if (label == null) {
                buttonText.setText(R.string.livechat_widgets_location_select);
            } else {
                buttonText.setText(label);
            }
            // With a null chat or status 3 or 4, the button is hidden and no new listener is set,
            // but wrapImg is already false, so the container keeps the full width.
            if (chat == null || chat.status == 4 || chat.status == 3) {
                button.setVisibility(View.GONE);
            } else {
                button.setOnClickListener(this);
            }
        } else {
            button.setVisibility(View.GONE);
        }
        if (wrapImg) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the button's id opens the map fragment.
        if (view.getId() == button.getId()) {
            // The string form of the extras becomes the fragment's "data" argument.
            String data = item.extras.toString();
            // Precondition: the button's context must be an AppCompatActivity, or this cast fails.
            AppCompatActivity activity = (AppCompatActivity) button.getContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final MapLocationController locationController = new MapLocationController();
            Bundle args = new Bundle();
            args.putString("data", data);
            locationController.setArguments(args);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The fragment is added on top of android.R.id.content rather than replacing it, and
            // put on the back stack under its class name, so Back removes it.
            ft.add(android.R.id.content, locationController, null);
            ft.addToBackStack(MapLocationController.class.getName());
            ft.commit();
            // commit() only schedules the transaction, so the receiver is set before the fragment
            // is created on the main thread.
            locationController.eventReceiver = new ChatEventReceiver(this);
        }
    }
}
