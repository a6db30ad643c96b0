/*
 * Holds the views of one department row: icon, name and article count. The constructor finds each
 * view once, tries to give the row parent a ripple background and applies a shared typeface to
 * both text views. The ChatEventReceiver is stored but not called here.
 */
package app.chat.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.events.ChatEventReceiver;
import app.chat.transfer.ChatState;

public final class DepartmentViewHolder extends RecyclerView.ViewHolder {

    public final ChatEventReceiver listener;
    public final ImageView deptIcon;
    public final TextView deptName;
    public final TextView articlesCount;



    public DepartmentViewHolder(final View itemView, ChatEventReceiver listener) {
        super(itemView);
        this.listener = listener;
        RelativeLayout deptParent = itemView.findViewById(R.id.siq_dept_parent);
        // Any exception while loading the ripple drawable is caught, so the holder is still built
        // and the row keeps its layout background.
        try {
            deptParent.setBackground(deptParent.getResources().getDrawable(R.drawable.salesiq_ripple));
        } catch (Exception e) {
            boolean debugEnabled = ChatState.debugEnabled;
        }
        deptName = itemView.findViewById(R.id.siq_dept_name);
        deptName.setTypeface(io.grpc.f_2.o);
        articlesCount = itemView.findViewById(R.id.siq_articles_count);
        articlesCount.setTypeface(io.grpc.f_2.o);
        deptIcon = itemView.findViewById(R.id.siq_dept_icon);
    }

}
