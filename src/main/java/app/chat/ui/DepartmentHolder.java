/*
 * Caches the name and status views of a department row so RecyclerView can reuse them, and sets
 * the name's typeface from f_2.o once at creation rather than on every bind.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;

public final class DepartmentHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView statusIcon;

    public DepartmentHolder(View view) {
        super(view);
        this.statusIcon = (ImageView) view.findViewById(R.id.siq_dept_status);
        TextView textView = (TextView) view.findViewById(R.id.siq_dept_name);
        this.nameText = textView;
        textView.setTypeface(f_2.o);
    }
}
