/*
 * Binding type for a support-contact layout that keeps only its three buttons as final fields, set
 * in the constructor after the view, 0 and the given object go to the e_2 base.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.e_2;

public abstract class SupportContactBinding extends e_2 {

        public final Button emailAskButton;
        public final Button whatsappAskButton;
        public final Button zohoSupportButton;

        public SupportContactBinding(Object obj, View view, Button emailAskButton, Button whatsappAskButton, Button zohoSupportButton) {
            super(view, 0, obj);
            this.emailAskButton = emailAskButton;
            this.whatsappAskButton = whatsappAskButton;
            this.zohoSupportButton = zohoSupportButton;
        }

}
