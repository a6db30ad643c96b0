/*
 * Runs from the show callback because AlertDialog creates its buttons only when shown, so
 * getButton would return null earlier. The stored AlertDialog is used instead of the callback
 * argument because getButton belongs to AlertDialog. The mode picks the colour source and which of
 * the two buttons change.
 */
package app.chat.ui3;

import android.content.DialogInterface;

import com.zoho.livechat.android.R;
import androidx.appcompat.app.AlertDialog;
import app.chat.model.ThemeUtils;

/**
 * Colours an AlertDialog's buttons when it is shown. -1 and -2 are the values of
 * DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseArticleFragment host;
    /**
     * Must be the dialog this listener is attached to, since its buttons are looked up on each
     * show.
     */
    public final AlertDialog dialog;
    /**
     * Modes 0, 4, 5, 6 and 8 colour both buttons with the theme's colorAccent attribute, and modes
     * 1 and 2 use getAccentColor on the activity. Modes 3 and 7 change only the positive button.
     * Any other value uses getAccentColor on the context.
     */
    public final int mode;

    public DialogShowListener(BaseArticleFragment chatFragment, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.host = chatFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialog1) {
        switch (mode) {
            case 0:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                break;
            case 1:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAccentColor(host.getActivity()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAccentColor(host.getActivity()));
                break;
            case 2:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAccentColor(host.getActivity()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAccentColor(host.getActivity()));
                break;
            case 3:
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                break;
            case 4:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                break;
            case 5:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                break;
            case 6:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));

                // Cases 6 and 7 also set the typeface on each button they colour, after setting
                // the colour.
                dialog.getButton(-2).setTypeface(io.grpc.f_2.o);
                dialog.getButton(-1).setTypeface(io.grpc.f_2.o);
                break;
            case 7:
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTypeface(io.grpc.f_2.o);
                break;
            case 8:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAttrColor(R.attr.colorAccent, host.getContext()));
                break;
            default:
                dialog.getButton(-2).setTextColor(ThemeUtils.getAccentColor(host.getContext()));
                dialog.getButton(-1).setTextColor(ThemeUtils.getAccentColor(host.getContext()));
                break;
        }

    }

}
