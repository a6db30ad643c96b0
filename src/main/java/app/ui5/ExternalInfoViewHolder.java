package app.ui5;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * An AlertDialogHolder's content: its custom view and its buttons. A button click (ViewClickDispatcher
 * kind 1) sends the button's message, which calls the button's listener, then the message that
 * dismisses the dialog.
 */
public final class ExternalInfoViewHolder {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public View customView;
    public int customViewLayoutResId;
    public boolean customViewSpacingSpecified;

    public ExternalInfoViewHolder(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                ((DialogInterface) message.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) message.obj).onClick(this.dialog, message.what);
            }
            return true;
        });
    }

    /** which: DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = listener == null ? null : handler.obtainMessage(which, listener);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            positiveMessage = message;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            negativeMessage = message;
        } else {
            neutralMessage = message;
        }
        buttonTexts[-which - 1] = text;
    }

    public final CharSequence[] buttonTexts = new CharSequence[3];

    /** The dialog's view: the custom view over a row of the buttons that have a text. */
    public View build(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = customView;
        if (content == null && customViewLayoutResId != 0) {
            content = LayoutInflater.from(context).inflate(customViewLayoutResId, root, false);
        }
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        neutralButton = button(context, buttons, buttonTexts[2]);
        negativeButton = button(context, buttons, buttonTexts[1]);
        positiveButton = button(context, buttons, buttonTexts[0]);
        root.addView(buttons);
        return root;
    }

    Button button(Context context, LinearLayout row, CharSequence text) {
        if (text == null) {
            return null;
        }
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new ViewClickDispatcher(this, 1));
        row.addView(button);
        return button;
    }
}
