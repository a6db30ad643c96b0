package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.livechat.android.operation.LauncherOverlayManager;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.carousel.VideoCarouselFragment;
import app.chat.image.ChatWindowFragment;
import app.chat.model.ThemeUtils;
import app.chat.ui.MessageListAdapter;
import app.chat.ui3.TimezonePickerFragment;
import app.chat.ui3.TimezoneViewHolder;
import chat.ui.FailedMessageMenuClickListener;
import model.ChatSession;
import utils.ChatUtils;

/**
 * One click listener for many views, chosen by kind; e and f hold what each kind works on:
 * 3 closes a dialog, 8 turns the help center chat's tap-to-chat into the text input, 9 picks a
 * carousel item as the reply, 10 opens an upload card's chosen file, 11 opens a card's link,
 * 13 sends a failed message again, 14 opens a downloaded attachment, 19 sends a
 * screenshot of the screen to the chat, 20 carries out a choice of the attach dialog, 23 shows or hides a message's time, 25 picks a time zone.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object e;
    public final Object f;

    public c_2(int kind, Object e, Object f) {
        this.kind = kind;
        this.e = e;
        this.f = f;
    }

    public c_2(Object e, Object f, int kind) {
        this.kind = kind;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((Dialog) f).dismiss();
                return;
            case 16:
            case 17:
            case 18: {
                // a file chooser's audio, image or video: its preview, whose send returns it
                app.media.MediaItem media = (app.media.MediaItem) f;
                Activity chooser = (Activity) ((RecyclerView.ViewHolder) e).itemView.getContext();
                Intent preview = new Intent(chooser, kind == 17 ? com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity.class
                        : com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity.class);
                preview.setType(media.mimeType);
                preview.putExtra("path", media.uri.toString());
                preview.putExtra("fileName", media.name);
                preview.putExtra("isChooser", true);
                chooser.startActivityForResult(preview, 100);
                return;
            }
            case 8: {
                ChatWindowFragment fragment = (ChatWindowFragment) e;
                fragment.tapToChat.setVisibility(View.GONE);
                fragment.inputGroup.setVisibility(View.VISIBLE);
                fragment.chatBox.requestFocus();
                return;
            }
            case 9: {
                // The item becomes the only selected one of its message.
                VideoCarouselFragment fragment = (VideoCarouselFragment) e;
                for (ZDLayoutDetail layout : fragment.message.getLayouts()) {
                    layout.setSelected(layout.getId().equals(fragment.layoutDetail.getId()));
                }
                fragment.layoutDetail.setSelected(true);
                fragment.viewModel.chatData.postValue(fragment.message);
                return;
            }
            case 10: {
                ZDChat chat = (ZDChat) e;
                File file = chat.getAttachment() != null && chat.getAttachment().getUrl() != null ? new File(chat.getAttachment().getUrl()) : null;
                if (file != null && file.exists()) {
                    ZDUtil.openDetailView(((View) f).getContext(), file, chat);
                }
                return;
            }
            case 11:
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) f)));
                return;
            case 13: {
                FailedMessageMenuClickListener listener = (FailedMessageMenuClickListener) e;
                ChatMessageUtil.showPendingMessage(listener.message, listener.adapter.actionHandler);
                ((BottomSheetDialog) f).dismiss();
                return;
            }
            case 14: {
                // A downloaded attachment opens; the download button fetches the others.
                File file = (File) f;
                if (file.exists()) {
                    ZDUtil.openDetailView(view.getContext(), file, null);
                }
                return;
            }
            case 19:
                sendScreenshot((LauncherOverlayManager) e, (Activity) f);
                return;
            case 20: {
                // A choice of the attach dialog.
                app.billing.MultiTypeAdapter adapter = (app.billing.MultiTypeAdapter) e;
                ((app.chat.attachments.AttachmentClickListener) adapter.extra).onOptionClicked(((RecyclerView.ViewHolder) f).getAdapterPosition());
                return;
            }
            case 23: {
                MessageListAdapter adapter = (MessageListAdapter) e;
                int position = ((RecyclerView.ViewHolder) f).getAdapterPosition();
                adapter.selectedPosition = adapter.selectedPosition == position ? -1 : position;
                adapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                TimezoneViewHolder holder = (TimezoneViewHolder) e;
                TimezonePickerFragment fragment = (TimezonePickerFragment) holder.adapter.items;
                if (fragment.listener != null) {
                    fragment.listener.onChatInfo((Map) f);
                }
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            default:
                return;
        }
    }

    /** Draws the activity's window into a file and opens the chat, which offers to send it. */
    private static void sendScreenshot(LauncherOverlayManager manager, Activity activity) {
        manager.removeAllScreenshotViews(true);
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = ImageUtils.g("screenshot_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream output = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
                ThemeUtils.screenshotFile = file;
                ThemeUtils.screenshotMode = false;
            } catch (Exception ignored) {
                ThemeUtils.screenshotFile = null;
            }
        }
        ChatSession current = ChatUtils.getCurrentChat();
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chid", current != null ? current.chatId : "temp_chid");
        activity.startActivity(intent);
    }
}
