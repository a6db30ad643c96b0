package androidx.leanback.widget;

import android.graphics.Color;

public final class b0_2 {
    // alpha in the range 0..1
    public float a;
    // ARGB colour built from the alpha and the indicator's colour
    public int b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public final PagingIndicator j;
    public float h;
    public float i;

    /**
     * i is +1 or -1 depending on the indicator's mIsLtr flag. h starts at 1.
     */
    public b0_2(PagingIndicator pagingIndicator) {
        this.j = pagingIndicator;
        this.h = 1.0f;
        this.i = pagingIndicator.mIsLtr ? 1.0f : -1.0f;
    }

    public final void a() {
        // Alpha 0..1 is scaled to 0..255 and rounded, e.g. 0.5 gives round(127.5) = 128.
        int round = Math.round(this.a * 255.0f);
        PagingIndicator pagingIndicator = this.j;
        this.b = Color.argb(round, Color.red(pagingIndicator.mDotFgSelectColor), Color.green(pagingIndicator.mDotFgSelectColor), Color.blue(pagingIndicator.mDotFgSelectColor));
    }

    /**
     * Resets to a fully transparent state, with g set to the indicator's mDotRadius scaled by its mArrowToBgRatio.
     */
    public final void b() {
        this.c = 0.0f;
        this.d = 0.0f;
        final PagingIndicator pagingIndicator = this.j;
        this.e = pagingIndicator.mDotDiameter;
        float f = pagingIndicator.mDotRadius;
        this.f = f;
        this.g = f * pagingIndicator.mArrowToBgRatio;
        this.a = 0.0f;
        a();
    }
}
