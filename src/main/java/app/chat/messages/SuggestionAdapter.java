/*
 * Supplies a RecyclerView with one of three kinds of rows over a single list, choosing both the
 * row holder and the click handler from the mode. Taps are not handled here. Each row gets a
 * listener object built from this adapter, the item and an action code, and that listener does the
 * work.
 */
package app.chat.messages;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import model.Department;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;
import app.compat.ViewCompatHelper;

/**
 * Mode is fixed at construction and decides both the holder and the item type: 0 uses String
 * suggestions, 1 uses Department entries, and any other value uses String options. Items that do
 * not match the mode fail the casts in onBindViewHolder.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    public final MessageViewHolder host;
    /**
     * Stored as passed, not copied, so rows reflect what the caller's list holds at bind time.
     */
    public final ArrayList items;

    @Override
    public final int getItemCount() {
        // Every mode counts the same way, and a null list yields 0 rows instead of throwing.
        int size = 0;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                if (arrayList != null) {
                    size = arrayList.size();
                }
                return size;
            case 1:
                ArrayList arrayList2 = this.items;
                if (arrayList2 != null) {
                    size = arrayList2.size();
                }
                return size;
            default:
                ArrayList arrayList3 = this.items;
                if (arrayList3 != null) {
                    size = arrayList3.size();
                }
                return size;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ArrayList items = this.items;
        switch (mode) {
            case 0:
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                String sItem = (String) items.get(position);
                suggestionViewHolder.suggestionText.setText(sItem);
                // Suggestion rows pass the adapter, the text, the row position and action code 2
                // to the listener.
                com.zoho.desk.asap.common.utils.MessageActionClickListener messageActionClickListener = new com.zoho.desk.asap.common.utils.MessageActionClickListener(this, sItem, position, 2);
                suggestionViewHolder.suggestionView.setOnClickListener(messageActionClickListener);
                return;
            case 1:
                DepartmentSuggestionHolder departmentSuggestionHolder = (DepartmentSuggestionHolder) holder;
                Department department = (Department) items.get(position);
                // If decoding yields null, the raw name is shown instead.
                String dName = ChatUtils.decodeText(department.name);
                if (dName != null) {
                    departmentSuggestionHolder.deptSuggestionText.setText(dName);
                } else {
                    departmentSuggestionHolder.deptSuggestionText.setText(department.name);
                }
                // A new oval is built on each bind and colored by the department's availability to
                // form its status dot.
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                if (department.isAvailable()) {
                    oval.setColor(ThemeUtils.getColorAttr(R.attr.siq_chat_department_suggestion_available_statusviewcolor, departmentSuggestionHolder.deptSuggestionStatus.getContext()));
                } else {
                    oval.setColor(ThemeUtils.getColorAttr(R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor, departmentSuggestionHolder.deptSuggestionStatus.getContext()));
                }
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                ViewCompatHelper.setBackground(departmentSuggestionHolder.deptSuggestionStatus, oval);
                // Department rows use CardClickListener with action code 6 and the Department
                // object itself.
                CardClickListener cardClickListener = new CardClickListener(6, this, department);
                departmentSuggestionHolder.deptSuggestionView.setOnClickListener(cardClickListener);
                return;
            default:
                SuggestionHolder oHolder = (SuggestionHolder) holder;
                String oItem = (String) items.get(position);
                oHolder.suggestionText.setText(oItem);
                // Option rows use the same listener type, with action code 7 and the option
                // string.
                CardClickListener cardClickListener2 = new CardClickListener(7, this, oItem);
                oHolder.suggestionView.setOnClickListener(cardClickListener2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the mode is final, so every row in one adapter gets the same holder
        // type.
        switch (mode) {
            case 0:
                return new SuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_bot_suggestions, parent, false));
            case 1:
                return new DepartmentSuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_dept_selection, parent, false));
            default:
                // The default mode reuses the suggestion layout but binds it through
                // SuggestionHolder.
                return new SuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_bot_suggestions, parent, false));
        }
    }

    /**
     * Mode cannot change after construction, so showing a different kind of row needs a new
     * adapter.
     */
    public SuggestionAdapter(MessageViewHolder messageViewHolder, ArrayList items, int mode) {
        super();
        this.mode = mode;
        this.host = messageViewHolder;
        this.items = items;
    }
}
