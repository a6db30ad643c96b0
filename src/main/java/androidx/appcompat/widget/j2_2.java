package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.desk.conversation.pojo.ZDChat;

/** Touch listener kinds; kind 4 swallows the touches on a slider of a chat that takes no answer. */
public final class j2_2 implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public j2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            default:
                return !((ZDChat) this.target).isClickable();
        }
    }
}
