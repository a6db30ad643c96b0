/*
 * Image-load callback with two modes set by the constructor. In mode 0 the fields hold callbacks:
 * a runs the failure callback kept in view, if present, and c runs the ready callback kept in bar.
 * In mode 1, a and c both hide the progress bar and the image view.
 */
package app.dispatch4;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.request.f_2;

import kotlin.jvm.functions.Function0;

import uiactions.ScreenActionFunction;

public final class ProgressRequestListener implements f_2 {
    public int state;

    public final Object bar;
    public final Object view;

    @Override
    public final boolean a(c0_2 e) {
        switch(state){
            case 0:
                Function0 callback  = (Function0)view;
                if(callback != null){
                    callback.invoke();
                }
                break;
            default:
                ((ProgressBar)bar).setVisibility(View.GONE);
                ((ImageView)view).setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final void c(Object obj) {
        switch(state){
            case 0:
                Function0 callback  = (Function0)bar;
                // Mode 0 expects a non-null ready callback; only the failure callback is optional.
                callback.invoke();
                break;
            default:
                ((ProgressBar)bar).setVisibility(View.GONE);
                ((ImageView)view).setVisibility(View.GONE);
        }
    }

    public ProgressRequestListener(Function0 onReady, Function0 onFailed, Function0 onStart) {
        this.state = 0;
        this.bar = onReady;
        this.view = onFailed;
        // onStart, when given, runs at once during construction, before any load result arrives.
        if(onStart != null){
            onStart.invoke();
        }
    }

    public ProgressRequestListener(ScreenActionFunction screenActionFunction) {
        // The action becomes the ready callback, with no failure or start callback.
        this(screenActionFunction, null, null);
        this.state = 0;
    }

    public ProgressRequestListener(ProgressBar pb, ImageView image) {
        this.bar = pb;
        this.state = 1;
        this.view = image;
    }
}
