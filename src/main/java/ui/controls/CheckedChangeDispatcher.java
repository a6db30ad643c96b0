/*
 * Listens to a CompoundButton and acts on the kind: kinds 0 to 2 copy the new state into a
 * two-state preference, kind 3 enables or disables a dialog's positive button, kind 4 applies an
 * image carousel choice, and any higher kind applies a video carousel choice. Each case casts
 * target to the type it needs, so the kind and target have to be given as a matching pair.
 */
package ui.controls;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import app.carousel.CarouselImageFragment;
import app.carousel.VideoCarouselFragment;

import app.chat.model.ThemeUtils;

import androidx.appcompat.app.AlertDialog;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * A shortcut for kind 3, where the checkbox decides whether the dialog's positive button can
     * be pressed.
     */
    public CheckedChangeDispatcher(AlertDialog alertDialogWrapper) {
        this.kind = 3;
        this.target = alertDialogWrapper;
    }

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TwoStatePreference twoStatePreference = (CheckBoxPreference) target;
                twoStatePreference.setChecked(isChecked);
                return;
            case 1:
                TwoStatePreference twoStatePreference2 = (SwitchPreference) target;
                twoStatePreference2.setChecked(isChecked);
                return;
            case 2:
                TwoStatePreference twoStatePreference3 = (SwitchPreferenceCompat) target;
                twoStatePreference3.setChecked(isChecked);
                return;
            // -1 is DialogInterface.BUTTON_POSITIVE, so the button stays enabled only while the
            // box is checked.
            case 3:
                ((AlertDialog) target).getButton(-1).setEnabled(isChecked);
                return;
            case 4:
                CarouselImageFragment carouselImageFragment = (CarouselImageFragment) target;
                // Acts only while the box is pressed, so a setChecked call from code does not
                // apply the message again.
                if (carouselImageFragment.checkBox.isPressed()) {
                    CarouselSelection.applyMessage(carouselImageFragment.message, carouselImageFragment.layoutDetail, carouselImageFragment.viewModel, compoundButton);
                    return;
                }
                return;
            default:
                // Every kind above 4 lands here, with the same press check as kind 4 but against
                // the video carousel.
                VideoCarouselFragment videoCarouselFragment = (VideoCarouselFragment) target;
                if (videoCarouselFragment.checkBox.isPressed()) {
                    CarouselSelection.applyMessage(videoCarouselFragment.message, videoCarouselFragment.layoutDetail, videoCarouselFragment.viewModel, compoundButton);
                    return;
                }
                return;
        }
    }
}
