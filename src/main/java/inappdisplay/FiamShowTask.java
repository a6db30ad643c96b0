package inappdisplay;

import android.app.Activity;

import app.inappdisplay.MessageDisplay;
import bindings.BindingWrapper;

/** Shows an in-app message's views on an activity. */
public final class FiamShowTask {
    public final MessageDisplay display;
    public final BindingWrapper bindingWrapper;
    public final Activity activity;

    public FiamShowTask(MessageDisplay display, BindingWrapper bindingWrapper, Activity activity) {
        this.display = display;
        this.bindingWrapper = bindingWrapper;
        this.activity = activity;
    }
}
