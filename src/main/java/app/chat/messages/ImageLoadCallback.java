/*
 * Adapts a file-based image display to the OperationContract used by image downloads: when
 * startLoad runs, it displays the given local file into one of three view holders' image views,
 * chosen by kind, with the stored display options. Kind 2 is the one ResourceCardViewHolder uses
 * after asking for a creator avatar to be downloaded into that file. The other three contract
 * callbacks do nothing.
 */
package app.chat.messages;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.image.ImageChatHandler;
import listeners.OperationContract;
import utils.ChatUtils;
import app.dispatch5.DispatchHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

public final class ImageLoadCallback implements OperationContract {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final File path;
    public final DisplayImageOptions options;
    public final Object input;

    @Override
    public final void startLoad() {
        int kind = this.kind;
        DisplayImageOptions displayOptions = this.options;
        RecyclerView.ViewHolder viewHolder = this.holder;
        File file = this.path;
        // Kind 0 targets a conversation row's imageView, and kind 1 an MessageViewHolder's senderAvatar.
        // Every other kind goes to ResourceCardViewHolder.creatorIcon, which is the kind 2 used by
        // loadCreatorIcon.
        switch (kind) {
            case 0:
                // Each branch passes its own completion handler and type number, so the three
                // targets can be told apart when loading finishes.
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), ((ConversationViewHolder) viewHolder).imageView, displayOptions, new DispatchHandler(this, 22));
                return;
            case 1:
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), ((MessageViewHolder) viewHolder).senderAvatar, displayOptions, new ImageChatHandler(this, 5));
                return;
            default:
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(file), ((ResourceCardViewHolder) viewHolder).creatorIcon, displayOptions, new DispatchHandler(this, 23));
                return;
        }
    }

    /**
     * The kind comes last in the parameter list even though it drives startLoad; callers must pass
     * it in that position.
     */
    public ImageLoadCallback(RecyclerView.ViewHolder holder, File file, DisplayImageOptions options, Object input, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.path = file;
        this.options = options;
        this.input = input;
    }

    /**
     * Start, error and completion are deliberately ignored; only startLoad produces a visible
     * effect.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(int code) {
    }

    @Override
    public final void onComplete() {
    }
}
