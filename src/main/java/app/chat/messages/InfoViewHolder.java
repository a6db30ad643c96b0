/*
 * Holds the single text view of an informational chat row and applies the f_2.o typeface to it
 * once at construction; it sets no text itself.
 */
package app.chat.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView infoText;

    public InfoViewHolder(View view) {
        super(view);
        TextView textView = (TextView) view.findViewById(R.id.siq_info_msg);
        this.infoText = textView;
        textView.setTypeface(f_2.o);
    }
}
