/*
 * Click handler for a floating view added through the window manager. On click it removes that
 * view and sends the attachment through the chat fragment, choosing the image path or the stream
 * path from the file name.
 */
package app.chat.ui3;

import android.view.View;
import android.view.WindowManager;

import app.chat.transfer.ChatState;

import java.io.File;
import java.io.InputStream;

public final class AttachmentClickListener
implements View.OnClickListener {
    public final ChatFragment host;
    public final WindowManager windowManager;
    public final View view;
    public final String name;
    public final File file;
    public final String url;
    public final long size;
    public final InputStream stream;

    public AttachmentClickListener(ChatFragment host, WindowManager windowManager, View view, String name, File file, String url, long size, InputStream stream) {
        this.host = host;
        this.windowManager = windowManager;
        this.view = view;
        this.name = name;
        this.file = file;
        this.url = url;
        this.size = size;
        this.stream = stream;
    }

    @Override
    public final void onClick(View v) {
        String name = this.name;
        // The view is removed before sending, so it disappears even when the send throws.
        windowManager.removeViewImmediate(this.view);
        try {
            // Names without an image marker are sent as a stream, images as a file
            if (!name.contains("img") && !name.contains("jpg") && !name.contains("jpeg") && !name.contains("gif") && !name.contains("png")) {
                host.sendStreamFile(this.url, this.name, stream, this.size, false);
            } else {
                host.sendImageFile(this.file, this.url, this.name, this.size);
            }
        }
        catch (Exception exception) {
            if (ChatState.debugEnabled) {}
        }
    }
}
