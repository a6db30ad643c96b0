package messages;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/** A chat card with a text field. */
public final class InputCardViewHolder extends RecyclerView.ViewHolder {
    public final EditText inputEditText;

    public InputCardViewHolder(View view, EditText inputEditText) {
        super(view);
        this.inputEditText = inputEditText;
    }
}
