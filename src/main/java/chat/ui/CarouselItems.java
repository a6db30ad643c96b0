package chat.ui;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.Hashtable;

import app.chat.ui2.ChatViewModel;
import app.conversation.ui.AttachmentClickListener;
import ja.AppUtils;

/** The picture, video and card items of the help-center chat's carousels. */
public final class CarouselItems {

    /**
     * Adds a picture item, or rebinds the one already there for the layout's id: the picture from
     * the content's "source", its text from "value", and the reply or select control its "action"
     * asks for.
     */
    public static ConstraintLayout addCard(LayoutInflater inflater, LinearLayout container, ChatViewModel actionHandler, ZDMessage message, ZDLayoutDetail detail) {
        ConstraintLayout item = container.findViewWithTag(detail.getId());
        if (item == null) {
            item = (ConstraintLayout) inflater.inflate(R.layout.zd_carousel_item, container, false);
            item.setTag(detail.getId());
            container.addView(item);
        }
        Hashtable<String, String> content = ChatMessageUtil.contentTable(detail.getContent());
        ImageView picture = item.findViewById(R.id.preview_image);
        Glide.with(picture.getContext()).load(content.get("source")).into(picture);
        ((TextView) item.findViewById(R.id.description)).setText(content.get("value"));
        AppUtils.bindSelectionControls(item, content, detail, message, actionHandler);
        return item;
    }

    /** A picture item that opens the carousel viewer at its place when tapped. */
    public static void addImageItem(LayoutInflater inflater, MessageActionListener clickHandler, LinearLayout container, ChatViewModel actionHandler, ZDMessage message, ZDLayoutDetail detail) {
        ConstraintLayout item = addCard(inflater, container, actionHandler, message, detail);
        item.setOnClickListener(new AttachmentClickListener(clickHandler, message, container.indexOfChild(item), 1));
    }

    /** A video item (its preview picture) that opens the carousel viewer at its place when tapped. */
    public static void addVideoItem(LayoutInflater inflater, MessageActionListener clickHandler, LinearLayout container, ChatViewModel actionHandler, ZDMessage message, ZDLayoutDetail detail) {
        ConstraintLayout item = addCard(inflater, container, actionHandler, message, detail);
        item.setOnClickListener(new AttachmentClickListener(clickHandler, message, container.indexOfChild(item), 2));
    }

    private CarouselItems() {
    }
}
