/*
 * Abstract row binding that holds three public final view references (a flag icon, a selection
 * icon and a language label) for code that fills in a language row.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class LanguageRowLayoutBinding extends androidx.databinding.e_2 {
    public static final int FLAG_NONE = 0;
    public final AppCompatImageView flagIcon;
    public final AppCompatImageView selectionIcon;
    public final AppCompatTextView languageText;

    public LanguageRowLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView imgLanguageFlag, AppCompatImageView imgSelectionIcon, AppCompatTextView txtLanguageName) {
        // The fields are assigned exactly as passed, so a null argument stays null.
        super(_root, 0, _bindingComponent);
        this.flagIcon = imgLanguageFlag;
        this.selectionIcon = imgSelectionIcon;
        this.languageText = txtLanguageName;
    }

}
