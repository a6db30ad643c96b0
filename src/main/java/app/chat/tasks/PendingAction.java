package app.chat.tasks;

import android.content.DialogInterface;

import app.chat.ui3.ChatFragment;
import model.Department;

/** A chat action held back until the visitor confirms it; kind 6 selects a department. */
public final class PendingAction implements Runnable, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public PendingAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((ChatFragment) this.target).selectDepartment((Department) this.value);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        run();
    }
}
