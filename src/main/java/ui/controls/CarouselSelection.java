package ui.controls;

import android.widget.CompoundButton;

import app.carousel.CarouselViewModel;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import java.util.ArrayList;

/**
 * A carousel page's check box: the page's layout takes the box's checked state, and the chat's
 * answer becomes the selected layouts' texts joined by commas, stored through the carousel's view
 * model with the layouts.
 */
public final class CarouselSelection {
    private CarouselSelection() {
    }

    public static void applyMessage(ZDMessage message, ZDLayoutDetail layoutDetail, CarouselViewModel viewModel, CompoundButton button) {
        Gson gson = new Gson();
        try {
            ZDChat chat = message.getChat().clone();
            ArrayList chats = new ArrayList();
            chats.add(chat);
            layoutDetail.setSelected(button.isChecked());
            ArrayList<ZDLayoutDetail> layouts = ZDUtil.cloneList(new ArrayList(message.getLayouts()));
            StringBuilder text = new StringBuilder();
            for (ZDLayoutDetail layout : layouts) {
                if (layout.getId().equals(layoutDetail.getId())) {
                    layout.setSelected(button.isChecked());
                }
                if (layout.isSelected()) {
                    if (text.length() > 0) {
                        text.append(",");
                    }
                    text.append((String) gson.fromJson(layout.getContent(), java.util.HashMap.class).get("text"));
                }
            }
            chat.setValue(text.toString());
            viewModel.loadChats(chats, layouts);
        } catch (CloneNotSupportedException ignored) {
            // Nothing is stored when the chat cannot be copied.
        }
    }
}
