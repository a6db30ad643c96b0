package app.fenteno;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import qd.r_2;

public final class CallbackSuccessListener implements OnSuccessListener {
    public final int mode;
    public final Function1 callback;
    
    public CallbackSuccessListener(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Both modes pass the task result unchanged to the callback; mode 0 first hands the callback
     * to r_2.r.
     */
    @Override
    public void onSuccess(Object o) {
        if(mode == 0){
            r_2.r(callback, "$tmp0");
            ((Function1) callback).invoke(o);
        }
        else {
            ((Function1) callback).invoke(o);
        }
    }
}
