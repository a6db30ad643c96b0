package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.chat.image.ChatWindowFragment;

/**
 * Text watcher kinds. Kind 3: the chat window's input box (ChatWindowFragment, owner); what the
 * visitor types is kept as the session's draft (ChatSessionViewModel.draft).
 */
public final class z2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public z2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ChatWindowFragment fragment = (ChatWindowFragment) this.owner;
        fragment.viewModel.draft = s.toString();
    }
}
