/*
 * Holds the image and caption views of an attachment row. It looks them up once and sets the
 * caption's typeface from f_2.o at construction, so binds only need to fill in content.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class ImagePreviewHolder extends RecyclerView.ViewHolder {
    public final ImageView attachmentImage;
    public final TextView attachmentText;

    public ImagePreviewHolder(View view) {
        super(view);
        this.attachmentImage = (ImageView) view.findViewById(R.id.siq_attachment_dialog_image);
        TextView textView = (TextView) view.findViewById(R.id.siq_attachment_dialog_text);
        this.attachmentText = textView;
        textView.setTypeface(f_2.o);
    }
}
