package app.ui5;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog whose content and buttons its controller (ExternalInfoViewHolder) builds when it is first shown. */
public final class AlertDialogHolder extends AppCompatDialog {
    public final ExternalInfoViewHolder controller = new ExternalInfoViewHolder(this);

    public AlertDialogHolder(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.build(getContext()));
    }
}
