package app.pager;

import android.content.Intent;
import android.view.View;

import com.pelteno.recover.deleted.messages.preview.VideoPreviewActivity;

import java.net.URLConnection;
import java.util.List;

import app.billing.MultiTypeAdapter;
import app.keywords.KeywordCallback;
import app.notifications.MediaPagerAdapter;

/**
 * Click on an item at a position. Kind 2 on a preview page plays a video in the video preview;
 * kind 2 on a keyword row removes that keyword and tells the adapter's KeywordCallback.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final List items;
    public final int position;
    public final Object owner;
    public final int kind;

    public PositionClickListener(int position, int kind, Object owner) {
        this(null, position, owner, kind);
    }

    public PositionClickListener(List items, int position, Object owner, int kind) {
        this.items = items;
        this.position = position;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof MediaPagerAdapter) {
            MediaPagerAdapter pager = (MediaPagerAdapter) owner;
            String path = (String) pager.mediaPaths.get(position);
            String type = URLConnection.guessContentTypeFromName(path);
            if (type != null && type.startsWith("video")) {
                pager.activity.startActivity(new Intent(pager.activity, VideoPreviewActivity.class).putExtra("path", path));
            }
            return;
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
        if (position < items.size()) {
            items.remove(position);
            adapter.notifyDataSetChanged();
            ((KeywordCallback) adapter.extra).onKeywordsChanged(items);
        }
    }
}
