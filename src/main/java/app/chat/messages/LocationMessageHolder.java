package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import model.ChatMessage;
import model.ChatSession;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

import java.util.Hashtable;

/**
 * Chat bubble for a shared location: a preview image, a caption, and a click action that carries
 * the latitude and longitude.
 */
public final class LocationMessageHolder extends MessageViewHolder {

    public final LinearLayout locationLayout;
    public final TextView locationText;
    public final ImageView locationImage;

    public LocationMessageHolder(View itemView, boolean incoming) {
        super(itemView, incoming);
        locationLayout = itemView.findViewById(R.id.siq_msg_location);
        // The width is capped at the suggestion maximum, and the height follows the content.
        locationLayout.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout locationBg = itemView.findViewById(R.id.siq_msg_location_bg);
        locationBg.setBackgroundColor(ThemeUtils.getBackgroundColor(itemView.getContext()));

        locationImage = itemView.findViewById(R.id.siq_location_image);
        locationText = itemView.findViewById(R.id.siq_location_text);
        locationText.setTypeface(io.grpc.f_2.o);
    }

    @Override
    public void bindMessage(ChatSession session, ChatMessage message, boolean isLastMessage) {
        super.bindMessage(session, message, isLastMessage);
        // extraData.data must be a Hashtable. Its "lat", "lng" and "image" entries are read
        // through ChatUtils.asString.
        Hashtable mapActionData = (Hashtable) message.extras.extraData.data;

        String lat = ChatUtils.asString(mapActionData.get("lat"));
        String lng = ChatUtils.asString(mapActionData.get("lng"));
        String imageUrl = ChatUtils.asString(mapActionData.get("image"));

        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of 4, halving the bitmap memory at the cost of
        // alpha.
        options.bitmapConfig(Bitmap.Config.RGB_565);
        options.displayer(new RoundedBitmapDisplayer(io.grpc.f_2.q(12.0F)));
        DisplayImageOptions options2 = options.build();

        ImageLoader.getInstance().displayImage(imageUrl, locationImage, options2);
        locationText.setText(message.text);
        View.OnClickListener listener = new CardActionListener(this, message, lat,lng, 4);
        locationLayout.setOnClickListener(listener);
    }


}
