package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.ui.R;

/** Binding of a file in a chat bubble: its name, its icon and the progress while it downloads. */
public final class AttachmentBubbleContentBinding implements ViewBinding {
    public final View root;
    public final TextView attachmentName;
    public final ImageView attachmentIcon;
    public final ProgressBar downloadingAttachmentLoader;

    private AttachmentBubbleContentBinding(View root) {
        this.root = root;
        this.attachmentName = root.findViewById(R.id.attachmentName);
        this.attachmentIcon = root.findViewById(R.id.attachmentIcon);
        this.downloadingAttachmentLoader = root.findViewById(R.id.downloadingAttachmentLoader);
    }

    public static AttachmentBubbleContentBinding bind(View view) {
        return new AttachmentBubbleContentBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
