/*
 * Reads the OnSwipe attributes of one XML element into public fields, turning the anchor side into
 * an anchor point (h, g) through table E and the drag direction into a drag vector (k, l) through
 * table F. Directions 6 and above have no vector: both parts become NaN and j is set, which
 * toString reports as "rotation". Methods a and b look up a view id inside a given view group and
 * copy that view's bounds into the caller's rect. Method c rewrites the start/end entries of E and
 * F for layout direction and then re-reads the anchor point and vector. E and F are static, so c
 * changes them for every instance, not just this one.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class z_2 {
    // anchor point (x, y) for each touchAnchorSide value
    public static final float[][] E = {
            {0.5f, 0},
            {0, 0.5f},
            {1, 0.5f},
            {0.5f, 1},
            {0.5f, 0.5f},
            {0, 0.5f},
            {1, 0.5f}
    };

    // drag vector (x, y) for each dragDirection value below 6
    public static final float[][] F = {
            {0, -1},
            {0, 1},
            {-1, 0},
            {1, 0},
            {-1, 0},
            {1, 0},
    };

    public final MotionLayout r;
    public int a = 0; // touchAnchorSide
    public int b = 0; // dragDirection
    public int c = 0; // onTouchUp
    public int d = -1; // touchAnchorId
    public int e = -1; // touchRegionId
    public int f = -1; // limitBoundsTo
    public float g = .5f; // anchor y
    public float h = .5f; // anchor x
    public int i = -1; // rotationCenterId
    public boolean j = false; // set when dragDirection is 6 or above
    public float k = 0; // drag x
    public float l = 1; // drag y
    public boolean m = false;
    public final float[] n = new float[2];
    public final int[] o = new int[2];
    public float s = 4f; // maxVelocity
    public float t = 1.2f; // maxAcceleration
    public boolean u = true; // moveWhenScrollAtTop
    public float v = 1; // dragScale
    public int w = 0; // nestedScrollFlags
    public float x = 10; // dragThreshold
    public float y = 10; // springDamping
    public float z = 1; // springMass
    public float A = Float.NaN; // springStiffness
    public float B = Float.NaN; // springStopThreshold
    public int C = 0; // springBoundary
    public int D = 0; // autoCompleteMode
    public float p;
    public float q;

    public z_2(Context context, MotionLayout layout, XmlResourceParser parser) {
        this.r = layout;
        // Xml.asAttributeSet reads the parser's current element, so the parser must already sit on
        // the OnSwipe tag; getIndexCount only counts attributes that are present, so absent ones
        // keep the field defaults.
        final TypedArray arr = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.OnSwipe);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = arr.getIndex(i);
            if (attr == R.styleable.OnSwipe_touchAnchorId) {
                d = arr.getResourceId(attr, d);
            } else if (attr == R.styleable.OnSwipe_touchAnchorSide) {
                a = arr.getInt(attr, a);
                // a indexes E directly, so a side outside 0..6 throws
                // ArrayIndexOutOfBoundsException; for example side 3 gives (0.5, 1), so h = 0.5
                // and g = 1.
                float[] anchorPoint = E[a];
                this.h = anchorPoint[0];
                this.g = anchorPoint[1];
            } else if (attr == R.styleable.OnSwipe_dragDirection) {
                b = arr.getInt(attr, b);
                // Directions 0..5 index F, for example 2 gives k = -1, l = 0; a negative value
                // would throw.
                if (b < 6) {
                    float dd[] = F[b];
                    k = dd[0]; l = dd[1];
                } else {
                    k = l = Float.NaN;
                    j = true;
                }
            } else if (attr == R.styleable.OnSwipe_maxVelocity) {
                s = arr.getFloat(attr, s);
            } else if (attr == R.styleable.OnSwipe_maxAcceleration) {
                t = arr.getFloat(attr, t);
            } else if (attr == R.styleable.OnSwipe_moveWhenScrollAtTop) {
                u = arr.getBoolean(attr, u);
            } else if (attr == R.styleable.OnSwipe_dragScale) {
                v = arr.getFloat(attr, v);
            } else if (attr == R.styleable.OnSwipe_dragThreshold) {
                x = arr.getFloat(attr, x);
            } else if (attr == R.styleable.OnSwipe_touchRegionId) {
                e = arr.getResourceId(attr, e);
            } else if (attr == R.styleable.OnSwipe_onTouchUp) {
                c = arr.getInt(attr, c);
            } else if (attr == R.styleable.OnSwipe_nestedScrollFlags) {
                w = arr.getInteger(attr, 0);
            } else if (attr == R.styleable.OnSwipe_limitBoundsTo) {
                // The fallback here is 0, not the field's -1, so a present attribute that is not a
                // resource leaves f at 0 instead of the "none" value that a() checks for.
                f = arr.getResourceId(attr, 0);
            } else if (attr == R.styleable.OnSwipe_rotationCenterId) {
                this.i = arr.getResourceId(attr, this.i);
            } else if (attr == R.styleable.OnSwipe_springDamping) {
                y = arr.getFloat(attr, y);
            } else if (attr == R.styleable.OnSwipe_springMass) {
                z = arr.getFloat(attr, z);
            } else if (attr == R.styleable.OnSwipe_springStiffness) {
                A = arr.getFloat(attr, A);
            } else if (attr == R.styleable.OnSwipe_springStopThreshold) {
                B = arr.getFloat(attr, B);
            } else if (attr == R.styleable.OnSwipe_springBoundary) {
                C = arr.getInt(attr, C);
            } else if (attr == R.styleable.OnSwipe_autoCompleteMode) {
                D = arr.getInt(attr, D);
            }
        }
        // The TypedArray goes back to the shared pool and must not be read after this.
        arr.recycle();
    }

    public final RectF a(MotionLayout inst, RectF rect) {
        // -1 means no limiting view; a missing view also gives null, otherwise the caller's rect
        // is filled with the view's left/top/right/bottom, which are relative to its parent, and
        // returned.
        if(f == -1) return null;
        View limiDescendendantBoundsTo = inst.findViewById(f);
        if (limiDescendendantBoundsTo == null) return null;

        rect.set(limiDescendendantBoundsTo.getLeft(),
                limiDescendendantBoundsTo.getTop(),
                limiDescendendantBoundsTo.getRight(),
                limiDescendendantBoundsTo.getBottom());
        return rect;
    }

    public final RectF b(ViewGroup group, RectF rect) {
        // Same lookup as a(), but for the touch region id e, searched inside group.
        if(e == -1) return null;
        View touchRegionView = group.findViewById(e);
        if (touchRegionView == null) return null;

        rect.set(touchRegionView.getLeft(),
                touchRegionView.getTop(),
                touchRegionView.getRight(),
                touchRegionView.getBottom());
        return rect;
    }


    // swaps the start/end entries of the shared tables for right-to-left layouts
    public final void c(boolean rtl) {
        // The entries are array references, so after this call F[4] and F[3] (and so on) are the
        // same inner array; for rtl, F[4] takes F[3]'s (1, 0).
        if(rtl) {
            F[4] = F[3];
            F[5] = F[2];
            E[5] = E[2];
            E[6] = E[1];

        } else {
            F[4] = F[2];
            F[5] = F[3];
            E[5] = E[1];
            E[6] = E[2];
        }

        // Re-reading is needed because h, g, k and l hold copies of the old table values; for b of
        // 6 or more the NaN vector is left as it is.
        float ap[] = E[a];
        h = ap[0];
        g = ap[1];
        if(b >= 6) return;
        float dd[] =  F[b];
        k = dd[0]; l= dd[1];
    }

    @Override
    public final String toString() {
        return Float.isNaN(k) ? "rotation" : k + " , " + l;
    }
}
