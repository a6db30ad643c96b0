/*
 * A dialog button listener that forwards its stored Function0, the dialog and the clicked button
 * index to PLYTemplateView.c for kind 0, or to PLYTemplateView.h for any other kind.
 */
package fenteno.dialog;

import android.content.DialogInterface;

import io.fenteno.views.template.PLYTemplateView;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Fixed at construction and passed unchanged on every click.
     */
    public final Function0 function;

    public FunctionClickListener(Function0 function0, int i) {
        this.kind = i;
        this.function = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Function0 function0 = this.function;
        switch (i2) {
            case 0:
                PLYTemplateView.c(function0, dialogInterface, i);
                return;
            default:
                PLYTemplateView.h(function0, dialogInterface, i);
                return;
        }
    }
}
